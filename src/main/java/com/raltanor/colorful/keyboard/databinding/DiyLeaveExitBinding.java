/*
 * Binds the diy_leave_exit layout, a RelativeLayout containing two MaterialRippleLayout children,
 * leave_no and leave_yes. inflate creates the tree and passes it to bind, which finds both
 * children before building the binding. leaveLayout is the root itself, so it and getRoot() refer
 * to the same object.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class DiyLeaveExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leaveLayout;

  @NonNull
  public final MaterialRippleLayout leaveNo;

  @NonNull
  public final MaterialRippleLayout leaveYes;

  private DiyLeaveExitBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout leaveLayout,
      @NonNull MaterialRippleLayout leaveNo, @NonNull MaterialRippleLayout leaveYes) {
    this.rootView = rootView;
    this.leaveLayout = leaveLayout;
    this.leaveNo = leaveNo;
    this.leaveYes = leaveYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyLeaveExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyLeaveExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diy_leave_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyLeaveExitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // No lookup is done for leaveLayout: the root view is cast and reused, so this step sets no
      // id and can only fail with ClassCastException.
      RelativeLayout leaveLayout = (RelativeLayout) rootView;

      id = R.id.leave_no;
      MaterialRippleLayout leaveNo = ViewBindings.findChildViewById(rootView, id);
      if (leaveNo == null) {
        break missingId;
      }

      // If leave_no is present but leave_yes is not, id is R.id.leave_yes at the break and the
      // thrown message names it.
      id = R.id.leave_yes;
      MaterialRippleLayout leaveYes = ViewBindings.findChildViewById(rootView, id);
      if (leaveYes == null) {
        break missingId;
      }

      return new DiyLeaveExitBinding((RelativeLayout) rootView, leaveLayout, leaveNo, leaveYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
