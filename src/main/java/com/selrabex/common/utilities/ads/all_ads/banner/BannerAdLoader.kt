/*
 * Loads Google Mobile Ads banners, optionally into a caller's FrameLayout behind a shimmer
 * placeholder, and reports each stage to an AdFinishListener and to CommonDataUtils.eventCallback
 * as analytics events. The three public entry points forward to private Activity extension workers
 * with isFirstTimeCalled set to true. Each worker checks the ad-free flag, the network transport
 * and isAdEnable, then picks the first or back ad unit id from
 * CommonDataUtils.getBannerAdsIdMap(). When a first attempt fails to load and
 * getIsBackIdRequired() is true, the worker runs once more with isFirstTimeCalled false. The
 * single mAdViewExtra slot in the object is shared by all callers, and top-level helpers turn a
 * type code into an AdSize, size the placeholder and attach the paid-event listener.
 */
package com.selrabex.common.utilities.ads.all_ads.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.shimmer.ShimmerFrameLayout
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.visible
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.OnPaidEventListener

/**
 * mAdViewExtra keeps an AdView in this singleton, and that view references the Activity it was
 * built with; the annotation silences the lint warning about that static view reference.
 */
@SuppressLint("StaticFieldLeak")
object BannerAdLoader {

    /**
     * Shared by every call: a later load that stores its view here overwrites the earlier one.
     * loadBannerAdWithObject stores the view before the load result is known, loadBannerAds stores
     * it right after loadAd, and loadBannerAdview stores it only in onAdLoaded.
     */
    private var mAdViewExtra: AdView? = null

    /**
     * Entry point for list items. The AdView is written into dataItem.mAdView just before
     * loadCallback or failedCallback receives dataItem and position, so an adapter can later
     * attach it through showBannerAdWithObjects.
     */
    fun loadBannerAdWithObject(activity: Activity,
        actName: String,
        bannerAdControl: String,
        isCollapsible: Boolean,
        isAdEnable : Boolean,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String,
        isForOtherVariable: Boolean,
        isShimmerVisible: Boolean,
        adLoadingCallback: AdFinishListener?,
        dataItem: AdDataModel?, position: Int,
        loadCallback: ((item: AdDataModel?, position: Int?) -> Unit)?,
        failedCallback: ((item: AdDataModel?, position: Int?) -> Unit)?
    ): Unit = with(activity) {
        // with(activity) makes the activity the receiver, so the call resolves to the private
        // extension overload. The key is passed ahead of bannerAdControl, so the public and
        // private parameter orders differ, and a change to either signature must keep the
        // positions lined up.
        loadBannerAdWithObject(
            true,
            actName,
            keyForAdIDFromBannerAdIdModelMap,
            bannerAdControl,
            isCollapsible,
            isAdEnable,
            isForOtherVariable,
            bannerAdFrameLayout,
            isShimmerVisible,
            adLoadingCallback,
            dataItem,
            position,
            loadCallback,
            failedCallback
        )
    }

    /**
     * Same checks and retry as loadBannerAdWithObject, but there are no per-item callbacks, and
     * the AdView joins the frame only after it has loaded.
     */
    fun loadBannerAds(activity: Activity,
        actName: String,
        bannerAdControl: String,
        isCollapsible: Boolean,
        isAdEnable : Boolean,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String,
        isForOtherVariable: Boolean,
        isShimmerVisible: Boolean,
        adLoadingCallback: AdFinishListener?
    ): Unit = with(activity) {
        loadBannerAds(
            true,
            actName,
            keyForAdIDFromBannerAdIdModelMap,
            bannerAdControl,
            isCollapsible,
            isAdEnable,
            isForOtherVariable,
            bannerAdFrameLayout,
            isShimmerVisible,
            adLoadingCallback
        )
    }

