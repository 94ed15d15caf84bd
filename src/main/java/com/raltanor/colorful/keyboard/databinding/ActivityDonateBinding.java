/*
 * Connects the views of the activity_donate layout to typed final fields. inflate builds the view
 * tree without attaching it, optionally adds it to a parent, and then hands the root to bind. bind
 * looks up four child ids in a fixed order. It either returns a binding that holds the root and
 * all four views, or throws an exception naming the first id it could not find.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ActivityDonateBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView donateRecyclerview;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this constructor, and only after all four lookups have returned non-null
     * views, so every field is set once and is never null.
     */
    private ActivityDonateBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView donateRecyclerview,
            @NonNull ProgressBar progress, @NonNull RelativeLayout progressView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.donateRecyclerview = donateRecyclerview;
        this.progress = progress;
        this.progressView = progressView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed with attach set to false so that the inflater can build the root's
        // layout params from it without adding the root; attaching happens on the next lines, so
        // both inflate overloads end in the same bind call.
        View root = inflater.inflate(R.layout.activity_donate, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDonateBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that failed;
        // for example, a missing progress view leaves id at R.id.progress for the message below.
        int id;
        missingId: {
            id = R.id.donate_recyclerview;
            RecyclerView donateRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (donateRecyclerview == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_view;
            RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root itself is cast to CoordinatorLayout, so a layout whose root is another type
            // throws ClassCastException here rather than the missing-view exception.
            return new ActivityDonateBinding((CoordinatorLayout) rootView, donateRecyclerview, progress,
                    progressView, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable; this local missingId is separate from the block label of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
