/*
 * A text view that differs from CustomTextViewRegular only in the font asset it names; the
 * parent's constructors load that asset once, cache it and apply it.
 */
package com.gardevex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView for screen and card titles, drawn in the bold title font.
 */
public class CustomTextViewMainTitle extends CustomTextViewRegular {

    public CustomTextViewMainTitle(Context context) {
        super(context);
    }

    public CustomTextViewMainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewMainTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's constructor calls this, so it must return a constant and read no fields of this
     * class.
     */
    @Override
    protected String font() {
        return "fonts/Roboto-Bold.ttf";
    }
}
