/*
 * Loads, caches and shows Google Mobile Ads interstitials, keeping one cache entry per string key
 * in interstitialAdMap. A load creates the key's InterstitialAdDataModel if needed and requests
 * the key's first id. If that fails, it may retry once with the back id. The result lands in the
 * entry, where isAdLoaded and showInterstitialAd find it. Showing attaches a
 * FullScreenContentCallback that reports each stage through CommonDataUtils.eventCallback, clears
 * the cached ad after dismissal or failure and starts the next load. All state lives in this
 * object and is shared by every caller, including the event-label strings that each load rewrites.
 */
package com.selrabex.common.utilities.ads.all_ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

// Reports each paid impression of the ad through the shared event callback
fun Activity.logImpressionData(adName: String, interstitialAd: InterstitialAd) {
  // The event name is read once here; the listener captures the adName and ad passed in, so later
  // changes to the map entry don't alter what it reports.
  val paidImpressionEvent = resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
  interstitialAd.setOnPaidEventListener {
    CommonDataUtils.eventBundleCallback.invoke(
      adName,
      paidImpressionEvent,
      it.valueMicros,
      it.currencyCode,
      it.precisionType,
      interstitialAd.adUnitId
    )
  }
}

object InterstitialAdLoader {

    /**
     * Maps each key to its cached state. A key may map to null after setInterstitialAdNull, which
     * load treats like a missing key and replaces with a fresh model.
     */
    var interstitialAdMap = mutableMapOf<String, InterstitialAdDataModel?>()
    private var ADS_INTERSTITIAL = "ads_inter"

    /**
     * These are the event labels sent with every eventCallback. Each load attempt rewrites all
     * eight: f_ for a first-id attempt and b_ for a back-id one. They are shared across keys, and
     * show callbacks read them when they fire, so an event carries the prefix of the latest load
     * of any key.
     */
    private var REQUEST = "f_request"

    var FAIL_TO_LOAD = "f_ftl"
    var LOAD = "f_load"
    var SHOW = "f_show"
    var FAIL_TO_SHOW = "f_fts"
    var DISMISS = "f_dismiss"
    var IMPRESSION = "f_impr"
    var CLICK = "f_click"

    /**
     * Set only for splash loads. It holds the start time in ms while loading, the elapsed ms
     * during the adLoaded() call, then 0. For example, if loading started at 10_000 and finished
     * at 12_500, a listener reading it inside adLoaded() sees 2_500.
     */
    var interstitialAdLoadingTime: Long? = null
    private var TAG = InterstitialAdLoader::class.java.simpleName

    /**
     * Every call through this public entry starts with the first id (isCalledFirstTime true); the
     * back id is reached only through the failure retry.
     */
    fun loadInterstitialAd(activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String,
        isFromSplash: Boolean,
        wantToLoadBackId: Boolean,
        adFinishListener: AdFinishListener?
    ): Unit = with(activity) {
        loadInterstitialAd(
            actName = actName,
            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
            isFromSplash = isFromSplash,
            wantToLoadBackId = wantToLoadBackId,
            adFinishListener = adFinishListener,
            isCalledFirstTime = true
        )
    }

