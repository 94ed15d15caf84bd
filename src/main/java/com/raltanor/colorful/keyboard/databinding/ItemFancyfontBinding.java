/*
 * Inflates the item_fancyfont layout, or wraps an existing root, and exposes the RelativeLayout
 * root, a TextView and a MaterialRippleLayout from the material ripple library. Every path to an
 * instance runs through bind, so both fields are non-null once a binding is returned.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class ItemFancyfontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintItem;

  @NonNull
  public final MaterialRippleLayout itemsLay;

  private ItemFancyfontBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintItem,
      @NonNull MaterialRippleLayout itemsLay) {
    this.rootView = rootView;
    this.hintItem = hintItem;
    this.itemsLay = itemsLay;
  }

  @NonNull
  public static ItemFancyfontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFancyfontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below with addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fancyfont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFancyfontBinding bind(@NonNull View rootView) {
    int id;
    // hint_item is searched first, so if both views are absent the message names hint_item and
    // items_lay is not looked up.
    missingId: {
      id = R.id.hint_item;
      TextView hintItem = ViewBindings.findChildViewById(rootView, id);
      if (hintItem == null) {
        break missingId;
      }

      id = R.id.items_lay;
      MaterialRippleLayout itemsLay = ViewBindings.findChildViewById(rootView, id);
      if (itemsLay == null) {
        break missingId;
      }

      return new ItemFancyfontBinding((RelativeLayout) rootView, hintItem, itemsLay);
    }
    // Reached only by a break; the full resource name of id goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
