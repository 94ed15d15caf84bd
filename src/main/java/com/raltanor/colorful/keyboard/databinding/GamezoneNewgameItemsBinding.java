/*
 * Binds one gamezone_newgame_items layout: a RelativeLayout root plus a card, two images, two more
 * RelativeLayouts and two custom text views, all required. bind looks the children up one at a
 * time in a fixed order. It stops at the first absent one and throws an exception that names that
 * id. Only when every lookup succeeds does it call the private constructor. The two inflate
 * overloads create the view tree and hand it to bind.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;
import com.gardevex.view.CustomTextViewSubTitle;

public final class GamezoneNewgameItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView newGameCard;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final RelativeLayout newGameClick;

  @NonNull
  public final ImageView newGameIcon;

  @NonNull
  public final RelativeLayout newGameLay;

  @NonNull
  public final RelativeLayout newGamePlay;

  @NonNull
  public final CustomTextViewRegular newGameRating;

  @NonNull
  public final CustomTextViewSubTitle newGameTitle;

  @NonNull
  public final ImageView txtAd;

  @NonNull
  public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneNewgameItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, so the inflater returns the item layout's
    // own root. Attaching happens through addView.
    View root = inflater.inflate(R.layout.gamezone_newgame_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneNewgameItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView newGameCard, @NonNull RelativeLayout newGameClick,
      @NonNull ImageView newGameIcon, @NonNull RelativeLayout newGameLay,
      @NonNull RelativeLayout newGamePlay, @NonNull CustomTextViewRegular newGameRating,
      @NonNull CustomTextViewSubTitle newGameTitle, @NonNull ImageView txtAd) {
    this.rootView = rootView;
    this.newGameCard = newGameCard;
    this.newGameClick = newGameClick;
    this.newGameIcon = newGameIcon;
    this.newGameLay = newGameLay;
    this.newGamePlay = newGamePlay;
    this.newGameRating = newGameRating;
    this.newGameTitle = newGameTitle;
    this.txtAd = txtAd;
  }

  @NonNull
  public static GamezoneNewgameItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the view that was missing.
      // For example, if newGame_card and newGame_icon exist but newGame_lay does not, id ends as
      // R.id.newGame_lay and the message carries that resource's full name.
      id = R.id.newGame_card;
      CardView newGameCard = ViewBindings.findChildViewById(rootView, id);
      if (newGameCard == null) {
        break missingId;
      }

      // newGameClick needs no lookup because it is the root itself, and id is left unchanged. The
      // cast requires the root to be a RelativeLayout.
      RelativeLayout newGameClick = (RelativeLayout) rootView;

      id = R.id.newGame_icon;
      ImageView newGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (newGameIcon == null) {
        break missingId;
      }

      id = R.id.newGame_lay;
      RelativeLayout newGameLay = ViewBindings.findChildViewById(rootView, id);
      if (newGameLay == null) {
        break missingId;
      }

      id = R.id.newGame_play;
      RelativeLayout newGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (newGamePlay == null) {
        break missingId;
      }

      id = R.id.newGame_rating;
      CustomTextViewRegular newGameRating = ViewBindings.findChildViewById(rootView, id);
      if (newGameRating == null) {
        break missingId;
      }

      id = R.id.newGame_title;
      CustomTextViewSubTitle newGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (newGameTitle == null) {
        break missingId;
      }

      id = R.id.txt_ad;
      ImageView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      return new GamezoneNewgameItemsBinding((RelativeLayout) rootView, newGameCard, newGameClick,
          newGameIcon, newGameLay, newGamePlay, newGameRating, newGameTitle, txtAd);
    }
    // Reached only through a break, so the reported name belongs to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