    /**
     * Loads a medium-rectangle banner that is never added to a layout; the caller picks it up
     * through getExtraBannerAdView after adLoaded.
     */
    fun loadBannerAdview(activity: Activity,
        actName: String,
        isAdEnable : Boolean,
        keyForAdIDFromBannerAdIdModelMap: String,
        adLoadingCallback: AdFinishListener?
    ): Unit = with(activity) {
        loadBannerAdview(
            true,
            actName,
            keyForAdIDFromBannerAdIdModelMap,
            isAdEnable,
            adLoadingCallback
        )
    }

    /**
     * Every outcome reaches adLoadingCallback exactly once per attempt chain: adFreeOrDisabled,
     * adFailed, adLoaded or adException. A first-attempt failure with back ids enabled gives no
     * callback of its own, because the retry reports instead.
     */
    private fun Activity.loadBannerAdWithObject(
        isFirstTimeCalled: Boolean,
        actName: String, // where ad is calling
        keyForAdIDFromBannerAdIdModelMap: String, // key to get ad id from map
        bannerAdControl: String, // banner ad size type
        isCollapsible: Boolean, // if true, ad will be collapsible
        isAdEnable : Boolean,
        isForOtherVariable: Boolean, // if true, the ad view will be saved in mAdViewExtra
        bannerAdFrameLayout: FrameLayout, // frame layout to add the ad view
        isShimmerVisible: Boolean, // if true, shimmer will be shown while ad is loading
        adLoadingCallback: AdFinishListener?, // callback to notify the caller that ad is loaded or failed
        dataItem: AdDataModel?, // when there is a holder/object item then pass that
        pos: Int, // position of the item in the list
        loadCallback: ((item: AdDataModel?, position: Int?) -> Unit)?,
        failedCallback: ((item: AdDataModel?, position: Int?) -> Unit)?
    ) {
        // Declared outside the try so the listener callbacks, which run after this method returns,
        // can stop and hide this same shimmer instance.
        var shimmerRelative: ShimmerFrameLayout? = null
        try {
            if (isShimmerVisible) {
                shimmerRelative = getShimmerRelative(this, bannerAdControl)
                // Clears any earlier ad or shimmer in the frame so only the new placeholder is
                // shown while the request runs.
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.addView(shimmerRelative)
                shimmerRelative.startShimmer()
            }
            // The ad-free check runs after the shimmer has been added, so the shimmer is stopped
            // here before the whole frame is emptied and hidden.
            if (CommonDataUtils.getIsAdFree()) {
                if (isShimmerVisible) {
                    shimmerRelative?.stopShimmer()
                    shimmerRelative?.gone()
                }
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            // The request goes ahead only when there is an active network whose capabilities
            // include Wi-Fi or cellular, and isAdEnable is true. No active network gives null
            // capabilities, and a network with neither transport (for example Ethernet) fails the
            // check too. Both cases land in the else branch, which reports adFreeOrDisabled, not
            // adFailed.
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val netInfo = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            if (netInfo != null && (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || netInfo.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) && isAdEnable
            ) {
                val noneKey = resources.getString(R.string.ADLIB_CONST_NONE)
                val appKey = resources.getString(R.string.ADLIB_CONST_APP)
                // This tag is the event name for every analytics event of this load. For example,
                // a key of home that matches neither resource constant gives ads_banner_home, and
                // a key equal to either constant gives ads_banner.
                val countryTag =
                    if (keyForAdIDFromBannerAdIdModelMap != noneKey && keyForAdIDFromBannerAdIdModelMap != appKey) "ads_banner_" + keyForAdIDFromBannerAdIdModelMap else "ads_banner"
                // A key that is not in the map gives a null model and therefore a null adID, and
                // the empty check below handles that.
                val idModelList = CommonDataUtils.getBannerAdsIdMap()[keyForAdIDFromBannerAdIdModelMap]
                var adID: String? =
                    if (isFirstTimeCalled) idModelList?.firstId else idModelList?.backId // getting ad id from map
                // The f_ and b_ prefixes tell first attempts from back-id retries in analytics;
                // for example, a retry reports b_request and, on failure, b_ftl.
                val f_request: String = if (isFirstTimeCalled) "f_request" else "b_request"
                val f_ftl: String = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
                val f_load: String = if (isFirstTimeCalled) "f_load" else "b_load"
                val f_open: String = if (isFirstTimeCalled) "f_open" else "b_open"
                val f_close: String = if (isFirstTimeCalled) "f_close" else "b_close"
                val f_impr: String = if (isFirstTimeCalled) "f_impr" else "b_impr"
                val f_click: String = if (isFirstTimeCalled) "f_click" else "b_click"
                // When a shimmer is shown, only the shimmer is stopped and hidden and the frame
                // keeps its visibility; without a shimmer, the frame is emptied and set gone.
                if (adID.isNullOrEmpty()) {
                    Logger.e("ADLIB_ERROR", "loadBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap")
                    if (isShimmerVisible) {
                        shimmerRelative?.stopShimmer()
                        shimmerRelative?.gone()
                    } else {
                        bannerAdFrameLayout.removeAllViews()
                        bannerAdFrameLayout.gone()
                    }
                    // A missing ad id is reported to the caller as adFailed().
                    // loadBannerAds reports adFailed() for the same case.
                    adLoadingCallback?.adFailed()
                    return
                }
                // Sent before the AdView exists, so the adapter class name and the error code are
                // both null.
                CommonDataUtils.eventCallback.invoke(
                    countryTag, f_request, actName, adID, "", null, null
                )
                val mAdView = AdView(this)
                // The size string becomes an integer code through getAdTypeFromString and then an
                // AdSize through getBannerAdsType; a code that matches no option falls back to the
                // adaptive size.
                mAdView.setAdSize(getBannerAdsType(getAdTypeFromString(bannerAdControl)))
                mAdView.adUnitId = adID

                val adRequest: AdRequest
                // A plain request is used unless collapsible. For a collapsible banner, the extra
                // collapsible=bottom goes in through the AdMobAdapter network-extras bundle, and
                // only this branch paints the AdView white.
                if (!isCollapsible) {
                    adRequest = AdRequest.Builder().build()
                } else {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    mAdView.setBackgroundColor(ContextCompat.getColor(this, R.color.ads_lib_white))
                    adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        ).build()
                }
                mAdView.loadAd(adRequest)
                // Here the AdView joins the frame right after loadAd, next to any shimmer, and
                // onAdLoaded later removes the shimmer and makes the AdView visible.
                bannerAdFrameLayout.addView(mAdView)
                // Stored before the outcome is known; onAdFailedToLoad or the paid-event callback
                // set up in onAdLoaded clear it again when isForOtherVariable is true.
                if (isForOtherVariable) {
                    mAdViewExtra = mAdView
                }
                // Each event forwards the ad unit id and, once a response exists, the mediation
                // adapter class name, so analytics can attribute the event to a network.
                mAdView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_click,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Closing the ad's overlay sets this flag shared with OpenAdUtils before
                        // the app returns to the foreground.
                        OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_close,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    // The SDK error code is sent as a string in the last argument, and the adapter
                    // name is null because no response was served.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_ftl,
                            actName,
                            mAdView.adUnitId,
                            "",
                            null,
                            adError.code.toString())
                        if (isForOtherVariable) {
                            mAdViewExtra = null
                        }
                        // Only a first attempt retries, so one call makes at most two requests.
                        // For example, if firstId fails and back ids are required, the method runs
                        // again with false and uses backId. If backId is empty, the retry reports
                        // adFailed through the missing-id path. The retry repeats every check, and
                        // with a shimmer shown it empties the frame and adds a fresh placeholder.
                        if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                            this@loadBannerAdWithObject.loadBannerAdWithObject(
                                false,
                                actName,
                                keyForAdIDFromBannerAdIdModelMap,
                                bannerAdControl,
                                isCollapsible,
                                isAdEnable,
                                isForOtherVariable,
                                bannerAdFrameLayout,
                                isShimmerVisible,
                                adLoadingCallback,
                                dataItem,
                                pos,
                                loadCallback,
                                failedCallback
                            )
                        } else {
                                // Final failure: the frame is emptied and hidden after adFailed.
                                // failedCallback still receives dataItem carrying the unloaded
                                // AdView, so bannerAvailable returns true for that item.
                                if (isShimmerVisible) {
                                    shimmerRelative?.stopShimmer()
                                    shimmerRelative?.gone()
                                }
                                adLoadingCallback?.adFailed()
                                bannerAdFrameLayout.removeAllViews()
                                bannerAdFrameLayout.gone()
                                if (failedCallback!=null){
                                    dataItem?.mAdView = mAdView
                                    failedCallback.invoke(dataItem, pos)
                                }
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_impr,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    // Removing the shimmer view leaves the AdView as the frame's only child.
                    // loadCallback runs before adLoadingCallback.adLoaded, so the item already
                    // holds its AdView when the caller hears of the load.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        if (isShimmerVisible) {
                            shimmerRelative?.stopShimmer()
                            shimmerRelative?.gone()
                            bannerAdFrameLayout.removeView(shimmerRelative)
                        }
                        mAdView.visible()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_load,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                        // The callback runs on every paid event and clears the shared slot each
                        // time when this load owns it.
                        this@loadBannerAdWithObject.logBannerImpressionData(countryTag, mAdView) {
                            if (isForOtherVariable) {
                                mAdViewExtra = null
                            }
                        }
                        if (loadCallback!=null){
                            dataItem?.mAdView = mAdView
                            loadCallback.invoke(dataItem, pos)
                        }
                        adLoadingCallback?.adLoaded()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_open,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }
                }
            } else {
                // Reached when there is no qualifying network or isAdEnable is false; it is
                // reported the same way as ad-free.
                if (isShimmerVisible) {
                    shimmerRelative?.stopShimmer()
                    shimmerRelative?.gone()
                }
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            // Only code that runs during this call is covered. Listener callbacks run later,
            // outside this try, and an exception here leaves any shimmer running.
            Logger.e(
                "ADLIB_ERROR", "loadBannerAds: " + keyForAdIDFromBannerAdIdModelMap + " " + e.message
            )
            adLoadingCallback?.adException()
        }
    }

    /**
     * Unlike loadBannerAdWithObject, the listener is set before loadAd and the AdView joins the
     * frame only in onAdLoaded. A successful load also tags the frame with true, which changes how
     * later final failures on the same frame are handled.
     */
    private fun Activity.loadBannerAds(
        isFirstTimeCalled: Boolean,
        actName: String, // where ad is calling
        keyForAdIDFromBannerAdIdModelMap: String, // key to get ad id from map
        bannerAdControl: String, // banner ad size type
        isCollapsible: Boolean, // if true, the ad will be collapsible
        isAdEnable : Boolean,
        isForOtherVariable: Boolean, // if true, the ad view will be saved in mAdViewExtra
        bannerAdFrameLayout: FrameLayout, //frame layout to add the ad view
        isShimmerVisible: Boolean, // if true, shimmer will be shown while ad is loading
        adLoadingCallback: AdFinishListener? // callback to notify the caller that ad is loaded or failed
    ) {
        var shimmerRelative: ShimmerFrameLayout? = null
        try {
            if (isShimmerVisible) {
                shimmerRelative = getShimmerRelative(this, bannerAdControl)
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.addView(shimmerRelative)
                shimmerRelative.startShimmer()
            }
            if (CommonDataUtils.getIsAdFree()) {
                if (isShimmerVisible) {
                    shimmerRelative?.stopShimmer()
                    shimmerRelative?.gone()
                }
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val netInfo = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            // Same gate as in loadBannerAdWithObject: null capabilities, a transport other than
            // Wi-Fi or cellular, or a disabled flag all go to adFreeOrDisabled.
            if (netInfo != null && (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || netInfo.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) && isAdEnable
            ) {
                val noneKey = resources.getString(R.string.ADLIB_CONST_NONE)
                val appKey = resources.getString(R.string.ADLIB_CONST_APP)
                val countryTag = if (keyForAdIDFromBannerAdIdModelMap != noneKey
                    && keyForAdIDFromBannerAdIdModelMap != appKey
                ) "ads_banner_" + keyForAdIDFromBannerAdIdModelMap
                else "ads_banner"
                val idModelList = CommonDataUtils.getBannerAdsIdMap()[keyForAdIDFromBannerAdIdModelMap]
                var adID: String? =
                    if (isFirstTimeCalled) idModelList?.firstId else idModelList?.backId // getting ad id from map
                val f_request: String = if (isFirstTimeCalled) "f_request" else "b_request"
                val f_ftl: String = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
                val f_load: String = if (isFirstTimeCalled) "f_load" else "b_load"
                val f_open: String = if (isFirstTimeCalled) "f_open" else "b_open"
                val f_close: String = if (isFirstTimeCalled) "f_close" else "b_close"
                val f_impr: String = if (isFirstTimeCalled) "f_impr" else "b_impr"
                val f_click: String = if (isFirstTimeCalled) "f_click" else "b_click"
                if (adID.isNullOrEmpty()) { // checking if ad id is null or not
                    Logger.e(
                        "ADLIB_ERROR",
                        "loadBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap"
                    )
                    if (isShimmerVisible) {  // if shimmer is visible, stop it
                        shimmerRelative?.stopShimmer()
                        shimmerRelative?.gone()
                    } else { // else remove all views and hide the frame layout
                        bannerAdFrameLayout.removeAllViews()
                        bannerAdFrameLayout.gone()
                    }
                    adLoadingCallback?.adFailed()
                    return
                }
                CommonDataUtils.eventCallback.invoke(
                    countryTag, f_request, actName, adID, "", null, null
                )

                // The AdView is configured here but stays out of the frame until it loads, so a
                // failed request never adds a child view.
                val mAdView = AdView(this)
                mAdView.setAdSize(getBannerAdsType(getAdTypeFromString(bannerAdControl)))
                mAdView.adUnitId = adID
                val adRequest: AdRequest
                if (!isCollapsible) {
                    adRequest = AdRequest.Builder().build()
                } else {
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    mAdView.setBackgroundColor(ContextCompat.getColor(this, R.color.ads_lib_white))
                    adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                            AdMobAdapter::class.java, extras
                        ).build()
                }
                // Setting the listener before loadAd means no load callback can fire while no
                // listener is attached.
                mAdView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_click,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_close,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Writes the ad id and the SDK error code to logcat for each failed
                        // attempt, including the back-id retry.
                        Log.e(
                            "JORDAN_EVENTS", "BannerAd onAdFailedToLoad: "
                                    + "Ad fail for ===" + adID +
                                    "====>Error code : " + adError.code
                        )
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_ftl,
                            actName,
                            mAdView.adUnitId,
                            "",
                            null,
                            adError.code.toString())
                        if (isForOtherVariable) {
                            mAdViewExtra = null
                        }
                        if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                            // The retry re-runs the whole method, so ad-free, network and id
                            // checks happen again, and a shown shimmer empties the frame and
                            // starts a new placeholder.
                            this@loadBannerAds.loadBannerAds(
                                false,
                                actName,
                                keyForAdIDFromBannerAdIdModelMap,
                                bannerAdControl,
                                isCollapsible,
                                isAdEnable,
                                isForOtherVariable,
                                bannerAdFrameLayout,
                                isShimmerVisible,
                                adLoadingCallback
                            )
                        } else {
                            // The tag is a Boolean only if an earlier onAdLoaded on this same
                            // frame set it, and nothing here resets it. In that case a final
                            // failure leaves the frame visible and skips adFailed, so the caller
                            // gets no callback for this load. An untagged frame is emptied and
                            // hidden after adFailed.
                            if (bannerAdFrameLayout.tag is Boolean) {
                                if (isShimmerVisible) {
                                    shimmerRelative?.stopShimmer()
                                    shimmerRelative?.gone()
                                }
                                bannerAdFrameLayout.visible()
                            } else {
                                if (isShimmerVisible) {
                                    shimmerRelative?.stopShimmer()
                                    shimmerRelative?.gone()
                                }
                                adLoadingCallback?.adFailed()
                                bannerAdFrameLayout.removeAllViews()
                                bannerAdFrameLayout.gone()
                            }
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_impr,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.e(
                            "JORDAN_EVENTS",
                            "BannerAd onAdLoaded: Ad loaded for ===" + adID
                        )
                        // Marks this frame as having loaded a banner at least once; the
                        // final-failure branch reads this.
                        bannerAdFrameLayout.tag = true
                        if (isShimmerVisible) {
                            shimmerRelative?.stopShimmer()
                            shimmerRelative?.gone()
                            bannerAdFrameLayout.removeView(shimmerRelative)
                        }
                        // The first time the AdView appears in the layout is here, after its
                        // content has arrived.
                        bannerAdFrameLayout.addView(mAdView)
                        mAdView.visible()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_load,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                        this@loadBannerAds.logBannerImpressionData(countryTag, mAdView) {
                            if (isForOtherVariable) {
                                mAdViewExtra = null
                            }
                        }
                        adLoadingCallback?.adLoaded()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_open,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }
                }
                // Loading starts only after the listener is attached; the view is then stored for
                // getExtraBannerAdView if this call owns the shared slot.
                mAdView.loadAd(adRequest)
                if (isForOtherVariable) {
                    mAdViewExtra = mAdView
                }
            } else {
                // No usable network or banner ads are disabled
                if (isShimmerVisible) {
                    shimmerRelative?.stopShimmer()
                    shimmerRelative?.gone()
                }
                // Reached when there is no qualifying network or isAdEnable is false; the frame is
                // emptied and hidden and the caller gets adFreeOrDisabled.
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            Logger.e(
                "ADLIB_ERROR", "loadBannerAds: " + keyForAdIDFromBannerAdIdModelMap + " " + e.message
            )
            adLoadingCallback?.adException()
        }
    }

    /**
     * No frame and no shimmer are involved. The size is always looked up from the square-banner
     * resource string, and the request is never collapsible. Success always fills mAdViewExtra,
     * and any failed attempt always empties it, whatever isForOtherVariable would mean elsewhere.
     */
    private fun Activity.loadBannerAdview(
        isFirstTimeCalled: Boolean,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        isAdEnable : Boolean,
        adLoadingCallback: AdFinishListener?
    ) {
        try {
            // With no views to tidy, ad-free only notifies the caller.
            if (CommonDataUtils.getIsAdFree()) {
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE)
                    as ConnectivityManager
            val netInfo = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )

            if (netInfo != null && (netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || netInfo.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) && isAdEnable
            ) {
                val noneKey = resources.getString(R.string.ADLIB_CONST_NONE)
                val appKey = resources.getString(R.string.ADLIB_CONST_APP)
                val countryTag =
                    if (keyForAdIDFromBannerAdIdModelMap != noneKey && keyForAdIDFromBannerAdIdModelMap != appKey) "ads_banner_" + keyForAdIDFromBannerAdIdModelMap else "ads_banner"
                val idModelList = CommonDataUtils.getBannerAdsIdMap()[keyForAdIDFromBannerAdIdModelMap]
                var adID: String? =
                    if (isFirstTimeCalled) idModelList?.firstId else idModelList?.backId // getting ad id from map
                val f_request: String = if (isFirstTimeCalled) "f_request" else "b_request"
                val f_ftl: String = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
                val f_load: String = if (isFirstTimeCalled) "f_load" else "b_load"
                val f_open: String = if (isFirstTimeCalled) "f_open" else "b_open"
                val f_close: String = if (isFirstTimeCalled) "f_close" else "b_close"
                val f_impr: String = if (isFirstTimeCalled) "f_impr" else "b_impr"
                val f_click: String = if (isFirstTimeCalled) "f_click" else "b_click"
                if (adID.isNullOrEmpty()) {
                    Logger.e(
                        "ADLIB_ERROR",
                        "loadBannerAds: Ad id not found for $keyForAdIDFromBannerAdIdModelMap"
                    )
                    // As in loadBannerAdWithObject, a missing ad id is reported as adFailed().
                    adLoadingCallback?.adFailed()
                    return
                }
                CommonDataUtils.eventCallback.invoke(
                    countryTag, f_request, actName, adID, "", null, null
                )
                val mAdView = AdView(this)
                // The size code comes from a string resource, through the same getAdTypeFromString
                // and getBannerAdsType mapping that the other loaders use.
                mAdView.setAdSize(getBannerAdsType(getAdTypeFromString(resources.getString(R.string.ADLIB_CONST_SQUARE_BANNER))))
                mAdView.adUnitId = adID
                val adRequest: AdRequest
                adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
                mAdView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_click,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_close,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_ftl,
                            actName,
                            mAdView.adUnitId,
                            "",
                            null,
                            adError.code.toString())
                        // Cleared on every failed attempt, including a first attempt that will
                        // retry, even if the slot held a view from another loader.
                        mAdViewExtra = null
                        if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                            this@loadBannerAdview.loadBannerAdview(
                                false,
                                actName,
                                keyForAdIDFromBannerAdIdModelMap,
                                isAdEnable,
                                adLoadingCallback
                            )
                        } else {
                            adLoadingCallback?.adFailed()
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_impr,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        mAdView.visible()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_load,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                        // The empty callback means paid events on this view never clear the slot,
                        // unlike the other loaders with isForOtherVariable set.
                        this@loadBannerAdview.logBannerImpressionData(countryTag, mAdView) {
                        }
                        // Stored only after content has arrived, so getExtraBannerAdView never
                        // returns this view while it is still loading.
                        mAdViewExtra = mAdView
                        adLoadingCallback?.adLoaded()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        CommonDataUtils.eventCallback.invoke(countryTag,
                            f_open,
                            actName,
                            mAdView.adUnitId,
                            "",
                            mAdView.responseInfo?.mediationAdapterClassName,
                            null)
                    }
                }
            } else {
                // Covers both no qualifying network and isAdEnable false.
                adLoadingCallback?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            Logger.e(
                "ADLIB_ERROR", "loadBannerAds: " + keyForAdIDFromBannerAdIdModelMap + " " + e.message
            )
            adLoadingCallback?.adException()
        }
    }

    /**
     * True once loadBannerAdWithObject has written an AdView into the item, which happens on load
     * and also on final failure when the matching callback is non-null.
     */
    internal fun bannerAvailable(activity: Activity, dataWithNativeAd: AdDataModel?): Boolean {
        return dataWithNativeAd?.mAdView != null
    }

    /**
     * Returns whatever the last storing loader left here, or null after a clear; the view may
     * already belong to a layout.
     */
    fun getExtraBannerAdView(): AdView? {
        return mAdViewExtra
    }

    /**
     * Clears the slot at once; unlike setExtraBannerAdViewNull, it leaves the view's paid-event
     * listener as it was.
     */
    fun setBannerAdExtraVariableAsNull() {
        mAdViewExtra = null
    }

    /**
     * The slot is not cleared at once. Instead this sets a new paid-event listener on the stored
     * view, which replaces the earlier one and clears the slot on the next paid event. Later paid
     * events on that view are reported under the event name given here instead of the banner's
     * tag. An empty slot does nothing.
     */
    fun setExtraBannerAdViewNull(activity: Activity) {
        mAdViewExtra?.let {
            activity.logBannerImpressionData("", it) {
                mAdViewExtra = null
            }
        }
    }

    /**
     * Attaches an item's preloaded AdView to the frame when the app is not ad-free, isAdEnable is
     * true and the item is non-null. adLoaded is reported whenever no exception occurs, even when
     * nothing was added. addView throws for a null child or for a view that already has a parent,
     * so either case ends in adFailed.
     */
    internal fun showBannerAdWithObjects(activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener?
    ) {
        try {
            if (!CommonDataUtils.getIsAdFree() && isAdEnable && dataWithNativeAd != null) {
                bannerAdFrameLayout.addView(dataWithNativeAd.mAdView)
            }
            if (adFinishListener != null) {
                adFinishListener.adLoaded()
            }
        } catch (e: Exception) {
            if (adFinishListener != null) {
                adFinishListener.adFailed()
            }
        }
    }
}

