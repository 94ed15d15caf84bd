/*
 * Wraps the item_autocomplete_for_search_result layout, whose whole content is a single
 * AnyTextView root with no children to look up. The inflate overloads create the view and pass it
 * to bind, which checks it and casts it.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.AnyTextView;

public final class ItemAutocompleteForSearchResultBinding implements ViewBinding {
  @NonNull
  private final AnyTextView rootView;

  private ItemAutocompleteForSearchResultBinding(@NonNull AnyTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; addView attaches the root when asked, and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.item_autocomplete_for_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteForSearchResultBinding bind(@NonNull View rootView) {
    // There is no child lookup that would use rootView first, and a cast of null succeeds. Without
    // this check, a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AnyTextView, or this cast throws ClassCastException.
    return new ItemAutocompleteForSearchResultBinding((AnyTextView) rootView);
  }
}
