/*
 * Binds the item_diy_font layout to its root RelativeLayout and eight children: four ImageViews,
 * two RelativeLayouts, a CircleProgressBar and a TextView. Both inflate overloads inflate the tree
 * without attaching, optionally add it to the parent, and hand the root to bind. bind searches for
 * the children in a fixed order, throws a NullPointerException naming the first missing id, and
 * otherwise calls the private constructor with every view. Apart from inflate and bind, nothing
 * creates instances or assigns the final fields.
 */
package com.raltanor.colorful.keyboard.databinding;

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

import com.dinuscxj.progressbar.CircleProgressBar;
import com.raltanor.colorful.keyboard.R;

public final class ItemDiyFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView diyImageLock;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout layouts;

  @NonNull
  public final CircleProgressBar progressDownload;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView wallVipLable;

  @NonNull
  public static ItemDiyFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, because with attachment it would return the parent and
    // bind would look for the children under the wrong view. A requested attachment is done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_diy_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so the only route in is through bind, which checks each of the eight children
   * non-null before calling this.
   */
  private ItemDiyFontBinding(@NonNull RelativeLayout rootView, @NonNull ImageView diyImageLock,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull RelativeLayout layouts,
      @NonNull CircleProgressBar progressDownload, @NonNull RelativeLayout relImage,
      @NonNull TextView text, @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.diyImageLock = diyImageLock;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layouts = layouts;
    this.progressDownload = progressDownload;
    this.relImage = relImage;
    this.text = text;
    this.wallVipLable = wallVipLable;
  }

  @NonNull
  public static ItemDiyFontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order, and id is set before each one. A break therefore
    // leaves id naming the first view that could not be found.
    missingId: {
      id = R.id.diy_image_lock;
      ImageView diyImageLock = ViewBindings.findChildViewById(rootView, id);
      if (diyImageLock == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layouts;
      RelativeLayout layouts = ViewBindings.findChildViewById(rootView, id);
      if (layouts == null) {
        break missingId;
      }

      id = R.id.progress_download;
      CircleProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.relImage;
      RelativeLayout relImage = ViewBindings.findChildViewById(rootView, id);
      if (relImage == null) {
        break missingId;
      }

      // Trace: if the first six views are found but text is absent, id holds R.id.text at the
      // break and the message ends with ":id/text". wall_vip_lable is never searched in that case.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wall_vip_lable;
      ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
      if (wallVipLable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. If bind is given a view of another type, this throws
      // ClassCastException even though every child was found.
      return new ItemDiyFontBinding((RelativeLayout) rootView, diyImageLock, imageView1, imageView2,
          layouts, progressDownload, relImage, text, wallVipLable);
    }
    // getResourceName converts the stored numeric id into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
