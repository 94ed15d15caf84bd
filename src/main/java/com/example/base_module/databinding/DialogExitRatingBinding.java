/*
 * Inflates the dialog_exit_rating layout and holds its child views in typed final fields, so
 * callers reach each view without repeated lookups. Both inflate overloads end in bind, which
 * looks up eight child ids under the root and hands the found views to the private constructor.
 * bind needs every one of those ids to be present; the first one missing ends in a
 * NullPointerException that names it. The root view is cast to CardView, so the layout's root must
 * be of that type.
 */
package com.example.base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base_module.R;
import com.example.base_module.back.CustomRatingBar;

public final class DialogExitRatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView buttonWhite;

  @NonNull
  public final AppCompatTextView buttonYellow;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imageCartoon;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogExitRatingBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView buttonWhite, @NonNull AppCompatTextView buttonYellow,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView imageCartoon,
      @NonNull CustomRatingBar ratingBar, @NonNull ConstraintLayout ratingContainer,
      @NonNull AppCompatTextView textDesc, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonWhite = buttonWhite;
    this.buttonYellow = buttonYellow;
    this.guideLine = guideLine;
    this.imageCartoon = imageCartoon;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_exit_rating, parent, false);
    // parent must be non-null when attachToParent is true, otherwise calling addView on it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitRatingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.button_white;
      AppCompatTextView buttonWhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhite == null) {
        break missingId;
      }

      id = R.id.button_yellow;
      AppCompatTextView buttonYellow = ViewBindings.findChildViewById(rootView, id);
      if (buttonYellow == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.image_cartoon;
      AppCompatImageView imageCartoon = ViewBindings.findChildViewById(rootView, id);
      if (imageCartoon == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      ConstraintLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.text_desc;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CardView.
      return new DialogExitRatingBinding((CardView) rootView, buttonWhite, buttonYellow, guideLine,
          imageCartoon, ratingBar, ratingContainer, textDesc, textTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
