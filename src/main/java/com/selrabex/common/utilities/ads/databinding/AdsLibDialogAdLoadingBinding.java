/*
 * Gives typed access to the ad-loading dialog layout: a CardView root holding a title TextView, a
 * video icon ImageView and a ProgressBar. Both inflate overloads end in bind. bind looks up the
 * three children and throws if any is absent, so a constructed binding has every field set.
 */
package com.selrabex.common.utilities.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrabex.common.utilities.ads.R;

public final class AdsLibDialogAdLoadingBinding implements ViewBinding {
    @NonNull

    private final CardView rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView libAdsVideoIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public static AdsLibDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdsLibDialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout parameters. When attachToParent is true, the view
        // is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ads_lib_dialog_ad_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private AdsLibDialogAdLoadingBinding(@NonNull CardView rootView, @NonNull TextView dialogTitle, @NonNull ImageView libAdsVideoIcon, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.libAdsVideoIcon = libAdsVideoIcon;
        this.progressBar = progressBar;
    }

    @NonNull
    public static AdsLibDialogAdLoadingBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the last ID searched for, so when a lookup fails the exception names the
        // first missing view. For example, if the title is found but the icon is not, the message
        // names the lib_ads_video_icon resource.
        int id = R.id.dialogTitle;
        TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogTitle != null) {
            id = R.id.lib_ads_video_icon;
            ImageView libAdsVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (libAdsVideoIcon != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The root is cast to CardView, so a different root type throws
                    // ClassCastException.
                    return new AdsLibDialogAdLoadingBinding((CardView) rootView, dialogTitle, libAdsVideoIcon, progressBar);
                }
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
