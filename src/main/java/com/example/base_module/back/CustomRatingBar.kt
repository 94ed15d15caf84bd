/*
 * A View that reads its drawables, star count, size, spacing, step, minimum and flags from the
 * RatingBar styleable, then measures, draws and handles touch from those values. rating is the
 * only state that changes: its setter clamps and invalidates, onDraw paints each star from it, and
 * onTouchEvent maps the touch x position to a star count and writes it back through the setter.
 */
package com.example.base_module.back

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.example.base_module.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Row of numStars stars drawn with the filled and empty star drawables. A tap or drag sets the
 * rating (in steps of stepSize, never below minAllowedStars) unless the bar is an indicator; with
 * selectTheTappedRating a tap selects the whole tapped star.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val filledDrawable: Drawable?
    private val emptyDrawable: Drawable?
    private val numStars: Int
    private val starSize: Int
    private val starSpacing: Int
    private val stepSize: Float
    private val minAllowedStars: Float
    private val isIndicator: Boolean
    private val selectTheTappedRating: Boolean

    var rating: Float = 0f
        set(value) {
            // With 5 stars and a minimum of 1, setting 7 stores 5 and setting 0 stores 1.
            field = max(minAllowedStars, min(numStars.toFloat(), value))
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0)
        filledDrawable = a.getDrawable(R.styleable.RatingBar_filledDrawable)
            ?: ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_on)
        emptyDrawable = a.getDrawable(R.styleable.RatingBar_emptyDrawable)
            ?: ContextCompat.getDrawable(context, android.R.drawable.btn_star_big_off)
        numStars = a.getInt(R.styleable.RatingBar_numStars, 5)
        // The default is 32 dp in pixels, truncated: at density 2.625 it is 84 px.
        starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starSize, (32 * resources.displayMetrics.density).toInt())
        // starSpacing falls back to starMargin, then to 0.
        starSpacing = a.getDimensionPixelSize(
            R.styleable.RatingBar_starSpacing,
            a.getDimensionPixelSize(R.styleable.RatingBar_starMargin, 0)
        )
        stepSize = a.getFloat(R.styleable.RatingBar_stepSize, 1f)
        minAllowedStars = a.getFloat(R.styleable.RatingBar_minAllowedStars, 0f)
        isIndicator = a.getBoolean(R.styleable.RatingBar_isIndicator, false)
        selectTheTappedRating = a.getBoolean(R.styleable.RatingBar_selectTheTappedRating, false)
        // Assigned last, because the setter reads numStars and minAllowedStars, which must already
        // hold their values.
        rating = a.getFloat(R.styleable.RatingBar_rating, 0f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five 32 px stars with 8 px spacing and no padding measure 5 × 32 + 4 × 8 = 192 px wide;
        // resolveSize then fits that to the parent's limits.
        val width = numStars * starSize + (numStars - 1) * starSpacing + paddingLeft + paddingRight
        val height = starSize + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /** A partly filled star draws the filled drawable clipped to its share of the width. */
    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numStars) {
            val left = paddingLeft + i * (starSize + starSpacing)
            val top = paddingTop
            emptyDrawable?.setBounds(left, top, left + starSize, top + starSize)
            emptyDrawable?.draw(canvas)
            // Each star's share of rating: 3.5 gives 1 for stars 0 to 2, 0.5 for star 3 and a
            // negative value for star 4, which stays empty.
            val fill = min(1f, rating - i)
            if (fill > 0f && filledDrawable != null) {
                filledDrawable.setBounds(left, top, left + starSize, top + starSize)
                canvas.save()
                // The clip keeps only the left part of the filled drawable, so half a star shows
                // its left half over the empty star.
                canvas.clipRect(left.toFloat(), top.toFloat(), left + starSize * fill, (top + starSize).toFloat())
                filledDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for an indicator or a disabled bar lets the touch go to the parent.
        if (isIndicator || !isEnabled) return false
        // Each star's slot includes its spacing: with 32 px stars, 8 px spacing and no padding, x
        // = 50 gives 50 / 40 = 1.25 stars.
        val stars = (event.x - paddingLeft) / (starSize + starSpacing)
        // Both branches round up: 1.25 becomes 2 with selectTheTappedRating, or 1.5 with stepSize
        // 0.5 (ceil(2.5) × 0.5). A touch left of the stars gives a negative value, which the
        // setter raises to minAllowedStars.
        rating = if (selectTheTappedRating) {
            ceil(stars)
        } else {
            ceil(stars / stepSize) * stepSize
        }
        // Every move updates rating, but performClick runs once, on release.
        if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
        return true
    }
}
