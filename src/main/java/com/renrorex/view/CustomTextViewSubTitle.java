package com.renrorex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sticker module's subtitle text view, in the same medium font as the app's own.
 */
public class CustomTextViewSubTitle extends com.gardevex.view.CustomTextViewSubTitle {

    public CustomTextViewSubTitle(Context context) {
        super(context);
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
