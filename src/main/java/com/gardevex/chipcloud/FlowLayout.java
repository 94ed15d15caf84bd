/*
 * Arranges the visible children in rows, starting a new row when the next child would pass the
 * available width. onMeasure and onLayout apply the same wrap rule, so the rows that were measured
 * match the rows that are placed. Both passes read the three protected fields:
 * minHorizontalSpacing between children of a row, verticalSpacing between rows, and gravity for
 * where each row starts. onLayout uses the sizes that onMeasure stored on each child.
 */
package com.gardevex.chipcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, starting a new row when the next child does not fit. Rows are
 * left-aligned or centred.
 */
public class FlowLayout extends ViewGroup {

    public enum Gravity {
        LEFT,
        CENTER
    }

    protected Gravity gravity = Gravity.LEFT;
    protected int minHorizontalSpacing = 0;
    protected int verticalSpacing = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child gets at most the inner width. With an unspecified width nothing wraps, and
        // the layout takes the width of its widest row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A row wraps only when it already holds a child, so a child wider than the space
            // still gets a row to itself. Example: inner width 300, spacing 10 and widths 120,
            // 120, 120 put the third child on a new row, because 260 + 120 > 300.
            if (x > 0 && !unbounded && x + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + minHorizontalSpacing;
            // The spacing added after the last child is not counted in the row's width.
            widest = Math.max(widest, x - minHorizontalSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // Collect one row, then place it.
            int end = start, rowWidth = 0, rowHeight = 0;
            while (end < getChildCount()) {
                View child = getChildAt(end);
                if (child.getVisibility() != GONE) {
                    int add = (rowWidth > 0 ? minHorizontalSpacing : 0) + child.getMeasuredWidth();
                    if (rowWidth > 0 && rowWidth + add > maxWidth) break;
                    rowWidth += add;
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                }
                // GONE children stay inside the row's range, and the placement loop skips them.
                end++;
            }
            // Centring example: an inner width of 300 and a row of 250 give an offset of 25. A row
            // wider than the space starts at the padding.
            int x = getPaddingLeft() + (gravity == Gravity.CENTER ? Math.max(0, (maxWidth - rowWidth) / 2) : 0);
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + minHorizontalSpacing;
            }
            top += rowHeight + verticalSpacing;
            start = end;
        }
    }
}
