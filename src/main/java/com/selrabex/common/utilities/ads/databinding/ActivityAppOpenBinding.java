/*
 * Wraps the root view of the app-open activity layout so callers can inflate it or bind an
 * existing view tree. The layout exposes no child views, so the binding holds only the root
 * ConstraintLayout.
 */
package com.selrabex.common.utilities.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrabex.common.utilities.ads.R;

public final class ActivityAppOpenBinding implements ViewBinding {
    @NonNull

    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityAppOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAppOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and then added by hand, so the layout's
        // own root is returned rather than the parent. Parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_app_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityAppOpenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityAppOpenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The view must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ActivityAppOpenBinding((ConstraintLayout) rootView);
    }
}
