/*
 * Binds the image-show screen's layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up every required child, casts the root, and
 * passes them all to the private constructor. A binding is only produced with every field filled;
 * a missing child ends in an exception instead. getRoot returns the root view, which is also
 * stored as imageShowLayout, so after inflating, callers use getRoot to put the tree on screen.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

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

import com.elnofen.pickerandroid.photopicker.R;

public final class ActivityImageShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind stores this same object in imageShowLayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonLay;

  @NonNull
  public final TextView cta;

  @NonNull
  public final TextView cta1;

  /**
   * Not a looked-up child: bind fills it with the root itself cast to RelativeLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final RelativeLayout imageShowLayout;

  @NonNull
  public final ImageView imageShowView;

  @NonNull
  public final RelativeLayout setCancel;

  @NonNull
  public final RelativeLayout setSelect;

  @NonNull
  public final TextView textPhotographerName;

  @NonNull
  public final RelativeLayout textPhotographerName1;

  @NonNull
  public final TextView textPhotographerNameExtra;

  @NonNull
  public final TextView textPhotographerOn;

  @NonNull
  public final TextView textPhotographerUnsplash;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityImageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonLay, @NonNull TextView cta, @NonNull TextView cta1,
      @NonNull RelativeLayout imageShowLayout, @NonNull ImageView imageShowView,
      @NonNull RelativeLayout setCancel, @NonNull RelativeLayout setSelect,
      @NonNull TextView textPhotographerName, @NonNull RelativeLayout textPhotographerName1,
      @NonNull TextView textPhotographerNameExtra, @NonNull TextView textPhotographerOn,
      @NonNull TextView textPhotographerUnsplash) {
    this.rootView = rootView;
    this.buttonLay = buttonLay;
    this.cta = cta;
    this.cta1 = cta1;
    this.imageShowLayout = imageShowLayout;
    this.imageShowView = imageShowView;
    this.setCancel = setCancel;
    this.setSelect = setSelect;
    this.textPhotographerName = textPhotographerName;
    this.textPhotographerName1 = textPhotographerName1;
    this.textPhotographerNameExtra = textPhotographerNameExtra;
    this.textPhotographerOn = textPhotographerOn;
    this.textPhotographerUnsplash = textPhotographerUnsplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is done by hand
    // below and only when asked. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was not found; checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.button_lay;
      // findChildViewById searches rootView's descendants and returns the declared type; a view of
      // another class under this id throws ClassCastException here rather than the missing-view
      // error.
      RelativeLayout buttonLay = ViewBindings.findChildViewById(rootView, id);
      if (buttonLay == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta1;
      TextView cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class throws ClassCastException at this
      // cast.
      RelativeLayout imageShowLayout = (RelativeLayout) rootView;

      id = R.id.image_show_view;
      ImageView imageShowView = ViewBindings.findChildViewById(rootView, id);
      if (imageShowView == null) {
        break missingId;
      }

      id = R.id.set_cancel;
      RelativeLayout setCancel = ViewBindings.findChildViewById(rootView, id);
      if (setCancel == null) {
        break missingId;
      }

      id = R.id.set_select;
      RelativeLayout setSelect = ViewBindings.findChildViewById(rootView, id);
      if (setSelect == null) {
        break missingId;
      }

      id = R.id.text_photographer_name;
      TextView textPhotographerName = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerName == null) {
        break missingId;
      }

      id = R.id.text_photographer_name1;
      RelativeLayout textPhotographerName1 = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerName1 == null) {
        break missingId;
      }

      id = R.id.text_photographer_name_extra;
      TextView textPhotographerNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerNameExtra == null) {
        break missingId;
      }

      id = R.id.text_photographer_on;
      TextView textPhotographerOn = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerOn == null) {
        break missingId;
      }

      id = R.id.text_photographer_unsplash;
      TextView textPhotographerUnsplash = ViewBindings.findChildViewById(rootView, id);
      if (textPhotographerUnsplash == null) {
        break missingId;
      }

      return new ActivityImageShowBinding((RelativeLayout) rootView, buttonLay, cta, cta1,
          imageShowLayout, imageShowView, setCancel, setSelect, textPhotographerName,
          textPhotographerName1, textPhotographerNameExtra, textPhotographerOn,
          textPhotographerUnsplash);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, for example
    // ending in id/set_cancel when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException, so callers get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
