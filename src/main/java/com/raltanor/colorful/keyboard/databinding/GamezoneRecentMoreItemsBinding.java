/*
 * Holds typed references to the views of the gamezone_recent_more_items layout, so callers can
 * reach each child without looking it up themselves. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up the download and icon images, the name and rating text
 * views and the recent_game_lay container, then creates the object through the private
 * constructor. The RelativeLayout root is used twice: it is returned by getRoot and it is also
 * stored as recentGameItems.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;
import com.gardevex.view.CustomTextViewSubTitle;

public final class GamezoneRecentMoreItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recentAppDownload;

  @NonNull
  public final ImageView recentAppIcon;

  @NonNull
  public final CustomTextViewSubTitle recentAppName;

  @NonNull
  public final CustomTextViewRegular recentAppRating;

  @NonNull
  public final RelativeLayout recentGameItems;

  @NonNull
  public final RelativeLayout recentGameLay;

  private GamezoneRecentMoreItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recentAppDownload, @NonNull ImageView recentAppIcon,
      @NonNull CustomTextViewSubTitle recentAppName,
      @NonNull CustomTextViewRegular recentAppRating, @NonNull RelativeLayout recentGameItems,
      @NonNull RelativeLayout recentGameLay) {
    this.rootView = rootView;
    this.recentAppDownload = recentAppDownload;
    this.recentAppIcon = recentAppIcon;
    this.recentAppName = recentAppName;
    this.recentAppRating = recentAppRating;
    this.recentGameItems = recentGameItems;
    this.recentGameLay = recentGameLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneRecentMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneRecentMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, and false keeps the
    // root detached. The addView below attaches it only when the caller asks. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.gamezone_recent_more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneRecentMoreItemsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in field order, and the first one that returns null stops the rest.
    missingId: {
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
      CustomTextViewRegular recentAppRating = ViewBindings.findChildViewById(rootView, id);
      if (recentAppRating == null) {
        break missingId;
      }

      // This line does no lookup. The root itself is the recent_game_items container, so id is not
      // updated for it; no break can follow this line anyway.
      RelativeLayout recentGameItems = (RelativeLayout) rootView;

      id = R.id.recent_game_lay;
      RelativeLayout recentGameLay = ViewBindings.findChildViewById(rootView, id);
      if (recentGameLay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException here.
      return new GamezoneRecentMoreItemsBinding((RelativeLayout) rootView, recentAppDownload,
          recentAppIcon, recentAppName, recentAppRating, recentGameItems, recentGameLay);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, a layout that lacks recent_app_rating reports that id's resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
