/*
 * A text view that sets its typeface once at construction, using either the platform default or a
 * bundled font resource and optionally bold. When collapseEnabled is set, it rewrites an
 * ellipsized comma-separated list after each layout to show how many items are hidden.
 */
package com.selrabex.common.utilities.ads.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.selrabex.common.utilities.ads.R

@SuppressLint("AppCompatCustomView")
open class CustomTextView : AppCompatTextView {
    private var systemFontEnable = false
    private var isTextBold = false
    private var fontFamilyRes: Int? = null
    private var collapseEnabled: Boolean = false

    /**
     * JvmOverloads generates the (Context, AttributeSet) constructor that XML inflation needs.
     * Font loading is skipped in the layout editor, and any exception is swallowed, which leaves
     * the inherited typeface in place.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        isSystemFont: Boolean = false,
        isTextBold: Boolean = false,
        @FontRes resourceID: Int? = null
    ) : super(context,attrs) {
        this.systemFontEnable = isSystemFont
        this.isTextBold = isTextBold
        this.fontFamilyRes = resourceID
        try {
            if (!isInEditMode) {
                setSystemFont()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    private fun setSystemFont() {
        val typeface = setTextFont()
        // The style is bold when requested; otherwise it keeps the style of the typeface already
        // on the view, or NORMAL if there is none.
        setTypeface(typeface, if (isTextBold) Typeface.BOLD else this.typeface?.style ?: Typeface.NORMAL)
    }


    /**
     * With systemFontEnable the result is Typeface.DEFAULT. Otherwise fontFamilyRes or
     * R.font.font_inter_regular is loaded, and a null load throws at the !! into the constructor's
     * catch.
     */
    private fun setTextFont(): Typeface {
        Log.w("TAG", "setSystemFontEnable 3: " + systemFontEnable)
        var typeface: Typeface? = if (systemFontEnable) {
            null
        } else {
            ResourcesCompat.getFont(context, fontFamilyRes ?: R.font.font_inter_regular)!!
        }
        if (typeface == null) {
            typeface = Typeface.DEFAULT
        }
        return typeface
    }

    @SuppressLint("SetTextI18n")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (collapseEnabled) {
            layout
                ?.takeIf { it.lineCount > 0 }
                ?.let { layout ->
                    layout.getEllipsisCount(layout.lineCount - 1)
                        .takeIf { it > 0 }
                        ?.let { ellipsisCount ->
                            text.dropLast(ellipsisCount).lastIndexOf(',')
                                .takeIf { it >= 0 }
                                ?.let { commaPosition ->
                                    val count = text.drop(commaPosition)
                                        .count { it == ',' }
                                    // Keeps the text up to the last comma before the ellipsized
                                    // tail and appends the count of commas from there onward. For
                                    // "a, b, c, d" with 4 ellipsized characters, the comma at
                                    // index 4 gives "a, b, +2".
                                    text = "${text.take(commaPosition)}, +$count"
                                }
                        }
                }
        }
    }

}
