package com.selrabex.common.utilities.ads.banner_plugin

import android.content.Context
import android.widget.FrameLayout

/**
 * Base of the self-loading ad views: loads once attached to a window, reports each result to
 * onSuccess, and loads again every refreshRateSec seconds (when given) while still attached.
 */
abstract class BaseAdView(
    context: Context,
    private val refreshRateSec: Int?,
    private val onSuccess: (Boolean) -> Unit
) : FrameLayout(context) {

    private val refresh = Runnable { load() }

    protected abstract fun loadAdInternal(onDone: (Boolean) -> Unit)

    private fun load() {
        loadAdInternal { loaded ->
            onSuccess(loaded)
            refreshRateSec?.let { if (isAttachedToWindow) postDelayed(refresh, it * 1000L) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        load()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(refresh)
        super.onDetachedFromWindow()
    }
}
