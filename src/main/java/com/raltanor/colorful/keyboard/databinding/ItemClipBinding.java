/*
 * Binds the item_clip layout to its root RelativeLayout, a CustomTextViewSubTitle and an
 * ImageView. inflate builds the view tree and hands its root to bind, which looks up clip_txt and
 * then img_del and throws if either is absent.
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

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewSubTitle clipTxt;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params resolve against it.
    // Attaching is left to the explicit addView, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.item_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemClipBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextViewSubTitle clipTxt,
      @NonNull ImageView imgDel) {
    this.rootView = rootView;
    this.clipTxt = clipTxt;
    this.imgDel = imgDel;
  }

  @NonNull
  public static ItemClipBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if clip_txt is found but img_del is not, id equals R.id.img_del at the break, so the
    // exception message ends with ":id/img_del".
    missingId: {
      id = R.id.clip_txt;
      CustomTextViewSubTitle clipTxt = ViewBindings.findChildViewById(rootView, id);
      if (clipTxt == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      // Both children were checked non-null above, so the constructor only ever receives present
      // views.
      return new ItemClipBinding((RelativeLayout) rootView, clipTxt, imgDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
