/*
 * Binds the item_diy_effect layout: the root RelativeLayout, three ImageViews and a
 * CircleProgressBar. inflate builds the tree and passes its root to bind. bind finds
 * diy_image_lock, imageTick, imageView1 and progress_download in that order, and throws on the
 * first one missing rather than returning a binding with a null field.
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

public final class ItemDiyEffectBinding implements ViewBinding {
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

  @NonNull
  public static ItemDiyEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching separately lets layout params come from the parent, while
    // still returning the layout root that bind expects. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_diy_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemDiyEffectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView diyImageLock,
      @NonNull ImageView imageTick, @NonNull ImageView imageView1,
      @NonNull CircleProgressBar progressDownload) {
    this.rootView = rootView;
    this.diyImageLock = diyImageLock;
    this.imageTick = imageTick;
    this.imageView1 = imageView1;
    this.progressDownload = progressDownload;
  }

  @NonNull
  public static ItemDiyEffectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. id keeps the last id tried, which
    // is therefore the missing one.
    missingId: {
      id = R.id.diy_image_lock;
      ImageView diyImageLock = ViewBindings.findChildViewById(rootView, id);
      if (diyImageLock == null) {
        break missingId;
      }

      // Trace: if diy_image_lock exists but imageTick does not, the break leaves R.id.imageTick in
      // id, and the message ends with ":id/imageTick".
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

      // All four children have passed their null checks by here. The cast of the root still throws
      // ClassCastException if bind was given a view that is not a RelativeLayout.
      return new ItemDiyEffectBinding((RelativeLayout) rootView, diyImageLock, imageTick, imageView1,
          progressDownload);
    }
    // Only the break path reaches this line, so id is always one of the four looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
