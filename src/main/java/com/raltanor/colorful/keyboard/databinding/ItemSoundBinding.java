/*
 * Wraps the views of the item_sound layout. The inflate overloads build the tree and pass its root
 * to bind, which finds four child views by id and only then constructs the binding. The fields are
 * final and set once, so a binding either has every view or is never created, and getRoot returns
 * the RelativeLayout root that bind was given.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ItemSoundBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final FrameLayout layouts;

    @NonNull
    public final ImageView wallVipLable;

    private ItemSoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivSelected, @NonNull FrameLayout layouts,
            @NonNull ImageView wallVipLable) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivSelected = ivSelected;
        this.layouts = layouts;
        this.wallVipLable = wallVipLable;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached from parent, so its layout parameters still come from
        // parent while attaching is left to the explicit addView call. A true attachToParent with
        // a null parent fails on that call.
        View root = inflater.inflate(R.layout.item_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSoundBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing only the earliest one
            // is reported, starting with ivImage.
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.layouts;
            FrameLayout layouts = ViewBindings.findChildViewById(rootView, id);
            if (layouts == null) {
                break missingId;
            }

            id = R.id.wall_vip_lable;
            ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
            if (wallVipLable == null) {
                break missingId;
            }

            // The cast requires the root of item_sound to be a RelativeLayout; binding any other
            // root type throws ClassCastException here.
            return new ItemSoundBinding((RelativeLayout) rootView, ivImage, ivSelected, layouts,
                    wallVipLable);
        }
        // id still holds the id of the failed lookup, for example R.id.layouts if ivImage and
        // ivSelected were found; getResourceName turns it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
