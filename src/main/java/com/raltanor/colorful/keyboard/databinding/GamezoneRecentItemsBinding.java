/*
 * Binds one gamezone_recent_items layout: a RelativeLayout root containing a TextView, two
 * ImageViews, two CustomTextViewSubTitle views and an inner RelativeLayout. bind resolves these in
 * the order the fields are declared. The exception is recentGameItems, which is the root itself
 * and needs no lookup. Any missing child stops the sequence and produces one NullPointerException
 * naming it. inflate just builds the tree and calls bind.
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

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class GamezoneRecentItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gameAdd;

  @NonNull
  public final ImageView recentAppDownload;

  @NonNull
  public final ImageView recentAppIcon;

  @NonNull
  public final CustomTextViewSubTitle recentAppName;

  @NonNull
  public final CustomTextViewSubTitle recentAppRating;

  /**
   * Same object as the root view, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout recentGameItems;

  @NonNull
  public final RelativeLayout recentGameLay;

  @NonNull
  public static GamezoneRecentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneRecentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater returns this item's root instead of the parent, which is what
    // bind needs. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.gamezone_recent_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneRecentItemsBinding(@NonNull RelativeLayout rootView, @NonNull TextView gameAdd,
      @NonNull ImageView recentAppDownload, @NonNull ImageView recentAppIcon,
      @NonNull CustomTextViewSubTitle recentAppName,
      @NonNull CustomTextViewSubTitle recentAppRating, @NonNull RelativeLayout recentGameItems,
      @NonNull RelativeLayout recentGameLay) {
    this.rootView = rootView;
    this.gameAdd = gameAdd;
    this.recentAppDownload = recentAppDownload;
    this.recentAppIcon = recentAppIcon;
    this.recentAppName = recentAppName;
    this.recentAppRating = recentAppRating;
    this.recentGameItems = recentGameItems;
    this.recentGameLay = recentGameLay;
  }

  @NonNull
  public static GamezoneRecentItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. For example, if recent_app_icon is absent, the block breaks
      // with id set to R.id.recent_app_icon, and the lookups for name, rating and recent_game_lay
      // are never attempted.
      id = R.id.game_add;
      TextView gameAdd = ViewBindings.findChildViewById(rootView, id);
      if (gameAdd == null) {
        break missingId;
      }

      id = R.id.recent_app_download;
      ImageView recentAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (recentAppDownload == null) {
        break missingId;
      }

      id = R.id.recent_app_icon;
      ImageView recentAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (recentAppIcon == null) {
        break missingId;
      }

      id = R.id.recent_app_name;
      CustomTextViewSubTitle recentAppName = ViewBindings.findChildViewById(rootView, id);
      if (recentAppName == null) {
        break missingId;
      }

      id = R.id.recent_app_rating;
      CustomTextViewSubTitle recentAppRating = ViewBindings.findChildViewById(rootView, id);
      if (recentAppRating == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of findChildViewById, so id keeps the value
      // R.id.recent_app_rating until the next assignment moves it to recent_game_lay.
      RelativeLayout recentGameItems = (RelativeLayout) rootView;

      id = R.id.recent_game_lay;
      RelativeLayout recentGameLay = ViewBindings.findChildViewById(rootView, id);
      if (recentGameLay == null) {
        break missingId;
      }

      return new GamezoneRecentItemsBinding((RelativeLayout) rootView, gameAdd, recentAppDownload,
          recentAppIcon, recentAppName, recentAppRating, recentGameItems, recentGameLay);
    }
    // The message joins a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
