/*
 * An ImageView that, once aspectRatio is set, keeps its measured width and replaces its height
 * with width times that ratio.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    var aspectRatio: Double = -1.0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == -1.0) return

        val width = measuredWidth
        // The ratio is height over width, so a 400-pixel width at 1.5 gives a height of 600.
        val height = (width * aspectRatio).toInt()
        if (height == measuredHeight) return

        setMeasuredDimension(width, height)
    }
}
