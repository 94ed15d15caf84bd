/*
 * Gives typed access to the views of the diy_font_raw_item layout, whose LinearLayout root holds
 * preview rows, percentage labels, image views, three plain SeekBars and two ColorSeekBars. A
 * caller either uses inflate, which builds the view tree and always passes it to bind, or calls
 * bind on a tree it already has. bind looks up all fifteen children before building anything, so a
 * binding never exists with a child missing. The binding holds only final view references and
 * keeps no other state.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.ColorSeekBar;
import com.gardevex.view.CustomTextViewSubTitle;

public final class DiyFontRawItemBinding implements ViewBinding {
  /**
   * The layout's top view, private and handed out through getRoot; bind fills it by casting the
   * given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LinearLayout fontColorPreview;

  @NonNull
  public final LinearLayout fontSizePreview;

  @NonNull
  public final CustomTextViewSubTitle fontsizePercentage;

  @NonNull
  public final ImageView settingFontcolorImg;

  /**
   * Typed as ColorSeekBar, like settingHintcolor, unlike the plain SeekBar fields, so callers can
   * use that class's methods without a cast.
   */
  @NonNull
  public final ColorSeekBar settingFontcolorseekbar;

  @NonNull
  public final SeekBar settingFontshadow;

  @NonNull
  public final SeekBar settingFontsizeseekbar;

  @NonNull
  public final ColorSeekBar settingHintcolor;

  @NonNull
  public final CustomTextViewSubTitle shadowPercentage;

  @NonNull
  public final CustomTextViewSubTitle suggPercentage;

  @NonNull
  public final LinearLayout suggTextColor;

  @NonNull
  public final LinearLayout suggTextSize;

  @NonNull
  public final SeekBar suggeSeekBarTextSize;

  @NonNull
  public final LinearLayout textShadowPreview;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a view it has already
   * checked for null for every parameter.
   */
  private DiyFontRawItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull LinearLayout fontColorPreview, @NonNull LinearLayout fontSizePreview,
      @NonNull CustomTextViewSubTitle fontsizePercentage, @NonNull ImageView settingFontcolorImg,
      @NonNull ColorSeekBar settingFontcolorseekbar, @NonNull SeekBar settingFontshadow,
      @NonNull SeekBar settingFontsizeseekbar, @NonNull ColorSeekBar settingHintcolor,
      @NonNull CustomTextViewSubTitle shadowPercentage,
      @NonNull CustomTextViewSubTitle suggPercentage, @NonNull LinearLayout suggTextColor,
      @NonNull LinearLayout suggTextSize, @NonNull SeekBar suggeSeekBarTextSize,
      @NonNull LinearLayout textShadowPreview) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.fontColorPreview = fontColorPreview;
    this.fontSizePreview = fontSizePreview;
    this.fontsizePercentage = fontsizePercentage;
    this.settingFontcolorImg = settingFontcolorImg;
    this.settingFontcolorseekbar = settingFontcolorseekbar;
    this.settingFontshadow = settingFontshadow;
    this.settingFontsizeseekbar = settingFontsizeseekbar;
    this.settingHintcolor = settingHintcolor;
    this.shadowPercentage = shadowPercentage;
    this.suggPercentage = suggPercentage;
    this.suggTextColor = suggTextColor;
    this.suggTextSize = suggTextSize;
    this.suggeSeekBarTextSize = suggeSeekBarTextSize;
    this.textShadowPreview = textShadowPreview;
  }

  /**
   * Returns the same LinearLayout that bind received, so changes to it show in the displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it wherever it is needed.
   */
  @NonNull
  public static DiyFontRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyFontRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while returning
    // the inflated root rather than parent. Attaching is then done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diy_font_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException if rootView is
   * not a LinearLayout or a found child has a different type from its field.
   */
  @NonNull
  public static DiyFontRawItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. Each step
    // writes id before its lookup, so after a break id names the view that was missing.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.font_color_preview;
      LinearLayout fontColorPreview = ViewBindings.findChildViewById(rootView, id);
      // Example: if bg_img is found but font_color_preview is not, the break here leaves id =
      // R.id.font_color_preview, and the message ends with that view's resource name.
      if (fontColorPreview == null) {
        break missingId;
      }

      id = R.id.font_size_preview;
      LinearLayout fontSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePreview == null) {
        break missingId;
      }

      id = R.id.fontsize_percentage;
      CustomTextViewSubTitle fontsizePercentage = ViewBindings.findChildViewById(rootView, id);
      if (fontsizePercentage == null) {
        break missingId;
      }

      id = R.id.setting_fontcolor_img;
      ImageView settingFontcolorImg = ViewBindings.findChildViewById(rootView, id);
      if (settingFontcolorImg == null) {
        break missingId;
      }

      id = R.id.setting_fontcolorseekbar;
      ColorSeekBar settingFontcolorseekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingFontcolorseekbar == null) {
        break missingId;
      }

      id = R.id.setting_fontshadow;
      SeekBar settingFontshadow = ViewBindings.findChildViewById(rootView, id);
      if (settingFontshadow == null) {
        break missingId;
      }

      id = R.id.setting_fontsizeseekbar;
      SeekBar settingFontsizeseekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingFontsizeseekbar == null) {
        break missingId;
      }

      id = R.id.setting_hintcolor;
      ColorSeekBar settingHintcolor = ViewBindings.findChildViewById(rootView, id);
      if (settingHintcolor == null) {
        break missingId;
      }

      id = R.id.shadow_percentage;
      CustomTextViewSubTitle shadowPercentage = ViewBindings.findChildViewById(rootView, id);
      if (shadowPercentage == null) {
        break missingId;
      }

      id = R.id.sugg_percentage;
      CustomTextViewSubTitle suggPercentage = ViewBindings.findChildViewById(rootView, id);
      if (suggPercentage == null) {
        break missingId;
      }

      id = R.id.sugg_text_color;
      LinearLayout suggTextColor = ViewBindings.findChildViewById(rootView, id);
      if (suggTextColor == null) {
        break missingId;
      }

      id = R.id.sugg_text_size;
      LinearLayout suggTextSize = ViewBindings.findChildViewById(rootView, id);
      if (suggTextSize == null) {
        break missingId;
      }

      id = R.id.sugge_seekBarTextSize;
      SeekBar suggeSeekBarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (suggeSeekBarTextSize == null) {
        break missingId;
      }

      id = R.id.text_shadow_preview;
      LinearLayout textShadowPreview = ViewBindings.findChildViewById(rootView, id);
      if (textShadowPreview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast is where a layout with a
      // different root type fails.
      return new DiyFontRawItemBinding((LinearLayout) rootView, bgImg, fontColorPreview,
          fontSizePreview, fontsizePercentage, settingFontcolorImg, settingFontcolorseekbar,
          settingFontshadow, settingFontsizeseekbar, settingHintcolor, shadowPercentage,
          suggPercentage, suggTextColor, suggTextSize, suggeSeekBarTextSize, textShadowPreview);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/font_color_preview, so the message points at the layout entry instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
