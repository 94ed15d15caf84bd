/*
 * Binds the wallpaper_pager_item layout: a RelativeLayout root with an image, a circular progress
 * bar and a second image. bind checks the three child IDs in order and constructs the binding only
 * when all are present, otherwise it throws with the first missing resource name. Both inflate
 * overloads end in bind.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class WallpaperPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Children are assigned only by the private constructor, which is reached only from bind after
   * each lookup has succeeded.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ImageView wallVipLable;

  private WallpaperPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressCircular,
      @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressCircular = progressCircular;
    this.wallVipLable = wallVipLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters, and the view is added below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperPagerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Order decides the error: lookups run imageView, progress_circular, then wall_vip_lable, so
    // with both later views missing only progress_circular is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.wall_vip_lable;
      ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
      if (wallVipLable == null) {
        break missingId;
      }

      // The root is cast after the child lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      return new WallpaperPagerItemBinding((RelativeLayout) rootView, imageView, progressCircular,
          wallVipLable);
    }
    // The numeric id is resolved through the root's Resources into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
