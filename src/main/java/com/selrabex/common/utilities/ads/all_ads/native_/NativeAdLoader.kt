/*
 * Loads AdMob native ads, fills a CustomNativeAdView with their assets, and shares one preloaded
 * ad and one cached ad across screens. preloadNativeAd requests an ad into
 * NativeAdLoader.mNativeAd and also into NativeAdObject.nativeAdExtraObject. loadNativeAds shows a
 * shimmer, then uses the preloaded ad, polls for it with a timer, reuses the cached ad for the
 * same key, or makes its own request. Both request paths stop early in ad-free mode, when the
 * caller disables ads, or when the active network has neither Wi-Fi nor cellular transport. When
 * CommonDataUtils asks for it, both paths retry once with a backup id after a failed first
 * request. Outcomes reach AdFinishListener as adLoaded, adFailed, adFreeOrDisabled or adException,
 * and analytics events go through CommonDataUtils.eventCallback.
 */
package com.selrabex.common.utilities.ads.all_ads.native_

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.NativeAd
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.invisible
import com.selrabex.common.utilities.ads.utils.visible

import jp.wasabeef.glide.transformations.BlurTransformation
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

/**
 * Set when loadNativeAds reuses the cached ad in NativeAdObject, and reset just before that
 * method's next fresh request. While it is true, later calls skip the cache and request their own
 * ad.
 */
var isNativeAdObjectIsInUsed: Boolean = false

/**
 * Makes the view visible and fades its alpha from 0 to 1 over 500 ms, slowing toward the end.
 */
private fun fadeInAnimation(view: View) {
    val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
    fadeInAnimation.interpolator = DecelerateInterpolator()
    fadeInAnimation.duration = 500
    view.visibility = View.VISIBLE
    view.startAnimation(fadeInAnimation)
}

/**
 * Registers a paid-event listener on the ad. Each later revenue report then forwards its micros
 * value, currency code and precision, together with the event prefix and ad id, to
 * CommonDataUtils.eventBundleCallback under the event name read once from resources here.
 */
fun logNativeAdImpressionData(
    activity: Activity, eventPrefix: String, nativeAd: NativeAd, adID: String
) {
    val paidImpressionEvent = activity.resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
    nativeAd.setOnPaidEventListener { adValue ->
        CommonDataUtils.eventBundleCallback(
            eventPrefix,
            paidImpressionEvent,
            adValue.valueMicros,
            adValue.currencyCode,
            adValue.precisionType,
            adID
        )
    }
}

/**
 * Copies a loaded ad's assets into the slots bound by CustomNativeAdView and registers the ad with
 * the NativeAdView. A slot is touched only if the layout has that id, because every access goes
 * through a null-safe call.
 */