/**
 * Converts the screen width from pixels to dp for the adaptive size. For example, 1080 px at
 * density 2.625 gives 411.43, which toInt truncates to 411 dp. The SDK then picks an anchored
 * banner height for the current orientation at that width.
 */
fun getAdaptiveAdSize(activity: Activity): AdSize {
    val display = activity.windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    val adWidthPixels = outMetrics.widthPixels
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

/**
 * Compares the code with integer resources in order: BANNER is 320x50 dp, LARGE_BANNER 320x100 and
 * MEDIUM_RECTANGLE 300x250. An unmatched code gets the adaptive size, the same as the adaptive
 * option.
 */
fun Activity.getBannerAdsType(bannerAdControl: Int): AdSize {
    var bannerAdsType: AdSize
    if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER)) {
        bannerAdsType = AdSize.BANNER
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER)) {
        bannerAdsType = getAdaptiveAdSize(this)
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER)) {
        bannerAdsType = AdSize.LARGE_BANNER
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER)) {
        bannerAdsType = AdSize.MEDIUM_RECTANGLE
    } else {
        bannerAdsType = getAdaptiveAdSize(this)
    }

    return bannerAdsType;
}

/**
 * Builds a centered, wrap-content shimmer holding one colored View the size of the banner that
 * will load, so the layout keeps about the same height while the request runs.
 */
