/*
 * Binds the diy_bg_raw_item layout, a LinearLayout root with twelve required children. Among them
 * are three ColorSeekBar sliders, a SeekBar with id blur_image, three ImageViews, four
 * LinearLayouts and a subtitle text view. inflate builds the tree and passes its root to bind,
 * which looks the children up one by one in the order of the fields and builds the holder only
 * when every lookup succeeds. The first absent id ends the lookups with a NullPointerException
 * that names it, so the holder is never partly filled.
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

public final class DiyBgRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundPreview;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView bgImg1;

  @NonNull
  public final LinearLayout bgPreview;

  @NonNull
  public final SeekBar blurImage;

  @NonNull
  public final LinearLayout blurPreview;

  @NonNull
  public final CustomTextViewSubTitle blurTxt;

  @NonNull
  public final ColorSeekBar colorSlider;

  @NonNull
  public final ColorSeekBar colorSlider1;

  @NonNull
  public final ImageView textColorImg;

  @NonNull
  public final LinearLayout textColorPreview;

  @NonNull
  public final ColorSeekBar textcolorSlider;

  /**
   * Only bind calls this private constructor, after checking each argument against null, so every
   * public field is non-null once a binding exists.
   */
  private DiyBgRawItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundPreview, @NonNull ImageView bgImg,
      @NonNull ImageView bgImg1, @NonNull LinearLayout bgPreview, @NonNull SeekBar blurImage,
      @NonNull LinearLayout blurPreview, @NonNull CustomTextViewSubTitle blurTxt,
      @NonNull ColorSeekBar colorSlider, @NonNull ColorSeekBar colorSlider1,
      @NonNull ImageView textColorImg, @NonNull LinearLayout textColorPreview,
      @NonNull ColorSeekBar textcolorSlider) {
    this.rootView = rootView;
    this.backgroundPreview = backgroundPreview;
    this.bgImg = bgImg;
    this.bgImg1 = bgImg1;
    this.bgPreview = bgPreview;
    this.blurImage = blurImage;
    this.blurPreview = blurPreview;
    this.blurTxt = blurTxt;
    this.colorSlider = colorSlider;
    this.colorSlider1 = colorSlider1;
    this.textColorImg = textColorImg;
    this.textColorPreview = textColorPreview;
    this.textcolorSlider = textcolorSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyBgRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyBgRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so parent only shapes
    // the layout parameters and the addView below does the attaching. With parent null and
    // attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.diy_bg_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyBgRawItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // For example, if bg_img1 is absent, the lookups for background_preview and bg_img succeed, id
    // is set to bg_img1 and the null check breaks out. The message then names bg_img1, and the
    // later ids are never tried.
    missingId: {
      id = R.id.background_preview;
      // findChildViewById returns a generic type, so this assignment casts the found view; a view
      // of another class under this id throws ClassCastException rather than being reported as
      // missing.
      LinearLayout backgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreview == null) {
        break missingId;
      }

      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bg_img1;
      ImageView bgImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bgImg1 == null) {
        break missingId;
      }

      id = R.id.bg_preview;
      LinearLayout bgPreview = ViewBindings.findChildViewById(rootView, id);
      if (bgPreview == null) {
        break missingId;
      }

      id = R.id.blur_image;
      SeekBar blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.blur_preview;
      LinearLayout blurPreview = ViewBindings.findChildViewById(rootView, id);
      if (blurPreview == null) {
        break missingId;
      }

      id = R.id.blur_txt;
      CustomTextViewSubTitle blurTxt = ViewBindings.findChildViewById(rootView, id);
      if (blurTxt == null) {
        break missingId;
      }

      id = R.id.colorSlider;
      ColorSeekBar colorSlider = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider == null) {
        break missingId;
      }

      id = R.id.colorSlider1;
      ColorSeekBar colorSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (colorSlider1 == null) {
        break missingId;
      }

      id = R.id.textColor_img;
      ImageView textColorImg = ViewBindings.findChildViewById(rootView, id);
      if (textColorImg == null) {
        break missingId;
      }

      id = R.id.textColor_preview;
      LinearLayout textColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (textColorPreview == null) {
        break missingId;
      }

      id = R.id.textcolorSlider;
      ColorSeekBar textcolorSlider = ViewBindings.findChildViewById(rootView, id);
      if (textcolorSlider == null) {
        break missingId;
      }

      // The root must be a LinearLayout; it is cast only now, after all twelve children were
      // found.
      return new DiyBgRawItemBinding((LinearLayout) rootView, backgroundPreview, bgImg, bgImg1,
          bgPreview, blurImage, blurPreview, blurTxt, colorSlider, colorSlider1, textColorImg,
          textColorPreview, textcolorSlider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
