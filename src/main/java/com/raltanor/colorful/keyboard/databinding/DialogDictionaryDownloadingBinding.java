/*
 * Binds the dialog_dictionary_downloading_ layout, a LinearLayout root holding a single required
 * DonutProgress. inflate builds the tree and hands its root to bind. bind finds donut_prog among
 * the views under that root and, when it is absent, fails with a NullPointerException naming that
 * id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.DonutProgress;

public final class DialogDictionaryDownloadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonutProgress donutProg;

  private DialogDictionaryDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull DonutProgress donutProg) {
    this.rootView = rootView;
    this.donutProg = donutProg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictionaryDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictionaryDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching, when asked for, happens by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dictionary_downloading_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictionaryDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.donut_prog;
      DonutProgress donutProg = ViewBindings.findChildViewById(rootView, id);
      if (donutProg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even though the
      // progress view was found.
      return new DialogDictionaryDownloadingBinding((LinearLayout) rootView, donutProg);
    }
    // With a single lookup, the only id that can reach this point is donut_prog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
