/*
 * Binds the custom_tab_title layout, a RelativeLayout that holds a layout, a plain view and a
 * subtitle text view. inflate produces the tree and passes its root to bind, which resolves three
 * children in the order title_lay, title_view, txt_tab_title. It stops at the first missing one
 * with a NullPointerException that names its id. The root itself is exposed twice, through getRoot
 * and through the container field.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class CustomTabTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final View titleView;

  @NonNull
  public final CustomTextViewSubTitle txtTabTitle;

  private CustomTabTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout titleLay, @NonNull View titleView,
      @NonNull CustomTextViewSubTitle txtTabTitle) {
    this.rootView = rootView;
    this.container = container;
    this.titleLay = titleLay;
    this.titleView = titleView;
    this.txtTabTitle = txtTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though parent still supplies layout
    // parameters; a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.custom_tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabTitleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // container is not looked up: it is the root cast to RelativeLayout, so it can never be the
      // missing view, and it is the same object getRoot returns.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txt_tab_title;
      CustomTextViewSubTitle txtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTitle == null) {
        break missingId;
      }

      return new CustomTabTitleBinding((RelativeLayout) rootView, container, titleLay, titleView,
          txtTabTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
