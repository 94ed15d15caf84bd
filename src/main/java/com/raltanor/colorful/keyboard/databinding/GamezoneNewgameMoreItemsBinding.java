/*
 * Binds the gamezone_newgame_more_items layout, whose ConstraintLayout root holds an included
 * section, a RelativeLayout, a plain View and a RecyclerView. The included section is bound
 * through GamezoneCategoryTitleBinding. bind finds each required child in turn and wraps the
 * included view in its own binding. All failed lookups exit through one error path that names the
 * first id not found. Both inflate overloads feed the freshly inflated root into that same bind.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class GamezoneNewgameMoreItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view with id actionbar, made by passing that view to
   * GamezoneCategoryTitleBinding.bind.
   */
  @NonNull
  public final GamezoneCategoryTitleBinding actionbar;

  /**
   * Same object as the root view, so it needs no separate lookup.
   */
  @NonNull
  public final ConstraintLayout gamezoneMainnLayout;

  @NonNull
  public final RelativeLayout gamezoneMainnMore;

  @NonNull
  public final View gamezoneView;

  @NonNull
  public final RecyclerView rvRecentMoreGame;

  @NonNull
  public static GamezoneNewgameMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneNewgameMoreItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root instead of the parent; addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.gamezone_newgame_more_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneNewgameMoreItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GamezoneCategoryTitleBinding actionbar,
      @NonNull ConstraintLayout gamezoneMainnLayout, @NonNull RelativeLayout gamezoneMainnMore,
      @NonNull View gamezoneView, @NonNull RecyclerView rvRecentMoreGame) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.gamezoneMainnLayout = gamezoneMainnLayout;
    this.gamezoneMainnMore = gamezoneMainnMore;
    this.gamezoneView = gamezoneView;
    this.rvRecentMoreGame = rvRecentMoreGame;
  }

  @NonNull
  public static GamezoneNewgameMoreItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs only after the actionbar view is confirmed present. Any exception it
      // throws is not caught here, so it does not pass through the missingId message below.
      GamezoneCategoryTitleBinding binding_actionbar = GamezoneCategoryTitleBinding.bind(actionbar);

      // This is a cast of the root rather than a lookup, so it cannot break out of the block. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout gamezoneMainnLayout = (ConstraintLayout) rootView;

      id = R.id.gamezone_mainn_more;
      RelativeLayout gamezoneMainnMore = ViewBindings.findChildViewById(rootView, id);
      if (gamezoneMainnMore == null) {
        break missingId;
      }

      id = R.id.gamezone_view;
      View gamezoneView = ViewBindings.findChildViewById(rootView, id);
      if (gamezoneView == null) {
        break missingId;
      }

      // The last required lookup. If it fails, id names rvRecentMoreGame even though the earlier
      // views were all found.
      id = R.id.rvRecentMoreGame;
      RecyclerView rvRecentMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentMoreGame == null) {
        break missingId;
      }

      return new GamezoneNewgameMoreItemsBinding((ConstraintLayout) rootView, binding_actionbar,
          gamezoneMainnLayout, gamezoneMainnMore, gamezoneView, rvRecentMoreGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
