/*
 * Inflates the item_diygif_background layout, or wraps an existing root, and exposes its
 * RelativeLayout root and seven required child views, including a SimpleDraweeView and a
 * CircleProgressBar from external libraries. inflate always ends in bind, and bind only calls the
 * private constructor after every lookup succeeds, so each public field is non-null for the
 * binding's lifetime.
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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.raltanor.colorful.keyboard.R;

public final class ItemDiygifBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRel;

  @NonNull
  public final ImageView diyImageLock;

  @NonNull
  public final SimpleDraweeView gifImageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewmask1;

  @NonNull
  public final CircleProgressBar progressDownload;

  @NonNull
  public final ImageView wallVipLable;

  /**
   * Private so that callers must go through bind, which has already rejected a missing view before
   * any field is assigned.
   */
  private ItemDiygifBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardRel, @NonNull ImageView diyImageLock,
      @NonNull SimpleDraweeView gifImageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewmask1, @NonNull CircleProgressBar progressDownload,
      @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.cardRel = cardRel;
    this.diyImageLock = diyImageLock;
    this.gifImageView1 = gifImageView1;
    this.imageView2 = imageView2;
    this.imageViewmask1 = imageViewmask1;
    this.progressDownload = progressDownload;
    this.wallVipLable = wallVipLable;
  }

  @NonNull
  public static ItemDiygifBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiygifBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater use the parent's
    // layout params without adding the view. The addView below does the attaching.
    View root = inflater.inflate(R.layout.item_diygif_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiygifBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each writes id first. So if card_rel through imageViewmask1
    // are all found but progress_download is not, the break leaves id equal to
    // R.id.progress_download and wall_vip_lable is never looked up.
    missingId: {
      id = R.id.card_rel;
      RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
      if (cardRel == null) {
        break missingId;
      }

      id = R.id.diy_image_lock;
      ImageView diyImageLock = ViewBindings.findChildViewById(rootView, id);
      if (diyImageLock == null) {
        break missingId;
      }

      id = R.id.gif_imageView1;
      SimpleDraweeView gifImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewmask1;
      ImageView imageViewmask1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewmask1 == null) {
        break missingId;
      }

      id = R.id.progress_download;
      CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.wall_vip_lable;
      ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
      if (wallVipLable == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all child lookups have passed.
      return new ItemDiygifBackgroundBinding((RelativeLayout) rootView, cardRel, diyImageLock,
          gifImageView1, imageView2, imageViewmask1, progressDownload, wallVipLable);
    }
    // Only reached by a break, so id holds the first missing view. getResourceName turns that
    // number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
