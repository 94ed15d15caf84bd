/*
 * Holds typed references to the views of the online_rgbtheme layout so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. A caller
 * that already has an inflated tree can call bind directly. bind resolves thirteen required child
 * ids in a fixed order and builds the immutable holder only when every one is found. Otherwise it
 * throws an exception naming the first id it could not find, and getRoot hands back the top
 * relative layout.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class OnlineRgbthemeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRel;

  @NonNull
  public final CardView cardviewTheme;

  @NonNull
  public final RelativeLayout dataAddLay;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final RelativeLayout liner;

  @NonNull
  public final RelativeLayout liner1;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final ImageView rgbImage;

  @NonNull
  public final ImageView rlBlackMask;

  @NonNull
  public final MaterialRippleLayout setLayoutClick;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView wallVipLable;

  /**
   * Private so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private OnlineRgbthemeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardRel,
      @NonNull CardView cardviewTheme, @NonNull RelativeLayout dataAddLay,
      @NonNull ImageView ivCheckbox, @NonNull RelativeLayout liner, @NonNull RelativeLayout liner1,
      @NonNull LinearLayout optionLayout, @NonNull RelativeLayout relBottom,
      @NonNull ImageView rgbImage, @NonNull ImageView rlBlackMask,
      @NonNull MaterialRippleLayout setLayoutClick, @NonNull TextView textView1,
      @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.cardRel = cardRel;
    this.cardviewTheme = cardviewTheme;
    this.dataAddLay = dataAddLay;
    this.ivCheckbox = ivCheckbox;
    this.liner = liner;
    this.liner1 = liner1;
    this.optionLayout = optionLayout;
    this.relBottom = relBottom;
    this.rgbImage = rgbImage;
    this.rlBlackMask = rlBlackMask;
    this.setLayoutClick = setLayoutClick;
    this.textView1 = textView1;
    this.wallVipLable = wallVipLable;
  }

  @NonNull
  public static OnlineRgbthemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes are not turned into
    // layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineRgbthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attachToRoot
    // is false so the call returns the inflated root rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.online_rgbtheme, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineRgbthemeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it still holds the id that was not
    // found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when all thirteen views were found.
    missingId: {
      id = R.id.card_rel;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // fails with ClassCastException on assignment rather than returning null.
      RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
      if (cardRel == null) {
        break missingId;
      }

      id = R.id.cardviewTheme;
      CardView cardviewTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTheme == null) {
        break missingId;
      }

      id = R.id.data_add_lay;
      RelativeLayout dataAddLay = ViewBindings.findChildViewById(rootView, id);
      if (dataAddLay == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absent id is reported: if iv_checkbox
      // and rgb_image are both missing, the message names iv_checkbox.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.liner;
      RelativeLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.liner1;
      RelativeLayout liner1 = ViewBindings.findChildViewById(rootView, id);
      if (liner1 == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.rgb_image;
      ImageView rgbImage = ViewBindings.findChildViewById(rootView, id);
      if (rgbImage == null) {
        break missingId;
      }

      id = R.id.rl_black_mask;
      ImageView rlBlackMask = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackMask == null) {
        break missingId;
      }

      id = R.id.set_layout_click;
      MaterialRippleLayout setLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (setLayoutClick == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.wall_vip_lable;
      ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
      if (wallVipLable == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new OnlineRgbthemeBinding((RelativeLayout) rootView, cardRel, cardviewTheme,
          dataAddLay, ivCheckbox, liner, liner1, optionLayout, relBottom, rgbImage, rlBlackMask,
          setLayoutClick, textView1, wallVipLable);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads like
    // ...:id/card_rel rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
