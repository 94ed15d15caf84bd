package com.gardevex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for subtitles, labels and buttons, drawn in the medium font. The typeface is read from
 * assets once and shared by every instance; the style set in XML (bold, italic) is kept. A missing
 * font leaves the default typeface.
 */
public class CustomTextViewSubTitle extends AppCompatTextView {

    private static Typeface typeface;

    public CustomTextViewSubTitle(Context context) {
        super(context);
        init();
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextViewSubTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        try {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf");
            }
            setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
