/*
 * Loads inline adaptive banners with the Google Mobile Ads SDK, either for list rows or straight
 * into a frame. Each public entry checks the ad-free flag and the enable flag, plus connectivity
 * when loading, then hands off to requestBanner. requestBanner builds an AdView for each attempt
 * and reports the loaded view or a final failure. The list path parks the AdView on the row's
 * AdDataModel so showInlineBannerAdsInList can attach it at bind time. The frame path swaps a
 * shimmer for the ad, and inlineAdSize gives the same size to both the request and the shimmer.
 */
package com.selrabex.common.utilities.ads.all_ads.banner

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.shimmer.ShimmerFrameLayout
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.isOnline
import com.selrabex.common.utilities.ads.utils.visible

/**
 * Inline banners: full-width banners that sit between the items of a list (or in any frame), at
 * most maxHeightIfInlineAdaptiveAd dp high. As in BannerAdLoader, the first ad id is tried first
 * and, when CommonDataUtils asks for it, the back id once after a failure.
 */
object BannerInlineAdInListLoader {

    /**
     * Loads a banner for a list item. On success the item holds the AdView and loadCallback gets
     * it with its position; on final failure failedCallback does.
     */
    fun loadInlineBannerAdsInList(
        activity: Activity,
        isFirstTimeCalled: Boolean,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        isAdEnable: Boolean,
        adLoadingCallback: AdFinishListener?,
        dataWithBannerInlineAd: AdDataModel?,
        position: Int,
        maxHeightIfInlineAdaptiveAd: Int?,
        loadCallback: ((load: AdDataModel?, pos: Int) -> Unit)?,
        failedCallback: ((failed: AdDataModel?, pos: Int) -> Unit)?
    ) {
        try {
            // When ads are blocked or the device is offline, only adFreeOrDisabled is reported.
            // Neither loadCallback nor failedCallback runs, and the row's data model keeps its
            // earlier state.
            if (CommonDataUtils.isAdFree || !isAdEnable || !activity.isOnline()) {
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            // With isFirstTimeCalled false the back id is requested directly and no further retry
            // follows.
            requestBanner(activity, isFirstTimeCalled, actName, keyForAdIDFromBannerAdIdModelMap,
                maxHeightIfInlineAdaptiveAd, onLoaded = { adView ->
                    dataWithBannerInlineAd?.mAdView = adView
                    dataWithBannerInlineAd?.isAdLoaded = true
                    dataWithBannerInlineAd?.adPosition = position
                    loadCallback?.invoke(dataWithBannerInlineAd, position)
                    adLoadingCallback?.adLoaded()
                }, onFailed = {
                    adLoadingCallback?.adFailed()
                    failedCallback?.invoke(dataWithBannerInlineAd, position)
                })
        } catch (e: Exception) {
            // Only exceptions thrown while starting the request land here. The load callbacks run
            // later from the ad listener, outside this try.
            Logger.e("ADLIB_ERROR", "loadInlineBannerAdsInList: " + e.message)
            adLoadingCallback?.adException()
        }
    }

    /**
     * Puts the item's loaded banner into the frame. An item still loading shows a shimmer of the
     * banner's size when isShimmerVisible; otherwise, and when ads are off, the frame is hidden.
     */
    fun showInlineBannerAdsInList(
        activity: Activity,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        bannerAdFrameLayout: FrameLayout,
        maxHeightIfInlineAdaptiveAd: Int?,
        adFinishListener: AdFinishListener?
    ) {
        try {
            // Clearing first means a recycled frame never keeps the previous row's ad or shimmer.
            bannerAdFrameLayout.removeAllViews()
            // Connectivity is not checked here, so a row whose ad loaded earlier is shown offline
            // too.
            if (CommonDataUtils.isAdFree || !isAdEnable || dataWithNativeAd == null) {
                bannerAdFrameLayout.gone()
                adFinishListener?.adFreeOrDisabled()
                return
            }
            val adView = dataWithNativeAd.mAdView
            // A missing view covers both a load still running and one that failed, so adFailed is
            // reported even while the shimmer is shown.
            if (adView == null) {
                if (isShimmerVisible) {
                    val shimmer = shimmerFor(activity, inlineAdSize(activity, maxHeightIfInlineAdaptiveAd))
                    bannerAdFrameLayout.addView(shimmer)
                    shimmer.startShimmer()
                    bannerAdFrameLayout.visible()
                } else {
                    bannerAdFrameLayout.gone()
                }
                adFinishListener?.adFailed()
                return
            }
            // A recycled row may still hold the view from an earlier bind.
            (adView.parent as? ViewGroup)?.removeView(adView)
            // addView throws IllegalStateException for a view that still has a parent, which is
            // why the detach above comes first.
            bannerAdFrameLayout.addView(adView)
            bannerAdFrameLayout.visible()
            adFinishListener?.adLoaded()
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "showInlineBannerAdsInList: " + e.message)
            adFinishListener?.adException()
        }
    }

