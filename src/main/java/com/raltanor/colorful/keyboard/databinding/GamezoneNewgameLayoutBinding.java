/*
 * Binds the gamezone_newgame_layout view tree: a RelativeLayout root with a GridView gv, a
 * RelativeLayout headerMore, a MaterialRippleLayout headerView and a title text view. inflate
 * creates the tree and defers to bind. bind checks the four children in declaration order and
 * builds the binding only if none is missing.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;

public final class GamezoneNewgameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gv;

  @NonNull
  public final RelativeLayout headerMore;

  @NonNull
  public final MaterialRippleLayout headerView;

  @NonNull
  public final CustomTextViewMainTitle title;

  @NonNull
  public static GamezoneNewgameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneNewgameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the inflater returns the layout root, which bind
    // expects as its argument.
    View root = inflater.inflate(R.layout.gamezone_newgame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneNewgameLayoutBinding(@NonNull RelativeLayout rootView, @NonNull GridView gv,
      @NonNull RelativeLayout headerMore, @NonNull MaterialRippleLayout headerView,
      @NonNull CustomTextViewMainTitle title) {
    this.rootView = rootView;
    this.gv = gv;
    this.headerMore = headerMore;
    this.headerView = headerView;
    this.title = title;
  }

  @NonNull
  public static GamezoneNewgameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child that is found moves the code on to the next check. The first null ends the
      // block with id still set to that child's id, so a missing gv is the one reported even when
      // the others are also missing.
      id = R.id.gv;
      GridView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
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

      // The root is cast to RelativeLayout here, so binding a view of another type fails with
      // ClassCastException after all four lookups succeed.
      return new GamezoneNewgameLayoutBinding((RelativeLayout) rootView, gv, headerMore, headerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
