/*
 * Inflates the item_gif_category_ layout, or wraps an existing root, and exposes its
 * RelativeLayout root with two title views, one a CustomTextViewSubTitle and one a plain TextView.
 * bind resolves both before constructing, so a returned binding never carries a null title.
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
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemGifCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewSubTitle categoryTitle;

  /**
   * Bound to R.id.category_title1, a separate view from categoryTitle despite the similar name.
   */
  @NonNull
  public final TextView categoryTitle1;

  private ItemGifCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewSubTitle categoryTitle, @NonNull TextView categoryTitle1) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.categoryTitle1 = categoryTitle1;
  }

  @NonNull
  public static ItemGifCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_gif_category_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifCategoryBinding bind(@NonNull View rootView) {
    int id;
    // category_title is checked first. So when it is present but category_title1 is absent, id
    // ends as R.id.category_title1 and that name appears in the exception.
    missingId: {
      id = R.id.category_title;
      CustomTextViewSubTitle categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_title1;
      TextView categoryTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle1 == null) {
        break missingId;
      }

      return new ItemGifCategoryBinding((RelativeLayout) rootView, categoryTitle, categoryTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
