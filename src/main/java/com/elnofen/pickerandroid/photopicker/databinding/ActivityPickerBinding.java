/*
 * Binds the picker screen's layout to typed fields: its search field, result list, progress and
 * empty-result views, titles, action icons and ad containers. inflate creates the tree from the
 * layout resource and passes it to bind. bind resolves seventeen required children by id and hands
 * them, with the root, to the private constructor. Any child that cannot be found stops bind with
 * an exception, so a returned binding never holds a null field. Unlike the image-show binding, the
 * root is kept only as rootView and is not also exposed as a named field.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;

public final class ActivityPickerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final FrameLayout admobBanner;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final RelativeLayout editLay;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final AppCompatImageView unsplashPickerBackImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerCancelImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerClearImageView;

  @NonNull
  public final AppCompatImageView unsplashPickerDoneImageView;

  @NonNull
  public final EditText unsplashPickerEditText;

  @NonNull
  public final TextView unsplashPickerNoResultTextView;

  /**
   * Declared as LinearLayout; the layout must use that class for this id or bind fails on the
   * cast.
   */
  @NonNull
  public final LinearLayout unsplashPickerProgressBarLayout;

  @NonNull
  public final RecyclerView unsplashPickerRecyclerView;

  @NonNull
  public final AppCompatImageView unsplashPickerSearchImageView;

  @NonNull
  public final TextView unsplashPickerTitleTextView;

  @NonNull
  public final TextView unsplashPickerTitleTextView1;

  /**
   * Only bind calls this, after every argument has been found, so no field ends up null.
   */
  private ActivityPickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull FrameLayout admobBanner, @NonNull View borderView, @NonNull RelativeLayout editLay,
      @NonNull RelativeLayout mainLay, @NonNull RelativeLayout topLay,
      @NonNull AppCompatImageView unsplashPickerBackImageView,
      @NonNull AppCompatImageView unsplashPickerCancelImageView,
      @NonNull AppCompatImageView unsplashPickerClearImageView,
      @NonNull AppCompatImageView unsplashPickerDoneImageView, @NonNull EditText unsplashPickerEditText,
      @NonNull TextView unsplashPickerNoResultTextView,
      @NonNull LinearLayout unsplashPickerProgressBarLayout,
      @NonNull RecyclerView unsplashPickerRecyclerView,
      @NonNull AppCompatImageView unsplashPickerSearchImageView,
      @NonNull TextView unsplashPickerTitleTextView, @NonNull TextView unsplashPickerTitleTextView1) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.admobBanner = admobBanner;
    this.borderView = borderView;
    this.editLay = editLay;
    this.mainLay = mainLay;
    this.topLay = topLay;
    this.unsplashPickerBackImageView = unsplashPickerBackImageView;
    this.unsplashPickerCancelImageView = unsplashPickerCancelImageView;
    this.unsplashPickerClearImageView = unsplashPickerClearImageView;
    this.unsplashPickerDoneImageView = unsplashPickerDoneImageView;
    this.unsplashPickerEditText = unsplashPickerEditText;
    this.unsplashPickerNoResultTextView = unsplashPickerNoResultTextView;
    this.unsplashPickerProgressBarLayout = unsplashPickerProgressBarLayout;
    this.unsplashPickerRecyclerView = unsplashPickerRecyclerView;
    this.unsplashPickerSearchImageView = unsplashPickerSearchImageView;
    this.unsplashPickerTitleTextView = unsplashPickerTitleTextView;
    this.unsplashPickerTitleTextView1 = unsplashPickerTitleTextView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object bind was given, cast once to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only for layout params. The addView below performs
    // the attach and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here, at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before every lookup, so when a check breaks out of this block id still holds the
    // absent view's id for the error below. For example, if edit_lay is absent, the lookups after
    // it never run and edit_lay is the id reported.
    missingId: {
      id = R.id.ad_lay;
      // Lookups search rootView's descendants; a found view of the wrong class raises
      // ClassCastException on assignment instead of the missing-view error.
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.admob_banner;
      FrameLayout admobBanner = ViewBindings.findChildViewById(rootView, id);
      if (admobBanner == null) {
        break missingId;
      }

      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.edit_lay;
      RelativeLayout editLay = ViewBindings.findChildViewById(rootView, id);
      if (editLay == null) {
        break missingId;
      }

      id = R.id.main_lay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.top_lay;
      RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_back_image_view;
      AppCompatImageView unsplashPickerBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerBackImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_cancel_image_view;
      AppCompatImageView unsplashPickerCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerCancelImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_clear_image_view;
      AppCompatImageView unsplashPickerClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerClearImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_done_image_view;
      AppCompatImageView unsplashPickerDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerDoneImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_edit_text;
      // Declared as EditText; the view under this id must be that class or a subclass of it.
      EditText unsplashPickerEditText = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerEditText == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_no_result_text_view;
      TextView unsplashPickerNoResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerNoResultTextView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_progress_bar_layout;
      LinearLayout unsplashPickerProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_recycler_view;
      RecyclerView unsplashPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_search_image_view;
      AppCompatImageView unsplashPickerSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerSearchImageView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_title_text_view;
      TextView unsplashPickerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerTitleTextView == null) {
        break missingId;
      }

      id = R.id.unsplash_picker_title_text_view1;
      TextView unsplashPickerTitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (unsplashPickerTitleTextView1 == null) {
        break missingId;
      }

      // The root itself is cast only here, so a root that is not a RelativeLayout fails after all
      // seventeen children were found.
      return new ActivityPickerBinding((RelativeLayout) rootView, adLay, admobBanner, borderView,
          editLay, mainLay, topLay, unsplashPickerBackImageView, unsplashPickerCancelImageView,
          unsplashPickerClearImageView, unsplashPickerDoneImageView, unsplashPickerEditText,
          unsplashPickerNoResultTextView, unsplashPickerProgressBarLayout, unsplashPickerRecyclerView,
          unsplashPickerSearchImageView, unsplashPickerTitleTextView, unsplashPickerTitleTextView1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException; callers get either a full binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
