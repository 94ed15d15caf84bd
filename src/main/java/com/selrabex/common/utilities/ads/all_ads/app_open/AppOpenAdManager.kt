/*
 * Loads one app open ad at a time, keeps it for up to four hours and shows it full screen,
 * reporting each step through OpenAdUtils.openAdEventCallback. Loading is skipped when the app is
 * ad-free, when no Wi-Fi or cellular network is active, or when a fresh ad is already held. A
 * request first uses the first id and, when back ids are required, retries once with the back id.
 * Showing either hands the held ad to the screen or starts a load and reports finished at once.
 * Dismissal and most show failures drop the ad and start the next load, so the manager refills
 * itself; appOpenAd, isLoadingAd, isShowingAd, loadTime and the event-name strings are shared by
 * all these callbacks.
 */
package com.selrabex.common.utilities.ads.all_ads.app_open

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.annotation.Keep

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

import java.util.Date

/**
 * Loads and shows app open ads.
 */
@Keep
class AppOpenAdManager {

    private val TAG: String = "app_open : "

    /**
     * Event group name passed as the first argument of every openAdEventCallback call here.
     */
    private val ADS_APPOPEN = "ads_appopen"
    /**
     * These event names are rewritten to f_ or b_ on every load attempt that reaches the id
     * choice, and the show callbacks read them when they fire. Their events therefore carry the
     * prefix of the latest such attempt.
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
     * The held loaded ad. It is null before the first load, after dismissal, and after a show
     * failure with a code other than 3.
     */
    private var appOpenAd: AppOpenAd? = null

    /**
     * True from the moment a request is sent until it loads or fails. It keeps the public
     * loadOpenAd from sending parallel requests.
     */
    private var isLoadingAd = false

    /**
     * While true, showAdIfAvailable takes the not-ready path instead of showing again.
     */
    var isShowingAd = false

    /**
     * Epoch millis of the last successful load, checked against the four-hour limit. It stays 0
     * until the first load.
     */
    private var loadTime: Long = 0

    /**
     * Request an ad.
     */
    fun loadOpenAd(activity: Activity) {
        // Do not load ad if one is already loading.
        if (isLoadingAd) {
            return
        }

        // Passing true makes the request use the first id; the back id is tried only from the
        // load-failure callback.
        loadOpenAd(activity, true)
    }

