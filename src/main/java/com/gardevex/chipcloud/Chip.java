/*
 * Builds a two-layer TransitionDrawable, unselected grey under selected blue, and cross-fades
 * between the layers. setChipSelected runs the forward fade on select and the reverse fade on
 * deselect, switching the text between dark grey and white. ChipCloud sets the timings and toggles
 * selection through the package-private methods.
 */
package com.gardevex.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One rounded tag label of a ChipCloud. Selecting fades its background to the selected colour.
 */
public class Chip extends AppCompatTextView {
    private static final int UNSELECTED_COLOR = Color.parseColor("#E0E0E0");
    private static final int SELECTED_COLOR = Color.parseColor("#5499FA");

    private boolean chipSelected = false;
    private int selectTransitionMS = 500;
    private int deselectTransitionMS = 250;
    private final TransitionDrawable background;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layer 0 shows at rest; startTransition fades to layer 1 and reverseTransition fades
        // back.
        background = new TransitionDrawable(new Drawable[]{rounded(UNSELECTED_COLOR), rounded(SELECTED_COLOR)});
        // Cross-fading also fades out the first layer, so the grey does not show through the blue.
        background.setCrossFadeEnabled(true);
        setBackground(background);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        // The padding is given in dp and converted to pixels: 12 by 6 dp becomes 24 by 12 px at
        // density 2.0.
        int h = (int) (12 * getResources().getDisplayMetrics().density);
        int v = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(h, v, h, v);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // A 100 dp radius is more than half a chip's height, so GradientDrawable clamps it and the
        // ends become full semicircles.
        d.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        return d;
    }

    void setTransitions(int selectMS, int deselectMS) {
        selectTransitionMS = selectMS;
        deselectTransitionMS = deselectMS;
    }

    boolean isChipSelected() {
        return chipSelected;
    }

    void setChipSelected(boolean selected) {
        // The early return on an unchanged state keeps a repeated call from starting or reversing
        // the fade again.
        if (selected == chipSelected) return;
        chipSelected = selected;
        if (selected) {
            background.startTransition(selectTransitionMS);
            setTextColor(Color.WHITE);
        } else {
            background.reverseTransition(deselectTransitionMS);
            setTextColor(Color.DKGRAY);
        }
    }
}
