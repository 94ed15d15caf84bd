/*
 * Wraps the layout_diy_view_pager layout, exposing its RelativeLayout root and a single ImageView
 * found by the title_img id. inflate creates the tree and calls bind, which either finds that view
 * and builds the binding or throws an exception naming the id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class LayoutDiyViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView titleImg;

    private LayoutDiyViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView titleImg) {
        this.rootView = rootView;
        this.titleImg = titleImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDiyViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDiyViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, so the root and not parent is handed to bind. When
        // attachToParent is true, the next line adds the root to parent, which must then be
        // non-null.
        View root = inflater.inflate(R.layout.layout_diy_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDiyViewPagerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.title_img;
            // title_img is searched among descendants only, so a root that itself carries that id
            // would not satisfy the lookup.
            ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            return new LayoutDiyViewPagerBinding((RelativeLayout) rootView, titleImg);
        }
        // With a single lookup, the only way to get here is a missing title_img, so the message
        // always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
