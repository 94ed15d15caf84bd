/*
 * Maps the 22 child views of the activity_in_app layout, plus its ConstraintLayout root, onto
 * public final fields. inflate builds the tree, adds it to a parent only when asked, and then
 * calls bind. bind resolves each id in the same order as the fields, inside a labeled block. The
 * first null result breaks out, and bind then throws a NullPointerException carrying that id's
 * resource name. So a returned binding always holds all 22 views, and a layout missing even one of
 * them cannot be bound.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ActivityInAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * back_rel_layout is an ImageView here, while another layout binds the same id as a
     * MaterialRippleLayout; each binding reads the id with the type its own layout declares.
     */
    @NonNull
    public final ImageView backRelLayout;

    /**
     * Bound as a plain View, so the layout may declare border_view with any view type without
     * causing a cast failure.
     */
    @NonNull
    public final View borderView;

    @NonNull
    public final ImageView closeLay;

    @NonNull
    public final LinearLayout heading;

    @NonNull
    public final ImageView introMedal;

    @NonNull
    public final TextView introRenews;

    @NonNull
    public final TextView introSubscriptionText;

    /**
     * layBottom and mainLay are ConstraintLayouts nested below the ConstraintLayout root and are
     * found by id like any other child.
     */
    @NonNull
    public final ConstraintLayout layBottom;

    @NonNull
    public final TextView layTryLimited;

    @NonNull
    public final LinearLayout lblFeature;

    @NonNull
    public final LinearLayout lblNote;

    @NonNull
    public final ConstraintLayout mainLay;

    @NonNull
    public final RelativeLayout noInternet;

    /**
     * A ProgressBar in this layout, whereas activity_game_view uses the progress id for a
     * TextView.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout relStart;

    @NonNull
    public final TextView skipLay;

    /**
     * toolbar is a RelativeLayout here, not the Toolbar widget that activity_donate binds under
     * the same id, so code shared between these screens cannot treat the two fields as one type.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final RelativeLayout toolbarMain;

    @NonNull
    public final TextView tvSubscription;

    @NonNull
    public final LinearLayout unlockTheme;

    /**
     * unlock_theme and unlock_theme1 are separate ids, each with its own required LinearLayout;
     * neither lookup can stand in for the other.
     */
    @NonNull
    public final LinearLayout unlockTheme1;

    @NonNull
    public final TextView welcomeLay;

    /**
     * Only bind constructs this object, once all 22 lookups have returned views, so every argument
     * is non-null.
     */
    private ActivityInAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backRelLayout,
            @NonNull View borderView, @NonNull ImageView closeLay, @NonNull LinearLayout heading,
            @NonNull ImageView introMedal, @NonNull TextView introRenews,
            @NonNull TextView introSubscriptionText, @NonNull ConstraintLayout layBottom,
            @NonNull TextView layTryLimited, @NonNull LinearLayout lblFeature,
            @NonNull LinearLayout lblNote, @NonNull ConstraintLayout mainLay,
            @NonNull RelativeLayout noInternet, @NonNull ProgressBar progress,
            @NonNull LinearLayout relStart, @NonNull TextView skipLay, @NonNull RelativeLayout toolbar,
            @NonNull RelativeLayout toolbarMain, @NonNull TextView tvSubscription,
            @NonNull LinearLayout unlockTheme, @NonNull LinearLayout unlockTheme1,
            @NonNull TextView welcomeLay) {
        this.rootView = rootView;
        this.backRelLayout = backRelLayout;
        this.borderView = borderView;
        this.closeLay = closeLay;
        this.heading = heading;
        this.introMedal = introMedal;
        this.introRenews = introRenews;
        this.introSubscriptionText = introSubscriptionText;
        this.layBottom = layBottom;
        this.layTryLimited = layTryLimited;
        this.lblFeature = lblFeature;
        this.lblNote = lblNote;
        this.mainLay = mainLay;
        this.noInternet = noInternet;
        this.progress = progress;
        this.relStart = relStart;
        this.skipLay = skipLay;
        this.toolbar = toolbar;
        this.toolbarMain = toolbarMain;
        this.tvSubscription = tvSubscription;
        this.unlockTheme = unlockTheme;
        this.unlockTheme1 = unlockTheme1;
        this.welcomeLay = welcomeLay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root neither gets parent-derived layout params nor is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attach false lets the inflater read layout params from it; the
        // actual attach is done by the check below.
        View root = inflater.inflate(R.layout.activity_in_app, parent, false);
        // attachToParent true with a null parent fails at addView, so attaching requires a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInAppBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read only after a break, so it names exactly
        // the lookup that returned null.
        int id;
        missingId: {
            // The order of these 22 checks fixes which id is reported: with both skip_lay and
            // close_lay absent, close_lay is named because it is checked first.
            id = R.id.back_rel_layout;
            ImageView backRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (backRelLayout == null) {
                break missingId;
            }

            id = R.id.border_view;
            // An unchecked generic result is assigned to each local, so a view of the wrong type
            // throws ClassCastException at the assignment rather than breaking to the missing-id
            // path.
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.close_lay;
            ImageView closeLay = ViewBindings.findChildViewById(rootView, id);
            if (closeLay == null) {
                break missingId;
            }

            id = R.id.heading;
            LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.intro_medal;
            ImageView introMedal = ViewBindings.findChildViewById(rootView, id);
            if (introMedal == null) {
                break missingId;
            }

            id = R.id.intro_renews;
            TextView introRenews = ViewBindings.findChildViewById(rootView, id);
            if (introRenews == null) {
                break missingId;
            }

            id = R.id.intro_subscription_text;
            TextView introSubscriptionText = ViewBindings.findChildViewById(rootView, id);
            if (introSubscriptionText == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lay_try_limited;
            TextView layTryLimited = ViewBindings.findChildViewById(rootView, id);
            if (layTryLimited == null) {
                break missingId;
            }

            id = R.id.lbl_feature;
            LinearLayout lblFeature = ViewBindings.findChildViewById(rootView, id);
            if (lblFeature == null) {
                break missingId;
            }

            id = R.id.lbl_note;
            LinearLayout lblNote = ViewBindings.findChildViewById(rootView, id);
            if (lblNote == null) {
                break missingId;
            }

            id = R.id.main_lay;
            ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.noInternet;
            RelativeLayout noInternet = ViewBindings.findChildViewById(rootView, id);
            if (noInternet == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rel_start;
            LinearLayout relStart = ViewBindings.findChildViewById(rootView, id);
            if (relStart == null) {
                break missingId;
            }

            id = R.id.skip_lay;
            TextView skipLay = ViewBindings.findChildViewById(rootView, id);
            if (skipLay == null) {
                break missingId;
            }

            // The toolbar id is read as a RelativeLayout to match the field declared above.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarMain;
            RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMain == null) {
                break missingId;
            }

            id = R.id.tvSubscription;
            TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscription == null) {
                break missingId;
            }

            id = R.id.unlock_theme;
            LinearLayout unlockTheme = ViewBindings.findChildViewById(rootView, id);
            if (unlockTheme == null) {
                break missingId;
            }

            id = R.id.unlock_theme1;
            LinearLayout unlockTheme1 = ViewBindings.findChildViewById(rootView, id);
            if (unlockTheme1 == null) {
                break missingId;
            }

            id = R.id.welcome_lay;
            TextView welcomeLay = ViewBindings.findChildViewById(rootView, id);
            if (welcomeLay == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout for the field and getRoot; a layout with
            // another root type fails here with ClassCastException.
            return new ActivityInAppBinding((ConstraintLayout) rootView, backRelLayout, borderView,
                    closeLay, heading, introMedal, introRenews, introSubscriptionText, layBottom,
                    layTryLimited, lblFeature, lblNote, mainLay, noInternet, progress, relStart, skipLay,
                    toolbar, toolbarMain, tvSubscription, unlockTheme, unlockTheme1, welcomeLay);
        }
        // getResourceName gives the failing id as package:type/entry, which is appended to the
        // prefix; the local missingId does not clash with the block label because labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
