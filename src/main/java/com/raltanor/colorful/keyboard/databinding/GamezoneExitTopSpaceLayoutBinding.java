/*
 * Wraps the LinearLayout root of gamezone_exit_top_space_layout so callers can reach it through
 * getRoot(). No child views are looked up. Both inflate overloads build the view tree and pass it
 * to bind, the only caller of the private constructor.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class GamezoneExitTopSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static GamezoneExitTopSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamezoneExitTopSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root rather than the parent, while the
    // parent still supplies layout parameters. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.gamezone_exit_top_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GamezoneExitTopSpaceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static GamezoneExitTopSpaceLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is the parameter name. A
    // non-null view that is not a LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GamezoneExitTopSpaceLayoutBinding((LinearLayout) rootView);
  }
}
