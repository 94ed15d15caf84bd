/*
 * Gives typed access to the emoji panel's views: inflate builds the tree from
 * R.layout.emoji_layout and passes its root to bind, which finds the backspace image, the category
 * strip, the ViewPager and the inner RelativeLayout by id. Both inflate and a direct call to bind
 * end in the private constructor, so an instance exists only when all four views were found.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raltanor.colorful.keyboard.R;

public final class EmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final LinearLayout categoryPlaceHolder;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final RelativeLayout l1;

  private EmojiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backspace,
      @NonNull LinearLayout categoryPlaceHolder, @NonNull ViewPager container,
      @NonNull RelativeLayout l1) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.categoryPlaceHolder = categoryPlaceHolder;
    this.container = container;
    this.l1 = l1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params. Attaching
    // happens separately below, and passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if backspace and categoryPlaceHolder exist but container does
    // not, the error names container and l1 is never searched.
    missingId: {
      id = R.id.backspace;
      ImageView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.categoryPlaceHolder;
      LinearLayout categoryPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryPlaceHolder == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      return new EmojiLayoutBinding((RelativeLayout) rootView, backspace, categoryPlaceHolder,
          container, l1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
