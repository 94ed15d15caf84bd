/*
 * Binds the wallpaper_custom_progress_dialog layout, whose root is a LinearLayout with no child
 * views exposed. Callers either inflate through the two inflate overloads or hand an existing view
 * to bind, and getRoot returns that same LinearLayout.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class WallpaperCustomProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WallpaperCustomProgressDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperCustomProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters at this step, and adding happens
    // afterwards so the returned root stays the inflated view itself.
    View root = inflater.inflate(R.layout.wallpaper_custom_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperCustomProgressDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is a LinearLayout, and any other view type throws
    // ClassCastException here.
    return new WallpaperCustomProgressDialogBinding((LinearLayout) rootView);
  }
}
