/*
 * Binds the gamezone_recent_game_grid layout, a RelativeLayout root with four required children:
 * GridView gv, RelativeLayout headerMore, MaterialRippleLayout headerView and a
 * CustomTextViewMainTitle title. Inflation hands the new root to bind. bind returns a filled
 * binding or throws a NullPointerException that names the first child it could not find.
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

public final class GamezoneRecentGameGridBinding implements ViewBinding {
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
  public static GamezoneRecentGameGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneRecentGameGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the grid layout root and only borrows the
    // parent for layout parameters. addView then attaches it when the caller asked.
    View root = inflater.inflate(R.layout.gamezone_recent_game_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneRecentGameGridBinding(@NonNull RelativeLayout rootView, @NonNull GridView gv,
      @NonNull RelativeLayout headerMore, @NonNull MaterialRippleLayout headerView,
      @NonNull CustomTextViewMainTitle title) {
    this.rootView = rootView;
    this.gv = gv;
    this.headerMore = headerMore;
    this.headerView = headerView;
    this.title = title;
  }

  @NonNull
  public static GamezoneRecentGameGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gv, header_more, header_view, then title. A missing header_view, for instance,
    // breaks out with id equal to R.id.header_view and skips the title check.
    missingId: {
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

      return new GamezoneRecentGameGridBinding((RelativeLayout) rootView, gv, headerMore, headerView,
          title);
    }
    // Reached only by a break, and every break follows an assignment to id, so the reported name
    // belongs to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
