/*
 * Holds typed references to the views of the activity_renewal layout so callers reach them without
 * repeated lookups. Callers either call inflate, which builds the view tree from that layout
 * resource and can add it to a parent, or call bind on a tree inflated elsewhere; both paths end
 * in bind. bind looks up each required child by id in a fixed order, and only when all are present
 * does it call the private constructor, which stores them in final fields. The first absent id
 * aborts with a NullPointerException naming it, and the root itself must be a ConstraintLayout.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

/**
 * Instances come only from the static factories because the constructor is private; ViewBinding
 * lets generic code reach the root through getRoot.
 */
public final class ActivityRenewalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type stays ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once from a lookup that bind has already checked
   * for null, so none of them is null after construction.
   */
  @NonNull
  public final AppCompatImageView BackButton;

  @NonNull
  public final MaterialRippleLayout backRelLayout;

  @NonNull
  public final View borderView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout heading;

  @NonNull
  public final ImageView imgVipBanner;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ConstraintLayout layMain;

  @NonNull
  public final LinearLayout lblFeature;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RelativeLayout noInternet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView protext;

  @NonNull
  public final MaterialRippleLayout refreshLayoutClick;

  @NonNull
  public final TextView renewalText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView termCondition;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final LinearLayout unlockTheme;

  @NonNull
  public final LinearLayout unlockTheme1;

  @NonNull
  public final TextView welcomeLay;

  /**
   * Only bind calls this, with views already checked for null. Many parameters share a type such
   * as TextView, so a reordered argument list would still compile but would wire the wrong view to
   * a field.
   */
  private ActivityRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView BackButton, @NonNull MaterialRippleLayout backRelLayout,
      @NonNull View borderView, @NonNull Button btnCancel, @NonNull TextView date,
      @NonNull ConstraintLayout heading, @NonNull ImageView imgVipBanner,
      @NonNull ImageView ivCrown, @NonNull ConstraintLayout layMain,
      @NonNull LinearLayout lblFeature, @NonNull ConstraintLayout mainLayout,
      @NonNull RelativeLayout noInternet, @NonNull ProgressBar progress,
      @NonNull ImageView protext, @NonNull MaterialRippleLayout refreshLayoutClick,
      @NonNull TextView renewalText, @NonNull TextView status,
      @NonNull TextView termCondition, @NonNull RelativeLayout toolbar,
      @NonNull TextView txtNote, @NonNull LinearLayout unlockTheme,
      @NonNull LinearLayout unlockTheme1, @NonNull TextView welcomeLay) {
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.backRelLayout = backRelLayout;
    this.borderView = borderView;
    this.btnCancel = btnCancel;
    this.date = date;
    this.heading = heading;
    this.imgVipBanner = imgVipBanner;
    this.ivCrown = ivCrown;
    this.layMain = layMain;
    this.lblFeature = lblFeature;
    this.mainLayout = mainLayout;
    this.noInternet = noInternet;
    this.progress = progress;
    this.protext = protext;
    this.refreshLayoutClick = refreshLayoutClick;
    this.renewalText = renewalText;
    this.status = status;
    this.termCondition = termCondition;
    this.toolbar = toolbar;
    this.txtNote = txtNote;
    this.unlockTheme = unlockTheme;
    this.unlockTheme1 = unlockTheme1;
    this.welcomeLay = welcomeLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent;
    // parent only supplies the root's layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_renewal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception, so only the first missing view in this order is reported even when several
    // are absent.
    missingId: {
      id = R.id.BackButton;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // a view of another class under this id fails with ClassCastException at this assignment
      // instead.
      AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.back_rel_layout;
      MaterialRippleLayout backRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (backRelLayout == null) {
        break missingId;
      }

      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.heading;
      ConstraintLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.imgVipBanner;
      ImageView imgVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBanner == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.lay_main;
      ConstraintLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lbl_feature;
      LinearLayout lblFeature = ViewBindings.findChildViewById(rootView, id);
      if (lblFeature == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noInternet;
      RelativeLayout noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.protext;
      ImageView protext = ViewBindings.findChildViewById(rootView, id);
      if (protext == null) {
        break missingId;
      }

      id = R.id.refresh_layout_click;
      MaterialRippleLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      id = R.id.renewal_text;
      TextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.term_condition;
      TextView termCondition = ViewBindings.findChildViewById(rootView, id);
      if (termCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.unlock_theme;
      LinearLayout unlockTheme = ViewBindings.findChildViewById(rootView, id);
      if (unlockTheme == null) {
        break missingId;
      }

      id = R.id.unlock_theme1;
      LinearLayout unlockTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (unlockTheme1 == null) {
        break missingId;
      }

      id = R.id.welcome_lay;
      TextView welcomeLay = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLay == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // even after every child lookup has succeeded.
      return new ActivityRenewalBinding((ConstraintLayout) rootView, BackButton, backRelLayout,
          borderView, btnCancel, date, heading, imgVipBanner, ivCrown, layMain, lblFeature,
          mainLayout, noInternet, progress, protext, refreshLayoutClick, renewalText, status,
          termCondition, toolbar, txtNote, unlockTheme, unlockTheme1, welcomeLay);
    }
    // For example, if R.id.date were absent, the lookups before it succeed, id is left as
    // R.id.date, and the message carries a name of the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
