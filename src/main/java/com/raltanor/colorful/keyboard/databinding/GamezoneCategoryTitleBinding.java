/*
 * Binds the category title bar layout: a RelativeLayout root holding a MaterialRippleLayout, a
 * CustomTextViewMainTitle from com.gardevex.view and an ImageView. inflate creates the tree from
 * R.layout.gamezone_category_title, and bind finds the three views by id in that order, throwing
 * NullPointerException that names the first missing id. Only a complete set is wrapped in an
 * instance.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;

public final class GamezoneCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout backRelLayout;

  /**
   * Typed as the custom title view, so the layout must declare
   * com.gardevex.view.CustomTextViewMainTitle or a subclass at ctvTitle, otherwise bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTextViewMainTitle ctvTitle;

  @NonNull
  public final ImageView ivBack;

  private GamezoneCategoryTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout backRelLayout, @NonNull CustomTextViewMainTitle ctvTitle,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.backRelLayout = backRelLayout;
    this.ctvTitle = ctvTitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; the root comes back detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamezone_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneCategoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_rel_layout;
      MaterialRippleLayout backRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (backRelLayout == null) {
        break missingId;
      }

      id = R.id.ctvTitle;
      CustomTextViewMainTitle ctvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // ivBack is searched last, so if back_rel_layout is also missing, the error names
      // back_rel_layout and this lookup never runs.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new GamezoneCategoryTitleBinding((RelativeLayout) rootView, backRelLayout, ctvTitle,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
