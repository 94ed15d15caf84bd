/*
 * Wraps the app_leave_exit layout, whose root must be a RelativeLayout, in a binding with typed
 * fields for its views. inflate builds the tree from that resource and delegates to bind, which
 * looks up eight child views by id and stops at the first missing one with a NullPointerException
 * that names it. The root needs no lookup: it is cast once and passed to the constructor both as
 * rootView and as leaveLayout, so those two always refer to the same view.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.fuzzproductions.ratingbar.RatingBar;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewMainTitle;

/**
 * A view binding for the layout file `app_leave_exit.xml`.
 */
public final class AppLeaveExitBinding implements ViewBinding {

    /** The root view of this layout. */
    @NonNull
    private final RelativeLayout rootView;

    // Views of the layout; leaveLayout is the root view itself
    @NonNull
    public final ImageView closeApp;
    @NonNull
    public final ImageView emojiLay;
    @NonNull
    public final CustomTextViewMainTitle experience;
    @NonNull
    public final RelativeLayout leaveLayout;
    @NonNull
    public final MaterialRippleLayout leaveNo;
    @NonNull
    public final MaterialRippleLayout leaveRate;
    @NonNull
    public final MaterialRippleLayout leaveYes;
    @NonNull
    public final CustomTextViewMainTitle rate;
    @NonNull
    public final RatingBar ratingBar;

    /**
     * bind passes the same RelativeLayout for rootView and leaveLayout, so getRoot() and
     * leaveLayout return one object.
     */
    private AppLeaveExitBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView closeApp,
                              @NonNull ImageView emojiLay,
                              @NonNull CustomTextViewMainTitle experience,
                              @NonNull RelativeLayout leaveLayout,
                              @NonNull MaterialRippleLayout leaveNo,
                              @NonNull MaterialRippleLayout leaveRate,
                              @NonNull MaterialRippleLayout leaveYes,
                              @NonNull CustomTextViewMainTitle rate,
                              @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.closeApp = closeApp;
        this.emojiLay = emojiLay;
        this.experience = experience;
        this.leaveLayout = leaveLayout;
        this.leaveNo = leaveNo;
        this.leaveRate = leaveRate;
        this.leaveYes = leaveYes;
        this.rate = rate;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of this binding class.
     */
    @NonNull
    public static AppLeaveExitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent; the caller attaches the
        // returned view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding class and optionally attaches it to the given parent.
     */
    @NonNull
    public static AppLeaveExitBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.app_leave_exit, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the existing view to this class.
     */
    @NonNull
    public static AppLeaveExitBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out with a null lookup leaves id at that view's id and jumps past the return to
        // the throw; lookups after the first missing view are not attempted.
        missingId: {
            id = R.id.close_app;
            // Returns null when no descendant has this id; a view of another class under it throws
            // ClassCastException at this assignment.
            ImageView closeApp = ViewBindings.findChildViewById(rootView, id);
            if (closeApp == null) {
                break missingId;
            }

            id = R.id.emoji_lay;
            ImageView emojiLay = ViewBindings.findChildViewById(rootView, id);
            if (emojiLay == null) {
                break missingId;
            }

            id = R.id.experience;
            CustomTextViewMainTitle experience = ViewBindings.findChildViewById(rootView, id);
            if (experience == null) {
                break missingId;
            }

            // findChildViewById searches only beneath rootView, so the root's own view cannot be
            // found that way and is cast instead; a root that is not a RelativeLayout throws
            // ClassCastException here, after the first three lookups.
            RelativeLayout leaveLayout = (RelativeLayout) rootView;

            id = R.id.leave_no;
            MaterialRippleLayout leaveNo = ViewBindings.findChildViewById(rootView, id);
            if (leaveNo == null) {
                break missingId;
            }

            id = R.id.leave_rate;
            MaterialRippleLayout leaveRate = ViewBindings.findChildViewById(rootView, id);
            if (leaveRate == null) {
                break missingId;
            }

            id = R.id.leave_yes;
            MaterialRippleLayout leaveYes = ViewBindings.findChildViewById(rootView, id);
            if (leaveYes == null) {
                break missingId;
            }

            id = R.id.rate;
            CustomTextViewMainTitle rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed, so every field is non-null; leaveLayout
            // appears twice because it fills both the rootView and leaveLayout parameters.
            return new AppLeaveExitBinding(leaveLayout, closeApp, emojiLay, experience,
                leaveLayout, leaveNo, leaveRate, leaveYes, rate, ratingBar);
        }
        // For example, if R.id.leave_rate were absent, id keeps that value and the message carries
        // a name of the form package:id/leave_rate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
