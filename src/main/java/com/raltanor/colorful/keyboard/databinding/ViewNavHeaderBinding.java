/*
 * Inflates or wraps the view_nav_header tree and holds typed references to its RelativeLayout root
 * and eleven descendants. Those descendants are plain layouts and image views plus several
 * CustomTextView subclasses. inflate creates the tree and passes it to bind. bind resolves the
 * eleven ids one by one in field order and calls the private constructor only after all of them
 * are found. If any id is missing, bind throws a NullPointerException with that id's resource
 * name, and no partial binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;
import com.gardevex.view.CustomTextViewRegular;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ViewNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewRegular actualCost;

  @NonNull
  public final CustomTextViewMainTitle goPremium;

  @NonNull
  public final RelativeLayout goPremiumDrawer;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout relNoInternetHeaderTitle;

  @NonNull
  public final ImageView removeadsIcon;

  @NonNull
  public final CustomTextViewMainTitle text;

  @NonNull
  public final CustomTextViewSubTitle text1;

  @NonNull
  public final CustomTextViewSubTitle textPremium;

  @NonNull
  public final ImageView titleHeader;

  @NonNull
  public final LinearLayout vipContent;

  /**
   * The parameters follow the same order in which bind looks the views up, and each one is stored
   * in the final field of the same name.
   */
  private ViewNavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewRegular actualCost, @NonNull CustomTextViewMainTitle goPremium,
      @NonNull RelativeLayout goPremiumDrawer, @NonNull RelativeLayout priceLayout,
      @NonNull RelativeLayout relNoInternetHeaderTitle, @NonNull ImageView removeadsIcon,
      @NonNull CustomTextViewMainTitle text, @NonNull CustomTextViewSubTitle text1,
      @NonNull CustomTextViewSubTitle textPremium, @NonNull ImageView titleHeader,
      @NonNull LinearLayout vipContent) {
    this.rootView = rootView;
    this.actualCost = actualCost;
    this.goPremium = goPremium;
    this.goPremiumDrawer = goPremiumDrawer;
    this.priceLayout = priceLayout;
    this.relNoInternetHeaderTitle = relNoInternetHeaderTitle;
    this.removeadsIcon = removeadsIcon;
    this.text = text;
    this.text1 = text1;
    this.textPremium = textPremium;
    this.titleHeader = titleHeader;
    this.vipContent = vipContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first child that was
    // not found. If both price_layout and vip_content are absent, the error names price_layout,
    // because that lookup runs earlier.
    missingId: {
      id = R.id.actual_cost;
      CustomTextViewRegular actualCost = ViewBindings.findChildViewById(rootView, id);
      if (actualCost == null) {
        break missingId;
      }

      id = R.id.go_premium;
      CustomTextViewMainTitle goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.go_premium_drawer;
      RelativeLayout goPremiumDrawer = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumDrawer == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rel_no_internet_header_title;
      RelativeLayout relNoInternetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (relNoInternetHeaderTitle == null) {
        break missingId;
      }

      id = R.id.removeads_icon;
      ImageView removeadsIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeadsIcon == null) {
        break missingId;
      }

      // The lookup's result type is inferred from the variable it is assigned to. If the layout
      // puts a different widget class under text or text1, the assignment throws a
      // ClassCastException instead of returning null.
      id = R.id.text;
      CustomTextViewMainTitle text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      CustomTextViewSubTitle text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_premium;
      CustomTextViewSubTitle textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.title_header;
      ImageView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.vip_content;
      LinearLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. A root that is not a
      // RelativeLayout still fails here with a ClassCastException.
      return new ViewNavHeaderBinding((RelativeLayout) rootView, actualCost, goPremium,
          goPremiumDrawer, priceLayout, relNoInternetHeaderTitle, removeadsIcon, text, text1,
          textPremium, titleHeader, vipContent);
    }
    // getResourceName converts the stored numeric id into its readable package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
