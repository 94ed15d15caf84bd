/*
 * Binds the item_search_suggestion layout, whose FrameLayout root holds one required TextView;
 * inflate builds the tree and bind checks for that text view before constructing the binding.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.colorful.keyboard.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ipsTvTitle;

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater returns the item's root, so bind gets the
        // FrameLayout; attachment happens below only when asked, and then viewGroup must not be
        // null.
        View inflate = layoutInflater.inflate(R.layout.item_search_suggestion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemSearchSuggestionBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.ipsTvTitle = textView;
    }

    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View view) {
        int id = R.id.ips_tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The passed view is cast to FrameLayout, so a layout with any other root type fails
            // here.
            return new ItemSearchSuggestionBinding((FrameLayout) view, textView);
        }
        // Only reached when ips_tv_title is absent, so the message always names that one id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
