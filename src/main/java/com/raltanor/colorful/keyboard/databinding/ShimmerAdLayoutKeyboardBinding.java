/*
 * Wraps the shimmer_ad_layout_keyboard layout, exposing a ConstraintLayout root, five numbered
 * ConstraintLayout boxes, five img and five text views, and a sponsored label. Creation always
 * goes through bind, which resolves all sixteen children by id before the private constructor
 * runs, so each field is non-null in any instance. The img and text views are held as plain View,
 * so the layout may use any view class for them. The boxes and the label must be ConstraintLayout
 * and AppCompatTextView, or the assignment in bind throws ClassCastException.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ShimmerAdLayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adBox01;

  @NonNull
  public final ConstraintLayout adBox02;

  @NonNull
  public final ConstraintLayout adBox03;

  @NonNull
  public final ConstraintLayout adBox04;

  @NonNull
  public final ConstraintLayout adBox05;

  /**
   * Typed as View rather than a subclass, so only the presence of the id is checked for the img
   * and text fields.
   */
  @NonNull
  public final View imgAd01;

  @NonNull
  public final View imgAd02;

  @NonNull
  public final View imgAd03;

  @NonNull
  public final View imgAd04;

  @NonNull
  public final View imgAd05;

  @NonNull
  public final View textAd01;

  @NonNull
  public final View textAd02;

  @NonNull
  public final View textAd03;

  @NonNull
  public final View textAd04;

  @NonNull
  public final View textAd05;

  @NonNull
  public final AppCompatTextView textSponsored;

  /**
   * Called only from bind after all sixteen lookups succeed, keeping the fields non-null.
   */
  private ShimmerAdLayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adBox01, @NonNull ConstraintLayout adBox02,
      @NonNull ConstraintLayout adBox03, @NonNull ConstraintLayout adBox04,
      @NonNull ConstraintLayout adBox05, @NonNull View imgAd01, @NonNull View imgAd02,
      @NonNull View imgAd03, @NonNull View imgAd04, @NonNull View imgAd05,
      @NonNull View textAd01, @NonNull View textAd02, @NonNull View textAd03,
      @NonNull View textAd04, @NonNull View textAd05, @NonNull AppCompatTextView textSponsored) {
    this.rootView = rootView;
    this.adBox01 = adBox01;
    this.adBox02 = adBox02;
    this.adBox03 = adBox03;
    this.adBox04 = adBox04;
    this.adBox05 = adBox05;
    this.imgAd01 = imgAd01;
    this.imgAd02 = imgAd02;
    this.imgAd03 = imgAd03;
    this.imgAd04 = imgAd04;
    this.imgAd05 = imgAd05;
    this.textAd01 = textAd01;
    this.textAd02 = textAd02;
    this.textAd03 = textAd03;
    this.textAd04 = textAd04;
    this.textAd05 = textAd05;
    this.textSponsored = textSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root that bind searches, not
    // the parent. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.shimmer_ad_layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be named.
    int id;
    // A failed check breaks out of this block, so the constructor is skipped and id still names
    // the view that was not found.
    missingId: {
      id = R.id.ad_box_01;
      ConstraintLayout adBox01 = ViewBindings.findChildViewById(rootView, id);
      if (adBox01 == null) {
        break missingId;
      }

      id = R.id.ad_box_02;
      ConstraintLayout adBox02 = ViewBindings.findChildViewById(rootView, id);
      if (adBox02 == null) {
        break missingId;
      }

      id = R.id.ad_box_03;
      ConstraintLayout adBox03 = ViewBindings.findChildViewById(rootView, id);
      if (adBox03 == null) {
        break missingId;
      }

      id = R.id.ad_box_04;
      ConstraintLayout adBox04 = ViewBindings.findChildViewById(rootView, id);
      if (adBox04 == null) {
        break missingId;
      }

      id = R.id.ad_box_05;
      ConstraintLayout adBox05 = ViewBindings.findChildViewById(rootView, id);
      if (adBox05 == null) {
        break missingId;
      }

      id = R.id.img_ad_01;
      View imgAd01 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd01 == null) {
        break missingId;
      }

      id = R.id.img_ad_02;
      View imgAd02 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd02 == null) {
        break missingId;
      }

      id = R.id.img_ad_03;
      View imgAd03 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd03 == null) {
        break missingId;
      }

      id = R.id.img_ad_04;
      View imgAd04 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd04 == null) {
        break missingId;
      }

      id = R.id.img_ad_05;
      View imgAd05 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd05 == null) {
        break missingId;
      }

      id = R.id.text_ad_01;
      View textAd01 = ViewBindings.findChildViewById(rootView, id);
      if (textAd01 == null) {
        break missingId;
      }

      id = R.id.text_ad_02;
      View textAd02 = ViewBindings.findChildViewById(rootView, id);
      if (textAd02 == null) {
        break missingId;
      }

      id = R.id.text_ad_03;
      View textAd03 = ViewBindings.findChildViewById(rootView, id);
      if (textAd03 == null) {
        break missingId;
      }

      id = R.id.text_ad_04;
      View textAd04 = ViewBindings.findChildViewById(rootView, id);
      if (textAd04 == null) {
        break missingId;
      }

      id = R.id.text_ad_05;
      View textAd05 = ViewBindings.findChildViewById(rootView, id);
      if (textAd05 == null) {
        break missingId;
      }

      id = R.id.text_sponsored;
      AppCompatTextView textSponsored = ViewBindings.findChildViewById(rootView, id);
      if (textSponsored == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root itself to be a ConstraintLayout.
      return new ShimmerAdLayoutKeyboardBinding((ConstraintLayout) rootView, adBox01, adBox02,
          adBox03, adBox04, adBox05, imgAd01, imgAd02, imgAd03, imgAd04, imgAd05, textAd01,
          textAd02, textAd03, textAd04, textAd05, textSponsored);
    }
    // The message carries the resource name in package:type/entry form rather than the bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
