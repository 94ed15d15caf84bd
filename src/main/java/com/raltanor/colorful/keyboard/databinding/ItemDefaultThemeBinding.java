/*
 * Binds the item_default_theme layout. The root RelativeLayout and thirteen children looked up by
 * id, including a CardView, a MaterialRippleLayout and a CustomTextViewRegular, are held in public
 * final fields. inflate creates the tree and passes its root to bind. bind searches for the
 * children in a fixed order and throws on the first one it cannot find, so a returned binding has
 * every field set. The root is exposed twice: as rootView through getRoot and as the public
 * relativeViewTheme field.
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

public final class ItemDefaultThemeBinding implements ViewBinding {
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
  public final RelativeLayout mainCardLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RelativeLayout relBottom;

  /**
   * Refers to the same object as rootView. bind assigns it from the root instead of looking it up
   * by id.
   */
  @NonNull
  public final RelativeLayout relativeViewTheme;

  @NonNull
  public final ImageView rlBlackMask;

  @NonNull
  public final MaterialRippleLayout setLayoutClick;

  @NonNull
  public final CustomTextViewRegular textView1;

  @NonNull
  public static ItemDefaultThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, which bind needs. A
    // true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_default_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after each looked-up child has been checked
   * non-null.
   */
  private ItemDefaultThemeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardRel,
      @NonNull CardView cardviewTheme, @NonNull ImageView imagePreviewBg,
      @NonNull ImageView imageView1, @NonNull ImageView ivCheckbox, @NonNull RelativeLayout liner,
      @NonNull RelativeLayout liner1, @NonNull RelativeLayout mainCardLayout,
      @NonNull LinearLayout optionLayout, @NonNull RelativeLayout relBottom,
      @NonNull RelativeLayout relativeViewTheme, @NonNull ImageView rlBlackMask,
      @NonNull MaterialRippleLayout setLayoutClick, @NonNull CustomTextViewRegular textView1) {
    this.rootView = rootView;
    this.cardRel = cardRel;
    this.cardviewTheme = cardviewTheme;
    this.imagePreviewBg = imagePreviewBg;
    this.imageView1 = imageView1;
    this.ivCheckbox = ivCheckbox;
    this.liner = liner;
    this.liner1 = liner1;
    this.mainCardLayout = mainCardLayout;
    this.optionLayout = optionLayout;
    this.relBottom = relBottom;
    this.relativeViewTheme = relativeViewTheme;
    this.rlBlackMask = rlBlackMask;
    this.setLayoutClick = setLayoutClick;
    this.textView1 = textView1;
  }

  @NonNull
  public static ItemDefaultThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a child is missing the break leaves that
    // child's id there for the error message.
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

      id = R.id.main_card_layout;
      RelativeLayout mainCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCardLayout == null) {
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

      // Taken straight from rootView with no search and no change to id. A root of the wrong type
      // fails here with ClassCastException, not through the missing-id path.
      RelativeLayout relativeViewTheme = (RelativeLayout) rootView;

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

      // rootView is passed both as the root and, through relativeViewTheme, as a named child, so
      // the two fields share one object.
      return new ItemDefaultThemeBinding((RelativeLayout) rootView, cardRel, cardviewTheme,
          imagePreviewBg, imageView1, ivCheckbox, liner, liner1, mainCardLayout, optionLayout,
          relBottom, relativeViewTheme, rlBlackMask, setLayoutClick, textView1);
    }
    // Trace: if every view up to rel_bottom is found but rl_black_mask is absent, id still holds
    // R.id.rl_black_mask, and the message ends with ":id/rl_black_mask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
