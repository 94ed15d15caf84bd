/*
 * Turns a held touch into repeated clicks. ACTION_DOWN clicks at once and posts the repeat
 * runnable on a main-looper handler after initialInterval. The runnable reposts itself every
 * normalInterval and clicks for as long as downView is set. ACTION_UP or ACTION_CANCEL removes the
 * pending post and clears downView, so the chain stops; downView is the state that onTouch and the
 * runnable share.
 */
package emoji.Lisetner;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that clicks once on touch down and then again every normalInterval ms while
 * the finger stays down, starting after initialInterval ms (the emoji panel's delete key).
 */
public class RepeatListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private View downView;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            if (downView != null) {
                // Reposts itself before clicking, so the next tick is timed from the start of this
                // run rather than from after the click returns.
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(downView);
            }
        }
    };

    public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        if (clickListener == null || initialInterval < 0 || normalInterval < 0) {
            throw new IllegalArgumentException("null listener or negative interval");
        }
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any pending repeat first, so a second down without an up restarts the
                // timing instead of running two chains.
                handler.removeCallbacks(repeat);
                downView = view;
                view.setPressed(true);
                handler.postDelayed(repeat, initialInterval);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeat);
                if (downView != null) {
                    downView.setPressed(false);
                }
                downView = null;
                return true;
        }
        // Other actions, ACTION_MOVE included, are not consumed, and the repeat keeps running
        // while the finger moves.
        return false;
    }
}
