/*
 * Ties the activity_game_view layout to a binding object that holds a progress text, its
 * container, a progress bar and a LollipopFixedWebView. inflate creates the views without
 * attaching them, optionally adds them to a parent, and passes the root to bind. bind checks four
 * ids in order and returns a binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.LollipopFixedWebView;

public final class ActivityGameViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Here progress is a TextView, although other layouts use the same id for a ProgressBar; each
     * binding reads the id with its own layout's type.
     */
    @NonNull
    public final TextView progress;

    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final ProgressBar simpleProgressBar;

    @NonNull
    public final LollipopFixedWebView webview;

    /**
     * Reached only from bind after all four views were found, so the fields are never null.
     */
    private ActivityGameViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView progress,
            @NonNull RelativeLayout progressView, @NonNull ProgressBar simpleProgressBar,
            @NonNull LollipopFixedWebView webview) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressView = progressView;
        this.simpleProgressBar = simpleProgressBar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies layout params while attach stays false; the flag below decides
        // whether the root is added.
        View root = inflater.inflate(R.layout.activity_game_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameViewBinding bind(@NonNull View rootView) {
        // Holding the current id outside the labeled block lets the code after it name the view
        // whose lookup returned null.
        int id;
        missingId: {
            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_view;
            RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.simpleProgressBar;
            ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleProgressBar == null) {
                break missingId;
            }

            id = R.id.webview;
            // The webview id is read as LollipopFixedWebView, so the layout must declare that
            // type, or this assignment throws ClassCastException.
            LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout to match the field and getRoot, so a root of
            // another type fails with ClassCastException.
            return new ActivityGameViewBinding((RelativeLayout) rootView, progress, progressView,
                    simpleProgressBar, webview);
        }
        // The message joins the fixed prefix with the id's package:type/entry name, for example
        // the name of R.id.webview when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
