/*
 * Binds the gamezone screen layout, a RelativeLayout root with nine required views: two
 * FrameLayouts, three LinearLayouts, two MaterialRippleLayouts from the material-ripple library
 * and two more RelativeLayouts. inflate creates the tree from R.layout.gamezone_activity, and bind
 * checks the nine ids in declaration order. The private constructor runs only after all nine are
 * found, so callers can use any public field without null checks.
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
import com.raltanor.colorful.keyboard.R;

public final class GamezoneActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout admobBanner;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llLoadingView;

  @NonNull
  public final LinearLayout llNoConnectionView;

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
   * Stores the views exactly as bind found them. Because the constructor is private and only bind
   * calls it, adding or removing a field means changing the lookups in bind together with the
   * layout's ids.
   */
  private GamezoneActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout admobBanner, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llLoadingView, @NonNull LinearLayout llNoConnectionView,
      @NonNull LinearLayout refreshLayoutClick, @NonNull MaterialRippleLayout relBack,
      @NonNull RelativeLayout relTop, @NonNull MaterialRippleLayout rippleShort,
      @NonNull RelativeLayout rlNetworkView) {
    this.rootView = rootView;
    this.admobBanner = admobBanner;
    this.frameLayout = frameLayout;
    this.llLoadingView = llLoadingView;
    this.llNoConnectionView = llNoConnectionView;
    this.refreshLayoutClick = refreshLayoutClick;
    this.relBack = relBack;
    this.relTop = relTop;
    this.rippleShort = rippleShort;
    this.rlNetworkView = rlNetworkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are dropped, because no
    // parent generates LayoutParams for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamezone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are missing
      // only the earliest in this sequence is reported. For example, with frame_layout and relTop
      // both absent, the error names frame_layout.
      id = R.id.admob_banner;
      FrameLayout admobBanner = ViewBindings.findChildViewById(rootView, id);
      if (admobBanner == null) {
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

      id = R.id.llNoConnectionView;
      LinearLayout llNoConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (llNoConnectionView == null) {
        break missingId;
      }

      id = R.id.refresh_layout_click;
      LinearLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      id = R.id.relBack;
      // The result is cast to MaterialRippleLayout through the generic return type, so the view
      // with id relBack must be that class or a subclass. A plain layout there throws
      // ClassCastException rather than reaching the null check.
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

      // The root cast assumes the layout's top element is a RelativeLayout; it runs only after all
      // nine lookups have succeeded.
      return new GamezoneActivityBinding((RelativeLayout) rootView, admobBanner, frameLayout,
          llLoadingView, llNoConnectionView, refreshLayoutClick, relBack, relTop, rippleShort,
          rlNetworkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
