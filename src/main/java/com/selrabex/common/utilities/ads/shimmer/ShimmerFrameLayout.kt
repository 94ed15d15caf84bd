/*
 * A ValueAnimator drives the highlight. Its updates store progress and invalidate, and
 * dispatchDraw paints the children first, then a gradient band placed by progress.
 */
package com.selrabex.common.utilities.ads.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selrabex.common.utilities.ads.R

/**
 * Placeholder frame shown while an ad loads: its children (grey boxes) are drawn with a light band
 * sweeping across them from left to right, once every duration + repeat delay ms, for as long as
 * the shimmer runs. With shimmer_auto_start_ads (the default) it starts when attached.
 */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null
    private var progress = 0f
    private val autoStart: Boolean
    private val duration: Long
    private val repeatDelay: Long
    private val highlightColor: Int
    private val widthRatio: Float

    init {
        // Unset attributes fall back to a 1000 ms duration, no repeat delay, a white highlight at
        // 0.6 alpha and a band half the view's width.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AdsLibShimmerFrameLayout, defStyleAttr, 0)
        autoStart = a.getBoolean(R.styleable.AdsLibShimmerFrameLayout_shimmer_auto_start_ads, true)
        duration = a.getInt(R.styleable.AdsLibShimmerFrameLayout_shimmer_duration_ads, 1000).toLong()
        repeatDelay = a.getInt(R.styleable.AdsLibShimmerFrameLayout_shimmer_repeat_delay_ads, 0).toLong()
        val alpha = a.getFloat(R.styleable.AdsLibShimmerFrameLayout_shimmer_highlight_alpha_ads, 0.6f)
        val color = a.getColor(R.styleable.AdsLibShimmerFrameLayout_shimmer_highlight_color_ads, Color.WHITE)
        widthRatio = a.getFloat(R.styleable.AdsLibShimmerFrameLayout_shimmer_width_ratio_ads, 0.5f)
        a.recycle()
        // The alpha attribute replaces the color's own alpha; 0.6 gives 153 of 255.
        highlightColor = Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        setWillNotDraw(false)
    }

    val isShimmerStarted: Boolean
        get() = animator != null

    fun startShimmer() {
        if (animator != null) return
        // Values above 1 are the pause. With duration 1000 and delay 500, the value runs from 0 to
        // 1.5 over 1500 ms: the band sweeps during the first 1000 ms and is hidden for the last
        // 500.
        animator = ValueAnimator.ofFloat(0f, 1f + repeatDelay.toFloat() / duration).apply {
            this.duration = this@ShimmerFrameLayout.duration + repeatDelay
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopShimmer() {
        animator?.cancel()
        // Nulling the animator lets a later startShimmer create a new one, and invalidate removes
        // the band at once.
        animator = null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn when stopped, during the delay part of a cycle, or before layout has
        // given the view a width.
        if (animator == null || progress > 1f || width == 0) return
        val band = width * widthRatio
        // left runs from -band, just off the left edge, to width, just off the right edge. A width
        // of 400 with ratio 0.5 gives a 200 px band at left 100 when progress is 0.5.
        val left = -band + (width + band) * progress
        paint.shader = LinearGradient(
            left, 0f, left + band, 0f,
            intArrayOf(Color.TRANSPARENT, highlightColor, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, 0f, left + band, height.toFloat(), paint)
    }
}
