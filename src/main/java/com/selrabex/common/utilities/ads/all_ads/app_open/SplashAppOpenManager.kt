/*
 * Loads and shows one splash app-open ad through the Google Mobile Ads SDK, and reports each stage
 * to CommonDataUtils.eventCallback. loadSplashOpenAd stops early when the app is ad-free, offline,
 * already loading or already holding a fresh ad. Otherwise it requests the first unit and, if that
 * fails and isBackIdRequired is set, retries once with the back unit. The loaded ad and its load
 * time sit in fields that isAdAvailable reads, so showAdIfAvailable only shows an ad loaded within
 * the last four hours. Each load switches the event names between "f_" and "b_" values, and the
 * show callbacks report under whichever set the last load picked.
 */
package com.selrabex.common.utilities.ads.all_ads.app_open

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import java.util.Date

class SplashAppOpenManager {
    private val TAG = "app_open_splash : "
    private var appOpenAd: AppOpenAd? = null
    private val ADS_APPOPEN_SPLASH = "ads_appopen_spl"
    /**
     * Blocks overlapping requests: it is set before AppOpenAd.load and cleared in both load
     * callbacks.
     */
    private var isLoadingAd = false
    /**
     * Epoch milliseconds of the last successful load; it stays 0 before any load, but
     * isAdAvailable also needs a non-null appOpenAd.
     */
    private var loadTime: Long = 0

    /**
     * These are vars because every load overwrites them with foreground or back-up names, and the
     * callbacks read them when they fire, not when they are registered.
     */
    private var REQUEST = "f_request"
    private var FAIL_TO_LOAD = "f_ftl"
    private var LOAD = "f_load"
    private var SHOW = "f_show"
    private var FAIL_TO_SHOW = "f_fts"
    private var DISMISS = "f_dismiss"
    private var IMPRESSION = "f_impr"
    private var CLICK = "f_click"

    /**
     * Request an ad
     */
    fun loadSplashOpenAd(activity: Activity, actName: String, adFinishListener: AdFinishListener?) {
       // The public entry always starts with the first unit; the back unit is reached only from
       // the load-failure callback.
       loadSplashOpenAd(activity, actName, adFinishListener, true)
    }

