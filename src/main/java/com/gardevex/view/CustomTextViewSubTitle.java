/*
 * A text view that differs from CustomTextViewRegular only in the font asset it names; the
 * parent's constructors load that asset once, cache it and apply it.
 */
package com.gardevex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView for subtitles, labels and buttons, drawn in the medium font.
 */
public class CustomTextViewSubTitle extends CustomTextViewRegular {

    public CustomTextViewSubTitle(Context context) {
        super(context);
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's constructor calls this, so it must return a constant rather than read fields of
     * this class.
     */
    @Override
    protected String font() {
        return "fonts/Roboto-Medium.ttf";
    }
}
