/*
 * Wraps the profile_mythemes_view_data_row layout and gives typed, non-null access to twelve of
 * its child views plus its RelativeLayout root. Both inflate overloads end in bind, which looks up
 * every child by id and only then calls the private constructor, so an instance never exists with
 * a missing view. A layout lacking any listed id fails at bind time with an exception naming that
 * id, not later when a field is used.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;

public final class ProfileMythemesViewDataRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardRel;

  @NonNull
  public final CardView cardviewTheme;

  @NonNull
  public final ImageView imagePreviewBg;

  @NonNull
  public final ImageView imageView1;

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
  public final ImageView rlBlackMask;

  @NonNull
  public final MaterialRippleLayout setLayoutClick;

  @NonNull
  public final CustomTextViewRegular textView1;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each parameter can be
   * marked non-null.
   */
  private ProfileMythemesViewDataRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardRel, @NonNull CardView cardviewTheme,
      @NonNull ImageView imagePreviewBg, @NonNull ImageView imageView1,
      @NonNull ImageView ivCheckbox, @NonNull RelativeLayout liner, @NonNull RelativeLayout liner1,
      @NonNull LinearLayout optionLayout, @NonNull RelativeLayout relBottom,
      @NonNull ImageView rlBlackMask, @NonNull MaterialRippleLayout setLayoutClick,
      @NonNull CustomTextViewRegular textView1) {
    this.rootView = rootView;
    this.cardRel = cardRel;
    this.cardviewTheme = cardviewTheme;
    this.imagePreviewBg = imagePreviewBg;
    this.imageView1 = imageView1;
    this.ivCheckbox = ivCheckbox;
    this.liner = liner;
    this.liner1 = liner1;
    this.optionLayout = optionLayout;
    this.relBottom = relBottom;
    this.rlBlackMask = rlBlackMask;
    this.setLayoutClick = setLayoutClick;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMythemesViewDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMythemesViewDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Attaching is done by
    // hand below because inflating with attach set to true would return the parent instead of the
    // row root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.profile_mythemes_view_data_row, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMythemesViewDataRowBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be named.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path.
    missingId: {
      id = R.id.card_rel;
      RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
      if (cardRel == null) {
        break missingId;
      }

      id = R.id.cardviewTheme;
      CardView cardviewTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTheme == null) {
        break missingId;
      }

      id = R.id.imagePreviewBg;
      ImageView imagePreviewBg = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewBg == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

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
      CustomTextViewRegular textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all children were found.
      return new ProfileMythemesViewDataRowBinding((RelativeLayout) rootView, cardRel,
          cardviewTheme, imagePreviewBg, imageView1, ivCheckbox, liner, liner1, optionLayout,
          relBottom, rlBlackMask, setLayoutClick, textView1);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