    private fun loadSplashOpenAd(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener?,
        isForeground: Boolean
    ) {
        // The early returns below (ad-free, no network, busy or ad available) never call
        // adFinishListener, and an exception is only logged.
        try {
            val utils = CommonDataUtils

            if (utils.isAdFree) return

            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // Only Wi-Fi or cellular counts as online; no active network gives null capabilities
            // and returns, as does an Ethernet-only network.
            if (!(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)) return

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            isLoadingAd = true
            // A foreground request uses firstId with "f_" names; the retry from onAdFailedToLoad
            // uses backId with "b_" names.
            val adId = if (isForeground) {
                REQUEST = "f_request"
                FAIL_TO_LOAD = "f_ftl"
                LOAD = "f_load"
                SHOW = "f_show"
                FAIL_TO_SHOW = "f_fts"
                DISMISS = "f_dismiss"
                IMPRESSION = "f_impr"
                CLICK = "f_click"
                utils.splashOpenAdIdModel.firstId
            } else {
                REQUEST = "b_request"
                FAIL_TO_LOAD = "b_ftl"
                LOAD = "b_load"
                SHOW = "b_show"
                FAIL_TO_SHOW = "b_fts"
                DISMISS = "b_dismiss"
                IMPRESSION = "b_impr"
                CLICK = "b_click"
                utils.splashOpenAdIdModel.backId
            }
            utils.eventCallback.invoke(ADS_APPOPEN_SPLASH, REQUEST, actName, adId, "", null, null)
            val request = AdRequest.Builder().build()
            AppOpenAd.load(activity, adId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    // This is the timestamp that wasLoadTimeLessThanNHoursAgo measures the
                    // four-hour window from.
                    loadTime = Date().time
                    utils.eventCallback.invoke(
                        ADS_APPOPEN_SPLASH,
                        LOAD,
                        actName,
                        ad.adUnitId,
                        "",
                        ad.responseInfo.mediationAdapterClassName,
                        null
                    )
                    // The paid-event listener is attached at load time, so revenue is reported
                    // whenever this ad is later shown.
                    activity.logOpenAdImpressionData(ADS_APPOPEN_SPLASH, appOpenAd!!)
                    adFinishListener?.adLoaded()
                    Logger.d("ADLIB", "$TAG onAdLoaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Logger.d("ADLIB", "$TAG onAdFailedToLoad: ${loadAdError.message}")
                    utils.eventCallback.invoke(
                        ADS_APPOPEN_SPLASH,
                        FAIL_TO_LOAD,
                        actName,
                        adId,
                        "",
                        null,
                        loadAdError.code.toString()
                    )
                    // There is at most one retry: the retry passes isForeground = false, so its
                    // own failure goes to adFailed. isLoadingAd was cleared above, so the busy
                    // check does not block it.
                    if (utils.isBackIdRequired && isForeground) {
                        loadSplashOpenAd(activity, actName, adFinishListener, isForeground = false)
                    } else adFinishListener?.adFailed()
                }
            })

        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "loadSplashOpenAd: ${e.message}")
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 3,600,000 × 4 =
        // 14,400,000, so the result is true.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // A stale ad stays referenced but counts as unavailable, so the next load replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Shows the ad if one is available.
     */
    fun showAdIfAvailable(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener
    ) {
        try {
            // adFreeOrDisabled is used both for ad-free mode and for having no fresh ad, so the
            // caller gets the same signal in either case.
            if (CommonDataUtils.isAdFree) {
                adFinishListener.adFreeOrDisabled()
                return
            }

            // Nothing to show if no fresh ad is loaded.
            if (!isAdAvailable()) {
                adFinishListener.adFreeOrDisabled()
                return
            }
            // The callback is replaced on every show, so it captures this call's actName and
            // listener.
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        Logger.d("ADLIB", "$TAG onAdDismissedFullScreenContent.")
                        CommonDataUtils.eventCallback.invoke(
                            ADS_APPOPEN_SPLASH,
                            DISMISS,
                            actName,
                            appOpenAd?.adUnitId,
                            "",
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                        // The ad is cleared only after the DISMISS event, because that event reads
                        // the unit id and adapter from appOpenAd.
                        appOpenAd = null
                        adFinishListener.adFinished()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        val adUnitId = appOpenAd?.adUnitId
                        val mediationAdapterClassName = appOpenAd?.responseInfo?.mediationAdapterClassName
                        // For code 3 the reference is kept, so isAdAvailable can still report this
                        // ad and it may be shown again; any other code drops it.
                        if (adError.code != 3) appOpenAd = null
                        Logger.d("ADLIB", "$TAG onAdFailedToShowFullScreenContent: ${adError.message}")
                        CommonDataUtils.eventCallback.invoke(
                            ADS_APPOPEN_SPLASH,
                            FAIL_TO_SHOW,
                            actName,
                            adUnitId,
                            "",
                            mediationAdapterClassName,
                            adError.code.toString()
                        )
                        // A dismissal and a failure to show both end in adFinished, so the caller
                        // continues the same way after either.
                        adFinishListener.adFinished()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        CommonDataUtils.eventCallback.invoke(
                            ADS_APPOPEN_SPLASH,
                            SHOW,
                            actName,
                            appOpenAd?.adUnitId,
                            "",
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                        Logger.d("ADLIB", "$TAG onAdShowedFullScreenContent.")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        CommonDataUtils.eventCallback.invoke(
                            ADS_APPOPEN_SPLASH,
                            IMPRESSION,
                            actName,
                            appOpenAd?.adUnitId,
                            "",
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        CommonDataUtils.eventCallback.invoke(
                            ADS_APPOPEN_SPLASH,
                            CLICK,
                            actName,
                            appOpenAd?.adUnitId,
                            "",
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                    }
                }
            // The result arrives only through the callbacks set above; nothing is returned here.
            appOpenAd?.show(activity)
        } catch (e: Exception) {
            // An exception while setting up or showing is reported through adException instead of
            // adFinished.
            adFinishListener.adException()
        }
    }
}
