/*
 * Debounces taps: onClick times each tap against the previous one and forwards it to the
 * subclass's onSingleClick only when more than 1000 ms have passed.
 */
package com.gardevex.model;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 1000;
    public long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Set even for ignored taps, so taps 800 ms apart never fire.
        mLastClickTime = currentClickTime;

        // if click happens before MIN_CLICK_INTERVAL, then ignore
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;
        onSingleClick(v);
    }
}
