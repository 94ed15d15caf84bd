/*
 * Wraps the views of the item_search__theme layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind can also be called on a root inflated elsewhere. It looks up eleven child
 * views by id and passes them, with the root, to the private constructor. A binding is built only
 * when every lookup succeeds, so each public field is set once and non-null for the life of the
 * object, and getRoot returns the same RelativeLayout that bind received.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ItemSearchThemeBinding implements ViewBinding {
    /**
     * Root of the layout, exposed through getRoot and typed as RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final CardView cardEffect;

    @NonNull
    public final RelativeLayout cardRel;

    @NonNull
    public final ImageView get;

    @NonNull
    public final ImageView imageTheme;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final RelativeLayout relImage;

    @NonNull
    public final RelativeLayout relSearch;

    @NonNull
    public final RelativeLayout searchLiner;

    @NonNull
    public final TextView userhint;

    @NonNull
    public final ImageView wallVipLable;

    private ItemSearchThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
            @NonNull CardView cardEffect, @NonNull RelativeLayout cardRel, @NonNull ImageView get,
            @NonNull ImageView imageTheme, @NonNull ImageView ivHeart, @NonNull RelativeLayout relImage,
            @NonNull RelativeLayout relSearch, @NonNull RelativeLayout searchLiner,
            @NonNull TextView userhint, @NonNull ImageView wallVipLable) {
        this.rootView = rootView;
        this.add = add;
        this.cardEffect = cardEffect;
        this.cardRel = cardRel;
        this.get = get;
        this.imageTheme = imageTheme;
        this.ivHeart = ivHeart;
        this.relImage = relImage;
        this.relSearch = relSearch;
        this.searchLiner = searchLiner;
        this.userhint = userhint;
        this.wallVipLable = wallVipLable;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent while leaving the root detached. Attaching is done separately below, so bind
        // always receives the layout root rather than the parent that inflate would return if it
        // attached the view itself.
        View root = inflater.inflate(R.layout.item_search__theme, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchThemeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.add;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view carries the id.
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.card_effect;
            CardView cardEffect = ViewBindings.findChildViewById(rootView, id);
            if (cardEffect == null) {
                break missingId;
            }

            id = R.id.card_rel;
            RelativeLayout cardRel = ViewBindings.findChildViewById(rootView, id);
            if (cardRel == null) {
                break missingId;
            }

            id = R.id.get;
            ImageView get = ViewBindings.findChildViewById(rootView, id);
            if (get == null) {
                break missingId;
            }

            id = R.id.image_theme;
            ImageView imageTheme = ViewBindings.findChildViewById(rootView, id);
            if (imageTheme == null) {
                break missingId;
            }

            id = R.id.iv_heart;
            ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                break missingId;
            }

            id = R.id.rel_image;
            RelativeLayout relImage = ViewBindings.findChildViewById(rootView, id);
            if (relImage == null) {
                break missingId;
            }

            id = R.id.rel_search;
            RelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
            if (relSearch == null) {
                break missingId;
            }

            id = R.id.search_liner;
            RelativeLayout searchLiner = ViewBindings.findChildViewById(rootView, id);
            if (searchLiner == null) {
                break missingId;
            }

            id = R.id.userhint;
            TextView userhint = ViewBindings.findChildViewById(rootView, id);
            if (userhint == null) {
                break missingId;
            }

            id = R.id.wall_vip_lable;
            ImageView wallVipLable = ViewBindings.findChildViewById(rootView, id);
            if (wallVipLable == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast throws
            // ClassCastException if bind is given a root that is not a RelativeLayout.
            return new ItemSearchThemeBinding((RelativeLayout) rootView, add, cardEffect, cardRel,
                    get, imageTheme, ivHeart, relImage, relSearch, searchLiner, userhint,
                    wallVipLable);
        }
        // Reached only through a break, with id holding the first id that had no view. For
        // example, if add and card_effect are found but card_rel is not, id stays R.id.card_rel
        // and the message names that entry in its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
