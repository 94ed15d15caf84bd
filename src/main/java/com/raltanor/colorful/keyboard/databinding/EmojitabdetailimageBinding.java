/*
 * Binds the emoji tab cell layout, a RelativeLayout root holding the TextView imgEmoji. inflate
 * creates the tree from R.layout.emojitabdetailimage, and bind checks that imgEmoji is present
 * before building the holder, otherwise it throws NullPointerException.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class EmojitabdetailimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgEmoji;

  private EmojitabdetailimageBinding(@NonNull RelativeLayout rootView, @NonNull TextView imgEmoji) {
    this.rootView = rootView;
    this.imgEmoji = imgEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojitabdetailimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojitabdetailimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emojitabdetailimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojitabdetailimageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_emoji;
      // The search covers the root's descendants but not the root itself. The found view is cast
      // to TextView, so an id on a view of another type throws ClassCastException.
      TextView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      return new EmojitabdetailimageBinding((RelativeLayout) rootView, imgEmoji);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception message
    // ends with a full name such as package:id/img_emoji rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
