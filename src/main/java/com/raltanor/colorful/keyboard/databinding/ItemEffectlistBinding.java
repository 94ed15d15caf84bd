/*
 * Inflates the item_effectlist layout, or wraps an existing root, and exposes the root
 * RelativeLayout plus three image views and a CircleProgressBar. The two-argument inflate path and
 * direct bind calls both pass through bind's lookups, so the private constructor only ever
 * receives found views.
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
import com.raltanor.colorful.keyboard.R;

public final class ItemEffectlistBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout rather than View so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView diyImageLock;

  @NonNull
  public final ImageView imageTick;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final CircleProgressBar progressDownload;

  private ItemEffectlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView diyImageLock,
      @NonNull ImageView imageTick, @NonNull ImageView imageView1,
      @NonNull CircleProgressBar progressDownload) {
    this.rootView = rootView;
    this.diyImageLock = diyImageLock;
    this.imageTick = imageTick;
    this.imageView1 = imageView1;
    this.progressDownload = progressDownload;
  }

  @NonNull
  public static ItemEffectlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params to the inflated root. Attaching is left to the addView call,
    // so the new root is what bind receives either way.
    View root = inflater.inflate(R.layout.item_effectlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectlistBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups stop at the first miss. For example, when diy_image_lock and imageTick are
    // found but imageView1 is absent, id is left as R.id.imageView1 and progress_download is never
    // searched.
    missingId: {
      id = R.id.diy_image_lock;
      ImageView diyImageLock = ViewBindings.findChildViewById(rootView, id);
      if (diyImageLock == null) {
        break missingId;
      }

      id = R.id.imageTick;
      ImageView imageTick = ViewBindings.findChildViewById(rootView, id);
      if (imageTick == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.progress_download;
      CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      return new ItemEffectlistBinding((RelativeLayout) rootView, diyImageLock, imageTick,
          imageView1, progressDownload);
    }
    // The exception is a NullPointerException carrying the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
