/*
 * Wraps the layout_sticker_view_pager layout, exposing its RelativeLayout root and one TextView
 * found by the title_img id. inflate builds the tree and passes the root to bind, which throws if
 * that view is missing, so a constructed binding always holds both references.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class LayoutStickerViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the title_img id; the view under that id must be a TextView, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final TextView titleImg;

    private LayoutStickerViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView titleImg) {
        this.rootView = rootView;
        this.titleImg = titleImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStickerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStickerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind gets the layout root; attaching is done by addView
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sticker_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStickerViewPagerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.title_img;
            TextView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            return new LayoutStickerViewPagerBinding((RelativeLayout) rootView, titleImg);
        }
        // Reached only when title_img was not found; the exception names that resource in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
