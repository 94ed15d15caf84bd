/*
 * Binds the textmoji_layout tree, made of a RelativeLayout root plus backspace,
 * categoryPlaceHolder, container (a ViewPager), hzScrollView and l1. inflate creates the tree and
 * hands it to bind. bind finds the five children in that order and builds the binding only if none
 * is absent; otherwise it throws and names the first missing id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raltanor.colorful.keyboard.R;

public final class TextmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final LinearLayout categoryPlaceHolder;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final HorizontalScrollView hzScrollView;

  @NonNull
  public final RelativeLayout l1;

  private TextmojiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backspace,
      @NonNull LinearLayout categoryPlaceHolder, @NonNull ViewPager container,
      @NonNull HorizontalScrollView hzScrollView, @NonNull RelativeLayout l1) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.categoryPlaceHolder = categoryPlaceHolder;
    this.container = container;
    this.hzScrollView = hzScrollView;
    this.l1 = l1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is the explicit step
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.textmoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the child that was not
    // found. The order of the steps decides which id is reported when several children are
    // missing.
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

      id = R.id.hzScrollView;
      HorizontalScrollView hzScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hzScrollView == null) {
        break missingId;
      }

      id = R.id.l1;
      RelativeLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a RelativeLayout, even when
      // every child was found.
      return new TextmojiLayoutBinding((RelativeLayout) rootView, backspace, categoryPlaceHolder,
          container, hzScrollView, l1);
    }
    // The resource name, not the raw integer, goes into the message so the failing layout entry
    // can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
