/*
 * Binds the views of the item_banner_theme layout. The root RelativeLayout and four required
 * children are held in final fields. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws, so callers never see a partly filled binding.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ItemBannerThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout mView;

  @NonNull
  public final TextView text;

  @NonNull
  public static ItemBannerThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than the
    // parent, and bind then runs on that root. Attachment is done by the addView below instead, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_banner_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemBannerThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icPremium,
      @NonNull ImageView imageView1, @NonNull RelativeLayout mView, @NonNull TextView text) {
    this.rootView = rootView;
    this.icPremium = icPremium;
    this.imageView1 = imageView1;
    this.mView = mView;
    this.text = text;
  }

  @NonNull
  public static ItemBannerThemeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view in
    // lookup order.
    missingId: {
      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mView;
      RelativeLayout mView = ViewBindings.findChildViewById(rootView, id);
      if (mView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemBannerThemeBinding((RelativeLayout) rootView, icPremium, imageView1, mView,
          text);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name
    // ending in, for example, ":id/text" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
