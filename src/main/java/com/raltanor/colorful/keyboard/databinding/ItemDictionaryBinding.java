/*
 * Binds the item_dictionary layout: the root RelativeLayout, an ImageView, a MaterialRippleLayout,
 * a second RelativeLayout and a CustomTextViewSubTitle. inflate creates the views and delegates to
 * bind. bind searches for the four children in order and either returns a complete binding or
 * throws naming the first absent id.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemDictionaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final MaterialRippleLayout layItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final CustomTextViewSubTitle textView1;

  @NonNull
  public static ItemDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. A requested
    // attachment is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemDictionaryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull MaterialRippleLayout layItem, @NonNull RelativeLayout rlItem,
      @NonNull CustomTextViewSubTitle textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.layItem = layItem;
    this.rlItem = rlItem;
    this.textView1 = textView1;
  }

  @NonNull
  public static ItemDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. After a break it identifies the failing view, for
    // example R.id.lay_item when imageView1 was found but lay_item was not.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.lay_item;
      MaterialRippleLayout layItem = ViewBindings.findChildViewById(rootView, id);
      if (layItem == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.textView1;
      CustomTextViewSubTitle textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new ItemDictionaryBinding((RelativeLayout) rootView, imageView1, layItem, rlItem,
          textView1);
    }
    // getResourceName gives the id's full resource name, so the message shows which required view
    // the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
