/*
 * Provides typed access to the seven children of the item_artmojilist layout under its
 * RelativeLayout root: image views for download, preview and label, two RelativeLayout containers,
 * a custom category title and a plain TextView. The inflate overloads build the tree and hand it
 * to bind. bind looks up each child by id and returns a binding only when all are present. The
 * first absent id becomes the message of a NullPointerException.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemArtmojilistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icDownload;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final RelativeLayout realPreview;

  @NonNull
  public final CustomTextViewSubTitle textCategory;

  @NonNull
  public final ImageView textPreview;

  /**
   * This field is a plain TextView, unlike textCategory, which uses the custom subtitle type; the
   * lookup must match the layout's actual class.
   */
  @NonNull
  public final TextView textPreviewimage;

  @NonNull
  public final ImageView wallVipLable;

  private ItemArtmojilistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icDownload, @NonNull RelativeLayout mask,
      @NonNull RelativeLayout realPreview, @NonNull CustomTextViewSubTitle textCategory,
      @NonNull ImageView textPreview, @NonNull TextView textPreviewimage,
      @NonNull ImageView wallVipLable) {
    this.rootView = rootView;
    this.icDownload = icDownload;
    this.mask = mask;
    this.realPreview = realPreview;
    this.textCategory = textCategory;
    this.textPreview = textPreview;
    this.textPreviewimage = textPreviewimage;
    this.wallVipLable = wallVipLable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtmojilistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtmojilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params without attaching the root. Attaching happens below
    // only on request, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_artmojilist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtmojilistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run from ic_download to wall_vip_lable in field order, and the first miss skips
    // the rest.
    missingId: {
      id = R.id.ic_download;
      ImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.mask;
      RelativeLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.real_preview;
      RelativeLayout realPreview = ViewBindings.findChildViewById(rootView, id);
      if (realPreview == null) {
        break missingId;
      }

      id = R.id.text_category;
      CustomTextViewSubTitle textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_preview;
      ImageView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.text_previewimage;
      TextView textPreviewimage = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewimage == null) {
        break missingId;
      }

      id = R.id.wall_vip_lable;
      ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
      if (wallVipLable == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; if it is not, this cast throws ClassCastException.
      return new ItemArtmojilistBinding((RelativeLayout) rootView, icDownload, mask, realPreview,
          textCategory, textPreview, textPreviewimage, wallVipLable);
    }
    // id still holds the failed lookup's resource id, for example text_previewimage if that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
