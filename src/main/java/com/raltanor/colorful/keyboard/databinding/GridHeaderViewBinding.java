/*
 * Wraps the grid_header_view layout, whose LinearLayout root holds a single header text view.
 * inflate builds the tree and bind looks up headerText. Because there is only one child, bind
 * throws directly without the labeled-block pattern used by the larger bindings.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class GridHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextViewSubTitle headerText;

  private GridHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextViewSubTitle headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is attached through addView below, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.grid_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderViewBinding bind(@NonNull View rootView) {
    // Only one id is needed, so it is assigned once and reused in the error message.
    int id = R.id.headerText;
    CustomTextViewSubTitle headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }
    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new GridHeaderViewBinding((LinearLayout) rootView, headerText);
  }
}