fun populateNativeAdView(
    activity: Activity,
    nativeAd: NativeAd,
    customNativeAdView: CustomNativeAdView,
    pairWH: Pair<Int, Int>?
) {
    val adView = customNativeAdView.nativeAdView
    // Nothing happens when the wrapper has no NativeAdView. None of the text branches below clears
    // text, so a null text asset leaves the view's previous text in place.
    adView?.apply {
        // Set other ad assets.
        if (nativeAd.headline != null) {
            (headlineView as TextView?)?.text = nativeAd.headline
        }
        if (nativeAd.store != null) {
            (storeView as TextView?)?.text = nativeAd.store
        }
        if (nativeAd.callToAction != null) {
            (callToActionView as TextView?)?.text = nativeAd.callToAction
        }
        if (nativeAd.body != null) {
            (bodyView as TextView?)?.text = nativeAd.body
        }
        // A missing rating or price collapses its view with gone, while a missing icon or
        // advertiser below keeps its space with invisible.
        if (nativeAd.starRating == null) {
            starRatingView?.gone()
        } else {
            (starRatingView as TextView?)?.text = activity.resources.getString(
                R.string.ads_lib_rate,
                nativeAd.starRating.toString()
            )
            starRatingView?.visible()
        }
        if (nativeAd.price == null) {
            priceView?.gone()
        } else {
            (priceView as TextView?)?.text = nativeAd.price
            priceView?.visible()
        }
        if (nativeAd.icon == null) {
            Log.w("Icon", "populateNativeAdView:  icon is null")
            iconView?.invisible()
        } else {
            Log.w("Icon", "populateNativeAdView:  icon is not null ${nativeAd.icon}")
            (iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            (iconView as ImageView?)?.scaleType = ImageView.ScaleType.FIT_CENTER
            iconView?.visible()
        }
        if (nativeAd.advertiser == null) {
            advertiserView?.invisible()
        } else {
            (advertiserView as TextView?)?.text = nativeAd.advertiser
            advertiserView?.visible()
        }
        // Runs only when a MediaView was created for a childless media frame in the layout.
        mediaView?.apply {
            this.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
            visible()
            customNativeAdView.blurImageView?.apply {
                // The blur backdrop is loaded only if the layout left it visible and it has no
                // image yet. It is hidden at once, and if the ad has a main image, Glide blurs it
                // with radius 25 and the result fades in. A view that already has a drawable stays
                // hidden.
                if (visibility == View.VISIBLE) {
                    gone()
                    if (drawable == null) {
                        nativeAd.mediaContent?.mainImage?.let { mainImage ->
                            Glide.with(activity)
                                .asDrawable()
                                .load(mainImage)
                                .transform(BlurTransformation(25))
                                .into(object : SimpleTarget<Drawable>() {
                                    override fun onResourceReady(
                                        resource: Drawable, transition: Transition<in Drawable>?
                                    ) {
                                        setImageDrawable(resource)
                                        // this@apply is the blur ImageView, not the MediaView or
                                        // the ad view.
                                        fadeInAnimation(this@apply)
                                    }
                                })
                        }
                    }
                }
            }
        }

        // Set the ad choices view if ad info is not null.
        if (nativeAd.adChoicesInfo != null) {
            val context = this.context
            // The AdChoicesView is added once per NativeAdView and pinned to its top end corner.
            // Repeated calls on the same view reuse it.
            if (adChoicesView == null) {
                adChoicesView = AdChoicesView(context)
                addView(
                    adChoicesView,
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP or Gravity.END
                    )
                )
            }
        }

        // Set the NativeAd object on the NativeAdView.
        setNativeAd(nativeAd)

        // The size sentinels in pairWH are the reverse of Android's own constants, where
        // MATCH_PARENT is -1 and WRAP_CONTENT is -2. Here -1 means wrap, -2 means match, and any
        // other value is taken as pixels. For example, Pair(-2, 250) gives a width of MATCH_PARENT
        // and a height of 250 px. A null pair leaves the current layout params.
        if (pairWH != null) {
            val width = when (pairWH.first) {
                -1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                -2 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> pairWH.first
            }
            val height = when (pairWH.second) {
                -1 -> ViewGroup.LayoutParams.WRAP_CONTENT
                -2 -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> pairWH.second
            }
            val layoutParams = FrameLayout.LayoutParams(width, height)
            this.layoutParams = layoutParams
        }
    }
}

/**
 * Shared state for the preload path: one preloaded ad, one polling timer and one in-flight flag,
 * all process-wide. A new call can therefore cancel or replace what an earlier call started.
 */
object NativeAdLoader {

    /**
     * Filled by preloadNativeAd and read by loadNativeAds when wantToUsePreloaded is set. It is
     * cleared by the preload listener's onAdClosed and by setNativeAdObjectAsNullObject.
     */
    internal var mNativeAd: NativeAd? = null
    /**
     * Polls for mNativeAd after loadNativeAds starts a preload. Only one timer exists at a time,
     * and a new poll cancels the old one.
     */
    internal var countDownTimer: CountDownTimer? = null
    internal var nativeAdIsLoading = false

    /**
     * Public entry point. Each call wraps customAdditionalAdView in a new CustomNativeAdView,
     * which reparents that view into a new NativeAdView and builds fresh asset bindings, and then
     * starts the first-id attempt.
     */
    fun loadNativeAds(activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        wantToUsePreloaded: Boolean,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>?,
        keyForAdIDFromNativeAdIdModelMap: String,
        adFinishListener: AdFinishListener?,
    ): Unit = with(activity) {
        loadNativeAds(
            activity = this,
            actName = actName,
            isAdEnable = isAdEnable,
            isShimmerVisible = isShimmerVisible,
            wantToUsePreloaded = wantToUsePreloaded,
            nativeAdFrameLayout = nativeAdFrameLayout,
            customAdditionalAdView = customAdditionalAdView,
            pairWH = pairWH,
            keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
            adFinishListener = adFinishListener,
            isFirstTimeCalled = true,
            customNativeAdView = CustomNativeAdView(this, customAdditionalAdView, isShimmerVisible)
        )
    }

