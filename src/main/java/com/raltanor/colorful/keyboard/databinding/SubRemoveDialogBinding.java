/*
 * Inflates or wraps the sub_remove_dialog tree and holds typed references to its ConstraintLayout
 * root and seven child views. Either inflate overload passes its new root to bind. bind looks up
 * every child and only then calls the private constructor, so a binding never exists with a
 * missing field. All fields are final and set once, so each instance describes exactly one view
 * tree for its whole life.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class SubRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRippleLayout btnNegative;

  @NonNull
  public final MaterialRippleLayout btnPositive;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final LinearLayout lblFeature;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final LinearLayout unlockTheme;

  @NonNull
  public final LinearLayout unlockTheme1;

  private SubRemoveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout btnNegative, @NonNull MaterialRippleLayout btnPositive,
      @NonNull ImageView ivCrown, @NonNull LinearLayout lblFeature,
      @NonNull LinearLayout leaveLayout, @NonNull LinearLayout unlockTheme,
      @NonNull LinearLayout unlockTheme1) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCrown = ivCrown;
    this.lblFeature = lblFeature;
    this.leaveLayout = leaveLayout;
    this.unlockTheme = unlockTheme;
    this.unlockTheme1 = unlockTheme1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params are not applied and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching; the addView below does the attaching. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sub_remove_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRemoveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the view that was missing. Lookups run in field order and stop at
    // the first absent view: with btn_negative present but btn_positive absent, the error names
    // btn_positive.
    missingId: {
      id = R.id.btn_negative;
      MaterialRippleLayout btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialRippleLayout btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.lbl_feature;
      LinearLayout lblFeature = ViewBindings.findChildViewById(rootView, id);
      if (lblFeature == null) {
        break missingId;
      }

      id = R.id.leave_layout;
      LinearLayout leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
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

      // This line is reached only when all seven lookups found a view. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new SubRemoveDialogBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          ivCrown, lblFeature, leaveLayout, unlockTheme, unlockTheme1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
