/*
 * Binds the view_diy_popup layout, whose LinearLayout root also serves as the popup field and
 * contains the popupTxt TextView. bind casts the root first, then looks up popup_txt and builds
 * the binding only if that view is found.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ViewDiyPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final TextView popupTxt;

  private ViewDiyPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popup,
      @NonNull TextView popupTxt) {
    this.rootView = rootView;
    // popup and rootView hold the same object, because bind passes the cast root for both.
    this.popup = popup;
    this.popupTxt = popupTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_diy_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiyPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the popup, so no lookup is needed for it. If the root is not a
      // LinearLayout, this cast throws a ClassCastException before any lookup runs.
      LinearLayout rootView_ = (LinearLayout) rootView;
      id = R.id.popup_txt;
      TextView popupTxt = ViewBindings.findChildViewById(rootView, id);
      if (popupTxt == null) {
        break missingId;
      }

      return new ViewDiyPopupBinding((LinearLayout) rootView, rootView_, popupTxt);
    }
    // Only popup_txt can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