    /**
     * Public preload entry point with an Activity receiver. It passes wanToPreload as isAdEnable
     * and always starts with the first id.
     */
    fun Activity.preloadNativeAd(
        actName: String,
        wanToPreload: Boolean,
        keyForAdIDFromNativeAdIdModelMap: String,
        adFinishListener: AdFinishListener?
    ) {
        preloadNativeAd(
            activity = this,
            actName = actName,
            isAdEnable = wanToPreload,
            keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
            adFinishListener = adFinishListener,
            isFirstTimeCalled = true
        )
    }


    /**
     * Requests an ad into mNativeAd without showing it. It returns with no listener call when an
     * ad is already held, and adopts the cached NativeAdObject ad when its key matches. Otherwise
     * it sends one request with the first or backup id.
     */
    private fun preloadNativeAd(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        keyForAdIDFromNativeAdIdModelMap: String,
        adFinishListener: AdFinishListener?,
        isFirstTimeCalled: Boolean
    ) {
        try {
            // Keys equal to the NONE or SPLASH resource strings log under plain ads_native. Any
            // other key is appended, so the key home logs as ads_native_home.
            val event = if (keyForAdIDFromNativeAdIdModelMap == activity.resources.getString(R.string.ADLIB_CONST_NONE) ||
                keyForAdIDFromNativeAdIdModelMap == activity.resources.getString(R.string.ADLIB_CONST_SPLASH)
            ) {
                "ads_native"
            } else {
                "ads_native_$keyForAdIDFromNativeAdIdModelMap"
            }

            if (CommonDataUtils.getIsAdFree().not()) {
                val connManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connManager.getNetworkCapabilities(connManager.activeNetwork)
                // Proceeds only with a Wi-Fi or cellular transport on the active network, ads
                // enabled and no preload already in flight. Every other case ends in
                // adFreeOrDisabled below.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )) && isAdEnable && !nativeAdIsLoading
                ) {
                    // An ad that is already waiting is kept, and the listener gets no callback in
                    // this case.
                    if (mNativeAd != null) return

                    if (NativeAdObject.nativeAdExtraObject != null) {
                        val adExtraObjectData = NativeAdObject.nativeAdExtraObject
                        // A cached ad from a load with the same key becomes the preloaded ad
                        // without a new request, and actName is recorded as the screen reusing it.
                        if (adExtraObjectData?.keyForAdIDFromNativeAdIdModelMap == keyForAdIDFromNativeAdIdModelMap) {
                            mNativeAd = adExtraObjectData?.mNativeAd
                            NativeAdObject.nativeAdActivityName = actName
                            adFinishListener?.adLoaded()
                            return
                        }
                    }
                    // A cached ad for a different key is dropped here before the new request.
                    NativeAdObject.nativeAdExtraObject = null
                    NativeAdObject.nativeAdActivityName = null

                    // Set before the request and cleared in forNativeAd, onAdLoaded and
                    // onAdFailedToLoad, or when no request is made. While it is true, the check
                    // above sends further preloads
                    // to adFreeOrDisabled.
                    nativeAdIsLoading = true

                    val requestId: String
                    val failedToLoadId: String
                    val adLoadedId: String
                    val opendId: String
                    val closeId: String
                    val impressionId: String
                    val clickId: String
                    val adId: String?
                    val model =
                        CommonDataUtils.nativeAdIdModelsMap[keyForAdIDFromNativeAdIdModelMap]
                    // First attempts use firstId with f_ event labels, and the backup retry uses
                    // backId with b_ labels, so analytics can tell the two apart.
                    if (isFirstTimeCalled) {
                        requestId = "f_request"
                        failedToLoadId = "f_ftl"
                        adLoadedId = "f_load"
                        opendId = "f_open"
                        closeId = "f_close"
                        impressionId = "f_impr"
                        clickId = "f_click"
                        adId = model?.firstId
                    } else {
                        requestId = "b_request"
                        failedToLoadId = "b_ftl"
                        adLoadedId = "b_load"
                        opendId = "b_open"
                        closeId = "b_close"
                        impressionId = "b_impr"
                        clickId = "b_click"
                        adId = model?.backId
                    }
                    // A missing or empty id is reported to the listener as adFailed.
                    if (adId.isNullOrEmpty()) {
                        Logger.e(
                            "ADLIB_ERROR",
                            "preloadNativeAd: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
                        )
                        nativeAdIsLoading = false
                        adFinishListener?.adFailed()
                        return
                    }
                    // The request is logged before the AdLoader is built, so a request event is
                    // sent even if building throws.
                    CommonDataUtils.eventCallback(event, requestId, actName, adId, null, null, null)
                    // forNativeAd stores the ad both as the preloaded ad and as a fresh cache
                    // entry tagged with actName and the key, so loadNativeAds can take it by
                    // either route. It also ends the in-flight state.
                    val builder = AdLoader.Builder(activity, adId)
                        .forNativeAd { nativeAd ->
                            mNativeAd = nativeAd
                            NativeAdObject.nativeAdExtraObject = AdDataModel()
                            NativeAdObject.nativeAdExtraObject?.oldActName = actName
                            NativeAdObject.nativeAdExtraObject?.mNativeAd = nativeAd
                            NativeAdObject.nativeAdExtraObject?.keyForAdIDFromNativeAdIdModelMap =
                                keyForAdIDFromNativeAdIdModelMap
                            nativeAdIsLoading = false
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                CommonDataUtils.eventCallback(
                                    event,
                                    clickId,
                                    actName,
                                    adId,
                                    null,
                                    mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                                CommonDataUtils.eventCallback(
                                    event,
                                    closeId,
                                    actName,
                                    adId,
                                    null,
                                    mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                                // Clearing the ad lets the next preloadNativeAd call send a new
                                // request instead of returning early.
                                mNativeAd = null
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                CommonDataUtils.eventCallback(
                                    event,
                                    failedToLoadId,
                                    actName,
                                    adId,
                                    null,
                                    null,
                                    adError.code.toString()
                                )
                                nativeAdIsLoading = false
                                // Retries once. The retry passes isFirstTimeCalled false, so its
                                // own failure reaches adFailed instead of retrying again. For
                                // example, if firstId fails, backId is tried, and if that also
                                // fails the listener hears adFailed once.
                                if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                    preloadNativeAd(
                                        activity = activity,
                                        actName = actName,
                                        isAdEnable = isAdEnable,
                                        keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
                                        adFinishListener = adFinishListener,
                                        isFirstTimeCalled = false
                                    )
                                } else {
                                    adFinishListener?.adFailed()
                                }
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                // Once the ad has made an impression, the cache entry and the
                                // reuse name are cleared, so no later load can reuse the same ad
                                // object.
                                NativeAdObject.nativeAdActivityName = null
                                NativeAdObject.nativeAdExtraObject = null
                                CommonDataUtils.eventCallback(
                                    event,
                                    impressionId,
                                    actName,
                                    adId,
                                    null,
                                    mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                nativeAdIsLoading = false
                                CommonDataUtils.eventCallback(
                                    event,
                                    adLoadedId,
                                    actName,
                                    adId,
                                    null,
                                    mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                                // Paid-event logging is attached only if forNativeAd has already
                                // stored the ad by the time this runs.
                                mNativeAd?.let {
                                    logNativeAdImpressionData(activity, event, it, adId)
                                }
                                // For a preload, adLoaded only means the ad is ready in mNativeAd.
                                // Nothing is displayed.
                                adFinishListener?.adLoaded()
                            }

                            override fun onAdOpened() {
                                super.onAdOpened()
                                CommonDataUtils.eventCallback(
                                    event,
                                    opendId,
                                    actName,
                                    adId,
                                    null,
                                    mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }
                        })
                    builder.withNativeAdOptions(
                        NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                    )
                    builder.build()
                        .loadAd(AdRequest.Builder().build())
                    // Returning here leaves the adFreeOrDisabled call below for the cases that
                    // made no request.
                    return
                }
            }
            adFinishListener?.adFreeOrDisabled()
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "preloadNativeAd_catch: ${e.message}")
            // The loading flag is reset so that an exception does not block later preloads.
            nativeAdIsLoading = false
            adFinishListener?.adException()
        }
    }

