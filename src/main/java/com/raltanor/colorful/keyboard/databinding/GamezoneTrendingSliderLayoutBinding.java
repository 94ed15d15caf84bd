/*
 * Exposes the four named children of the gamezone_trending_slider_layout layout: a CarouselView, a
 * "more" header container, a MaterialRippleLayout header and a main-title text view. inflate
 * creates the RelativeLayout tree and delegates to bind. bind resolves each child by id and
 * constructs the binding only when all four are found. The root is available only through getRoot.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.jama.carouselview.CarouselView;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;

public final class GamezoneTrendingSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CarouselView carouselView2;

  @NonNull
  public final RelativeLayout headerMore;

  @NonNull
  public final MaterialRippleLayout headerView;

  @NonNull
  public final CustomTextViewMainTitle title;

  private GamezoneTrendingSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CarouselView carouselView2, @NonNull RelativeLayout headerMore,
      @NonNull MaterialRippleLayout headerView, @NonNull CustomTextViewMainTitle title) {
    this.rootView = rootView;
    this.carouselView2 = carouselView2;
    this.headerMore = headerMore;
    this.headerView = headerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneTrendingSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamezoneTrendingSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand only when
    // requested. This means parent must be non-null in that case.
    View root = inflater.inflate(R.layout.gamezone_trending_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamezoneTrendingSliderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in the order carouselView2, header_more, header_view, title. A null result
    // stops the remaining lookups.
    missingId: {
      id = R.id.carouselView2;
      CarouselView carouselView2 = ViewBindings.findChildViewById(rootView, id);
      if (carouselView2 == null) {
        break missingId;
      }

      id = R.id.header_more;
      RelativeLayout headerMore = ViewBindings.findChildViewById(rootView, id);
      if (headerMore == null) {
        break missingId;
      }

      id = R.id.header_view;
      MaterialRippleLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewMainTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of the missing-view exception.
      return new GamezoneTrendingSliderLayoutBinding((RelativeLayout) rootView, carouselView2,
          headerMore, headerView, title);
    }
    // id is the last value assigned before the break, for example header_view when the ripple
    // header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
