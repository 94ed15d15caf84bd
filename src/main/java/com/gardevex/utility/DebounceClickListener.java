/*
 * Wraps a Runnable in a click listener that drops clicks arriving within a set time of the last
 * accepted one, 600 ms unless another value is given.
 */
package com.gardevex.utility;

import android.os.SystemClock;
import android.view.View;

public class DebounceClickListener implements View.OnClickListener {
    private static final long DEFAULT_DEBOUNCE_TIME = 600;
    private final long debounceTime;
    private final Runnable action;
    private long lastClickTime = 0;

    public DebounceClickListener(Runnable action) {
        this(action, DEFAULT_DEBOUNCE_TIME);
    }

    public DebounceClickListener(Runnable action, long debounceTime) {
        this.action = action;
        this.debounceTime = debounceTime;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0 and elapsedRealtime counts from boot, so the first click
        // passes unless the device booted less than debounceTime ago.
        if (now - lastClickTime < debounceTime) {
            return;
        }
        action.run();
        // The time is taken after the action returns, so the window is measured from the end of a
        // slow action rather than from the click.
        lastClickTime = SystemClock.elapsedRealtime();
    }
}
