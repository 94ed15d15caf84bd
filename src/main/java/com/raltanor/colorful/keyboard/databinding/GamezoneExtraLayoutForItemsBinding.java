/*
 * Holds only the RelativeLayout root of gamezone_extra_layout_for_items, since no child views are
 * looked up. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * existing view to bind. Both routes reach the private constructor only through bind.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class GamezoneExtraLayoutForItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static GamezoneExtraLayoutForItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneExtraLayoutForItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so the call returns this layout's root
    // itself. addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.gamezone_extra_layout_for_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneExtraLayoutForItemsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static GamezoneExtraLayoutForItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind requires the root to be a RelativeLayout; any other view type fails this cast with
    // ClassCastException.
    return new GamezoneExtraLayoutForItemsBinding((RelativeLayout) rootView);
  }
}
