/*
 * Binds one photo item's layout to typed fields: an image, an overlay, a checked icon, a text view
 * and a guideline. inflate builds the tree and passes it to bind, which resolves the five children
 * in order. bind then hands them, with the root, to the private constructor; a missing child stops
 * bind with an exception.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;
import com.elnofen.pickerandroid.photopicker.presentation.AspectRatioImageView;

public final class ItemUnsplashPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView itemUnsplashPhotoCheckedImageView;

  /**
   * Typed as the custom AspectRatioImageView, so the layout must declare that class for this id.
   */
  @NonNull
  public final AspectRatioImageView itemUnsplashPhotoImageView;

  @NonNull
  public final View itemUnsplashPhotoOverlay;

  @NonNull
  public final TextView itemUnsplashPhotoTextView;

  private ItemUnsplashPhotoBinding(@NonNull RelativeLayout rootView, @NonNull View guideline,
      @NonNull ImageView itemUnsplashPhotoCheckedImageView,
      @NonNull AspectRatioImageView itemUnsplashPhotoImageView,
      @NonNull View itemUnsplashPhotoOverlay, @NonNull TextView itemUnsplashPhotoTextView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemUnsplashPhotoCheckedImageView = itemUnsplashPhotoCheckedImageView;
    this.itemUnsplashPhotoImageView = itemUnsplashPhotoImageView;
    this.itemUnsplashPhotoOverlay = itemUnsplashPhotoOverlay;
    this.itemUnsplashPhotoTextView = itemUnsplashPhotoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnsplashPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no layout params; the three-argument
    // form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsplashPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unsplash_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsplashPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first absent child. For example,
    // a layout lacking item_unsplash_photo_overlay is reported by that id even if the text view is
    // also absent.
    missingId: {
      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_checked_image_view;
      ImageView itemUnsplashPhotoCheckedImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoCheckedImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_image_view;
      // If the view under this id is a plain ImageView rather than AspectRatioImageView, this
      // assignment throws ClassCastException.
      AspectRatioImageView itemUnsplashPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoImageView == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_overlay;
      View itemUnsplashPhotoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoOverlay == null) {
        break missingId;
      }

      id = R.id.item_unsplash_photo_text_view;
      TextView itemUnsplashPhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsplashPhotoTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all five lookups have succeeded.
      return new ItemUnsplashPhotoBinding((RelativeLayout) rootView, guideline,
          itemUnsplashPhotoCheckedImageView, itemUnsplashPhotoImageView, itemUnsplashPhotoOverlay,
          itemUnsplashPhotoTextView);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
