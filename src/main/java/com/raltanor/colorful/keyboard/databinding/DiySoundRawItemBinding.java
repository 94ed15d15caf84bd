/*
 * Binds the diy_sound_raw_item layout, a LinearLayout root holding a SeekBar and a
 * CustomTextViewSubTitle label. inflate builds the tree and passes it to bind, and bind checks
 * both children before constructing, so both fields are set whenever a binding exists.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class DiySoundRawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarsound;

  @NonNull
  public final CustomTextViewSubTitle soundTxt;

  private DiySoundRawItemBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbarsound,
      @NonNull CustomTextViewSubTitle soundTxt) {
    this.rootView = rootView;
    this.seekbarsound = seekbarsound;
    this.soundTxt = soundTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiySoundRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiySoundRawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the layout root itself; attachment follows only on
    // request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.diy_sound_raw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiySoundRawItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Looks up seekbarsound first, then sound_txt. id is set before each lookup, so if both are
    // missing the message names seekbarsound, the first one tried.
    missingId: {
      id = R.id.seekbarsound;
      SeekBar seekbarsound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarsound == null) {
        break missingId;
      }

      id = R.id.sound_txt;
      CustomTextViewSubTitle soundTxt = ViewBindings.findChildViewById(rootView, id);
      if (soundTxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given tree is not a
      // LinearLayout.
      return new DiySoundRawItemBinding((LinearLayout) rootView, seekbarsound, soundTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
