/*
 * Gives typed access to the views of the activity_setting_app_languages layout, whose root must be
 * a ConstraintLayout. Both inflate overloads build the tree from that resource and hand its root
 * to bind, which can also be called directly on a tree inflated elsewhere. bind looks up twelve
 * required views by id, one after another, and builds the binding only if every one is found;
 * otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ActivitySettingAppLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once constructed, and refers to a view inside the tree
   * held by rootView.
   */
  @NonNull
  public final FrameLayout admobBanner;

  @NonNull
  public final ConstraintLayout clToolbarSearch;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView imageButtonDone;

  @NonNull
  public final AppCompatImageView imageDone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView toolbarIvSearch;

  @NonNull
  public final AppCompatEditText toolbarSearch;

  /**
   * Private, so bind is the only caller. Argument order must line up with the parameters, since
   * several share types such as ConstraintLayout and AppCompatImageView.
   */
  private ActivitySettingAppLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobBanner, @NonNull ConstraintLayout clToolbarSearch,
      @NonNull ConstraintLayout constraintTop, @NonNull View divider,
      @NonNull AppCompatTextView imageButtonDone, @NonNull AppCompatImageView imageDone,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout llBottom,
      @NonNull RecyclerView rvLanguage, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView toolbarIvSearch, @NonNull AppCompatEditText toolbarSearch) {
    this.rootView = rootView;
    this.admobBanner = admobBanner;
    this.clToolbarSearch = clToolbarSearch;
    this.constraintTop = constraintTop;
    this.divider = divider;
    this.imageButtonDone = imageButtonDone;
    this.imageDone = imageDone;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvLanguage = rvLanguage;
    this.title = title;
    this.toolbarIvSearch = toolbarIvSearch;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAppLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from a parent, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAppLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_setting_app_languages, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAppLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to that view's id, so lookups stop
    // at the first absent view.
    missingId: {
      id = R.id.admob_banner;
      // Returns null when no descendant of rootView has this id; a view of a different class here
      // fails with ClassCastException at the assignment.
      FrameLayout admobBanner = ViewBindings.findChildViewById(rootView, id);
      if (admobBanner == null) {
        break missingId;
      }

      id = R.id.cl_toolbar_search;
      ConstraintLayout clToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarSearch == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_button_done;
      AppCompatTextView imageButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDone == null) {
        break missingId;
      }

      id = R.id.image_done;
      AppCompatImageView imageDone = ViewBindings.findChildViewById(rootView, id);
      if (imageDone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarIvSearch;
      AppCompatImageView toolbarIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvSearch == null) {
        break missingId;
      }

      id = R.id.toolbarSearch;
      AppCompatEditText toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the unchecked cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingAppLanguagesBinding((ConstraintLayout) rootView, admobBanner,
          clToolbarSearch, constraintTop, divider, imageButtonDone, imageDone, ivBack, llBottom,
          rvLanguage, title, toolbarIvSearch, toolbarSearch);
    }
    // getResourceName yields a package:type/entry name, for example package:id/rv_language if that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
