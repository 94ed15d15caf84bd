/*
 * Binds the wallpaper_data layout: a RelativeLayout root holding a ripple container, a preview
 * image, a card view, a circular progress bar and a second image. bind looks up each child by ID
 * in a fixed order and builds the binding only when all five are found, otherwise throwing with
 * the first absent ID. The inflate overloads create the root view and delegate to bind, so every
 * instance holds non-null child fields.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class WallpaperDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public child fields are set once, by the private constructor, which only bind calls after
   * every lookup has succeeded.
   */
  @NonNull
  public final MaterialRippleLayout fontRippleLay;

  @NonNull
  public final ImageView imgWallpaperPreview;

  @NonNull
  public final CardView mView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ImageView wallVipLable;

  private WallpaperDataBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout fontRippleLay, @NonNull ImageView imgWallpaperPreview,
      @NonNull CardView mView, @NonNull ProgressBar progressCircular,
      @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.fontRippleLay = fontRippleLay;
    this.imgWallpaperPreview = imgWallpaperPreview;
    this.mView = mView;
    this.progressCircular = progressCircular;
    this.wallVipLable = wallVipLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since it receives the addView call
    // below.
    View root = inflater.inflate(R.layout.wallpaper_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Each failed lookup breaks to the code after this block, skipping the constructor, and the
    // block cannot be left any other way because its last statement returns.
    missingId: {
      id = R.id.font_ripple_lay;
      MaterialRippleLayout fontRippleLay = ViewBindings.findChildViewById(rootView, id);
      if (fontRippleLay == null) {
        break missingId;
      }

      id = R.id.img_wallpaper_preview;
      ImageView imgWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgWallpaperPreview == null) {
        break missingId;
      }

      // For example, if font_ripple_lay and img_wallpaper_preview are present but mView is absent,
      // id stays R.id.mView and the exception names that resource.
      id = R.id.mView;
      CardView mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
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

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // surfaces as ClassCastException rather than as a missing-view message.
      return new WallpaperDataBinding((RelativeLayout) rootView, fontRippleLay, imgWallpaperPreview,
          mView, progressCircular, wallVipLable);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads as the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
