/*
 * A floating action button that is its own touch listener so the user can drag it. ACTION_DOWN
 * records the raw touch point and the offset from it to the view's position. ACTION_MOVE adds that
 * offset to the new raw point and clamps the result to the parent's size minus the view's margins.
 * ACTION_UP treats a short move as a click. DOWN must come before MOVE and UP, since both read the
 * values it stores.
 */
package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FloatingActionButton the user can drag around inside its parent. A touch that moves less than
 * CLICK_DRAG_TOLERANCE pixels counts as a click and goes to the click listener.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * In raw pixels, not scaled by density, and checked on each axis separately.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    private float downRawX, downRawY;
    private float dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    /**
     * The button follows the finger, kept inside the parent's padded area. On release, a short
     * move is turned into performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = motionEvent.getRawX();
            downRawY = motionEvent.getRawY();
            // Keeping this offset rather than the touch point stops the button from jumping so its
            // corner lands under the finger.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            View parent = (View) view.getParent();
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            float newX = motionEvent.getRawX() + dX;
            newX = Math.max(lp.leftMargin, newX);
            // For a 1080px-wide parent, a 168px button and a 16px right margin, x cannot pass 1080
            // - 168 - 16 = 896.
            newX = Math.min(parent.getWidth() - view.getWidth() - lp.rightMargin, newX);
            float newY = motionEvent.getRawY() + dY;
            newY = Math.max(lp.topMargin, newY);
            newY = Math.min(parent.getHeight() - view.getHeight() - lp.bottomMargin, newY);
            view.animate().x(newX).y(newY).setDuration(0).start();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            float upDX = motionEvent.getRawX() - downRawX;
            float upDY = motionEvent.getRawY() - downRawY;
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) {
                return performClick();
            }
            return true;
        }
        // Actions other than these three, such as CANCEL, fall through to the button's normal
        // touch handling.
        return super.onTouchEvent(motionEvent);
    }
}
