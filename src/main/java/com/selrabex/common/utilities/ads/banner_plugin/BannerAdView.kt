/*
 * Wraps a Google Mobile Ads AdView in this custom view and reports its lifecycle through
 * CommonDataUtils.eventCallback. Construction adds the AdView as a centered child and picks the
 * event names. Each loadAdInternal call fixes the ad size once, then doLoadAd installs a fresh
 * listener and requests an ad, passing success or failure to onDone. Detaching from the window
 * silences and destroys the AdView, and visibility changes pause or resume it.
 */
package com.selrabex.common.utilities.ads.banner_plugin

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.all_ads.banner.logBannerImpressionData
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger

@SuppressLint("ViewConstructor")
class BannerAdView(
    private val activity: Activity,
    adUnitId: String,
    isFirstTimeCalled: Boolean,
    private val keyForAdIDFromBannerAdIdModelMap: String,
    private val actName: String,
    private val bannerType: BannerType,
    refreshRateSec: Int?,
    private val adContainer: ViewGroup,
    onSuccess: ((Boolean) -> Unit)
) : BaseAdView(
    context = activity,
    refreshRateSec = refreshRateSec,
    onSuccess = onSuccess
) {

    /**
     * Guards the one-time size setup in loadAdInternal. AdView accepts its ad size only once, so
     * every later load skips that step.
     */
    private var hasSetAdSize = false

    val adView = AdView(activity)
    /**
     * Event names passed to eventCallback. They get the f_ prefix when isFirstTimeCalled is true
     * and the b_ prefix otherwise, and are set in init.
     */
    private var REQUEST : String
    private var FAIL_TO_LOAD : String
    private var LOAD : String
    private var OPEN : String
    private var CLOSE : String
    private var IMPRESSION: String
    private var CLICK : String

    init {
        // Defaults are assigned first so the properties are initialized even if the try block
        // throws before the prefix is chosen below.
        REQUEST = "f_request"
        FAIL_TO_LOAD = "f_ftl"
        LOAD = "f_load"
        OPEN = "f_open"
        CLOSE = "f_close"
        IMPRESSION = "f_impr"
        CLICK = "f_click"
        try {
            adView.adUnitId = adUnitId
            // The parameters are chosen by the type of this view itself, because the AdView is
            // added to it as a child.
            adView.setLayoutParams(getCenteredLayoutParams(this))
            addView(adView)

            //EVENTS


            if (isFirstTimeCalled){
                REQUEST = "f_request"
                FAIL_TO_LOAD = "f_ftl"
                LOAD = "f_load"
                OPEN = "f_open"
                CLOSE = "f_close"
                IMPRESSION = "f_impr"
                CLICK = "f_click"
            }
            else{
                REQUEST = "b_request"
                FAIL_TO_LOAD = "b_ftl"
                LOAD = "b_load"
                OPEN = "b_open"
                CLOSE = "b_close"
                IMPRESSION = "b_impr"
                CLICK = "b_click"
            }
        }
        catch (e : Exception){
            // Errors are only logged, so the view is still built, and the event names keep their
            // f_ defaults.
            Logger.e(keyForAdIDFromBannerAdIdModelMap, "ERROR : ${e.message}")
        }
    }

    private fun doLoadAd(onDone: ((Boolean) -> Unit)) {

        // Every load attempt reports REQUEST before the request is built, with no response id
        // because none exists yet.
        CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, REQUEST, actName, adView.adUnitId, null, null, null)

        val request = AdRequest.Builder().build()

        // A new listener replaces the previous one on every load, so each callback reports to the
        // onDone of the latest request.
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, CLICK, actName, adView.adUnitId, null, adView.responseInfo?.responseId, null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, CLOSE, actName, adView.adUnitId, null, adView.responseInfo?.responseId, null)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failure passes the numeric error code as the last argument, with no response
                // id.
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, FAIL_TO_LOAD, actName, adView.adUnitId, null, null, error.code.toString())
                onDone(false)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, IMPRESSION, actName, adView.adUnitId, null, adView.responseInfo?.responseId, null)
            }

            override fun onAdLoaded() {
                activity.logBannerImpressionData(keyForAdIDFromBannerAdIdModelMap, adView)
                // Marks the container as holding a loaded banner before the LOAD event and
                // onDone(true).
                adContainer.tag = true
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, LOAD, actName, adView.adUnitId, null, adView.responseInfo?.responseId, null)
                onDone(true)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                CommonDataUtils.eventCallback.invoke(keyForAdIDFromBannerAdIdModelMap, OPEN, actName, adView.adUnitId, null, adView.responseInfo?.responseId, null)
            }
        }
        adView.loadAd(request)
    }

    private fun getAdSize(bannerType: BannerType): AdSize {
        return when (bannerType) {
            BannerType.Standard -> AdSize.BANNER
            BannerType.Adaptive -> {
                val display = activity.resources.displayMetrics
                // Uses this view's current width and falls back to the screen width while that
                // width is still 0, for example before layout.
                val adWidthPixels = width.toFloat().takeIf { it != 0f } ?: display.widthPixels.toFloat()
                // Converts pixels to dp, the unit the adaptive size call takes. For example, 1080
                // px at density 2.75 gives 392 dp.
                val adWidth = (adWidthPixels / display.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }
        }
    }

    private fun getCenteredLayoutParams(container: ViewGroup): ViewGroup.MarginLayoutParams {
        // FrameLayout and LinearLayout get centered wrap-content parameters. Any other container
        // gets wrap-content parameters with no gravity.
        return when (container) {
            is FrameLayout -> FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }

            is LinearLayout -> LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }

            else -> FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sets the ad size on the first call, then loads the ad.
     * */
    override fun loadAdInternal(onDone: (Boolean) -> Unit) {
        if (!hasSetAdSize){
            val size = getAdSize(bannerType)
            adView.adSize = size
            // Sizes the AdView to the exact pixel dimensions of the chosen AdSize instead of wrap
            // content.
            adView.layoutParams = adView.layoutParams.apply {
                width = size.getWidthInPixels(activity)
                height = size.getHeightInPixels(activity)
            }
            hasSetAdSize = true
            doLoadAd(onDone)
        }
        else{
            doLoadAd(onDone)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Swaps in an empty listener so that callbacks arriving after detach fire no events and no
        // onDone, then releases the AdView.
        adView.adListener = object : AdListener() {}
        adView.destroy()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // Pauses the AdView while this view is not visible and resumes it when it becomes visible
        // again.
        if (isVisible) adView.resume() else adView.pause()
    }
}
