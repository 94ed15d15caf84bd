/*
 * Wraps the txtmoji_category_item layout, whose root is itself a RecyclerView with no children
 * bound. bind does no id lookups; it only checks the root for null and casts it.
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

public final class TxtmojiCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private TxtmojiCategoryItemBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtmojiCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtmojiCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.txtmoji_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxtmojiCategoryItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check is what turns a null root
    // into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view other than a RecyclerView fails this cast with a ClassCastException.
    return new TxtmojiCategoryItemBinding((RecyclerView) rootView);
  }
}
