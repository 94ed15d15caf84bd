package com.gardevex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView for body text, drawn in the regular font. The typeface is read from assets once and
 * shared by every instance; the style set in XML (bold, italic) is kept. A missing font leaves the
 * default typeface.
 */
public class CustomTextViewRegular extends AppCompatTextView {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    public CustomTextViewRegular(Context context) {
        super(context);
        init();
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextViewRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The font in assets; the title views name theirs. */
    protected String font() {
        return "fonts/Roboto-Regular.ttf";
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        try {
            Typeface typeface = TYPEFACES.get(font());
            if (typeface == null) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), font());
                TYPEFACES.put(font(), typeface);
            }
            setTypeface(typeface, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