    private fun Activity.loadInterstitialAd(
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String,
        isFromSplash: Boolean,
        wantToLoadBackId: Boolean,
        adFinishListener: AdFinishListener?,
        isCalledFirstTime: Boolean
    ) {


        // A missing key and a key stored as null both get a fresh model, so loading works again
        // after setInterstitialAdNull.
        if (interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap] == null) {
            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap] = InterstitialAdDataModel()
        }

        loadInterstitialAdForSingleInstance(
            actName,
            keyForAdIDFromInterstitialAdIdModelMap,
            isFromSplash,
            wantToLoadBackId,
            adFinishListener,
            isCalledFirstTime
        )
    }

    private fun Activity.loadInterstitialAdForSingleInstance(
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String,
        isFromSplash: Boolean,
        wantToLoadBackId: Boolean,
        adFinishListener: AdFinishListener?,
        isCalledFirstTime: Boolean
    ) {
        try {

            // Returns when the entry is null or a load for this key is already in flight. The
            // listener is not called in either case, nor when ad-free, with no usable network, or
            // when an ad is already cached.
            if (interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdLoading != false) return

            if (CommonDataUtils.isAdFree) return
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only Wi-Fi or cellular transports allow a request; any other network, or none (null
            // capabilities), ends the call silently.
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                ) {
                    // An ad already cached for this key is kept, so repeated loads don't replace
                    // an unshown ad.
                    if (interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd == null) {


                        // The entry is marked loading before any request so the guard above
                        // rejects overlapping loads for this key. Status 0 means requested; later
                        // statuses are 1 loaded, 2 failed to load, 3 shown, 4 failed to show and 5
                        // dismissed.
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdLoading =
                            true
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus =
                            0
                        // Cleared here and set to actName only after a successful load, so REQUEST
                        // and LOAD events report no loading screen.
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName =
                            null


                        // The two reserved keys share the plain name ads_inter; any other key is
                        // appended, so key home gives ads_inter_home.
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName =
                            if (keyForAdIDFromInterstitialAdIdModelMap == resources.getString(R.string.ADLIB_CONST_NONE) || keyForAdIDFromInterstitialAdIdModelMap == resources.getString(
                                    R.string.ADLIB_CONST_APP
                                )
                            ) {
                                ADS_INTERSTITIAL
                            } else {
                                "${ADS_INTERSTITIAL}_${keyForAdIDFromInterstitialAdIdModelMap}"
                            }

                        var adId = ""
                        // The first attempt uses firstId with f_ labels, and the retry uses backId
                        // with b_ labels; a key with no id model yields an empty id.
                        if (isCalledFirstTime) {
                            REQUEST = "f_request"
                            FAIL_TO_LOAD = "f_ftl"
                            LOAD = "f_load"
                            SHOW = "f_show"
                            FAIL_TO_SHOW = "f_fts"
                            DISMISS = "f_dismiss"
                            IMPRESSION = "f_impr"
                            CLICK = "f_click"
                            adId =
                                CommonDataUtils.interstitialAdIdModelMap[keyForAdIDFromInterstitialAdIdModelMap]?.firstId
                                    ?: ""
                        } else {
                            REQUEST = "b_request"
                            FAIL_TO_LOAD = "b_ftl"
                            LOAD = "b_load"
                            SHOW = "b_show"
                            FAIL_TO_SHOW = "b_fts"
                            DISMISS = "b_dismiss"
                            IMPRESSION = "b_impr"
                            CLICK = "b_click"
                            adId =
                                CommonDataUtils.interstitialAdIdModelMap[keyForAdIDFromInterstitialAdIdModelMap]?.backId
                                    ?: ""
                        }
                        // An empty id ends the attempt with a warning, without sending a request,
                        // and the listener hears adFailed().
                        if (adId.isEmpty()) {
                            Logger.w(
                                "ADLIB",
                                TAG + " loadInterstitialAd: Ad id not found for " + keyForAdIDFromInterstitialAdIdModelMap
                            )
                            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdLoading =
                                false
                            adFinishListener?.adFailed()
                            return
                        }
                        // Splash loads record the start time for the elapsed-time calculation in
                        // onAdLoaded.
                        if (isFromSplash) {

                            interstitialAdLoadingTime = System.currentTimeMillis()
                        }



                        // REQUEST is reported before the network call, with the id actually
                        // requested.
                        CommonDataUtils.eventCallback.invoke(
                            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName
                                ?: "",
                            REQUEST,
                            actName,
                            adId,
                            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                            null,
                            null
                        )

                        val interstitialAdRequest = AdRequest.Builder().build()
                        InterstitialAd.load(
                            this,
                            adId,
                            interstitialAdRequest,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    super.onAdLoaded(interstitialAd)
                                    Log.e(
                                        "ADLIB_EVENTS",
                                        "InterstitialAd onAdLoaded: Ad loaded for ===" + adId
                                    )
                                    // Turns the stored start time into elapsed ms; it is reset to
                                    // 0 after the listener has been told.
                                    if (isFromSplash && interstitialAdLoadingTime != null) {
                                        val loadTime = System.currentTimeMillis()
                                        interstitialAdLoadingTime = loadTime - interstitialAdLoadingTime!!
                                    }
                                    // State is stored before LOAD is reported and before the
                                    // listener runs, so a listener can call isAdLoaded or
                                    // showInterstitialAd and find the ad.
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus =
                                        1
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdLoading =
                                        false
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd =
                                        interstitialAd

                                    CommonDataUtils.eventCallback.invoke(
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName
                                            ?: "",
                                        LOAD,
                                        actName,
                                        interstitialAd.adUnitId,
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                                        interstitialAd.responseInfo.mediationAdapterClassName,
                                        null
                                    )



                                    // Attaches paid-event reporting to the ad just stored under
                                    // this key.
                                    this@loadInterstitialAdForSingleInstance.logImpressionData(
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName
                                            ?: "",
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd!!
                                    )
                                    adFinishListener?.adLoaded()
                                    // Records the loading screen after the listener has run.
                                    // showInterstitialAd clears it when the ad is shown from that
                                    // same screen, so events carry it only when the showing screen
                                    // differs. For example, an ad loaded on A and shown on B
                                    // reports A in SHOW; shown on A, it reports null.
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName =
                                        actName

                                    if (isFromSplash) {
                                        interstitialAdLoadingTime = 0L
                                    }
                                }

                                // FAIL_TO_LOAD reports the id that failed and the SDK error code
                                // as text.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    super.onAdFailedToLoad(loadAdError)


                                    Log.e(
                                        "ADLIB_EVENTS",
                                        "InterstitialAd onAdFailedToLoad: Ad fail for ===" + adId + "====>Error code : " + loadAdError.code
                                    )
                                    CommonDataUtils.eventCallback.invoke(
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName
                                            ?: "",
                                        FAIL_TO_LOAD,
                                        actName,
                                        adId,
                                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                                        null,
                                        loadAdError.code.toString()
                                    )

                                    // isAdLoading goes false before the retry; otherwise the guard
                                    // would reject the retry for this key.
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus =
                                        2
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdLoading =
                                        false
                                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd =
                                        null

                                    // There is at most one retry. The retry runs with
                                    // isCalledFirstTime false, so its own failure reaches the else
                                    // branch and the listener hears adFailed() once.
                                    if (CommonDataUtils.isBackIdRequired && isCalledFirstTime && wantToLoadBackId) {

                                        // Passes wantToLoadBackId true; isFromSplash and the
                                        // listener carry over, so a splash retry is timed again.
                                        loadInterstitialAd(
                                            actName = actName,
                                            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                                            isFromSplash,
                                            true,
                                            adFinishListener,
                                            isCalledFirstTime = false
                                        )

                                    } else {
                                        adFinishListener?.adFailed()
                                    }
                                }
                            })
                    }
                }
            }
        } catch (e: Exception) {
            // An exception is only logged; the listener is not called.
            Logger.e(
                "ADLIB_ERROR",
                TAG + " loadInterstitialAd: Ad id not found for Error " + keyForAdIDFromInterstitialAdIdModelMap
            )
        }
    }

    /**
     * Returns the raw status code set during loading and showing rather than a yes/no, and -1 when
     * the key is missing or stored as null.
     */
    fun isAdFailedToLoad(keyForAdIDFromInterstitialAdIdModelMap: String): Int {
        val adStatus =
            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus ?: -1
        return adStatus
    }

    /**
     * True only while an ad sits in the cache; dismissal or a failed show clears it, so a shown ad
     * counts as not loaded.
     */
    fun isAdLoaded(keyForAdIDFromInterstitialAdIdModelMap: String): Boolean {
        return interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd != null
    }

    /**
     * Keeps the key but drops its state; isAdLoaded then returns false, isAdFailedToLoad returns
     * -1, and the next load builds a new model.
     */
    fun setInterstitialAdNull(keyForAdIDFromInterstitialAdIdModelMap: String) {
        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap] = null
    }

    /**
     * Drops the key entirely, so lookups behave as for a key never loaded.
     */
    fun setInterstitialAdNullAndRemoveKey(keyForAdIDFromInterstitialAdIdModelMap: String) {
        interstitialAdMap.remove(keyForAdIDFromInterstitialAdIdModelMap)
    }

    /**
     * Each path ends by notifying the listener: adFreeOrDisabled when ads are off, and adFinished
     * otherwise, either at once or after the shown ad is dismissed or fails to show. An exception
     * is only logged.
     */
    fun showInterstitialAd(act: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String,
        isFromSplash: Boolean,
        wantToLoadBackId: Boolean,
        isAdEnable: Boolean,
        isLastAd: Boolean,
        adFinishListener: AdFinishListener
    ): Unit = with(act) {
        try {
            if (CommonDataUtils.isAdFree || !isAdEnable) {
                adFinishListener.adFreeOrDisabled()
                return
            }

            // A key never loaded, or set to null, counts as finished without any load attempt.
            if (interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap] == null) {
                Logger.e(
                    "ADLIB_ERROR",
                    TAG + " showInterstitialAd: Ad id not found for " + keyForAdIDFromInterstitialAdIdModelMap
                )
                adFinishListener.adFinished()
                return
            }
            if (actName == interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName) {
                interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName = null
            }

            // With nothing cached, a reload starts (except for the last ad or on splash) and
            // adFinished() fires at once. The reload gets no listener, so this show answers once.
            if (interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd == null) {
                if (!isLastAd && !isFromSplash) {
                    loadInterstitialAd(
                        actName = actName,
                        keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                        isFromSplash = isFromSplash,
                        wantToLoadBackId = wantToLoadBackId,
                        adFinishListener = null,
                        isCalledFirstTime = true
                    )
                }
                adFinishListener.adFinished()
                return
            }

            val mAdInterstitialAd =
                interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd
                    ?: null

            // Each event reads eventName, ad unit and adapter from the map at callback time, so
            // the values depend on what the entry holds then.
            val fullScreenContentCallback: FullScreenContentCallback = object :
                FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()

                    CommonDataUtils.eventCallback.invoke(
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName ?: "",
                        CLICK,
                        actName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.adUnitId,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                // DISMISS is reported while the ad is still cached, so its unit id and adapter
                // name are available; the ad is cleared right after.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    CommonDataUtils.eventCallback.invoke(
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName ?: "",
                        DISMISS,
                        actName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.adUnitId,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )

                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd =
                        null
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus = 5

                    // The next load starts from the first id and has no listener; the last ad and
                    // splash shows skip it.
                    if (!isLastAd && !isFromSplash) {
                        loadInterstitialAd(
                            actName = actName,
                            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                            isFromSplash = isFromSplash,
                            wantToLoadBackId = wantToLoadBackId,
                            adFinishListener = null,
                            isCalledFirstTime = true
                        )
                    }
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName = null
                    // The open-ad flag, set false in onAdShowedFullScreenContent, is set back true
                    // before the caller is told, on both dismissal and a failed show.
                    OpenAdUtils.canShowOpenAd = true
                    adFinishListener.adFinished()
                }

                // Follows the same sequence as dismissal but with status 4 and the SDK error code;
                // the event is sent while the ad is still cached.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus = 4



                    CommonDataUtils.eventCallback.invoke(
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName ?: "",
                        FAIL_TO_SHOW,
                        actName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.adUnitId,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.responseInfo?.mediationAdapterClassName,
                        adError.code.toString()
                    )
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd =
                        null
                    if (!isLastAd && !isFromSplash) {
                        loadInterstitialAd(
                            actName = actName,
                            keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
                            isFromSplash = isFromSplash,
                            wantToLoadBackId = wantToLoadBackId,
                            adFinishListener = null,
                            isCalledFirstTime = true
                        )
                    }
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName = null
                    OpenAdUtils.canShowOpenAd = true
                    adFinishListener.adFinished()
                }

                override fun onAdImpression() {
                    super.onAdImpression()

                    CommonDataUtils.eventCallback.invoke(
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName ?: "",
                        IMPRESSION,
                        actName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.adUnitId,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                // Sets status 3 and lowers the open-ad flag while the interstitial is on screen.
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()


                    OpenAdUtils.canShowOpenAd = false
                    interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.isAdStatus = 3

                    CommonDataUtils.eventCallback.invoke(
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.eventName ?: "",
                        SHOW,
                        actName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.adUnitId,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.oldActName,
                        interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }
            }

            if (mAdInterstitialAd != null) {
                // The callback is attached before show() so that every stage of this display is
                // reported.
                mAdInterstitialAd.fullScreenContentCallback = fullScreenContentCallback
            }


            // show() reads the ad from the map again; the callback, not this call, completes the
            // listener.
            interstitialAdMap[keyForAdIDFromInterstitialAdIdModelMap]?.mAdInterstitialAd?.show(this)



        } catch (e: Exception) {
            Logger.w("ADLIB_ERROR", "showInterstitialAd: error " + e.message)
        }
    }
}

/**
 * Outcome callbacks of an ad load or show; callers override only the ones they need.
 */
open class AdFinishListener {
    /**
     * Called by the interstitial loader after a successful load, once the ad is cached.
     */
    open fun adLoaded() {}
    /**
     * Called when the id is empty or when a load fails with no back-id retry left.
     */
    open fun adFailed() {}
    /**
     * Called by showInterstitialAd when ads are off globally or for this call.
     */
    open fun adFreeOrDisabled() {}
    open fun adException() {}
    /**
     * Called by showInterstitialAd when there was no ad to show, or after the shown ad is
     * dismissed or fails to show.
     */
    open fun adFinished() {}
    open fun adSkipped() {}
}
