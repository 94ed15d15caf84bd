/*
 * Wraps the simplegif_base layout: a FrameLayout root with an image view, an
 * AVLoadingIndicatorView loading indicator and a plain View, each resolved by bind before
 * construction. Both inflate paths funnel into bind, so a layout lacking any of the three ids
 * fails immediately with an exception naming the first missing one.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class SimplegifBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView gdiIvImage;

  @NonNull
  public final AVLoadingIndicatorView gdiPbLoading;

  @NonNull
  public final View gdiVAudio;

  private SimplegifBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView gdiIvImage,
      @NonNull AVLoadingIndicatorView gdiPbLoading, @NonNull View gdiVAudio) {
    this.rootView = rootView;
    this.gdiIvImage = gdiIvImage;
    this.gdiPbLoading = gdiPbLoading;
    this.gdiVAudio = gdiVAudio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplegifBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplegifBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the frame root that bind
    // expects. Manual attachment below needs a non-null parent.
    View root = inflater.inflate(R.layout.simplegif_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplegifBaseBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing view can be named.
    int id;
    missingId: {
      id = R.id.gdi_iv_image;
      ImageView gdiIvImage = ViewBindings.findChildViewById(rootView, id);
      if (gdiIvImage == null) {
        break missingId;
      }

      id = R.id.gdi_pb_loading;
      AVLoadingIndicatorView gdiPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (gdiPbLoading == null) {
        break missingId;
      }

      id = R.id.gdi_v_audio;
      View gdiVAudio = ViewBindings.findChildViewById(rootView, id);
      if (gdiVAudio == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a different root type throws ClassCastException
      // after all three children were found.
      return new SimplegifBaseBinding((FrameLayout) rootView, gdiIvImage, gdiPbLoading, gdiVAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
