/*
 * Binds the diy_effect_raw_item layout, a LinearLayout root holding a SwitchCompat, a main-title
 * text view and a RelativeLayout. inflate builds the tree and passes its root to bind. bind looks
 * up checkBox2, effect_textpopup and keypopup_preview in that order and builds the holder only
 * when all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;

public final class DiyEffectRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkBox2;

  @NonNull
  public final CustomTextViewMainTitle effectTextpopup;

  @NonNull
  public final RelativeLayout keypopupPreview;

  private DiyEffectRawItemBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat checkBox2,
      @NonNull CustomTextViewMainTitle effectTextpopup,
      @NonNull RelativeLayout keypopupPreview) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.effectTextpopup = effectTextpopup;
    this.keypopupPreview = keypopupPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyEffectRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyEffectRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a null parent
    // is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.diy_effect_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyEffectRawItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The break leaves the labelled block with id still set to the failing lookup; a successful
    // pass instead returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.checkBox2;
      SwitchCompat checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.effect_textpopup;
      CustomTextViewMainTitle effectTextpopup = ViewBindings.findChildViewById(rootView, id);
      if (effectTextpopup == null) {
        break missingId;
      }

      id = R.id.keypopup_preview;
      RelativeLayout keypopupPreview = ViewBindings.findChildViewById(rootView, id);
      if (keypopupPreview == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new DiyEffectRawItemBinding((LinearLayout) rootView, checkBox2, effectTextpopup,
          keypopupPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
