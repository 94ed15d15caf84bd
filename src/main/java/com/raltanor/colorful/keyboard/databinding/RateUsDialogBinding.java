/*
 * Wraps the rate_us_dialog layout, exposing its RelativeLayout root and five children as non-null
 * fields, among them a RatingBar from the fuzzproductions library. Inflating and binding an
 * existing view both pass through bind, which resolves every child by id before the private
 * constructor runs. A layout missing any one of them raises an exception that names the first
 * absent id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fuzzproductions.ratingbar.RatingBar;
import com.raltanor.colorful.keyboard.R;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeApp;

  @NonNull
  public final ImageView emojiLay;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView rate;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Reached only from bind once all five lookups have returned non-null views.
   */
  private RateUsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeApp,
      @NonNull ImageView emojiLay, @NonNull TextView experience, @NonNull TextView rate,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.closeApp = closeApp;
    this.emojiLay = emojiLay;
    this.experience = experience;
    this.rate = rate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the dialog root rather than
    // the parent, which bind needs. Attaching is then done manually and requires a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be named.
    int id;
    missingId: {
      id = R.id.close_app;
      ImageView closeApp = ViewBindings.findChildViewById(rootView, id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.emoji_lay;
      ImageView emojiLay = ViewBindings.findChildViewById(rootView, id);
      if (emojiLay == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new RateUsDialogBinding((RelativeLayout) rootView, closeApp, emojiLay, experience,
          rate, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
