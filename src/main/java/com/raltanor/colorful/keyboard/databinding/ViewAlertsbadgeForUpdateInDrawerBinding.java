/*
 * Wraps the view_alertsbadge_for_update_in_drawer layout and keeps only its RelativeLayout root,
 * with no child fields. inflate creates the tree and bind wraps it after a null check and a cast.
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

public final class ViewAlertsbadgeForUpdateInDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewAlertsbadgeForUpdateInDrawerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertsbadgeForUpdateInDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertsbadgeForUpdateInDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_alertsbadge_for_update_in_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertsbadgeForUpdateInDrawerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; @NonNull alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws a ClassCastException here.
    return new ViewAlertsbadgeForUpdateInDrawerBinding((RelativeLayout) rootView);
  }
}
