/*
 * Wraps the emoji_category_item layout, which is a single RecyclerView serving as the root, with
 * no child views to look up. inflate creates the view and hands it to bind, which validates and
 * casts it.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class EmojiCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private EmojiCategoryItemBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the RecyclerView itself, since false keeps inflate from returning parent; addView
    // attaches it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.emoji_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiCategoryItemBinding bind(@NonNull View rootView) {
    // The annotation alone doesn't stop a null argument, so a null rootView is rejected here with
    // a message naming the parameter. Otherwise the cast to RecyclerView throws ClassCastException
    // for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmojiCategoryItemBinding((RecyclerView) rootView);
  }
}
