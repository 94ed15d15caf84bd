/*
 * Binds the exit dialog layout, a FrameLayout root holding six required views: a ConstraintLayout,
 * a FrameLayout, two RelativeLayouts and two TextViews. inflate builds the tree and bind resolves
 * those six ids in a fixed order, stopping at the first one absent; only a full set reaches the
 * private constructor, so every public field is non-null.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ExitDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clExit;

  @NonNull
  public final FrameLayout flAdmobBannerView;

  /**
   * Declared as a TextView, so the view under iv_ad_is_loading_json must be a TextView or a
   * subclass of it, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAdIsLoadingJson;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlBannerView;

  @NonNull
  public final TextView txtExit;

  private ExitDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clExit, @NonNull FrameLayout flAdmobBannerView,
      @NonNull TextView ivAdIsLoadingJson, @NonNull RelativeLayout rlAd,
      @NonNull RelativeLayout rlBannerView, @NonNull TextView txtExit) {
    this.rootView = rootView;
    this.clExit = clExit;
    this.flAdmobBannerView = flAdmobBannerView;
    this.ivAdIsLoadingJson = ivAdIsLoadingJson;
    this.rlAd = rlAd;
    this.rlBannerView = rlBannerView;
    this.txtExit = txtExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout params; attaching happens once, in the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.exit_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break. With six
    // lookups, a missing rl_Ad means clExit, flAdmobBannerView and iv_ad_is_loading_json were
    // found, and rlBannerView and txt_exit were never searched.
    int id;
    missingId: {
      id = R.id.clExit;
      ConstraintLayout clExit = ViewBindings.findChildViewById(rootView, id);
      if (clExit == null) {
        break missingId;
      }

      id = R.id.flAdmobBannerView;
      FrameLayout flAdmobBannerView = ViewBindings.findChildViewById(rootView, id);
      if (flAdmobBannerView == null) {
        break missingId;
      }

      id = R.id.iv_ad_is_loading_json;
      TextView ivAdIsLoadingJson = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIsLoadingJson == null) {
        break missingId;
      }

      id = R.id.rl_Ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rlBannerView;
      RelativeLayout rlBannerView = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerView == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = ViewBindings.findChildViewById(rootView, id);
      if (txtExit == null) {
        break missingId;
      }

      return new ExitDialogFragmentBinding((FrameLayout) rootView, clExit, flAdmobBannerView,
          ivAdIsLoadingJson, rlAd, rlBannerView, txtExit);
    }
    // The local missingId shares its name with the label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
