/*
 * Binds the item_online_theme layout, exposing eleven child views (four RelativeLayouts, three
 * ImageViews, a CardView, a LinearLayout, a ripple layout and a TextView) as final fields. Callers
 * either inflate, which builds the tree and passes it to bind, or call bind on a view they already
 * hold. bind looks up the children one by one in a fixed order and builds the instance only once
 * all are found; the first missing id ends the search with a NullPointerException naming it.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;

public final class ItemOnlineThemeBinding implements ViewBinding {
    /**
     * Outer RelativeLayout returned by getRoot; it is the view passed to bind, not one of the
     * looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout cardRel;

    @NonNull
    public final RelativeLayout dataAddLay;

    @NonNull
    public final ImageView icPremium;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final RelativeLayout line;

    @NonNull
    public final RelativeLayout liner;

    /**
     * CardView from the androidx card library; the cast in bind requires the layout to use that
     * class under the mView id.
     */
    @NonNull
    public final CardView mView;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final MaterialRippleLayout setLayoutClick;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView wallVipLable;

    /**
     * Convenience form: no parent, nothing attached, so any layout params declared on the XML root
     * are not applied.
     */
    @NonNull
    public static ItemOnlineThemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOnlineThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root rather than the parent,
        // which is what bind expects to receive.
        View inflate = layoutInflater.inflate(R.layout.item_online_theme, viewGroup, false);
        // Callers must supply a non-null viewGroup when asking for attachment, since addView is
        // invoked on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters arrive in the same order bind finds the children, after the root; swapping two
     * same-typed arguments such as the RelativeLayouts would compile yet wire the wrong views.
     */
    private ItemOnlineThemeBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull CardView cardView, @NonNull LinearLayout linearLayout, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull TextView textView, @NonNull ImageView imageView3) {
        this.rootView = relativeLayout;
        this.cardRel = relativeLayout2;
        this.dataAddLay = relativeLayout3;
        this.icPremium = imageView;
        this.imageView1 = imageView2;
        this.line = relativeLayout4;
        this.liner = relativeLayout5;
        this.mView = cardView;
        this.optionLayout = linearLayout;
        this.setLayoutClick = materialRippleLayout;
        this.textView1 = textView;
        this.wallVipLable = imageView3;
    }

    @NonNull
    public static ItemOnlineThemeBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, on failure, it still names the child that
        // came back null.
        int id = R.id.card_rel;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.data_add_lay;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (relativeLayout2 != null) {
                id = R.id.ic_premium;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.imageView1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.line;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout3 != null) {
                            id = R.id.liner;
                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout4 != null) {
                                id = R.id.mView;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardView != null) {
                                    id = R.id.optionLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.set_layout_click;
                                        MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, id);
                                        if (materialRippleLayout != null) {
                                            id = R.id.textView1;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = R.id.wall_vip_lable;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    // Reached only after all eleven lookups returned
                                                    // non-null views; the root is cast here, so a
                                                    // non-RelativeLayout root fails at this point rather
                                                    // than earlier.
                                                    return new ItemOnlineThemeBinding((RelativeLayout) view, relativeLayout, relativeLayout2, imageView, imageView2, relativeLayout3, relativeLayout4, cardView, linearLayout, materialRippleLayout, textView, imageView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if card_rel through liner resolve but mView does not, id is R.id.mView and
        // getResourceName turns it into the full package:id/mView name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
