/*
 * Binds the grid_item layout, whose root is a FrameLayout, to seven typed children: several image
 * views, two RelativeLayouts and a CardView. The inflate overloads create the tree and call bind.
 * bind resolves the children by id one after another and constructs the binding only when none is
 * missing. Otherwise it throws, naming the missing resource. None of the children is the root
 * itself, so each needs its own lookup.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final RelativeLayout cardRel;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView diyImageLock;

  @NonNull
  public final ImageView diyVipLable;

  @NonNull
  public final RelativeLayout imgTick;

  @NonNull
  public final ImageView lockImg;

  private GridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cameraImage,
      @NonNull RelativeLayout cardRel, @NonNull CardView cardview,
      @NonNull ImageView diyImageLock, @NonNull ImageView diyVipLable,
      @NonNull RelativeLayout imgTick, @NonNull ImageView lockImg) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.cardRel = cardRel;
    this.cardview = cardview;
    this.diyImageLock = diyImageLock;
    this.diyVipLable = diyVipLable;
    this.imgTick = imgTick;
    this.lockImg = lockImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the actual attach happens through addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // There are seven lookups in field order, from camera_image to lock_img. The first null one
    // ends the block early.
    missingId: {
      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.card_rel;
      RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
      if (cardRel == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.diy_image_lock;
      ImageView diyImageLock = ViewBindings.findChildViewById(rootView, id);
      if (diyImageLock == null) {
        break missingId;
      }

      id = R.id.diy_vip_lable;
      ImageView diyVipLable = ViewBindings.findChildViewById(rootView, id);
      if (diyVipLable == null) {
        break missingId;
      }

      // This id is named imgTick, but its view is a RelativeLayout, not an image; the field type
      // follows the lookup.
      id = R.id.imgTick;
      RelativeLayout imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.lock_img;
      ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
      if (lockImg == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; if the root is of another type, it throws
      // ClassCastException even though every child was found.
      return new GridItemBinding((FrameLayout) rootView, cameraImage, cardRel, cardview,
          diyImageLock, diyVipLable, imgTick, lockImg);
    }
    // Only a break reaches this line, so id holds the failed lookup. For example, a layout without
    // diy_vip_lable reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
