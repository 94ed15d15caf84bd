/*
 * Wraps the inflated activity_permission_record_audio layout, whose root must be a LinearLayout.
 * It binds no child views, so binding only checks and casts the root.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.colorful.keyboard.R;

public final class ActivityPermissionRecordAudioBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ActivityPermissionRecordAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPermissionRecordAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // needs; any attaching is done by hand afterwards.
        View inflate = layoutInflater.inflate(R.layout.activity_permission_record_audio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ActivityPermissionRecordAudioBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static ActivityPermissionRecordAudioBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // LinearLayout throws ClassCastException at the cast.
        if (view != null) {
            return new ActivityPermissionRecordAudioBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
