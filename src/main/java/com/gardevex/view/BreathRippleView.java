/*
 * Two separate effects make up the breathing: a repeating ValueAnimator whose 0-to-1 value is kept
 * in fraction and drawn as rings in onDraw, and an optional ScaleAnimation on the whole view. A
 * non-null rippleAnimator is the single "enabled" flag that setAnimEnabled, clearAnimation and
 * onDraw all check. Detaching from the window stops both effects.
 */
package com.gardevex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.raltanor.colorful.keyboard.R;

/**
 * Container that "breathes" to draw the eye to a setup step: while enabled, rings spread from its
 * center and fade out every rippleDuration ms (two rings at once for type 1), and with zoom on the
 * whole view swells to zoomScale and back. clearAnimation stops both.
 */
public class BreathRippleView extends RelativeLayout {

    /**
     * The rl_type value that adds a second ring half a cycle behind the first.
     */
    private static final int TYPE_DOUBLE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int rippleAlpha;
    private final int rippleDuration;
    private final float ripplePadding;
    private final int rippleType;
    private final boolean zoom;
    private final int zoomDuration;
    private final float zoomScale;
    private ValueAnimator rippleAnimator;
    private float fraction;

    public BreathRippleView(Context context) {
        this(context, null);
    }

    public BreathRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when an attribute is absent: white rings at alpha 90 of 255, a 1500 ms ripple
        // cycle, and a 600 ms zoom to 1.03.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BreathRippleView, defStyleAttr, 0);
        paint.setColor(a.getColor(R.styleable.BreathRippleView_rl_color, Color.WHITE));
        rippleAlpha = a.getInteger(R.styleable.BreathRippleView_rl_alpha, 90);
        rippleDuration = a.getInteger(R.styleable.BreathRippleView_rl_rippleDuration, 1500);
        ripplePadding = a.getDimension(R.styleable.BreathRippleView_rl_ripplePadding, 0);
        rippleType = a.getInt(R.styleable.BreathRippleView_rl_type, 0);
        zoom = a.getBoolean(R.styleable.BreathRippleView_rl_zoom, false);
        zoomDuration = a.getInteger(R.styleable.BreathRippleView_rl_zoomDuration, 600);
        zoomScale = a.getFloat(R.styleable.BreathRippleView_rl_zoomScale, 1.03f);
        a.recycle();
        // A RelativeLayout skips onDraw by default, and the rings would never be drawn without
        // this.
        setWillNotDraw(false);
    }

    public boolean isAnimEnabled() {
        return rippleAnimator != null;
    }

    public void setAnimEnabled(boolean enabled) {
        // A call with the current state returns at once, so enabling twice does not start a second
        // animator.
        if (enabled == isAnimEnabled()) {
            return;
        }
        if (!enabled) {
            clearAnimation();
            return;
        }
        // fraction sweeps 0 to 1 once per rippleDuration and repeats forever; each step stores it
        // and redraws.
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(rippleDuration);
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        rippleAnimator.start();
        if (zoom) {
            // The pivot is the view's center. REVERSE makes it grow and then shrink, so one full
            // breath takes twice zoomDuration.
            ScaleAnimation scale = new ScaleAnimation(1f, zoomScale, 1f, zoomScale,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(zoomDuration);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(Animation.INFINITE);
            startAnimation(scale);
        }
    }

    @Override
    public void clearAnimation() {
        // The super call cancels the zoom started by startAnimation. Resetting fraction and
        // redrawing removes the last rings left on screen.
        super.clearAnimation();
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
            rippleAnimator = null;
            fraction = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it does not keep invalidating a view that is off screen.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rippleAnimator == null) {
            return;
        }
        // For example, 200 by 100 px with 10 px padding gives a largest ring radius of 100 - 10 =
        // 90 px.
        float maxRadius = Math.max(getWidth(), getHeight()) / 2f - ripplePadding;
        drawRing(canvas, fraction, maxRadius);
        if (rippleType == TYPE_DOUBLE) {
            // The second ring is half a cycle ahead: at fraction 0.7 it draws at 0.2.
            drawRing(canvas, (fraction + 0.5f) % 1f, maxRadius);
        }
    }

    private void drawRing(Canvas canvas, float progress, float maxRadius) {
        // Radius grows and alpha fades linearly together: at progress 0.5 with alpha 90, the ring
        // is half size at alpha 45.
        paint.setAlpha((int) (rippleAlpha * (1f - progress)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
    }
}
