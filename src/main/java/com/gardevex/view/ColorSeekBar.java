/*
 * All state comes down to two positions, colorBarPosition from 0 to maxPosition and
 * alphaBarPosition from 0 to 255. getColor interpolates between neighbouring seeds, onDraw places
 * the thumbs by each position's fraction, and onTouchEvent turns an x coordinate back into a
 * position. Touches go through the same clamping setters, which always redraw and notify, so user
 * and programmatic changes reach the listener the same way. The bar rectangles are set in
 * onSizeChanged, and drawing and touch are skipped until they have a width.
 */
package com.gardevex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.raltanor.colorful.keyboard.R;

/**
 * Horizontal color slider. The bar shows a gradient through the color seeds; positions run from 0
 * to maxPosition and map evenly onto that gradient. An optional alpha bar below it sets the
 * transparency (0 to 255). The listener hears the color once when the bar is first laid out and
 * then whenever a position changes, by touch or by a setter.
 */
public class ColorSeekBar extends View {

    /**
     * With these eight seeds and maxPosition 100, each of the seven gradient segments spans about
     * 14.3 positions.
     */
    private int[] colorSeeds = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition = 255;
    private boolean showAlphaBar;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private int bgColor = Color.TRANSPARENT;
    private boolean touchingAlpha;
    private OnColorChangeListener onColorChangeListener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF colorRect = new RectF();
    private final RectF alphaRect = new RectF();

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dp defaults are set first so they act as fallbacks for the dimension attributes read
        // below.
        barHeight = dpToPx(2);
        thumbHeight = dpToPx(30);
        barMargin = dpToPx(5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorSeekBar, defStyleAttr, 0);
        int seedsId = a.getResourceId(R.styleable.ColorSeekBar_colorSeeds, 0);
        maxPosition = a.getInteger(R.styleable.ColorSeekBar_maxPosition, maxPosition);
        colorBarPosition = a.getInteger(R.styleable.ColorSeekBar_colorBarPosition, 0);
        alphaBarPosition = a.getInteger(R.styleable.ColorSeekBar_alphaBarPosition, alphaBarPosition);
        showAlphaBar = a.getBoolean(R.styleable.ColorSeekBar_showAlphaBar, false);
        bgColor = a.getColor(R.styleable.ColorSeekBar_bgColor, bgColor);
        barHeight = a.getDimension(R.styleable.ColorSeekBar_barHeight, barHeight);
        thumbHeight = a.getDimension(R.styleable.ColorSeekBar_thumbHeight, thumbHeight);
        barMargin = a.getDimension(R.styleable.ColorSeekBar_barMargin, barMargin);
        a.recycle();
        // Applied after recycle through setColorSeeds, so an array with no items keeps the default
        // seeds.
        if (seedsId != 0) {
            setColorSeeds(seedsId);
        }
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dpToPx(1), 0, 0, Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    /** Reads the colors of an array resource (colors or color references) as the new seeds. */
    public void setColorSeeds(int arrayResId) {
        TypedArray array = getResources().obtainTypedArray(arrayResId);
        int[] seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, Color.BLACK);
        }
        array.recycle();
        // An empty array is ignored, so getColor always has at least one seed to index.
        if (seeds.length > 0) {
            colorSeeds = seeds;
        }
        invalidate();
    }

    public void setMaxPosition(int maxPosition) {
        // The floor of 1 keeps getColor and onDraw from dividing by zero. Re-setting the position
        // then clamps it into the new range and notifies: position 80 with a new maximum of 50
        // becomes 50.
        this.maxPosition = Math.max(1, maxPosition);
        setColorBarPosition(colorBarPosition);
    }

    public void setColorBarPosition(int position) {
        // Out-of-range input is clamped, not rejected, and the listener hears even an unchanged
        // value.
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
        notifyColor();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(255, position));
        invalidate();
        notifyColor();
    }

    public int getColorBarPosition() {
        return colorBarPosition;
    }

    public int getAlphaBarPosition() {
        return alphaBarPosition;
    }

    /** Bar height in dp. */
    public void setBarHeight(float dp) {
        // Heights feed onMeasure, so a new size needs a layout pass, not just a redraw.
        barHeight = dpToPx(dp);
        requestLayout();
    }

    /** Thumb diameter in dp. */
    public void setThumbHeight(float dp) {
        thumbHeight = dpToPx(dp);
        requestLayout();
    }

    /** Space between the color bar and the alpha bar, in dp. */
    public void setBarMargin(float dp) {
        barMargin = dpToPx(dp);
        requestLayout();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
    }

    /** The color at the current bar position, with the alpha bar's transparency. */
    public int getColor() {
        // For example, position 50 of 100 with the eight default seeds gives f = 3.5, i = 3
        // (green) and t = 0.5 toward cyan, which yields rgb(0, 255, 128).
        float f = (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int i = (int) f;
        int from = colorSeeds[i];
        // At the maximum position f is exactly seeds - 1, and min keeps the index in range; t is 0
        // there, so the last seed comes back unchanged.
        int to = colorSeeds[Math.min(i + 1, colorSeeds.length - 1)];
        float t = f - i;
        int color = Color.rgb(mix(Color.red(from), Color.red(to), t), mix(Color.green(from), Color.green(to), t),
                mix(Color.blue(from), Color.blue(to), t));
        // Without the alpha bar the result is always opaque, whatever alphaBarPosition holds.
        return showAlphaBar ? Color.argb(alphaBarPosition, Color.red(color), Color.green(color), Color.blue(color)) : color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = showAlphaBar ? 2 : 1;
        // One thumb-high row, or two rows plus the margin: a 30 dp thumb and 5 dp margin give 65
        // dp plus padding. resolveSize then applies the parent's limit.
        int height = (int) (rows * thumbHeight + (rows - 1) * barMargin) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both bars are inset by half a thumb at each end, so the thumb circle at 0 or at the
        // maximum stays inside the view.
        float left = getPaddingLeft() + thumbHeight / 2;
        float right = w - getPaddingRight() - thumbHeight / 2;
        float centerY = getPaddingTop() + thumbHeight / 2;
        colorRect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        // The alpha bar sits one thumb height plus the margin below the color bar. Its rectangle
        // is set even while the bar is hidden.
        centerY += thumbHeight + barMargin;
        alphaRect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        // A previous width of 0 means first layout, so the listener gets the starting color
        // exactly once here.
        if (oldw == 0) {
            notifyColor();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // Before the first layout the rectangle is empty and only the background is painted.
        if (colorRect.width() <= 0) {
            return;
        }
        // Null stop positions spread the seeds evenly, which matches the even split in getColor,
        // so the thumb sits over the color it reports.
        barPaint.setShader(new LinearGradient(colorRect.left, 0, colorRect.right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(colorRect, barHeight / 2, barHeight / 2, barPaint);
        drawThumb(canvas, colorRect, (float) colorBarPosition / maxPosition);
        if (showAlphaBar) {
            int color = getColor();
            // The alpha bar runs from the current color fully transparent to the same color fully
            // opaque.
            barPaint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
                    color & 0x00ffffff, color | 0xff000000, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(alphaRect, barHeight / 2, barHeight / 2, barPaint);
            drawThumb(canvas, alphaRect, alphaBarPosition / 255f);
        }
    }

    private void drawThumb(Canvas canvas, RectF bar, float fraction) {
        canvas.drawCircle(bar.left + fraction * bar.width(), bar.centerY(), thumbHeight / 2, thumbPaint);
    }

    /** A touch starting on the lower half of a view with an alpha bar moves the alpha thumb. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || colorRect.width() <= 0) {
            return false;
        }
        // The bar chosen on ACTION_DOWN holds for the rest of the gesture, even if the finger
        // drifts onto the other bar.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The split line is halfway between the two bar centers.
            touchingAlpha = showAlphaBar && event.getY() > colorRect.centerY() + (thumbHeight + barMargin) / 2;
            // Stops a scrolling parent from taking over a horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Both bars share the same x span, so the color bar's fraction serves both. Clamping to
        // 0..1 pins the thumb at an end when dragged past it.
        float fraction = Math.max(0, Math.min(1, (event.getX() - colorRect.left) / colorRect.width()));
        if (touchingAlpha) {
            setAlphaBarPosition(Math.round(fraction * 255));
        } else {
            setColorBarPosition(Math.round(fraction * maxPosition));
        }
        return true;
    }

    private void notifyColor() {
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
