/*
 * Binds the wallpaper_no_network layout, exposing its RelativeLayout root and one ripple container
 * found by ID. inflate creates the view tree and passes it to bind, which throws a
 * NullPointerException naming the ID if refresh_layout_click is absent, so refreshLayoutClick is
 * never null in a built binding.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class WallpaperNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout refreshLayoutClick;

  private WallpaperNoNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout refreshLayoutClick) {
    this.rootView = rootView;
    this.refreshLayoutClick = refreshLayoutClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.wallpaper_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperNoNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // To bind another child, add a step of the same shape before the return, assigning id before
    // the lookup so a failure reports that child.
    missingId: {
      id = R.id.refresh_layout_click;
      MaterialRippleLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, and a non-RelativeLayout root throws
      // ClassCastException here.
      return new WallpaperNoNetworkBinding((RelativeLayout) rootView, refreshLayoutClick);
    }
    // Only one lookup exists, so id here is always R.id.refresh_layout_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
