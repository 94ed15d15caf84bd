/*
 * Binds the nine child views of the activity_game_list layout, plus its RelativeLayout root, to
 * public final fields. inflate creates the tree, attaches it to a parent only on request, and
 * always finishes in bind. bind resolves the ids one after another inside a labeled block. The
 * first lookup that returns null breaks out of the block, and bind then throws a
 * NullPointerException naming that id. A binding object exists only when every view was found.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class ActivityGameListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView BackButton;

    @NonNull
    public final RelativeLayout NoInternetlayout;

    /**
     * back_rel_layout, refresh_layout_click and shortcut_rel_layout are all read as
     * MaterialRippleLayout, so the layout must declare them with that type, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final MaterialRippleLayout backRelLayout;

    @NonNull
    public final MaterialRippleLayout refreshLayoutClick;

    @NonNull
    public final RecyclerView rvGameList;

    @NonNull
    public final MaterialRippleLayout shortcutRelLayout;

    @NonNull
    public final ProgressBar simpleProgressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RelativeLayout top;

    /**
     * Called only from bind once all nine lookups have succeeded, so none of the ten arguments is
     * null; the fields keep the names BackButton and NoInternetlayout exactly as the ids spell
     * them.
     */
    private ActivityGameListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView BackButton,
            @NonNull RelativeLayout NoInternetlayout, @NonNull MaterialRippleLayout backRelLayout,
            @NonNull MaterialRippleLayout refreshLayoutClick, @NonNull RecyclerView rvGameList,
            @NonNull MaterialRippleLayout shortcutRelLayout, @NonNull ProgressBar simpleProgressBar,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.BackButton = BackButton;
        this.NoInternetlayout = NoInternetlayout;
        this.backRelLayout = backRelLayout;
        this.refreshLayoutClick = refreshLayoutClick;
        this.rvGameList = rvGameList;
        this.shortcutRelLayout = shortcutRelLayout;
        this.simpleProgressBar = simpleProgressBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no parent-derived
        // layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating against parent but with attach false keeps the parent's layout params while
        // leaving the decision to add the view to the flag checked next.
        View root = inflater.inflate(R.layout.activity_game_list, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails on this call, so callers that attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the code after the block can report
        // exactly which view was absent.
        int id;
        missingId: {
            // Lookups run in field order, and the first null stops the rest; if both top and
            // rv_game_list were absent, only rv_game_list would be reported because it is checked
            // first.
            id = R.id.BackButton;
            ImageView BackButton = ViewBindings.findChildViewById(rootView, id);
            if (BackButton == null) {
                break missingId;
            }

            id = R.id.NoInternetlayout;
            RelativeLayout NoInternetlayout = ViewBindings.findChildViewById(rootView, id);
            if (NoInternetlayout == null) {
                break missingId;
            }

            id = R.id.back_rel_layout;
            MaterialRippleLayout backRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (backRelLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout_click;
            MaterialRippleLayout refreshLayoutClick = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayoutClick == null) {
                break missingId;
            }

            id = R.id.rv_game_list;
            RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
            if (rvGameList == null) {
                break missingId;
            }

            id = R.id.shortcut_rel_layout;
            MaterialRippleLayout shortcutRelLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortcutRelLayout == null) {
                break missingId;
            }

            id = R.id.simpleProgressBar;
            ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleProgressBar == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, the type getRoot returns, so a layout with a
            // different root type fails here with ClassCastException.
            return new ActivityGameListBinding((RelativeLayout) rootView, BackButton, NoInternetlayout,
                    backRelLayout, refreshLayoutClick, rvGameList, shortcutRelLayout, simpleProgressBar,
                    swipeRefreshLayout, top);
        }
        // The id's resource name, in package:type/entry form, is appended to the fixed prefix to
        // build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
