/*
 * Configure gathers the labels and look, and build() calls setup. setup clears the cloud, copies
 * gravity and spacing into the FlowLayout fields, and adds one Chip per label whose click handler
 * is bound to its index and mode. onChipClick decides the new state, updates the chips, and calls
 * the listener on selection but not on deselection. Calling build again replaces every chip and
 * drops the current selection.
 */
package com.gardevex.chipcloud;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A FlowLayout of tappable Chips made from an array of labels. In SINGLE mode selecting one chip
 * deselects the others; in MULTI mode each tap toggles its chip. The listener hears each
 * selection by label index.
 */
public class ChipCloud extends FlowLayout {

    public enum Mode {
        SINGLE,
        MULTI
    }

    private ChipListener chipListener;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    private void setup(Configure c) {
        removeAllViews();
        // Layout values are set before the chips are added, and requestLayout then places them
        // with these values.
        gravity = c.gravity;
        minHorizontalSpacing = c.minHorizontalSpacing;
        verticalSpacing = c.verticalSpacing;
        for (int i = 0; i < c.labels.length; i++) {
            Chip chip = new Chip(getContext());
            // With allCaps the label is upper-cased in the default locale and setAllCaps is
            // applied as well.
            chip.setText(c.allCaps ? c.labels[i].toUpperCase() : c.labels[i]);
            chip.setAllCaps(c.allCaps);
            // The default -1 and any 0 keep the chip's own text size; the value is in pixels, not
            // sp.
            if (c.textSize > 0) chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.textSize);
            if (c.typeface != null) chip.setTypeface(c.typeface);
            chip.setTransitions(c.selectTransitionMS, c.deselectTransitionMS);
            final int index = i;
            // The mode is captured per chip at setup, so a later change to Configure applies only
            // on the next build.
            final Mode mode = c.mode;
            chip.setOnClickListener(v -> onChipClick(chip, index, mode));
            addView(chip);
        }
        requestLayout();
    }

    private void onChipClick(Chip chip, int index, Mode mode) {
        // In MULTI mode the new state is the opposite of the current one.
        boolean select = !chip.isChipSelected();
        // SINGLE clears every chip, the tapped one included, then forces select. Tapping the
        // already selected chip therefore reverses and reruns its fade and calls the listener
        // again with the same index.
        if (mode == Mode.SINGLE) {
            // The cast holds while setup is the only code adding children.
            for (int i = 0; i < getChildCount(); i++) {
                ((Chip) getChildAt(i)).setChipSelected(false);
            }
            select = true;
        }
        chip.setChipSelected(select);
        // A MULTI deselection is silent, so a listener that needs toggles must track them itself.
        if (select && chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    /**
     * Collects the settings, then build() fills the given ChipCloud.
     */
    public static class Configure {
        /**
         * Must be set before build(); left null, build throws a NullPointerException.
         */
        private ChipCloud chipCloud;
        /**
         * Empty by default, so build with no labels leaves an empty cloud.
         */
        private String[] labels = new String[0];
        private Mode mode = Mode.SINGLE;
        private boolean allCaps = false;
        private FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        private int selectTransitionMS = 500;
        private int deselectTransitionMS = 250;
        /**
         * -1 keeps the chip's own text size.
         */
        private int textSize = -1;
        private int verticalSpacing = 0;
        private int minHorizontalSpacing = 0;
        private Typeface typeface;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Configure selectTransitionMS(int ms) {
            this.selectTransitionMS = ms;
            return this;
        }

        public Configure deselectTransitionMS(int ms) {
            this.deselectTransitionMS = ms;
            return this;
        }

        /**
         * In pixels.
         */
        public Configure textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public void build() {
            chipCloud.setup(this);
        }
    }
}
