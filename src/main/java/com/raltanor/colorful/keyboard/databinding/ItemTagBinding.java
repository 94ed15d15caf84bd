/*
 * Wraps the item_tag layout, whose root is a CardView holding a NineBySixteenImageView, a
 * ProgressBar and a TextView. inflate builds the tree and calls bind, which finds the three
 * children by id and throws if any is absent, so a constructed binding has all three fields set.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.tenor.android.demo.search.widget.NineBySixteenImageView;

public final class ItemTagBinding implements ViewBinding {
    /**
     * Typed as CardView to match the cast in bind; getRoot returns it unchanged.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final NineBySixteenImageView itIvImage;

    @NonNull
    public final ProgressBar itPbLoading;

    @NonNull
    public final TextView itTvName;

    private ItemTagBinding(@NonNull CardView rootView, @NonNull NineBySixteenImageView itIvImage,
            @NonNull ProgressBar itPbLoading, @NonNull TextView itTvName) {
        this.rootView = rootView;
        this.itIvImage = itIvImage;
        this.itPbLoading = itPbLoading;
        this.itTvName = itTvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and not parent. Attaching
        // happens on the next line only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.it_iv_image;
            // The generic result is checked against the declared type on assignment, so a view
            // with this id but another class throws ClassCastException instead of yielding null.
            NineBySixteenImageView itIvImage = ViewBindings.findChildViewById(rootView, id);
            if (itIvImage == null) {
                break missingId;
            }

            id = R.id.it_pb_loading;
            ProgressBar itPbLoading = ViewBindings.findChildViewById(rootView, id);
            if (itPbLoading == null) {
                break missingId;
            }

            id = R.id.it_tv_name;
            TextView itTvName = ViewBindings.findChildViewById(rootView, id);
            if (itTvName == null) {
                break missingId;
            }

            return new ItemTagBinding((CardView) rootView, itIvImage, itPbLoading, itTvName);
        }
        // Reached only through a break. For example, if it_iv_image and it_pb_loading exist but
        // it_tv_name does not, id is R.id.it_tv_name and the exception message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