    /**
     * Loads a banner straight into the frame, behind a shimmer when isShimmerVisible. On final
     * failure the frame is emptied and hidden.
     */
    fun loadInlineBannerAds(
        activity: Activity,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        maxHeightIfInlineAdaptiveAd: Int?,
        isShimmerVisible: Boolean,
        adLoadingCallback: AdFinishListener?
    ) {
        try {
            // Removes any earlier ad or shimmer before deciding whether the frame is shown at all.
            bannerAdFrameLayout.removeAllViews()
            if (CommonDataUtils.isAdFree || !isAdEnable || !activity.isOnline()) {
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            // The shimmer is sized from the same AdSize as the banner request.
            var shimmer: ShimmerFrameLayout? = null
            if (isShimmerVisible) {
                shimmer = shimmerFor(activity, inlineAdSize(activity, maxHeightIfInlineAdaptiveAd))
                bannerAdFrameLayout.addView(shimmer)
                shimmer.startShimmer()
            }
            bannerAdFrameLayout.visible()
            // This always starts from the first id, so a failure can still fall back to the back
            // id.
            requestBanner(activity, true, actName, keyForAdIDFromBannerAdIdModelMap,
                maxHeightIfInlineAdaptiveAd, onLoaded = { adView ->
                    shimmer?.stopShimmer()
                    bannerAdFrameLayout.removeAllViews()
                    bannerAdFrameLayout.addView(adView)
                    adLoadingCallback?.adLoaded()
                }, onFailed = {
                    shimmer?.stopShimmer()
                    bannerAdFrameLayout.removeAllViews()
                    bannerAdFrameLayout.gone()
                    adLoadingCallback?.adFailed()
                })
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "loadInlineBannerAds: " + e.message)
            adLoadingCallback?.adException()
        }
    }

    /**
     * Requests one banner and reports the loaded AdView, or the failure after the back id (when
     * required) has failed too. Events go to CommonDataUtils with the "f_" or "b_" prefix.
     */
    private fun requestBanner(
        activity: Activity,
        isFirstTimeCalled: Boolean,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        maxHeightIfInlineAdaptiveAd: Int?,
        onLoaded: (AdView) -> Unit,
        onFailed: () -> Unit
    ) {
        val noneKey = activity.resources.getString(R.string.ADLIB_CONST_NONE)
        val appKey = activity.resources.getString(R.string.ADLIB_CONST_APP)
        // Keys equal to the NONE or APP constants share the plain tag, and any other key is
        // appended; key home gives ads_banner_home.
        val countryTag = if (keyForAdIDFromBannerAdIdModelMap != noneKey && keyForAdIDFromBannerAdIdModelMap != appKey)
            "ads_banner_$keyForAdIDFromBannerAdIdModelMap" else "ads_banner"
        // Marks events from the first or the back attempt. A fallback produces, for example,
        // f_request, f_ftl, then b_request and b_load.
        val prefix = if (isFirstTimeCalled) "f_" else "b_"
        val idModel = CommonDataUtils.getBannerAdsIdMap()[keyForAdIDFromBannerAdIdModelMap]
        val adID = if (isFirstTimeCalled) idModel?.firstId else idModel?.backId
        // A missing key or empty id fails at once without a request. In that case the back id is
        // not tried, even on the first attempt.
        if (adID.isNullOrEmpty()) {
            Logger.e("ADLIB_ERROR", "loadInlineBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap")
            onFailed()
            return
        }
        CommonDataUtils.eventCallback.invoke(countryTag, prefix + "request", actName, adID, "", null, null)
        // A new AdView is made for each attempt. After a failure the old one is dropped, and only
        // the view that loads reaches onLoaded.
        val adView = AdView(activity)
        // Size and ad unit id are both set before loadAd, which the SDK requires.
        adView.setAdSize(inlineAdSize(activity, maxHeightIfInlineAdaptiveAd))
        adView.adUnitId = adID
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The load, impr and click events name the mediation adapter that served the ad,
                // when responseInfo has one.
                CommonDataUtils.eventCallback.invoke(countryTag, prefix + "load", actName, adID, "",
                    adView.responseInfo?.mediationAdapterClassName, null)
                activity.logBannerImpressionData(countryTag, adView)
                onLoaded(adView)
            }

            // The failure event carries the SDK error code as text.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                CommonDataUtils.eventCallback.invoke(countryTag, prefix + "ftl", actName, adID, "", null,
                    adError.code.toString())
                // The retry passes isFirstTimeCalled false, so at most two requests run: the first
                // id, then the back id. A failure of the back id goes to onFailed.
                if (CommonDataUtils.isBackIdRequired && isFirstTimeCalled) {
                    requestBanner(activity, false, actName, keyForAdIDFromBannerAdIdModelMap,
                        maxHeightIfInlineAdaptiveAd, onLoaded, onFailed)
                } else {
                    onFailed()
                }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                CommonDataUtils.eventCallback.invoke(countryTag, prefix + "impr", actName, adID, "",
                    adView.responseInfo?.mediationAdapterClassName, null)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                CommonDataUtils.eventCallback.invoke(countryTag, prefix + "click", actName, adID, "",
                    adView.responseInfo?.mediationAdapterClassName, null)
            }
        }
        // A plain AdRequest with no keywords or extras.
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Full screen width (in dp), capped at the given height, or the adaptive height without one. */
    private fun inlineAdSize(activity: Activity, maxHeight: Int?): AdSize {
        if (maxHeight == null) return getAdaptiveAdSize(activity)
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        // The width is the screen width in dp, so 1080 px at density 2.75 gives 392 dp. maxHeight
        // is taken as dp too.
        return AdSize.getInlineAdaptiveBannerAdSize((metrics.widthPixels / metrics.density).toInt(), maxHeight)
    }

    private fun shimmerFor(activity: Activity, adSize: AdSize): ShimmerFrameLayout {
        val density = activity.resources.displayMetrics.density
        val shimmer = ShimmerFrameLayout(activity)
        // WRAP_CONTENT with CENTER_HORIZONTAL centres the shimmer in a wider frame; the shimmer
        // takes the placeholder's size.
        shimmer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
        )
        val placeholder = View(activity)
        // AdSize is in dp, so it is scaled to pixels; 392x100 dp at density 2.75 gives 1078x275
        // px.
        placeholder.layoutParams = FrameLayout.LayoutParams(
            (adSize.width * density).toInt(), (adSize.height * density).toInt()
        )
        placeholder.setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
        shimmer.addView(placeholder)
        return shimmer
    }
}
