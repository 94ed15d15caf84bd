/*
 * Wraps the online_theme_fragment layout and gives typed references to its eight required child
 * views, among them a RecyclerView, two progress bars and a ripple container. Both inflate
 * overloads route through bind, which resolves the ids in declaration order and throws on the
 * first one it cannot find. A caller holding an already inflated tree may call bind directly. The
 * relative layout at the top is reachable only through getRoot.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class OnlineThemeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the layout ids in camel case, so more_theme becomes moreTheme and
   * refresh_layout_click becomes refreshLayoutClick; ids already written in camel case, such as
   * NoInternetlayout, keep their spelling.
   */
  @NonNull
  public final RelativeLayout NoInternetlayout;

  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final ImageView imgNetwork;

  @NonNull
  public final RelativeLayout moreTheme;

  @NonNull
  public final MaterialRippleLayout refreshLayoutClick;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final ProgressBar simpleProgressBar1;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private OnlineThemeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout NoInternetlayout, @NonNull RecyclerView gridView1,
      @NonNull ImageView imgNetwork, @NonNull RelativeLayout moreTheme,
      @NonNull MaterialRippleLayout refreshLayoutClick, @NonNull RelativeLayout relativeLayout1,
      @NonNull ProgressBar simpleProgressBar, @NonNull ProgressBar simpleProgressBar1) {
    this.rootView = rootView;
    this.NoInternetlayout = NoInternetlayout;
    this.gridView1 = gridView1;
    this.imgNetwork = imgNetwork;
    this.moreTheme = moreTheme;
    this.refreshLayoutClick = refreshLayoutClick;
    this.relativeLayout1 = relativeLayout1;
    this.simpleProgressBar = simpleProgressBar;
    this.simpleProgressBar1 = simpleProgressBar1;
  }

  @NonNull
  public static OnlineThemeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so the layout_ attributes on the root are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineThemeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false yields the inflated root, not the parent, with layout
    // params built for that parent.
    View root = inflater.inflate(R.layout.online_theme_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineThemeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, and id still names the view that was
    // missing.
    missingId: {
      id = R.id.NoInternetlayout;
      RelativeLayout NoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetlayout == null) {
        break missingId;
      }

      id = R.id.gridView1;
      // A view found under this id but of another class than RecyclerView fails with
      // ClassCastException here, because the generic result is cast on assignment.
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.imgNetwork;
      ImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imgNetwork == null) {
        break missingId;
      }

      id = R.id.more_theme;
      RelativeLayout moreTheme = ViewBindings.findChildViewById(rootView, id);
      if (moreTheme == null) {
        break missingId;
      }

      id = R.id.refresh_layout_click;
      MaterialRippleLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutClick == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      // Both progress bars are required; a layout holding only simpleProgressBar1 fails at the
      // earlier simpleProgressBar check.
      id = R.id.simpleProgressBar1;
      ProgressBar simpleProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar1 == null) {
        break missingId;
      }

      // bind accepts any View, so a root that is not a RelativeLayout fails at this cast.
      return new OnlineThemeFragmentBinding((RelativeLayout) rootView, NoInternetlayout,
          gridView1, imgNetwork, moreTheme, refreshLayoutClick, relativeLayout1, simpleProgressBar,
          simpleProgressBar1);
    }
    // The message gives the resource name in package:type/entry form, for example
    // ...:id/gridView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
