/*
 * Wraps the item_voice_typing_lang layout. The two inflate overloads create the view tree and pass
 * its root to bind. bind finds four descendants by id, two RelativeLayouts, a CheckBox and a
 * CustomTextViewSubTitle, and hands them to the private constructor. A binding exists only when
 * all four were found, so its final fields are never null, and getRoot gives back the
 * RelativeLayout root.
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

import com.raltanor.colorful.keyboard.R;
import com.gardevex.view.CustomTextViewSubTitle;

public final class ItemVoiceTypingLangBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout relCheck;

    @NonNull
    public final CheckBox voiceLangselection;

    @NonNull
    public final CustomTextViewSubTitle voiceTxt;

    @NonNull
    public final RelativeLayout voicerlLang;

    private ItemVoiceTypingLangBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout relCheck, @NonNull CheckBox voiceLangselection,
            @NonNull CustomTextViewSubTitle voiceTxt, @NonNull RelativeLayout voicerlLang) {
        this.rootView = rootView;
        this.relCheck = relCheck;
        this.voiceLangselection = voiceLangselection;
        this.voiceTxt = voiceTxt;
        this.voicerlLang = voicerlLang;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoiceTypingLangBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoiceTypingLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use the layout
        // parameters of parent and still return the layout root, which bind needs.
        View root = inflater.inflate(R.layout.item_voice_typing_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoiceTypingLangBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order decides the reported id: rel_check is tried first, so if both it and
            // voice_txt are absent the message names rel_check.
            id = R.id.rel_check;
            RelativeLayout relCheck = ViewBindings.findChildViewById(rootView, id);
            if (relCheck == null) {
                break missingId;
            }

            id = R.id.voice_langselection;
            CheckBox voiceLangselection = ViewBindings.findChildViewById(rootView, id);
            if (voiceLangselection == null) {
                break missingId;
            }

            id = R.id.voice_txt;
            CustomTextViewSubTitle voiceTxt = ViewBindings.findChildViewById(rootView, id);
            if (voiceTxt == null) {
                break missingId;
            }

            id = R.id.voicerl_lang;
            RelativeLayout voicerlLang = ViewBindings.findChildViewById(rootView, id);
            if (voicerlLang == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ItemVoiceTypingLangBinding((RelativeLayout) rootView, relCheck,
                    voiceLangselection, voiceTxt, voicerlLang);
        }
        // id is the last value assigned before the break, that is, the first missing view;
        // getResourceName expands it to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
