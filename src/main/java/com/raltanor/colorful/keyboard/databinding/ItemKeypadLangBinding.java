/*
 * Inflates the item_keypad_lang layout, or wraps an existing root, and exposes the RelativeLayout
 * root together with a nested RelativeLayout and a TextView. bind checks both children, then casts
 * the root, so the binding is built only from a complete view tree.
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

public final class ItemKeypadLangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate view from rootView, found by R.id.rel_lang among the root's descendants.
   */
  @NonNull
  public final RelativeLayout relLang;

  @NonNull
  public final TextView textlang;

  private ItemKeypadLangBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relLang,
      @NonNull TextView textlang) {
    this.rootView = rootView;
    this.relLang = relLang;
    this.textlang = textlang;
  }

  @NonNull
  public static ItemKeypadLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeypadLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since attaching is done by addView
    // rather than the inflater.
    View root = inflater.inflate(R.layout.item_keypad_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeypadLangBinding bind(@NonNull View rootView) {
    int id;
    // If rel_lang is missing the break fires immediately, leaving id as R.id.rel_lang and skipping
    // the textlang lookup.
    missingId: {
      id = R.id.rel_lang;
      RelativeLayout relLang = ViewBindings.findChildViewById(rootView, id);
      if (relLang == null) {
        break missingId;
      }

      id = R.id.textlang;
      TextView textlang = ViewBindings.findChildViewById(rootView, id);
      if (textlang == null) {
        break missingId;
      }

      return new ItemKeypadLangBinding((RelativeLayout) rootView, relLang, textlang);
    }
    // Only reached through a break; the missing id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
