/*
 * Binds the item_rgb_theme layout, exposing thirteen child views (five RelativeLayouts, four
 * ImageViews, a CardView, a LinearLayout, a ripple layout and a custom regular text view) as final
 * fields. Inflation leads to bind, and bind either resolves every child in a fixed order and
 * constructs the binding, or stops at the first absent id and throws a NullPointerException that
 * names it. All fields are final and set once by the private constructor, so a built binding does
 * not change which views it points to.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewRegular;

public final class ItemRgbThemeBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up with R.id.card_rel, the same id ItemOnlineThemeBinding uses; each binding searches
     * only its own tree, so reusing the id across the two layouts does not clash.
     */
    @NonNull
    public final RelativeLayout cardRel;

    @NonNull
    public final CardView rgbCardviewTheme;

    @NonNull
    public final ImageView rgbImagePreviewBg;

    @NonNull
    public final ImageView rgbImageView1;

    @NonNull
    public final ImageView rgbIvCheckbox;

    @NonNull
    public final RelativeLayout rgbLiner;

    @NonNull
    public final RelativeLayout rgbLiner1;

    @NonNull
    public final LinearLayout rgbOptionLayout;

    @NonNull
    public final RelativeLayout rgbRelBottom;

    @NonNull
    public final RelativeLayout rgbRelMore;

    /**
     * bind casts the view under rgb_rl_black_mask to ImageView, so that id must belong to an image
     * view.
     */
    @NonNull
    public final ImageView rgbRlBlackMask;

    @NonNull
    public final MaterialRippleLayout rgbSetLayoutClick;

    @NonNull
    public final CustomTextViewRegular rgbTextView1;

    /**
     * Inflates without a parent and without attaching; the XML root's layout params are therefore
     * ignored until the caller adds the view somewhere.
     */
    @NonNull
    public static ItemRgbThemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRgbThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater sees the parent for layout params only; with attachToRoot false it returns
        // the item root, which is the view bind has to receive.
        View inflate = layoutInflater.inflate(R.layout.item_rgb_theme, viewGroup, false);
        // A true flag with a null viewGroup fails at addView, so callers pair attachment with a
        // real parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Arguments follow bind's lookup order after the root; many share a type, so reordering them
     * would still compile but would map fields to the wrong views.
     */
    private ItemRgbThemeBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull ImageView imageView4, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull CustomTextViewRegular customTextViewRegular) {
        this.rootView = relativeLayout;
        this.cardRel = relativeLayout2;
        this.rgbCardviewTheme = cardView;
        this.rgbImagePreviewBg = imageView;
        this.rgbImageView1 = imageView2;
        this.rgbIvCheckbox = imageView3;
        this.rgbLiner = relativeLayout3;
        this.rgbLiner1 = relativeLayout4;
        this.rgbOptionLayout = linearLayout;
        this.rgbRelBottom = relativeLayout5;
        this.rgbRelMore = relativeLayout6;
        this.rgbRlBlackMask = imageView4;
        this.rgbSetLayoutClick = materialRippleLayout;
        this.rgbTextView1 = customTextViewRegular;
    }

    @NonNull
    public static ItemRgbThemeBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so the final throw reports the child that was
        // missing, not the first id tried.
        int id = R.id.card_rel;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.rgb_cardviewTheme;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.rgb_imagePreviewBg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.rgb_imageView1;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.rgb_iv_checkbox;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.rgb_liner;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout2 != null) {
                                id = R.id.rgb_liner1;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout3 != null) {
                                    id = R.id.rgb_optionLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.rgb_rel_bottom;
                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout4 != null) {
                                            id = R.id.rgb_rel_more;
                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (relativeLayout5 != null) {
                                                // Each null result skips all later lookups and falls
                                                // through to the throw, leaving id at the id just
                                                // searched.
                                                id = R.id.rgb_rl_black_mask;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView4 != null) {
                                                    id = R.id.rgb_set_layout_click;
                                                    MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, id);
                                                    if (materialRippleLayout != null) {
                                                        id = R.id.rgb_textView1;
                                                        CustomTextViewRegular customTextViewRegular = (CustomTextViewRegular) ViewBindings.findChildViewById(view, id);
                                                        if (customTextViewRegular != null) {
                                                            // All thirteen children were found; the passed view
                                                            // becomes rootView through a RelativeLayout cast.
                                                            return new ItemRgbThemeBinding((RelativeLayout) view, relativeLayout, cardView, imageView, imageView2, imageView3, relativeLayout2, relativeLayout3, linearLayout, relativeLayout4, relativeLayout5, imageView4, materialRippleLayout, customTextViewRegular);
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
            }
        }
        // Example: with rgb_liner1 missing, six lookups succeed, the seventh returns null, id
        // stays R.id.rgb_liner1 and the message ends with its full package:id/rgb_liner1 name; the
        // remaining six ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
