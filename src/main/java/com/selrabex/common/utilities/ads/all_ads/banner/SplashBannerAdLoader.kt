/*
 * Loads one splash banner into a caller-supplied FrameLayout and reports each stage both to
 * CommonDataUtils.eventCallback and to the optional AdFinishListener. loadSplashBannerAds starts
 * the attempt with the first id. If that load fails and CommonDataUtils.isBackIdRequired is set,
 * the ad listener removes and destroys that view and runs loadBannerAds again with the back id.
 * The newest AdView is kept in the object-wide mAdView, and pauseAd, resumeAd and destroyAd act on
 * that view. The frame's tag, set to true on a successful load, decides whether a later failure
 * keeps the frame on screen.
 */
package com.selrabex.common.utilities.ads.all_ads.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.visible

object SplashBannerAdLoader {

    /**
     * This field is overwritten on every load attempt, including the back retry, so after a retry
     * it points at the back-id view.
     */
    private var mAdView: AdView? = null

    /**
     * Loads the splash banner ad.
     * - Checks that the internet is connected.
     * - Loads the first ad id and, if that fails, loads the back ad id.
     * - If loading fails, the ad frame stays visible when a banner was loaded into it before.
     */
    private fun Activity.loadBannerAds(
        isFirstTimeCalled: Boolean,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String,
        bannerAdControl: String,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        adLoadingCallback: AdFinishListener?,
    ) {
        try {
            // The ad-free check runs before the network check, so an ad-free user gets
            // adFreeOrDisabled even when offline; every early exit also empties and hides the
            // frame.
            if (CommonDataUtils.isAdFree) {
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
                return
            }
            //region ==========================Internet Checking================================
            val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: Network? = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(activeNetwork)
            // Only Wi-Fi and cellular transports count as connected. A null activeNetwork gives
            // null capabilities, and any other transport also falls to the else branch, which
            // reports adFreeOrDisabled rather than adFailed.
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            ) {

                if (isAdEnable) {
                    // For example, the key "splash" gives the event key "ads_banner_splash", which
                    // every event from this load shares.
                    val eventKey =
                        "ads_banner_$keyForAdIDFromBannerAdIdModelMap"
                    //region ==========================Load Update to Callback================================
                    val eventBannerRequest: String
                    val eventBannerLoadFailed: String
                    val eventBannerLoaded: String
                    val eventBannerOpened: String
                    val eventBannerClosed: String
                    val eventBannerImpression: String
                    val eventBannerClicked: String

                    val adId: String

                    // isFirstTimeCalled selects both the ad id and the "f_" or "b_" event names,
                    // so the first and back attempts are reported separately.
                    if (isFirstTimeCalled) {
                        //First
                        eventBannerRequest = "f_request"
                        eventBannerLoadFailed = "f_ftl"
                        eventBannerLoaded = "f_load"
                        eventBannerOpened = "f_open"
                        eventBannerClosed = "f_close"
                        eventBannerImpression = "f_impr"
                        eventBannerClicked = "f_click"

                        adId = CommonDataUtils.splashBannerAdIdModel.firstId

                    } else {
                        // Back
                        eventBannerRequest = "b_request"
                        eventBannerLoadFailed = "b_ftl"
                        eventBannerLoaded = "b_load"
                        eventBannerOpened = "b_open"
                        eventBannerClosed = "b_close"
                        eventBannerImpression = "b_impr"
                        eventBannerClicked = "b_click"

                        adId = CommonDataUtils.splashBannerAdIdModel.backId
                    }

                    // The request event is sent before the AdView exists, so it carries no
                    // mediation adapter name and no error code.
                    CommonDataUtils.eventCallback.invoke(
                        eventKey, eventBannerRequest, actName, adId, "", null, null
                    )
                    //endregion
                    //endregion
                    val adView = AdView(this).apply { setAdSize(this@loadBannerAds.getBannerAdsType(this@loadBannerAds.getAdTypeFromString(bannerAdControl))) }
                    mAdView = adView
                    // The ad unit id and size are set before loadAd, because the AdView needs both
                    // to make a request.
                    mAdView?.adUnitId = adId
                    val adRequest = AdRequest.Builder().build()
                    mAdView?.loadAd(adRequest)

                    // The frame is not cleared first; a back retry removes the failed AdView from
                    // the first attempt before adding its own.
                    bannerAdFrameLayout.addView(mAdView)

                    // The callbacks use the captured adView, not mAdView, so each event reports
                    // the unit id of the view that raised it.
                    mAdView?.adListener = object : AdListener() {

                        override fun onAdClicked() {
                            super.onAdClicked()
                            CommonDataUtils.eventCallback.invoke(
                                eventKey, eventBannerClicked, actName,
                                adView.adUnitId, "", adView.responseInfo?.mediationAdapterClassName, null
                            )
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            // This OpenAdUtils flag is raised on every close and is never reset in
                            // this object.
                            OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                            CommonDataUtils.eventCallback.invoke(
                                eventKey, eventBannerClosed, actName,
                                adView.adUnitId, "", adView.responseInfo?.mediationAdapterClassName, null
                            )
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // A failure reports the numeric error code as a string and has no
                            // adapter name.
                            CommonDataUtils.eventCallback.invoke(
                                eventKey, eventBannerLoadFailed, actName,
                                adView.adUnitId, "", null, "${adError.code}"
                            )

                            // The retry can happen at most once, because the recursive call passes
                            // false and its own failure goes to the else branch. The failed view
                            // is removed and destroyed first, so the frame holds only the back-id
                            // view.
                            if (CommonDataUtils.isBackIdRequired && isFirstTimeCalled) {
                                bannerAdFrameLayout.removeView(adView)
                                adView.destroy()
                                this@loadBannerAds.loadBannerAds(
                                    false,
                                    actName,
                                    keyForAdIDFromBannerAdIdModelMap,
                                    bannerAdControl,
                                    isAdEnable,
                                    bannerAdFrameLayout,
                                    adLoadingCallback
                                )
                            } else {
                                // The tag is a Boolean only if some earlier onAdLoaded on this
                                // frame set it. For example, if an earlier banner in this frame
                                // loaded and a later load fails with no back retry, the frame
                                // stays visible with its views left in place, and adFailed is not
                                // called.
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
                                eventKey, eventBannerImpression, actName,
                                adView.adUnitId, "", adView.responseInfo?.mediationAdapterClassName, null
                            )
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // The tag records that this frame has shown a banner; onAdFailedToLoad
                            // reads it and nothing here clears it.
                            bannerAdFrameLayout.tag = true
                            bannerAdFrameLayout.visible()
                            adView.visible()
                            CommonDataUtils.eventCallback.invoke(
                                eventKey, eventBannerLoaded, actName,
                                adView.adUnitId, "", adView.responseInfo?.mediationAdapterClassName, null
                            )
                            // Impression data is logged for whichever view mAdView holds at this
                            // moment.
                            mAdView?.let { adView ->
                                this@loadBannerAds.logBannerImpressionData(eventKey, adView)
                            }
                            // adLoaded is called only after the frame and view are visible and the
                            // loaded event has been sent.
                            adLoadingCallback?.adLoaded()
                        }

                        override fun onAdOpened() {
                            super.onAdOpened()
                            CommonDataUtils.eventCallback.invoke(
                                eventKey, eventBannerOpened, actName,
                                adView.adUnitId
                                , "", adView.responseInfo?.mediationAdapterClassName, null
                            )
                        }

                    }
                } else {
                    // When the ad is disabled, the frame is handled the same way as the ad-free
                    // path, and the listener hears adFreeOrDisabled.
                    bannerAdFrameLayout.removeAllViews()
                    bannerAdFrameLayout.gone()
                    adLoadingCallback?.adFreeOrDisabled()
                }
            } else {
                bannerAdFrameLayout.removeAllViews()
                bannerAdFrameLayout.gone()
                adLoadingCallback?.adFreeOrDisabled()
            }
        } catch (ex: Exception) {
            // This catch covers only the synchronous setup: exceptions raised later inside the
            // listener callbacks are not caught here. A back retry runs its own copy of this try
            // block.
            Logger.e("ADLIB_ERROR", "loadBannerAds: $keyForAdIDFromBannerAdIdModelMap ${ex.message}")
            adLoadingCallback?.adException()
        }
    }

    /**
     * This public entry always starts with the first id. Its argument order differs from
     * loadBannerAds: here the map key comes after the frame.
     */
    fun loadSplashBannerAds(activity: Activity,
        actName: String,
        bannerAdControl: String,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String,
        adLoadingCallback: AdFinishListener?
    ): Unit = with(activity) {
        loadBannerAds(
            true, actName,
            keyForAdIDFromBannerAdIdModelMap, bannerAdControl,
            isAdEnable,
            bannerAdFrameLayout, adLoadingCallback
        )
    }

    /**
     * Only the most recent AdView is paused; this does nothing before any load.
     */
    fun pauseAd() {
        mAdView?.pause()
    }

    fun resumeAd() {
        mAdView?.resume()
    }

    /**
     * mAdView is cleared after destroy, so pauseAd and resumeAd do nothing until a new load.
     */
    fun destroyAd() {
        // destroy does not detach the view, so the caller's frame still holds it until the frame
        // is cleared.
        mAdView?.destroy()
        mAdView = null
    }

}