    /**
     * Show the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity) {
        // Uses a listener that overrides no callbacks, for callers that don't need to hear when
        // the ad ends.
        showAdIfAvailable(activity, object : AdFinishListener() {})
    }

    /**
     * Request an ad with the first id, or with the back id when not first called.
     */
    internal fun loadOpenAd(activity: Activity, isFirstTimeCalled: Boolean) {
        try {

            // Ad-free users never trigger a request from this method.
            if (CommonDataUtils.getIsAdFree()) {
                return
            }

            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only Wi-Fi or cellular transports count as online. Null capabilities (no active
            // network) or, for example, an Ethernet-only network skip the load.
            if (networkCapabilities == null || (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ))
            ) {
                return
            }

            // A held ad younger than four hours is kept and no request is made. An expired one is
            // overwritten when the load below succeeds.
            if (isAdAvailable()) {
                return
            }

            var adId: String? = null
            if (isFirstTimeCalled) {
                REQUEST = "f_request"
                FAIL_TO_LOAD = "f_ftl"
                LOAD = "f_load"
                SHOW = "f_show"
                FAIL_TO_SHOW = "f_fts"
                DISMISS = "f_dismiss"
                IMPRESSION = "f_impr"
                CLICK = "f_click"
                adId = CommonDataUtils.openAdIdModel?.firstId
            } else {
                REQUEST = "b_request"
                FAIL_TO_LOAD = "b_ftl"
                LOAD = "b_load"
                SHOW = "b_show"
                FAIL_TO_SHOW = "b_fts"
                DISMISS = "b_dismiss"
                IMPRESSION = "b_impr"
                CLICK = "b_click"
                adId = CommonDataUtils.openAdIdModel?.backId
            }

            // A null id, including when openAdIdModel itself is null, sends no request and leaves
            // isLoadingAd unchanged.
            if (adId != null) {
                // Set before the request so the public loadOpenAd ignores calls made while this
                // request is in flight.
                isLoadingAd = true
                OpenAdUtils.openAdEventCallback(
                    ADS_APPOPEN,
                    REQUEST,
                    activity,
                    adId,
                    null,
                    null
                )
                val request = AdRequest.Builder().build()
                AppOpenAd.load(
                    activity,
                    adId,
                    request,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdLoaded(ad: AppOpenAd) {
                            Log.e("DEV_EVENTS","OpenAd onAdLoaded: Ad loaded for ===$adId")
                            // Storing the ad together with loadTime makes isAdAvailable true for
                            // the next four hours.
                            appOpenAd = ad
                            isLoadingAd = false
                            loadTime = Date().time
                            Logger.d("ADLIB", TAG + " onAdLoaded.")
                            OpenAdUtils.openAdEventCallback(ADS_APPOPEN, LOAD, activity, ad.adUnitId, ad.responseInfo.mediationAdapterClassName, null)
                            activity.logOpenAdImpressionData(ADS_APPOPEN, appOpenAd!!)
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Logger.d("ADLIB", TAG + " onAdFailedToLoad: " + loadAdError.message)
                            Log.e("DEV_EVENTS","OpenAd onAdFailedToLoad: Ad fail for ===$adId == Error code: ${loadAdError.code}")
                            OpenAdUtils.openAdEventCallback(
                                ADS_APPOPEN,
                                FAIL_TO_LOAD,
                                activity,
                                adId,
                                null,
                                loadAdError.code.toString()
                            )
                            // A first-id failure retries once with the back id when that is
                            // required; the retry sets isLoadingAd again only if it requests. A
                            // back-id failure ends loading.
                            if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                isLoadingAd = false
                                loadOpenAd(activity, false)
                            } else {
                                isLoadingAd = false
                            }
                        }
                    })
            } else {
                Logger.d("ADLIB", TAG + " open ads ids are null")
            }
        } catch (ex: Exception) {
            // Clears the loading flag so that an exception thrown after it was set does not block
            // every later load.
            isLoadingAd = false
            Logger.e("ADLIB_ERROR", "loadOpenAd: " + ex.message)
        }
    }

    /**
     * Show the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity, adFinishListener: AdFinishListener) {
        // Any exception, including a null appOpenAd at the !! calls, is reported to the listener
        // as adException rather than propagated.
        try {

            if (CommonDataUtils.getIsAdFree()) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    adFinishListener.adFreeOrDisabled()
                    return
                }
            }

            // If the app open ad is already showing or not available yet, invoke the callback then load the ad.
            if (isShowingAd || !isAdAvailable()) {
                Logger.d("ADLIB", TAG + " The app open ad is not ready yet.")
                // The public loadOpenAd is used so a request already in flight is not duplicated.
                // The listener hears adFinished right away, without waiting for the load.
                loadOpenAd(activity)
                adFinishListener.adFinished()
                return
            }

            // The callback is replaced on every show, so events report through this call's
            // listener and activity.
            appOpenAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Captured before the field is cleared so the dismiss event can still
                        // report the unit id and adapter class.
                        val dismissedAd = appOpenAd
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        Logger.d("ADLIB", TAG + " onAdDismissedFullScreenContent.")
                        adFinishListener.adFinished()
                        OpenAdUtils.openAdEventCallback(
                            ADS_APPOPEN,
                            DISMISS,
                            activity,
                            dismissedAd?.adUnitId,
                            dismissedAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                        // Starts the next load right after dismissal so an ad can be ready for the
                        // next show.
                        loadOpenAd(activity)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        OpenAdUtils.openAdEventCallback(
                            ADS_APPOPEN,
                            CLICK,
                            activity,
                            appOpenAd?.adUnitId,
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Cleared so a later showAdIfAvailable call can try again.
                        isShowingAd = false
                        Logger.d("ADLIB", TAG + " onAdFailedToShowFullScreenContent: " + adError.message)
                        adFinishListener.adLoaded()
                        OpenAdUtils.openAdEventCallback(
                            ADS_APPOPEN,
                            FAIL_TO_SHOW,
                            activity,
                            appOpenAd?.adUnitId,
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            adError.code.toString()
                        )
                        // For code 3 the ad stays held and no reload starts. Any other code drops
                        // the ad and requests a new one.
                        if (adError.code != 3) {
                            appOpenAd = null
                            loadOpenAd(activity)
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        OpenAdUtils.openAdEventCallback(
                            ADS_APPOPEN,
                            IMPRESSION,
                            activity,
                            appOpenAd?.adUnitId,
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        Logger.d("ADLIB", TAG + " onAdShowedFullScreenContent.")
                        OpenAdUtils.openAdEventCallback(
                            ADS_APPOPEN,
                            SHOW,
                            activity,
                            appOpenAd?.adUnitId,
                            appOpenAd?.responseInfo?.mediationAdapterClassName,
                            null
                        )
                    }
                }

            // Set before show so a second showAdIfAvailable call arriving before any dismiss
            // callback takes the not-ready path instead of showing twice.
            isShowingAd = true
            appOpenAd!!.show(activity)
        } catch (ex: Exception) {
            Logger.e("ADLIB_ERROR", "showOpenAd: " + ex.message)
            adFinishListener.adException()
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
        // so the result is true. At exactly 4 hours the strict comparison gives false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        // Needs both a held ad and an age under four hours. An expired ad stays referenced but
        // counts as unavailable until a new load replaces it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Exposes isLoadingAd so callers can tell that a public loadOpenAd call would currently return
     * without requesting.
     */
    fun isAdLoading(): Boolean {
        return isLoadingAd
    }

}
