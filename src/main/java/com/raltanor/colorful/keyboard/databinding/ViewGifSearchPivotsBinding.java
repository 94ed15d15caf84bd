/*
 * Wraps the view_gif_search_pivots layout, whose root is a SearchSuggestionRecyclerView. That root
 * is exposed both through getRoot and as gspvRvPivotlist. bind does no child lookups; it checks
 * for null, casts once, and stores the same view in both fields.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;
import com.tenor.android.sdk.widget.SearchSuggestionRecyclerView;

public final class ViewGifSearchPivotsBinding implements ViewBinding {
  @NonNull
  private final SearchSuggestionRecyclerView rootView;

  @NonNull
  public final SearchSuggestionRecyclerView gspvRvPivotlist;

  private ViewGifSearchPivotsBinding(@NonNull SearchSuggestionRecyclerView rootView,
      @NonNull SearchSuggestionRecyclerView gspvRvPivotlist) {
    this.rootView = rootView;
    // This field and rootView refer to one object, since bind passes the same cast root for both.
    this.gspvRvPivotlist = gspvRvPivotlist;
  }

  @Override
  @NonNull
  public SearchSuggestionRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifSearchPivotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifSearchPivotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gif_search_pivots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifSearchPivotsBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected explicitly with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a SearchSuggestionRecyclerView, or this cast throws a ClassCastException.
    SearchSuggestionRecyclerView gspvRvPivotlist = (SearchSuggestionRecyclerView) rootView;
    return new ViewGifSearchPivotsBinding((SearchSuggestionRecyclerView) rootView, gspvRvPivotlist);
  }
}