fun getShimmerRelative(activity: Activity, bannerAdControl: String): ShimmerFrameLayout {
    val bannerAdsType = activity.getBannerAdsType(
        activity.getAdTypeFromString(bannerAdControl)
    )
    val shimmerFrameLayout = ShimmerFrameLayout(activity)
    val layoutParams =FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
    shimmerFrameLayout.layoutParams = layoutParams
    val view = View(activity)
     // AdSize reports dp, and layout params need pixels. For example, BANNER 320x50 at density 3.0
     // gives a 960 by 150 pixel placeholder.
     val placeholderParams = FrameLayout.LayoutParams(
        (bannerAdsType.getWidth() * activity.resources.displayMetrics.density).toInt(),
        (bannerAdsType.height * activity.resources.displayMetrics.density).toInt()
    )
    placeholderParams.gravity = Gravity.CENTER_HORIZONTAL
    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
    view.layoutParams = placeholderParams
    shimmerFrameLayout.addView(view)
    return shimmerFrameLayout
}

/**
 * Sets the view's OnPaidEventListener, replacing any earlier one. Each paid event forwards the
 * value in micros (for example, 0.0025 in the reported currency arrives as 2500), the currency
 * code, the precision type and the unit id to eventBundleCallback.
 */
fun Activity.logBannerImpressionData(eventName: String, adView: AdView, callback: () -> Unit = {}) {
    adView.onPaidEventListener = OnPaidEventListener { adValue ->
        CommonDataUtils.eventBundleCallback.invoke(
            eventName,
            resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
            adValue.valueMicros,
            adValue.currencyCode,
            adValue.precisionType,
            adView.adUnitId
        )
        // Runs after the event has been forwarded, and on every paid event, not only the first;
        // the loaders rely on this to clear mAdViewExtra.
        callback.invoke()
    }
}
