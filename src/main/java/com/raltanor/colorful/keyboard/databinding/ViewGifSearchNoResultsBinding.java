/*
 * Wraps the view_gif_search_no_results layout, whose RelativeLayout root is exposed both through
 * getRoot and as the noResults field. bind does no child lookups; it checks for null, casts, and
 * passes the same view twice.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class ViewGifSearchNoResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noResults;

  private ViewGifSearchNoResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noResults) {
    this.rootView = rootView;
    // noResults is the same object as rootView, so changes made through either one affect the
    // single root view.
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_gif_search_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifSearchNoResultsBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws a ClassCastException at this cast.
    RelativeLayout noResults = (RelativeLayout) rootView;
    return new ViewGifSearchNoResultsBinding((RelativeLayout) rootView, noResults);
  }
}
