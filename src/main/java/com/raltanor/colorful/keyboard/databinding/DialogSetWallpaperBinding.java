/*
 * Binds the dialog_set_wallpaper layout, whose root is a CardView holding LinearLayouts with ids
 * SetBothScreen, SetHomeScreen, SetLockScreen and ll_set_main_ui, plus a tvPermissionRequired text
 * view. inflate builds the tree and passes its root to bind. bind resolves the five children one
 * at a time and builds the holder only when all of them are found. The fields keep the capitalised
 * names of their ids, such as SetBothScreen.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class DialogSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout SetBothScreen;

  @NonNull
  public final LinearLayout SetHomeScreen;

  @NonNull
  public final LinearLayout SetLockScreen;

  @NonNull
  public final LinearLayout llSetMainUi;

  @NonNull
  public final TextView tvPermissionRequired;

  private DialogSetWallpaperBinding(@NonNull CardView rootView,
      @NonNull LinearLayout SetBothScreen, @NonNull LinearLayout SetHomeScreen,
      @NonNull LinearLayout SetLockScreen, @NonNull LinearLayout llSetMainUi,
      @NonNull TextView tvPermissionRequired) {
    this.rootView = rootView;
    this.SetBothScreen = SetBothScreen;
    this.SetHomeScreen = SetHomeScreen;
    this.SetLockScreen = SetLockScreen;
    this.llSetMainUi = llSetMainUi;
    this.tvPermissionRequired = tvPermissionRequired;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only reads layout parameters from parent. The optional attach
    // below then adds the root once, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names only the
    // first. For example, if both SetHomeScreen and tvPermissionRequired are missing, the message
    // names SetHomeScreen.
    missingId: {
      id = R.id.SetBothScreen;
      LinearLayout SetBothScreen = ViewBindings.findChildViewById(rootView, id);
      if (SetBothScreen == null) {
        break missingId;
      }

      id = R.id.SetHomeScreen;
      LinearLayout SetHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (SetHomeScreen == null) {
        break missingId;
      }

      id = R.id.SetLockScreen;
      LinearLayout SetLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (SetLockScreen == null) {
        break missingId;
      }

      id = R.id.ll_set_main_ui;
      LinearLayout llSetMainUi = ViewBindings.findChildViewById(rootView, id);
      if (llSetMainUi == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequired;
      TextView tvPermissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequired == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException after every lookup
      // has passed.
      return new DialogSetWallpaperBinding((CardView) rootView, SetBothScreen, SetHomeScreen,
          SetLockScreen, llSetMainUi, tvPermissionRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
