/*
 * Makes app-bar flings follow the last drag direction. onNestedPreScroll records the sign of dy,
 * and onNestedFling forces the fling velocity to match that sign. A RecyclerView fling toward the
 * top is marked consumed unless the list is near its start.
 */
package com.gardevex.SetGameZone.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    /*
     * Minimum adapter position of the first visible child for the fling to be
     * reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    /**
     * Holds the direction of the most recent pre-scroll: true when dy was positive, false when it
     * was zero or negative.
     */
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout
        child, View target, float velocityX, float velocityY, boolean consumed) {
        float mutableVelocityY = velocityY;
        // A velocity whose sign disagrees with the last drag is negated, and zero is left alone.
        // Example: after dy = -5 (isPositive false), a velocityY of 900 becomes -900.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
                mutableVelocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && mutableVelocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            View firstChild = recyclerView.getChildAt(0);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // An adapter position of 4 or higher counts as consumed; positions 0 to 3 leave it
            // unconsumed.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX,
                mutableVelocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View
        target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Runs on every pre-scroll, so the next fling sees the sign of the latest dy.
        isPositive = dy > 0;
    }
}
