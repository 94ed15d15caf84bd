/*
 * Wraps the setting_item_app_language_selection layout: a ConstraintLayout root holding a flag
 * image, a language name text and a selection image, all as AppCompat widgets. Both inflate
 * overloads delegate to bind, which resolves the three children before construction. Any instance
 * therefore holds three non-null views; otherwise it was never created.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class SettingItemAppLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFlag;

  @NonNull
  public final AppCompatTextView languageName;

  @NonNull
  public final AppCompatImageView languageSelect;

  private SettingItemAppLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFlag, @NonNull AppCompatTextView languageName,
      @NonNull AppCompatImageView languageSelect) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.languageName = languageName;
    this.languageSelect = languageSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemAppLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemAppLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that inflate returns the item root instead of the parent. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.setting_item_app_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemAppLanguageSelectionBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be named.
    int id;
    missingId: {
      id = R.id.image_flag;
      AppCompatImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.languageName;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageSelect;
      AppCompatImageView languageSelect = ViewBindings.findChildViewById(rootView, id);
      if (languageSelect == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type throws ClassCastException.
      return new SettingItemAppLanguageSelectionBinding((ConstraintLayout) rootView, imageFlag,
          languageName, languageSelect);
    }
    // id holds the failing lookup here because every branch that reaches this line set it just
    // before breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