    /**
     * Shows the ad frame with a shimmer, then fills it from one of three sources: the preloaded
     * mNativeAd, the NativeAdObject cache for the same key, or a fresh request. The frame is
     * hidden in ad-free mode, when ads are disabled, with no usable network, when no ad id is
     * found, after a final load failure, or on an exception.
     */
    private fun loadNativeAds(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        wantToUsePreloaded: Boolean,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup?,
        pairWH: Pair<Int, Int>?,
        keyForAdIDFromNativeAdIdModelMap: String,
        adFinishListener: AdFinishListener?,
        isFirstTimeCalled: Boolean,
        customNativeAdView: CustomNativeAdView
    ) {
        try {
            if (CommonDataUtils.getIsAdFree().not()) {
                if (isAdEnable) {
                    val connManager =
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities =
                        connManager.getNetworkCapabilities(connManager.activeNetwork)
                    // Uses the same transport test as preloadNativeAd: only Wi-Fi or cellular
                    // counts. Other transports, such as ethernet, fall through to
                    // adFreeOrDisabled.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {

                        nativeAdFrameLayout.visible()
                        // Clearing before adding matters on the backup retry, which passes the
                        // same CustomNativeAdView. Adding its NativeAdView while it still had a
                        // parent would throw.
                        nativeAdFrameLayout.removeAllViews()
                        // The frame holds the wrapper's NativeAdView, which now contains the
                        // caller's layout.
                        nativeAdFrameLayout.addView(customNativeAdView.nativeAdView)
                        // The shimmer runs from here until one of the routes below shows an ad.
                        customNativeAdView.hideAdViewAndStartShimmer()

                        // The preloaded route clears the NativeAdObject cache and never falls
                        // through to a fresh request from this call.
                        if (wantToUsePreloaded) {
                            NativeAdObject.nativeAdExtraObject = null
                            NativeAdObject.nativeAdActivityName = null
                            // A held ad is shown at once, and adLoaded is reported before the
                            // views are filled.
                            if (mNativeAd != null) {
                                customNativeAdView.showAdViewAndStopShimmer()
                                adFinishListener?.adLoaded()
                                populateNativeAdView(
                                    activity = activity,
                                    nativeAd = mNativeAd!!,
                                    customNativeAdView = customNativeAdView,
                                    pairWH = pairWH
                                )
                            } else {
                                // Otherwise a preload is started with no listener, so the caller's
                                // listener is served only by the timer below.
                                activity.preloadNativeAd(
                                    actName,
                                    true,
                                    keyForAdIDFromNativeAdIdModelMap,
                                    null
                                )
                                // Any timer left from an earlier call is cancelled, so only the
                                // newest call waits on mNativeAd.
                                countDownTimer?.cancel()
                                countDownTimer = null
                                // Polls every 2 s for up to 10 s. If the ad arrives at 5 s, it is
                                // noticed at the next tick, about 6 s, and shown through onFinish.
                                // If none arrives by 10 s, onFinish only starts another preload,
                                // no new timer is set and the listener is not called.
                                countDownTimer = object : CountDownTimer(10000, 2000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        if (mNativeAd != null) {
                                            onFinish()
                                        }
                                    }

                                    override fun onFinish() {
                                        // Cancelling first stops further ticks after onTick
                                        // triggers an early finish.
                                        countDownTimer?.cancel()
                                        countDownTimer = null
                                        if (mNativeAd != null) {
                                            customNativeAdView.showAdViewAndStopShimmer()
                                            adFinishListener?.adLoaded()
                                            mNativeAd?.let {
                                                populateNativeAdView(
                                                    activity = activity,
                                                    nativeAd = it,
                                                    customNativeAdView = customNativeAdView,
                                                    pairWH = pairWH
                                                )
                                            }
                                        } else {
                                            activity.preloadNativeAd(
                                                actName,
                                                wantToUsePreloaded,
                                                keyForAdIDFromNativeAdIdModelMap,
                                                null
                                            )
                                        }
                                    }
                                }.start()
                            }
                            // Returns whether or not the ad was already held. In the second case
                            // the timer finishes the work.
                            return
                        } else if (NativeAdObject.nativeAdExtraObject != null && !isNativeAdObjectIsInUsed) {
                            val adExtraObjectData = NativeAdObject.nativeAdExtraObject
                            if (adExtraObjectData?.keyForAdIDFromNativeAdIdModelMap == keyForAdIDFromNativeAdIdModelMap) {
                                isNativeAdObjectIsInUsed = true
                                // The reuse name is cleared when the same screen reloads its own
                                // ad and set to actName when another screen takes it.
                                // getNativeAdActivityName then returns actName only in the second
                                // case.
                                if (adExtraObjectData?.oldActName == actName) {
                                    NativeAdObject.nativeAdActivityName = null
                                } else {
                                    NativeAdObject.nativeAdActivityName = actName
                                }
                                customNativeAdView.showAdViewAndStopShimmer()
                                // The !! throws if the cached entry holds no ad, and the catch
                                // below then hides the frame.
                                populateNativeAdView(
                                    activity = activity,
                                    nativeAd = NativeAdObject.nativeAdExtraObject?.mNativeAd!!,
                                    customNativeAdView = customNativeAdView,
                                    pairWH = pairWH
                                )
                                adFinishListener?.adLoaded()
                                return
                            }
                        }
                        // A fresh request starts from a clean state: the cache is released for
                        // reuse and both shared entries are emptied.
                        var nativeAd: NativeAd? = null
                        isNativeAdObjectIsInUsed = false
                        NativeAdObject.nativeAdExtraObject = null
                        NativeAdObject.nativeAdActivityName = null
                        // This path treats the NONE and APP keys as plain ads_native, while
                        // preloadNativeAd uses NONE and SPLASH.
                        val event = if (keyForAdIDFromNativeAdIdModelMap == activity.resources.getString(R.string.ADLIB_CONST_NONE) ||
                            keyForAdIDFromNativeAdIdModelMap == activity.resources.getString(R.string.ADLIB_CONST_APP)
                        ) {
                            "ads_native"
                        } else {
                            "ads_native_$keyForAdIDFromNativeAdIdModelMap"
                        }

                        val requestId: String
                        val failedToLoadId: String
                        val adLoadedId: String
                        val opendId: String
                        val closeId: String
                        val impressionId: String
                        val clickId: String
                        val adId: String?
                        val model =
                            CommonDataUtils.nativeAdIdModelsMap[keyForAdIDFromNativeAdIdModelMap]
                        if (isFirstTimeCalled) {
                            requestId = "f_request"
                            failedToLoadId = "f_ftl"
                            adLoadedId = "f_load"
                            opendId = "f_open"
                            closeId = "f_close"
                            impressionId = "f_impr"
                            clickId = "f_click"
                            adId = model?.firstId
                        } else {
                            requestId = "b_request"
                            failedToLoadId = "b_ftl"
                            adLoadedId = "b_load"
                            opendId = "b_open"
                            closeId = "b_close"
                            impressionId = "b_impr"
                            clickId = "b_click"
                            adId = model?.backId
                        }
                        // With no ad id the frame is hidden, and the listener gets adFailed.
                        if (adId.isNullOrEmpty()) {
                            Logger.e(
                                "ADLIB_ERROR",
                                "loadNativeAds: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
                            )
                            nativeAdFrameLayout.gone()
                            adFinishListener?.adFailed()
                            return
                        }
                        // The reuse name was cleared just above, so this request event logs
                        // actName and a null second name.
                        CommonDataUtils.eventCallback(
                            event,
                            requestId,
                            NativeAdObject.nativeAdActivityName ?: actName,
                            adId,
                            NativeAdObject.getNativeAdActivityName(actName),
                            null,
                            null
                        )
                        // On success the shimmer stops, the ad is cached in NativeAdObject for
                        // later loads with the same key, adLoaded is sent, and then the views are
                        // filled.
                        val builder = AdLoader.Builder(activity, adId).forNativeAd {
                            customNativeAdView.showAdViewAndStopShimmer()
                            nativeAd = it
                            NativeAdObject.nativeAdExtraObject = AdDataModel()
                            NativeAdObject.nativeAdExtraObject?.oldActName = actName
                            NativeAdObject.nativeAdExtraObject?.mNativeAd = it
                            NativeAdObject.nativeAdExtraObject?.keyForAdIDFromNativeAdIdModelMap =
                                keyForAdIDFromNativeAdIdModelMap
                            adFinishListener?.adLoaded()
                            populateNativeAdView(
                                activity = activity,
                                nativeAd = nativeAd!!,
                                customNativeAdView = customNativeAdView,
                                pairWH = pairWH
                            )
                        }
                        // These callbacks read the shared reuse name and cached ad at the moment
                        // they fire, so a later load on another screen can change what they log.
                        builder.withAdListener(object : AdListener() {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                CommonDataUtils.eventCallback(
                                    event,
                                    clickId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                                nativeAd = null
                            }

                            override fun onAdClosed() {
                                super.onAdClosed()
                                OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                                CommonDataUtils.eventCallback(
                                    event,
                                    closeId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError)
                                CommonDataUtils.eventCallback(
                                    event,
                                    failedToLoadId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    null,
                                    adError.code.toString()
                                )
                                // Retries once with the backup id through the whole setup again,
                                // reusing the same wrapper and frame. The retry passes
                                // isFirstTimeCalled false, so a second failure ends in the else
                                // branch.
                                if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                    loadNativeAds(
                                        activity = activity,
                                        actName = actName,
                                        isAdEnable = isAdEnable,
                                        isShimmerVisible = isShimmerVisible,
                                        wantToUsePreloaded = wantToUsePreloaded,
                                        nativeAdFrameLayout = nativeAdFrameLayout,
                                        customAdditionalAdView = customAdditionalAdView,
                                        pairWH = pairWH,
                                        keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
                                        adFinishListener = adFinishListener,
                                        isFirstTimeCalled = false,
                                        customNativeAdView = customNativeAdView
                                    )
                                } else {
                                    // The shimmer animation is stopped before the whole frame is
                                    // hidden.
                                    customNativeAdView.showAdViewAndStopShimmer()
                                    nativeAdFrameLayout.gone()
                                    adFinishListener?.adFailed()
                                }
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                Log.w("TAG", "onAdImpression: ${NativeAdObject.nativeAdExtraObject?.oldActName}")
                                CommonDataUtils.eventCallback(
                                    event,
                                    impressionId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                                // The cache is cleared only when the current cache entry was
                                // loaded under this same actName.
                                if (NativeAdObject.nativeAdExtraObject?.oldActName == actName) {
                                    NativeAdObject.nativeAdExtraObject = null
                                    NativeAdObject.nativeAdActivityName = null
                                }
                            }

                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                // nativeAd is set only by forNativeAd above, so paid events are
                                // tracked only if forNativeAd ran first.
                                nativeAd?.let {
                                    logNativeAdImpressionData(activity, event, it, adId)
                                }
                                CommonDataUtils.eventCallback(
                                    event,
                                    adLoadedId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }

                            override fun onAdOpened() {
                                super.onAdOpened()
                                CommonDataUtils.eventCallback(
                                    event,
                                    opendId,
                                    NativeAdObject.nativeAdActivityName ?: actName,
                                    adId,
                                    NativeAdObject.getNativeAdActivityName(actName),
                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                    null
                                )
                            }
                        })
                        builder.withNativeAdOptions(
                            NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
                        )
                        builder.build()
                            .loadAd(AdRequest.Builder().build())
                        return
                    }
                }
            }

            // Reached in ad-free mode, when the caller disabled ads, or when no Wi-Fi or cellular
            // network is active.
            nativeAdFrameLayout.gone()
            adFinishListener?.adFreeOrDisabled()
        } catch (e: Exception) {
            // Any exception, including a failed cast or !! above, hides the frame and reports
            // adException.
            Logger.e("ADLIB_ERROR", "loadNativeAds: ${e.message}")
            nativeAdFrameLayout.gone()
            adFinishListener?.adException()
        }
    }

    /**
     * Drops the preloaded ad and stops any polling timer. The timer is stopped even when no ad is held.
     */
    fun setNativeAdObjectAsNullObject() {
        if (mNativeAd != null) {
            mNativeAd = null
        }
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
