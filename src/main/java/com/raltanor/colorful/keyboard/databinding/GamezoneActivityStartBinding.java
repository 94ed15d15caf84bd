/*
 * Binds the gamezone start layout, a RelativeLayout root that has an AppBarLayout, an extra
 * RelativeLayout and a TabLayout from com.gardevex.gamezone.Adapters.ExtraAdapters. It also has
 * views whose ids are shared with the gamezone screen binding, such as frame_layout, relBack and
 * rlNetworkView. inflate builds the tree from R.layout.gamezone_activity_start, and bind resolves
 * ten ids in order, so an instance exists only when all ten were found.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.gamezone.Adapters.ExtraAdapters.TabLayout;

public final class GamezoneActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llLoadingView;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final LinearLayout refreshLayoutClick;

  @NonNull
  public final MaterialRippleLayout relBack;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final MaterialRippleLayout rippleShort;

  @NonNull
  public final RelativeLayout rlNetworkView;

  /**
   * This is the TabLayout from com.gardevex.gamezone.Adapters.ExtraAdapters, not the Material
   * one. The layout must declare that class, or bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private and called only from bind, which guarantees that the ten public fields and the root
   * are all non-null views of the declared types.
   */
  private GamezoneActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llLoadingView, @NonNull RelativeLayout mainLay,
      @NonNull LinearLayout refreshLayoutClick, @NonNull MaterialRippleLayout relBack,
      @NonNull RelativeLayout relTop, @NonNull MaterialRippleLayout rippleShort,
      @NonNull RelativeLayout rlNetworkView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayout = frameLayout;
    this.llLoadingView = llLoadingView;
    this.mainLay = mainLay;
    this.refreshLayoutClick = refreshLayoutClick;
    this.relBack = relBack;
    this.relTop = relTop;
    this.rippleShort = rippleShort;
    this.rlNetworkView = rlNetworkView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachToParent is handled by the
    // explicit addView. Passing true with a null parent ends in NullPointerException before bind
    // runs.
    View root = inflater.inflate(R.layout.gamezone_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneActivityStartBinding bind(@NonNull View rootView) {
    // Keeping id outside the block lets the code after the label know which lookup failed. With
    // everything but tabLayout present, nine views are found, id stays R.id.tabLayout, and that
    // name appears in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when rootView is not a ViewGroup, so a leaf view passed to
      // bind fails at this first lookup and the message names appbar.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llLoadingView;
      LinearLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.main_lay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.refresh_layout_click;
      LinearLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      id = R.id.relBack;
      MaterialRippleLayout relBack = ViewBindings.findChildViewById(rootView, id);
      if (relBack == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.ripple_short;
      MaterialRippleLayout rippleShort = ViewBindings.findChildViewById(rootView, id);
      if (rippleShort == null) {
        break missingId;
      }

      id = R.id.rlNetworkView;
      RelativeLayout rlNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a tree whose top element is another type passes all ten
      // lookups and then throws ClassCastException here.
      return new GamezoneActivityStartBinding((RelativeLayout) rootView, appbar, frameLayout,
          llLoadingView, mainLay, refreshLayoutClick, relBack, relTop, rippleShort, rlNetworkView,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
