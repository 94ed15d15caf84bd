/*
 * Binds the gamezone_trending_item layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads create the tree and pass it to bind. bind finds the download slider container,
 * the rating text, the image and the title by id. The root needs no lookup: it fills both getRoot
 * and trendingSliderLay. If any child is absent, bind throws instead of returning a partly filled
 * binding.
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

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;
import com.gardevex.view.CustomTextViewSubTitle;

public final class GamezoneTrendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appDownloadSlider;

  @NonNull
  public final CustomTextViewRegular appRating;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout trendingSliderLay;

  @NonNull
  public final CustomTextViewSubTitle trendingTitle;

  private GamezoneTrendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appDownloadSlider, @NonNull CustomTextViewRegular appRating,
      @NonNull ImageView imageView, @NonNull LinearLayout trendingSliderLay,
      @NonNull CustomTextViewSubTitle trendingTitle) {
    this.rootView = rootView;
    this.appDownloadSlider = appDownloadSlider;
    this.appRating = appRating;
    this.imageView = imageView;
    this.trendingSliderLay = trendingSliderLay;
    this.trendingTitle = trendingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneTrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneTrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params while staying unattached; attaching is done separately
    // below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gamezone_trending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneTrendingItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The ids are checked in this order: app_download_slider, app_rating, imageView,
    // trending_title. The exception names the first one that is missing.
    missingId: {
      id = R.id.app_download_slider;
      RelativeLayout appDownloadSlider = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadSlider == null) {
        break missingId;
      }

      id = R.id.app_rating;
      CustomTextViewRegular appRating = ViewBindings.findChildViewById(rootView, id);
      if (appRating == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The trending slider container is the root view itself, so it is cast here rather than
      // searched for among the children.
      LinearLayout trendingSliderLay = (LinearLayout) rootView;

      id = R.id.trending_title;
      CustomTextViewSubTitle trendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingTitle == null) {
        break missingId;
      }

      // Both this cast and the one above require the layout root to be a LinearLayout; any other
      // type throws ClassCastException.
      return new GamezoneTrendingItemBinding((LinearLayout) rootView, appDownloadSlider, appRating,
          imageView, trendingSliderLay, trendingTitle);
    }
    // id keeps the value from the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
