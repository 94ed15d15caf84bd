/*
 * Holds the root TextView of the view_popup_text_preview11 layout as a ViewBinding. The
 * one-argument inflate passes a null parent and no attach, the three-argument one inflates and
 * optionally adds the view, and both end in bind.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class ViewPopupTextPreview11Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewPopupTextPreview11Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupTextPreview11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupTextPreview11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated view rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.view_popup_text_preview11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupTextPreview11Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the root itself is the only bound view, and a root of
    // another type fails the cast.
    return new ViewPopupTextPreview11Binding((TextView) rootView);
  }
}
