/*
 * Holds one final reference to each required view of the gnt_big_template_view layout, found once
 * in bind. inflate builds the layout and hands its root to bind. bind looks up each id in turn and
 * either calls the private constructor with every view or throws, naming the id it could not find.
 * Callers then use the public fields and getRoot instead of repeated findViewById calls.
 */
package com.example.base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base_module.R;
import com.google.android.material.card.MaterialCardView;
import com.selrabex.common.utilities.ads.shimmer.ShimmerFrameLayout;

/**
 * Typed references to the views of the gnt_big_template_view layout: the native ad views and the
 * shimmer placeholder shown in their place while the ad loads.
 */
public final class GntBigTemplateViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given root to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and those below are final and assigned once in the constructor from bind's lookups.
   */
  @NonNull
  public final TextView adIcon;

  @NonNull
  public final FrameLayout adLibGntIdFlMedia;

  @NonNull
  public final ImageView adLibGntIdImgBlurMedia;

  @NonNull
  public final ImageView adLibGntIdImgIcon;

  @NonNull
  public final MaterialCardView adLibGntIdMaterialCardView;

  @NonNull
  public final TextView adLibGntIdTxtCta;

  @NonNull
  public final TextView adLibGntIdTxtDescription;

  @NonNull
  public final TextView adLibGntIdTxtPrimary;

  @NonNull
  public final LinearLayout adLibGntIdVgAdViewMain;

  /**
   * Typed as the ShimmerFrameLayout from the ads utilities package, so the layout must use that
   * class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout adLibGntIdVgShimmerMain;

  @NonNull
  public final ConstraintLayout clAllAdData;

  @NonNull
  public final ConstraintLayout clMedia;

  /**
   * The shimmer block's views are typed as plain View, so any view class in the layout binds to
   * them.
   */
  @NonNull
  public final View shimmerAdIcon;

  @NonNull
  public final LinearLayout shimmerAdMain;

  @NonNull
  public final ConstraintLayout shimmerAllAdData;

  @NonNull
  public final View shimmerBody;

  @NonNull
  public final View shimmerCta;

  @NonNull
  public final View shimmerIcon;

  @NonNull
  public final View shimmerMedia;

  @NonNull
  public final View shimmerPrimary;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GntBigTemplateViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adIcon,
      @NonNull FrameLayout adLibGntIdFlMedia, @NonNull ImageView adLibGntIdImgBlurMedia,
      @NonNull ImageView adLibGntIdImgIcon, @NonNull MaterialCardView adLibGntIdMaterialCardView,
      @NonNull TextView adLibGntIdTxtCta, @NonNull TextView adLibGntIdTxtDescription,
      @NonNull TextView adLibGntIdTxtPrimary, @NonNull LinearLayout adLibGntIdVgAdViewMain,
      @NonNull ShimmerFrameLayout adLibGntIdVgShimmerMain, @NonNull ConstraintLayout clAllAdData,
      @NonNull ConstraintLayout clMedia, @NonNull View shimmerAdIcon,
      @NonNull LinearLayout shimmerAdMain, @NonNull ConstraintLayout shimmerAllAdData,
      @NonNull View shimmerBody, @NonNull View shimmerCta, @NonNull View shimmerIcon,
      @NonNull View shimmerMedia, @NonNull View shimmerPrimary) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.adLibGntIdFlMedia = adLibGntIdFlMedia;
    this.adLibGntIdImgBlurMedia = adLibGntIdImgBlurMedia;
    this.adLibGntIdImgIcon = adLibGntIdImgIcon;
    this.adLibGntIdMaterialCardView = adLibGntIdMaterialCardView;
    this.adLibGntIdTxtCta = adLibGntIdTxtCta;
    this.adLibGntIdTxtDescription = adLibGntIdTxtDescription;
    this.adLibGntIdTxtPrimary = adLibGntIdTxtPrimary;
    this.adLibGntIdVgAdViewMain = adLibGntIdVgAdViewMain;
    this.adLibGntIdVgShimmerMain = adLibGntIdVgShimmerMain;
    this.clAllAdData = clAllAdData;
    this.clMedia = clMedia;
    this.shimmerAdIcon = shimmerAdIcon;
    this.shimmerAdMain = shimmerAdMain;
    this.shimmerAllAdData = shimmerAllAdData;
    this.shimmerBody = shimmerBody;
    this.shimmerCta = shimmerCta;
    this.shimmerIcon = shimmerIcon;
    this.shimmerMedia = shimmerMedia;
    this.shimmerPrimary = shimmerPrimary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GntBigTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntBigTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.gnt_big_template_view, parent, false);
    // attachToParent true needs a non-null parent, which then gets the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntBigTemplateViewBinding bind(@NonNull View rootView) {
    // Every view is required: the first missing one fails the bind with its resource name.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding that view's id, and
    // only a full pass reaches the return inside.
    missingId: {
      id = R.id.ad_icon;
      // findChildViewById searches the root's children and their descendants, so a view may sit at
      // any depth below the root.
      TextView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      // Lookups run in field order, and that order decides which id the exception names when
      // several are missing.
      id = R.id.adLib_gnt_id_fl_media;
      FrameLayout adLibGntIdFlMedia = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdFlMedia == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_img_blur_media;
      ImageView adLibGntIdImgBlurMedia = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdImgBlurMedia == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_img_icon;
      ImageView adLibGntIdImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdImgIcon == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_material_card_view;
      MaterialCardView adLibGntIdMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdMaterialCardView == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_txt_cta;
      TextView adLibGntIdTxtCta = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdTxtCta == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_txt_description;
      TextView adLibGntIdTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdTxtDescription == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_txt_primary;
      TextView adLibGntIdTxtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdTxtPrimary == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_vg_adView_main;
      LinearLayout adLibGntIdVgAdViewMain = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdVgAdViewMain == null) {
        break missingId;
      }

      id = R.id.adLib_gnt_id_vg_shimmer_main;
      ShimmerFrameLayout adLibGntIdVgShimmerMain = ViewBindings.findChildViewById(rootView, id);
      if (adLibGntIdVgShimmerMain == null) {
        break missingId;
      }

      id = R.id.cl_all_ad_data;
      ConstraintLayout clAllAdData = ViewBindings.findChildViewById(rootView, id);
      if (clAllAdData == null) {
        break missingId;
      }

      id = R.id.cl_media;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_icon;
      View shimmerAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_ad_main;
      LinearLayout shimmerAdMain = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdMain == null) {
        break missingId;
      }

      id = R.id.shimmer_all_ad_data;
      ConstraintLayout shimmerAllAdData = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAllAdData == null) {
        break missingId;
      }

      id = R.id.shimmer_body;
      View shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      id = R.id.shimmer_cta;
      View shimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCta == null) {
        break missingId;
      }

      id = R.id.shimmer_icon;
      View shimmerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_media;
      View shimmerMedia = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMedia == null) {
        break missingId;
      }

      id = R.id.shimmer_primary;
      View shimmerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrimary == null) {
        break missingId;
      }

      // The cast runs after all child lookups succeed, so a root of another class fails here with
      // ClassCastException rather than the missing-view message.
      return new GntBigTemplateViewBinding((ConstraintLayout) rootView, adIcon, adLibGntIdFlMedia,
          adLibGntIdImgBlurMedia, adLibGntIdImgIcon, adLibGntIdMaterialCardView, adLibGntIdTxtCta,
          adLibGntIdTxtDescription, adLibGntIdTxtPrimary, adLibGntIdVgAdViewMain,
          adLibGntIdVgShimmerMain, clAllAdData, clMedia, shimmerAdIcon, shimmerAdMain,
          shimmerAllAdData, shimmerBody, shimmerCta, shimmerIcon, shimmerMedia, shimmerPrimary);
    }
    // getResourceName gives the name in the form package:id/name, so the message shows the view's
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
