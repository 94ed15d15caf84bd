/*
 * Holds typed references to the item_language layout: a check box, a ripple layout, an inner
 * RelativeLayout and a custom subtitle text view. Inflation and binding follow one path, inflate
 * then bind then the private constructor, and bind throws instead of returning a partial binding
 * when any of the four children is absent.
 */
package com.raltanor.colorful.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemLanguageBinding implements ViewBinding {
    /**
     * bind casts the passed view itself to RelativeLayout, so the item layout's root must be that
     * type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox langselection;

    @NonNull
    public final MaterialRippleLayout layLang;

    @NonNull
    public final RelativeLayout rlLang;

    @NonNull
    public final CustomTextViewSubTitle textlang;

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the layout params here; the view is added to that
        // parent in the next step and only if attachToParent is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_language, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    private ItemLanguageBinding(@NonNull RelativeLayout relativeLayout, @NonNull CheckBox checkBox, @NonNull MaterialRippleLayout materialRippleLayout, @NonNull RelativeLayout relativeLayout2, @NonNull CustomTextViewSubTitle customTextViewSubTitle) {
        this.rootView = relativeLayout;
        this.langselection = checkBox;
        this.layLang = materialRippleLayout;
        this.rlLang = relativeLayout2;
        this.textlang = customTextViewSubTitle;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View view) {
        // Lookups run checkbox, ripple, rl_lang, text; each reassigns id before searching so the
        // failure message matches the missing child.
        int id = R.id.langselection;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.lay_lang;
            MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) ViewBindings.findChildViewById(view, id);
            if (materialRippleLayout != null) {
                id = R.id.rl_lang;
                // rl_lang is a separate RelativeLayout found under the root, distinct from
                // rootView.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.textlang;
                    CustomTextViewSubTitle customTextViewSubTitle = (CustomTextViewSubTitle) ViewBindings.findChildViewById(view, id);
                    if (customTextViewSubTitle != null) {
                        return new ItemLanguageBinding((RelativeLayout) view, checkBox, materialRippleLayout, relativeLayout, customTextViewSubTitle);
                    }
                }
            }
        }
        // Example: a layout lacking textlang passes the first three checks, leaves id at
        // R.id.textlang and throws with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
