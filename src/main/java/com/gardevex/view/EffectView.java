package com.gardevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the keys where a touch effect plays; the keyboard view is handed one through
 * MyKeyboardView.setEffect.
 */
public class EffectView extends View {

    public EffectView(Context context) {
        super(context);
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
