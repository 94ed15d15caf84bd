/*
 * Loads one Google Mobile Ads banner into a caller-supplied FrameLayout and reports each stage of
 * its life through CommonDataUtils.eventCallback and an optional AdFinishListener. The public
 * entry always starts with the "first" ad unit id. When that load fails and back ids are required,
 * the private loader calls itself once more with the "back" id. A single shared field keeps the
 * most recently created AdView, so the pause, resume and destroy calls act on that banner only.
 */
package com.selrabex.common.utilities.ads.all_ads.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.visible
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

/**
 * The suppression covers the ConnectivityManager queries below, which need the app to declare the
 * network-state permission.
 */
@SuppressLint("MissingPermission")
internal object OtherBannerAdLoader {

    /**
     * Every load overwrites this field, including the retry, so an earlier banner in another
     * layout is no longer reachable from pauseAd, resumeAd or destroyAd.
     */
    private var mAdView: AdView? = null


    /**
     * Recursion is bounded: the retry passes isFirstTimeCalled as false, and the failure handler
     * only recurses when that flag is true, so there are at most two attempts per call.
     */
    private fun loadBannerAds(
        activity: Activity,
        isFirstTimeCalled: Boolean,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        bannerAdControl: String,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        adLoadingCallback: AdFinishListener?
    ) {
        try {
            // The ad-free check runs before any network query, so ad-free users never touch
            // ConnectivityManager and the caller gets adFreeOrDisabled.
            if (CommonDataUtils.isAdFree) {
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(cm.activeNetwork)


            // Only Wi-Fi or cellular transports count. A network reporting only Ethernet has
            // capabilities without either transport, so the banner is hidden just as when there is
            // no active network or isAdEnable is false.
            if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) || !isAdEnable
            ) {
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }

            // For a key of "home" this gives the tag "ads_banner_home", shared by every event of
            // this load.
            val adLibLogTag ="ads_banner_$keyForAdIDFromBannerAdIdModelMap"

            val eventRequest: String
            val eventFtl: String
            val eventLoad: String
            val eventOpen: String
            val eventClose: String
            val eventImpression: String
            val eventClick: String
            var adUnitId: String? = null

            // The f_ and b_ prefixes let analytics tell the first-id attempt apart from the
            // back-id retry, and the chosen branch also picks which id from otherBannerAdIdModel
            // is requested.
            if (isFirstTimeCalled) {
                eventRequest = "f_request"
                eventFtl = "f_ftl"
                eventLoad = "f_load"
                eventOpen = "f_open"
                eventClose = "f_close"
                eventImpression = "f_impr"
                eventClick = "f_click"
                adUnitId = CommonDataUtils.otherBannerAdIdModel.firstId
            } else {
                eventRequest = "b_request"
                eventFtl = "b_ftl"
                eventLoad = "b_load"
                eventOpen = "b_open"
                eventClose = "b_close"
                eventImpression = "b_impr"
                eventClick = "b_click"
                adUnitId = CommonDataUtils.otherBannerAdIdModel.backId
            }
            // The request event is sent before any response exists, so the mediation adapter and
            // error code slots are null.
            CommonDataUtils.eventCallback.invoke(
                adLibLogTag,
                eventRequest,
                actName,
                adUnitId,
                "",
                null,
                null
            )

            val adView = AdView(activity)
            mAdView = adView
            // The banner size comes from the bannerAdControl string, mapped first to an ad type
            // and then to a size by activity extension functions.
            mAdView?.setAdSize(activity.getBannerAdsType(activity.getAdTypeFromString(bannerAdControl)))
            mAdView?.adUnitId = adUnitId
            val adRequest = AdRequest.Builder().build()
            mAdView?.loadAd(adRequest)
            bannerAdFrameLayout.addView(mAdView)
            mAdView?.adListener = object : AdListener() {

                override fun onAdClicked() {
                    super.onAdClicked()
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventClick,
                        actName,
                        adView.adUnitId,
                        "",
                        adView.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // This OpenAdUtils flag is raised whenever the banner's overlay closes, and
                    // nothing in this object lowers it again.
                    OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventClose,
                        actName,
                        adView.adUnitId,
                        "",
                        adView.responseInfo?.mediationAdapterClassName,
                        null,
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventFtl,
                        actName,
                        adView.adUnitId,
                        "",
                        null,
                        loadAdError.code.toString()
                    )
                    // Retry once with the back ad unit id after the first one fails
                    if (CommonDataUtils.isBackIdRequired && isFirstTimeCalled) {
                        // The failed view is removed and destroyed before the retry, so the layout
                        // ends up holding only the back-id banner.
                        bannerAdFrameLayout.removeView(adView)
                        adView.destroy()
                        loadBannerAds(
                            activity,
                            false,
                            actName,
                            keyForAdIDFromBannerAdIdModelMap,
                            bannerAdControl,
                            isAdEnable,
                            bannerAdFrameLayout,
                            adLoadingCallback
                        )
                    } else {
                        // The Boolean tag is set only in onAdLoaded. A layout that has already
                        // shown a banner therefore stays visible after a later failure, and
                        // adFailed is not reported. A layout that never loaded is cleared and
                        // collapsed instead.
                        if (bannerAdFrameLayout.tag is Boolean) {
                            bannerAdFrameLayout.visible()
                        } else {
                            adLoadingCallback?.adFailed()
                            bannerAdFrameLayout.removeAllViews()
                            bannerAdFrameLayout.gone()
                        }
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventImpression,
                        actName,
                        adView.adUnitId,
                        "",
                        adView.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // This tag records that the layout has shown a banner at least once, which the
                    // failure branch checks.
                    bannerAdFrameLayout.tag = true
                    bannerAdFrameLayout.visible()
                    adView.visible()
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventLoad,
                        actName,
                        adView.adUnitId,
                        "",
                        adView.responseInfo?.mediationAdapterClassName,
                        null
                    )
                    adView.let {
                        activity.logBannerImpressionData(adLibLogTag,it)
                    }
                    // adLoaded is reported only after the layout and view are made visible and the
                    // load event and impression data have been logged.
                    adLoadingCallback?.adLoaded()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    CommonDataUtils.eventCallback.invoke(
                        adLibLogTag,
                        eventOpen,
                        actName,
                        adView.adUnitId,
                        "",
                        adView.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

            }
        } catch (e: Exception) {
            // Only failures during setup reach this handler. The listener callbacks run later,
            // after the try block has finished, so exceptions thrown inside them are not caught
            // here.
            Logger.e(
                "ADLIB_ERROR",
                "loadBannerAds: $keyForAdIDFromBannerAdIdModelMap ${e.message}",
            )
            adLoadingCallback?.adException()
        }
    }

    /**
     * Callers always enter with isFirstTimeCalled true, so the first id is tried before any back
     * id.
     */
    fun loadOtherBannerAds(activity: Activity,
        actName: String,
        bannerAdControl: String,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String,
        adLoadingCallback: AdFinishListener?
        ): Unit = with(activity) {
        loadBannerAds(this, true, actName, keyForAdIDFromBannerAdIdModelMap, bannerAdControl, isAdEnable, bannerAdFrameLayout, adLoadingCallback)
    }

    /**
     * Pauses only the most recent banner, and does nothing after destroyAd or before any load.
     */
    fun pauseAd(){
        mAdView?.pause()
    }

    fun resumeAd(){
        mAdView?.resume()
    }

    /**
     * Clearing the field makes later pause and resume calls no-ops. The destroyed view is not
     * removed from its FrameLayout here.
     */
    fun destroyAd(){
        mAdView?.destroy()
        mAdView = null
    }
}
