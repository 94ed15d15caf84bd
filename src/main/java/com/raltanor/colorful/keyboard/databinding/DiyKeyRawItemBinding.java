/*
 * Gives typed access to the views of the diy_key_raw_item layout: a RelativeLayout root with three
 * preview rows, two plain SeekBars, one ColorSeekBar, two percentage labels and an ImageView.
 * inflate builds the tree and always passes it to bind, and bind can also be called on an existing
 * tree. All nine children are required and are looked up before construction, so a binding only
 * exists when every field is filled.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.ColorSeekBar;
import com.gardevex.view.CustomTextViewSubTitle;

public final class DiyKeyRawItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here, so bind fails with ClassCastException if it is handed a tree with
   * any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backgroundPreview;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final CustomTextViewSubTitle heightPercentage;

  @NonNull
  public final LinearLayout keyHeightPreview;

  @NonNull
  public final SeekBar keyHeightSeekBar;

  @NonNull
  public final LinearLayout keyTransPreview;

  @NonNull
  public final SeekBar keyTransSeekBar;

  @NonNull
  public final CustomTextViewSubTitle percentage;

  /**
   * Private; bind is the only caller and supplies each view already checked for null.
   */
  private DiyKeyRawItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backgroundPreview, @NonNull ImageView bgImg,
      @NonNull ColorSeekBar colorSlider, @NonNull CustomTextViewSubTitle heightPercentage,
      @NonNull LinearLayout keyHeightPreview, @NonNull SeekBar keyHeightSeekBar,
      @NonNull LinearLayout keyTransPreview, @NonNull SeekBar keyTransSeekBar,
      @NonNull CustomTextViewSubTitle percentage) {
    this.rootView = rootView;
    this.backgroundPreview = backgroundPreview;
    this.bgImg = bgImg;
    this.colorSlider = colorSlider;
    this.heightPercentage = heightPercentage;
    this.keyHeightPreview = keyHeightPreview;
    this.keyHeightSeekBar = keyHeightSeekBar;
    this.keyTransPreview = keyTransPreview;
    this.keyTransSeekBar = keyTransSeekBar;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyKeyRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyKeyRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give root parent's layout
    // params, and the returned view is root, not parent. addView then attaches it only if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.diy_key_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in field order and stops at the first one that yields null.
   */
  @NonNull
  public static DiyKeyRawItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Every lookup writes id before its check, so a break from anywhere in this block carries the
    // failing id to the throw.
    missingId: {
      id = R.id.background_preview;
      LinearLayout backgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreview == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.height_percentage;
      CustomTextViewSubTitle heightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (heightPercentage == null) {
        break missingId;
      }

      id = R.id.key_height_preview;
      LinearLayout keyHeightPreview = ViewBindings.findChildViewById(rootView, id);
      if (keyHeightPreview == null) {
        break missingId;
      }

      id = R.id.key_height_seekBar;
      SeekBar keyHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (keyHeightSeekBar == null) {
        break missingId;
      }

      id = R.id.key_trans_preview;
      LinearLayout keyTransPreview = ViewBindings.findChildViewById(rootView, id);
      if (keyTransPreview == null) {
        break missingId;
      }

      id = R.id.key_trans_seekBar;
      SeekBar keyTransSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (keyTransSeekBar == null) {
        break missingId;
      }

      // Example: if every lookup succeeds except percentage, id is R.id.percentage at the break,
      // the message names it, and the eight views already found are dropped.
      id = R.id.percentage;
      CustomTextViewSubTitle percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      return new DiyKeyRawItemBinding((RelativeLayout) rootView, backgroundPreview, bgImg,
          colorSlider, heightPercentage, keyHeightPreview, keyHeightSeekBar, keyTransPreview,
          keyTransSeekBar, percentage);
    }
    // Turns the int id back into its resource name so the exception message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
