/*
 * Loads AdMob native ads for list rows, either only fetching them into an AdDataModel or also
 * rendering them into a FrameLayout through a CustomNativeAdView with a shimmer. The two loading
 * entry points delegate to private Activity extensions. These check the ad-free flag, the enable
 * flag and a Wi-Fi or cellular transport, then reuse the item's ad, reuse the model cached in
 * NativeAdObject, or request a new ad with the first ID and at most once more with the back ID.
 * Events go to CommonDataUtils.eventCallback, and results go to the callbacks and the
 * AdFinishListener. The cache and isNativeAdObjectIsInUsed are shared across calls, so call order
 * decides which row gets a cached ad.
 */
package com.selrabex.common.utilities.ads.all_ads.native_

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.visible
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

/**
 * Holds no state of its own. Everything carried between calls lives in NativeAdObject and in
 * isNativeAdObjectIsInUsed, which the loader paths below read and write.
 */
object NativeAdInListLoader {
/** loadAndShowNativeAdInList with custom ad view shimmer **/
    //===========================================================
    //Native Ad added in item list
    fun loadAndShowNativeAdInList(activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>?,
        dataWithNativeAd: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        nativeAdFailedCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        nativeAdLoadCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        adFinishListener: AdFinishListener?
    ): Unit = with(activity) {
        // Builds a fresh CustomNativeAdView for this call and starts with the first attempt. The
        // same view object is handed on to the back-ID retry, so the retry renders into it instead
        // of creating another.
        loadAndShowNativeAdInList(
            actName = actName,
            isAdEnable = isAdEnable,
            isShimmerVisible = isShimmerVisible,
            nativeAdFrameLayout = nativeAdFrameLayout,
            customAdditionalAdView = customAdditionalAdView,
            pairWH = pairWH,
            dataItem = dataWithNativeAd,
            position = position,
            keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
            nativeAdFailedCallBack = nativeAdFailedCallBack,
            nativeAdLoadCallBack = nativeAdLoadCallBack,
            adFinishListener = adFinishListener,
            customNativeAdView = CustomNativeAdView(
                this,
                customAdditionalAdView,
                isShimmerVisible
            ),
            isFirstTimeCalled = true
        )
    }

    /** loadNativeAdInList without view **/
    fun loadNativeAdInList(activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        dataWithNativeAd: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        nativeAdFailedCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        nativeAdLoadCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        adFinishListener: AdFinishListener?
    ): Unit = with(activity) {
        // Same gating and caching as the rendering variant, but no view is touched.
        // isFirstTimeCalled true selects the first ID, and a failed first load may re-enter with
        // false to try the back ID.
        loadNativeAdInList(
            actName,
            isAdEnable,
            dataWithNativeAd,
            position,
            keyForAdIDFromNativeAdIdModelMap,
            nativeAdFailedCallBack,
            nativeAdLoadCallBack,
            adFinishListener,
            isFirstTimeCalled = true
        )
    }

    /**
     * Resolves an ad for one list item without rendering it. There are four outcomes: the item's
     * own ad (load callback with null), the cached model when its key matches (load callback with
     * that item), a new request whose result arrives later through onLoadNativeAdLoaded, or the
     * failed callback. Ad-free, disabled, offline and exception cases all report through the load
     * callback with null, so only the AdFinishListener method that is called tells them apart.
     */
    private fun Activity.loadNativeAdInList(
        actName: String,
        isAdEnable: Boolean,
        dataItem: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        nativeAdFailedCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        nativeAdLoadCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        adFinishListener: AdFinishListener?,
        isFirstTimeCalled: Boolean
    ) {
        // Any exception below ends in the catch, including one thrown while building or starting
        // the request. The catch reports through the load callback, not the failed callback.
        try {
            // Ad-free users skip every other check. The outermost else then sends the load
            // callback with null and adFreeOrDisabled.
            if (!CommonDataUtils.getIsAdFree()) {
                val connectivityManager =
                    this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network, and
                // getNetworkCapabilities then returns null. That case is handled as no
                // connectivity below.
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // Only Wi-Fi or cellular transports count, so an Ethernet-only connection, for
                    // example, is treated like being offline. isAdEnable sits in the same
                    // condition, so disabled ads and no usable network share one else path.
                    if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        )) && isAdEnable
                    ) {
                        // The item already carries an ad, so nothing is requested and no event is
                        // sent. The load callback receives null rather than dataItem, so the
                        // caller keeps its existing model.
                        if (dataItem?.mNativeAd != null) {
                            nativeAdLoadCallBack.invoke(null, position)
                            adFinishListener?.adLoaded()
                        } else {
                            //Load Ad
                            if (NativeAdObject.nativeAdExtraObject != null && isNativeAdObjectIsInUsed.not()) {
                                //Already loaded ad matched
                                if (NativeAdObject.nativeAdExtraObject?.keyForAdIDFromNativeAdIdModelMap == keyForAdIDFromNativeAdIdModelMap) {
                                    //Actual Old ad loaded
                                    isNativeAdObjectIsInUsed = true
                                    // This branch runs only when a cached model exists, is not
                                    // marked in use, and was loaded for the same key. The flag
                                    // just set to true makes a second row asking for the same key
                                    // skip this branch and request its own ad. Later events report
                                    // the activity name recorded here.
                                    NativeAdObject.nativeAdActivityName = actName
                                    // Assigns the cached NativeAd to the caller's item, and apply
                                    // returns that same item. With a null dataItem, adDataModel is
                                    // null and the callback carries no ad even though one was
                                    // reused.
                                    val adDataModel = dataItem?.apply {
                                        this.mNativeAd = NativeAdObject.nativeAdExtraObject?.mNativeAd
                                    }
                                    // Reuse sends no request event. The caller receives the item,
                                    // now holding the cached ad, and the method returns right
                                    // after.
                                    nativeAdLoadCallBack.invoke(adDataModel, position)
                                    adFinishListener?.adLoaded()
                                    return
                                } else {
                                    //Set New Ad
                                    isNativeAdObjectIsInUsed = false
                                    // Key mismatch: the cache is left in place and is only
                                    // replaced when the new ad arrives in onLoadNativeAdLoaded.
                                    // The prefix is ads_native for the NONE and APP keys and
                                    // carries the key otherwise; key home, for example, gives
                                    // ads_native_home.
                                    val eventPrefix = if (keyForAdIDFromNativeAdIdModelMap == resources.getString(
                                            com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_NONE
                                        )
                                    ) {
                                        "ads_native"
                                    } else {
                                        if (keyForAdIDFromNativeAdIdModelMap == resources.getString(
                                                com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP
                                            )
                                        ) {
                                            "ads_native"
                                        } else {
                                            "ads_native_$keyForAdIDFromNativeAdIdModelMap"
                                        }
                                    }
                                    // A key absent from nativeAdIdModelsMap yields a null model.
                                    // That gives a null adID, which leads to the failure branch
                                    // without any request.
                                    val adIdModel =
                                        CommonDataUtils.nativeAdIdModelsMap[keyForAdIDFromNativeAdIdModelMap]
                                    // The first attempt uses firstId and the retry uses backId. If
                                    // backId is null, the retry ends in the same failure branch.
                                    val adID = if (isFirstTimeCalled) {
                                        adIdModel?.firstId
                                    } else {
                                        adIdModel?.backId
                                    }
                                    // Each event key has an f_ form for the first attempt and a b_
                                    // form for the back-ID retry, so the two attempts stay apart
                                    // in reported events. A failed retry, for example, reports
                                    // b_ftl.
                                    val fRequestKey =
                                        if (isFirstTimeCalled) "f_request" else "b_request"
                                    val fFailedToLoadKey = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
                                    val fLoadKey = if (isFirstTimeCalled) "f_load" else "b_load"
                                    val fOpenKey = if (isFirstTimeCalled) "f_open" else "b_open"
                                    val fCloseKey = if (isFirstTimeCalled) "f_close" else "b_close"
                                    val fImpressionKey =
                                        if (isFirstTimeCalled) "f_impr" else "b_impr"
                                    val fClickKey = if (isFirstTimeCalled) "f_click" else "b_click"
                                    if (adID != null) {
                                        // Arguments in order: the prefix; the event key; the
                                        // recorded activity name, or actName when none is
                                        // recorded; the ad unit ID;
                                        // NativeAdObject.getNativeAdActivityName for actName; the
                                        // mediation adapter class name (null here, since nothing
                                        // has loaded yet); and an error code (null except on
                                        // failure).
                                        CommonDataUtils.eventCallback.invoke(
                                            eventPrefix,
                                            fRequestKey,
                                            NativeAdObject.nativeAdActivityName ?: actName,
                                            adID,
                                            NativeAdObject.getNativeAdActivityName(
                                                currentActName = actName
                                            ),
                                            null,
                                            null
                                        )
                                        // The builder uses this Activity as context. The listener
                                        // below captures this call's arguments, including
                                        // isFirstTimeCalled, so each attempt reports with its own
                                        // keys and decides its own retry.
                                        val adLoaderData = AdLoader.Builder(
                                            this,
                                            adID
                                        )
                                        // On success the ad goes through onLoadNativeAdLoaded.
                                        // That writes it into dataItem and makes that item the
                                        // shared cached model.
                                        adLoaderData.forNativeAd { nativeAd ->
                                            onLoadNativeAdLoaded(
                                                dataItem,
                                                nativeAdLoadCallBack,
                                                position,
                                                keyForAdIDFromNativeAdIdModelMap,
                                                actName,
                                                adFinishListener,
                                                nativeAd
                                            )
                                        }
                                            .withAdListener(object :
                                                AdListener() {
                                                // In this loader the adapter name is read from the
                                                // cached model in NativeAdObject. It therefore
                                                // reflects whatever ad is cached at the moment of
                                                // the click.
                                                override fun onAdClicked() {
                                                    super.onAdClicked()
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fClickKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                        null
                                                    )
                                                }

                                                // The failure event carries the numeric LoadAdError
                                                // code as text and no adapter name.
                                                override fun onAdFailedToLoad(error: LoadAdError) {
                                                    super.onAdFailedToLoad(error)
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fFailedToLoadKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        null,
                                                        error.code.toString()
                                                    )

                                                    // A failed first attempt retries once with
                                                    // isFirstTimeCalled false when back IDs are enabled.
                                                    // The retry re-enters the whole method, so the
                                                    // ad-free, network and cache checks run again and
                                                    // may end without any request. A failed retry never
                                                    // recurses, because isFirstTimeCalled is then false.
                                                    if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                                        //call again
                                                        loadNativeAdInList(
                                                            actName,
                                                            isAdEnable,
                                                            dataItem,
                                                            position,
                                                            keyForAdIDFromNativeAdIdModelMap,
                                                            nativeAdFailedCallBack,
                                                            nativeAdLoadCallBack,
                                                            adFinishListener, false
                                                        )
                                                    } else {
                                                        // Final failure: either back IDs are disabled or
                                                        // this was already the retry. dataItem is passed
                                                        // back unchanged together with its position.
                                                        nativeAdFailedCallBack.invoke(
                                                            dataItem,
                                                            position
                                                        )
                                                        adFinishListener?.adFailed()
                                                    }
                                                }

                                                // Closing sets
                                                // OpenAdUtils.preventOpenAdForSystemDialogAndShare
                                                // to true before the close event is reported.
                                                // Nothing here sets it back.
                                                override fun onAdClosed() {
                                                    super.onAdClosed()
                                                    OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fCloseKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                        null
                                                    )
                                                }

                                                // Impression events use the same argument layout as
                                                // clicks, with the adapter name taken from the
                                                // cached model at the time of the event.
                                                override fun onAdImpression() {
                                                    super.onAdImpression()
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fImpressionKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                        null
                                                    )
                                                }

                                                // Reports the open event with the same layout and
                                                // cached adapter name.
                                                override fun onAdOpened() {
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fOpenKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                        null
                                                    )
                                                }
                                                // The load event is sent from the listener. The
                                                // NativeAd itself is delivered separately through
                                                // the forNativeAd lambda above.
                                                override fun onAdLoaded() {
                                                    super.onAdLoaded()
                                                    CommonDataUtils.eventCallback.invoke(
                                                        eventPrefix,
                                                        fLoadKey,
                                                        NativeAdObject.nativeAdActivityName
                                                            ?: actName,
                                                        adID,
                                                        NativeAdObject.getNativeAdActivityName(
                                                            currentActName = actName
                                                        ),
                                                        NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                        null
                                                    )
                                                    // Impression data is logged only if dataItem already
                                                    // holds an ad when this listener runs. With a null
                                                    // dataItem, nothing is logged.
                                                    dataItem?.mNativeAd?.let {
                                                        logNativeAdImpressionData(
                                                            activity = this@loadNativeAdInList,
                                                            eventPrefix = eventPrefix,
                                                            nativeAd = it,
                                                            adID = adID
                                                        )
                                                    }
                                                }
                                            }).withNativeAdOptions(
                                                NativeAdOptions.Builder()
                                                    .setAdChoicesPlacement(
                                                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                                                    )
                                                    .build()
                                            )
                                            .build()
                                            .loadAd(AdRequest.Builder().build())

                                    } else {
                                        // Reached when there is no ad ID for the key, or no back
                                        // ID on the retry. The error is logged and failure is
                                        // reported, with no request event sent.
                                        Logger.e(
                                            "ADLIB_ERROR",
                                            "loadNativeAdRecyclerview: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
                                        )
                                        nativeAdFailedCallBack.invoke(dataItem, position)
                                        adFinishListener?.adFailed()
                                    }
                                }
                            } else {
                                //New request of ad loading
                                isNativeAdObjectIsInUsed = false
                                // Reached when nothing is cached or the cached model is marked in
                                // use. Clearing the flag just above means a cached model, if any,
                                // can be handed out again by a later call. The rest mirrors the
                                // key-mismatch branch, including the prefix rule and the
                                // first-or-back ID choice.
                                val eventPrefix = if (keyForAdIDFromNativeAdIdModelMap == resources.getString(
                                        com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_NONE
                                    )
                                ) {
                                    "ads_native"
                                } else {
                                    if (keyForAdIDFromNativeAdIdModelMap == resources.getString(
                                            com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_APP
                                        )
                                    ) {
                                        "ads_native"
                                    } else {
                                        "ads_native_$keyForAdIDFromNativeAdIdModelMap"
                                    }
                                }
                                // A missing map entry gives a null adID and the failure branch at
                                // the end.
                                val adIdModel =
                                    CommonDataUtils.nativeAdIdModelsMap[keyForAdIDFromNativeAdIdModelMap]
                                val adID = if (isFirstTimeCalled) {
                                    adIdModel?.firstId
                                } else {
                                    adIdModel?.backId
                                }
                                // f_ keys belong to the first attempt and b_ keys to the back-ID
                                // retry.
                                val fRequestKey = if (isFirstTimeCalled) "f_request" else "b_request"
                                val fFailedToLoadKey = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
                                val fLoadKey = if (isFirstTimeCalled) "f_load" else "b_load"
                                val fOpenKey = if (isFirstTimeCalled) "f_open" else "b_open"
                                val fCloseKey = if (isFirstTimeCalled) "f_close" else "b_close"
                                val fImpressionKey = if (isFirstTimeCalled) "f_impr" else "b_impr"
                                val fClickKey = if (isFirstTimeCalled) "f_click" else "b_click"
                                if (adID != null) {
                                    // The request event has no adapter name and no error code yet.
                                    CommonDataUtils.eventCallback.invoke(
                                        eventPrefix,
                                        fRequestKey,
                                        NativeAdObject.nativeAdActivityName ?: actName,
                                        adID,
                                        NativeAdObject.getNativeAdActivityName(
                                            currentActName = actName
                                        ),
                                        null,
                                        null
                                    )
                                    val adLoaderData = AdLoader.Builder(
                                        this,
                                        adID
                                    )
                                    // As above, success goes through onLoadNativeAdLoaded, so this
                                    // new ad replaces whatever model was cached before.
                                    adLoaderData.forNativeAd { nativeAd ->
                                        onLoadNativeAdLoaded(
                                            dataItem,
                                            nativeAdLoadCallBack,
                                            position,
                                            keyForAdIDFromNativeAdIdModelMap,
                                            actName,
                                            adFinishListener,
                                            nativeAd
                                        )
                                    }
                                        .withAdListener(object : AdListener() {
                                            // The adapter name again comes from the cached model
                                            // at the time of the click.
                                            override fun onAdClicked() {
                                                super.onAdClicked()
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fClickKey,
                                                    NativeAdObject.nativeAdActivityName
                                                        ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                    null
                                                )
                                            }

                                            // Failure handling matches the earlier branch: one
                                            // back-ID retry by full re-entry, otherwise the failed
                                            // callback and adFailed.
                                            override fun onAdFailedToLoad(error: LoadAdError) {
                                                super.onAdFailedToLoad(error)
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fFailedToLoadKey,
                                                    NativeAdObject.nativeAdActivityName ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    null,
                                                    error.code.toString()
                                                )

                                                if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                                    //call again
                                                    loadNativeAdInList(
                                                        actName,
                                                        isAdEnable,
                                                        dataItem,
                                                        position,
                                                        keyForAdIDFromNativeAdIdModelMap,
                                                        nativeAdFailedCallBack,
                                                        nativeAdLoadCallBack,
                                                        adFinishListener,
                                                        false
                                                    )
                                                } else {
                                                    // Final failure hands dataItem back unchanged with
                                                    // its position.
                                                    nativeAdFailedCallBack.invoke(dataItem, position)
                                                    adFinishListener?.adFailed()
                                                }
                                            }

                                            // Same close handling: the OpenAdUtils flag is set to
                                            // true before the event.
                                            override fun onAdClosed() {
                                                super.onAdClosed()
                                                OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fCloseKey,
                                                    NativeAdObject.nativeAdActivityName
                                                        ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                    null
                                                )
                                            }

                                            override fun onAdImpression() {
                                                super.onAdImpression()
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fImpressionKey,
                                                    NativeAdObject.nativeAdActivityName
                                                        ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                    null
                                                )
                                            }

                                            override fun onAdOpened() {
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fOpenKey,
                                                    NativeAdObject.nativeAdActivityName
                                                        ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                    null
                                                )
                                            }
                                            // Load event first; the ad itself arrives through the
                                            // forNativeAd lambda.
                                            override fun onAdLoaded() {
                                                super.onAdLoaded()
                                                CommonDataUtils.eventCallback.invoke(
                                                    eventPrefix,
                                                    fLoadKey,
                                                    NativeAdObject.nativeAdActivityName
                                                        ?: actName,
                                                    adID,
                                                    NativeAdObject.getNativeAdActivityName(
                                                        currentActName = actName
                                                    ),
                                                    NativeAdObject.nativeAdExtraObject?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                                    null
                                                )
                                                // Impression data is logged only when dataItem
                                                // already holds an ad at this point.
                                                dataItem?.mNativeAd?.let {
                                                    logNativeAdImpressionData(
                                                        activity = this@loadNativeAdInList,
                                                        eventPrefix = eventPrefix,
                                                        nativeAd = it,
                                                        adID = adID
                                                    )
                                                }
                                            }
                                        }).withNativeAdOptions(
                                            NativeAdOptions.Builder()
                                                .setAdChoicesPlacement(
                                                    NativeAdOptions.ADCHOICES_TOP_RIGHT
                                                )
                                                .build()
                                        )
                                        .build()
                                        .loadAd(AdRequest.Builder().build())

                                } else {
                                    // No ID for the key, or no back ID on the retry: failure is
                                    // reported without a request.
                                    Logger.e(
                                        "ADLIB_ERROR",
                                        "loadNativeAdRecyclerview: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
                                    )
                                    nativeAdFailedCallBack.invoke(dataItem, position)
                                    adFinishListener?.adFailed()
                                }

                            }
                        }


                    } else {
                        // isAdEnable is false, or the transport is neither Wi-Fi nor cellular.
                        // This is reported as adFreeOrDisabled with a null item.
                        nativeAdLoadCallBack.invoke(null, position)
                        adFinishListener?.adFreeOrDisabled()
                    }
                } else {
                    // No capabilities for the active network, including the case of no active
                    // network, ends the same way.
                    nativeAdLoadCallBack.invoke(null, position)
                    adFinishListener?.adFreeOrDisabled()
                }
            } else {
                // Ad-free ends the same way, without touching ConnectivityManager.
                nativeAdLoadCallBack.invoke(null, position)
                adFinishListener?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            // An exception reports adException through the load callback with null, not through
            // the failed callback. The caller's failure handling for the row therefore does not
            // run.
            Logger.e("ADLIB_ERROR", "loadNativeAdInList : ${e.message}")
            nativeAdLoadCallBack.invoke(null, position)
            adFinishListener?.adException()
        }
    }


    /**
     * Renders an ad for one list item into nativeAdFrameLayout. Before any source is tried, the
     * frame is shown, emptied and given the custom view with the shimmer running. It uses the
     * item's own ad first, then the cached model for the same key. Otherwise it drops the cache
     * and requests a new ad, which onLoadAndShowAdLoaded renders without putting it into
     * NativeAdObject.
     */
    private fun Activity.loadAndShowNativeAdInList(
        actName: String,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>?,
        dataItem: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        nativeAdFailedCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        nativeAdLoadCallBack: (dataWithNativeAd: AdDataModel?, position: Int) -> Unit,
        adFinishListener: AdFinishListener?,
        customNativeAdView: CustomNativeAdView,
        isFirstTimeCalled: Boolean
    ) {
        try {
            // Becomes true only when ads are allowed and enabled and a Wi-Fi or cellular transport
            // is present. Unlike the load-only variant, isAdEnable is folded into this single
            // check.
            var showNativeAd = false
            if (!CommonDataUtils.getIsAdFree() && isAdEnable) {
                val connectivityManager =
                    this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Null capabilities, for example with no active network, leave showNativeAd false.
                if (networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    ))
                ) {
                    showNativeAd = true
                }
            }
            if (showNativeAd.not()) {
                // The frame is hidden and adFreeOrDisabled reported with a null item; no view is
                // attached in this case.
                nativeAdFrameLayout.gone()
                nativeAdLoadCallBack.invoke(null, position)
                adFinishListener?.adFreeOrDisabled()
                return
            }
            nativeAdFrameLayout.visible()
            // removeAllViews must come before addView. On the back-ID retry the same
            // customNativeAdView is still a child of this frame, and adding a view that already
            // has a parent throws IllegalStateException.
            nativeAdFrameLayout.removeAllViews()
            nativeAdFrameLayout.addView(customNativeAdView.nativeAdView)
            // The ad view is hidden and the shimmer started before any ad is looked for. Each
            // successful path below reverses this with showAdViewAndStopShimmer.
            customNativeAdView.hideAdViewAndStartShimmer()
            val nativeAd = dataItem?.mNativeAd
            // The item already holds an ad, so it is rendered at once. As in the load-only
            // variant, the load callback receives null, leaving the caller's item unchanged.
            if (nativeAd != null) {
                customNativeAdView.showAdViewAndStopShimmer()
                populateNativeAdView(this, nativeAd, customNativeAdView, pairWH = pairWH)
                nativeAdLoadCallBack.invoke(null, position)
                adFinishListener?.adLoaded()
                return
            } else {
                //Load Ad
                if (NativeAdObject.nativeAdExtraObject != null && isNativeAdObjectIsInUsed.not()) {
                    //Already loaded ad matched
                    if (NativeAdObject.nativeAdExtraObject?.keyForAdIDFromNativeAdIdModelMap == keyForAdIDFromNativeAdIdModelMap) {
                        //Actual Old ad loaded
                        isNativeAdObjectIsInUsed = true
                        // Cached model for the same key and not in use: it is flagged in use, then
                        // rendered. A cache for another key, or one already in use, falls through
                        // to the new request below, which discards it.
                        customNativeAdView.showAdViewAndStopShimmer()
                        // Assigns the cached NativeAd to the caller's item. With a null dataItem,
                        // adDataModel stays null but the ad is still rendered.
                        val adDataModel = dataItem?.apply {
                            this.mNativeAd = NativeAdObject.nativeAdExtraObject?.mNativeAd
                        }
                        NativeAdObject.nativeAdActivityName = actName
                        // The !! assumes the cached model holds an ad. If it does not, the
                        // NullPointerException goes to the catch and is reported as adException.
                        populateNativeAdView(
                            this,
                            NativeAdObject.nativeAdExtraObject?.mNativeAd!!,
                            customNativeAdView,
                            pairWH = pairWH
                        )
                        // Reuse sends no request event. The item, now holding the ad, goes back to
                        // the caller.
                        nativeAdLoadCallBack.invoke(adDataModel, position)
                        adFinishListener?.adLoaded()
                        return
                    }
                }
            }

            //New request of ad loading
            isNativeAdObjectIsInUsed = false
            // The cache is cleared before requesting, so the request event below falls back to
            // actName because nativeAdActivityName is null at that point. Nothing in this method
            // refills the cache afterwards.
            NativeAdObject.nativeAdActivityName = null
            NativeAdObject.nativeAdExtraObject = null
            // Same prefix rule as the load-only variant: the NONE and APP keys map to ads_native,
            // and any other key k maps to ads_native_k.
            val eventPrefix = if (keyForAdIDFromNativeAdIdModelMap == resources.getString(R.string.ADLIB_CONST_NONE)) {
                "ads_native"
            } else {
                if (keyForAdIDFromNativeAdIdModelMap == resources.getString(R.string.ADLIB_CONST_APP)) {
                    "ads_native"
                } else {
                    "ads_native_$keyForAdIDFromNativeAdIdModelMap"
                }
            }
            // A missing key, or a null firstId or backId, yields a null adID and the failure
            // branch at the end.
            val adIdModel = CommonDataUtils.nativeAdIdModelsMap[keyForAdIDFromNativeAdIdModelMap]
            val adID = if (isFirstTimeCalled) {
                adIdModel?.firstId
            } else {
                adIdModel?.backId
            }
            // f_ keys mark the first attempt and b_ keys the back-ID retry; a second failure, for
            // example, reports b_ftl.
            val fRequestKey = if (isFirstTimeCalled) "f_request" else "b_request"
            val fFailedToLoadKey = if (isFirstTimeCalled) "f_ftl" else "b_ftl"
            val fLoadKey = if (isFirstTimeCalled) "f_load" else "b_load"
            val fOpenKey = if (isFirstTimeCalled) "f_open" else "b_open"
            val fCloseKey = if (isFirstTimeCalled) "f_close" else "b_close"
            val fImpressionKey = if (isFirstTimeCalled) "f_impr" else "b_impr"
            val fClickKey = if (isFirstTimeCalled) "f_click" else "b_click"
            if (adID != null) {
                // The adapter-name and error slots are null for the request event.
                CommonDataUtils.eventCallback.invoke(
                    eventPrefix,
                    fRequestKey,
                    NativeAdObject.nativeAdActivityName ?: actName,
                    adID,
                    NativeAdObject.getNativeAdActivityName(
                        currentActName = actName
                    ),
                    null,
                    null
                )
                val adLoaderData = AdLoader.Builder(
                    this,
                    adID
                )
                // Success goes to onLoadAndShowAdLoaded with the same customNativeAdView. That
                // stops the shimmer, renders the ad and stores it on dataItem.
                adLoaderData.forNativeAd { loadedNativeAd ->
                    onLoadAndShowAdLoaded(
                        customNativeAdView,
                        this,
                        pairWH,
                        dataItem,
                        nativeAdLoadCallBack,
                        position,
                        adFinishListener,
                        loadedNativeAd
                    )
                }
                    .withAdListener(object : AdListener() {
                        // In this variant the adapter name is read from dataItem's ad, so it is
                        // null whenever dataItem is null.
                        override fun onAdClicked() {
                            super.onAdClicked()
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fClickKey,
                                NativeAdObject.nativeAdActivityName
                                    ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                dataItem?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                null
                            )
                        }

                        // The failure event carries the error code as text and no adapter name.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fFailedToLoadKey,
                                NativeAdObject.nativeAdActivityName ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                null,
                                error.code.toString()
                            )

                            // One retry with the back ID when enabled. The whole method is
                            // re-entered with the same view and frame: the frame is shown and
                            // emptied again, the view re-added, and the shimmer restarted. The
                            // ad-free, network and cache checks also run again before any request.
                            // The retry passes false, so it never retries again.
                            if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                //call again
                                loadAndShowNativeAdInList(
                                    actName = actName,
                                    isAdEnable = isAdEnable,
                                    isShimmerVisible = isShimmerVisible,
                                    nativeAdFrameLayout = nativeAdFrameLayout,
                                    customAdditionalAdView = customAdditionalAdView,
                                    pairWH = pairWH,
                                    dataItem = dataItem,
                                    position = position,
                                    keyForAdIDFromNativeAdIdModelMap = keyForAdIDFromNativeAdIdModelMap,
                                    nativeAdFailedCallBack = nativeAdFailedCallBack,
                                    nativeAdLoadCallBack = nativeAdLoadCallBack,
                                    adFinishListener = adFinishListener,
                                    customNativeAdView = customNativeAdView,
                                    false
                                )
                            } else {
                                // Final failure hands dataItem back through the failed callback,
                                // then hides the frame with gone().
                                nativeAdFailedCallBack.invoke(dataItem, position)
                                nativeAdFrameLayout.gone()
                                adFinishListener?.adFailed()
                            }

                        }

                        // Closing sets OpenAdUtils.preventOpenAdForSystemDialogAndShare to true,
                        // as in the load-only variant.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fCloseKey,
                                NativeAdObject.nativeAdActivityName
                                    ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                dataItem?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                null
                            )
                        }

                        // The impression event takes its adapter name from dataItem's ad.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fImpressionKey,
                                NativeAdObject.nativeAdActivityName
                                    ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                dataItem?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                null
                            )
                        }

                        // The open event uses the same layout and adapter-name source.
                        override fun onAdOpened() {
                            super.onAdOpened()
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fOpenKey,
                                NativeAdObject.nativeAdActivityName
                                    ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                dataItem?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                null
                            )
                        }

                        // The load event fires here; the NativeAd itself reaches
                        // onLoadAndShowAdLoaded through the forNativeAd lambda.
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            CommonDataUtils.eventCallback.invoke(
                                eventPrefix,
                                fLoadKey,
                                NativeAdObject.nativeAdActivityName
                                    ?: actName,
                                adID,
                                NativeAdObject.getNativeAdActivityName(
                                    currentActName = actName
                                ),
                                dataItem?.mNativeAd?.responseInfo?.mediationAdapterClassName,
                                null
                            )

                            // Impression data is logged only if dataItem already has an ad when
                            // this listener runs.
                            dataItem?.mNativeAd?.let {
                                logNativeAdImpressionData(
                                    activity = this@loadAndShowNativeAdInList,
                                    eventPrefix = eventPrefix,
                                    nativeAd = it,
                                    adID = adID
                                )
                            }
                        }
                    }).withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setAdChoicesPlacement(
                                NativeAdOptions.ADCHOICES_TOP_RIGHT
                            )
                            .build()
                    )
                    .build()
                    .loadAd(AdRequest.Builder().build())

            } else {
                // No ad ID for the key, or no back ID on the retry. The frame, already shown with
                // a shimmer, is hidden again and failure is reported without a request event.
                Logger.e(
                    "ADLIB_ERROR",
                    "loadNativeAdRecyclerview: Ad id not found for $keyForAdIDFromNativeAdIdModelMap"
                )
                nativeAdFailedCallBack.invoke(dataItem, position)
                nativeAdFrameLayout.gone()
                adFinishListener?.adFailed()
            }
        } catch (e: Exception) {
            // The catch leaves the frame with whatever view was added. The caller gets the load
            // callback with null and adException.
            Logger.e("ADLIB_ERROR", "loadAndShowNativeAdInList : ${e.message}")
            nativeAdLoadCallBack.invoke(null, position)
            adFinishListener?.adException()
        }
    }

    /**
     * Called when a requested ad has loaded: shows it in the given view and stores it in the item data.
     */
    fun onLoadAndShowAdLoaded(
        customNativeAdView: CustomNativeAdView,
        activity: Activity,
        pairWH: Pair<Int, Int>?,
        model: AdDataModel?,
        nativeAdLoadCallBack: ((dataWithNativeAd: AdDataModel?, position: Int) -> Unit),
        position : Int,
        adFinishListener: AdFinishListener?,
        nativeAd: NativeAd
    ){
            // The shimmer is stopped and the ad view shown before populateNativeAdView fills the
            // same view with the loaded ad.
            customNativeAdView.showAdViewAndStopShimmer()
            populateNativeAdView(activity, nativeAd, customNativeAdView, pairWH = pairWH)
            // Storing the ad on model lets a later bind of the same item take the item-has-ad
            // branch and render it without a new request. With a null model, nothing is stored.
            model?.mNativeAd  = nativeAd
            // Unlike onLoadNativeAdLoaded, the shared cache in NativeAdObject is not touched here.
            nativeAdLoadCallBack.invoke(model, position)
            adFinishListener?.adLoaded()
    }

    /**
     * Called when a requested ad has loaded without a view: stores it in the item data
     * and keeps it as the shared extra object for reuse.
     */
    fun onLoadNativeAdLoaded(
        model: AdDataModel?,
        nativeAdLoadCallBack: ((dataWithNativeAd: AdDataModel?, position: Int) -> Unit),
        position : Int,
        keyForAdIDFromNativeAdIdModelMap: String,
        actName : String,
        adFinishListener: AdFinishListener?,
        nativeAd: NativeAd
    ){
        // The previous cache is dropped first, so during the load callback below NativeAdObject
        // holds no model and no activity name.
        NativeAdObject.nativeAdActivityName = null
        NativeAdObject.nativeAdExtraObject = null
        // With the ad stored on model, a later call for this item takes the item-has-ad branch.
        model?.mNativeAd  = nativeAd
        nativeAdLoadCallBack.invoke(model, position)
        // The cache becomes the very same object as the caller's item, so the key and oldActName
        // written next also appear on that item. With a null model the cache stays null, both
        // writes are skipped, and nothing can be reused.
        NativeAdObject.nativeAdExtraObject = model
        NativeAdObject.nativeAdExtraObject?.keyForAdIDFromNativeAdIdModelMap =
            keyForAdIDFromNativeAdIdModelMap
        // showNativeAdInList compares this name with its actName to decide whether to drop the
        // cache.
        NativeAdObject.nativeAdExtraObject?.oldActName =
            actName
        // adLoaded fires after the cache is set, whereas the load callback above fired before it.
        adFinishListener?.adLoaded()
    }


    /**
     * Shows the native ad of the item data with shimmer
     */
    fun showNativeAdInList(activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean,
        isShimmerVisible: Boolean,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>?,
        nativeAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener?
    ): Unit = with(activity) {
        // Only renders: there is no network check, no request and no cache read. Each call builds
        // a new CustomNativeAdView, so repeated binds replace the frame's content.
        try {
            // When ads are allowed and enabled, the frame is shown and refilled whether or not the
            // item has an ad.
            if (CommonDataUtils.getIsAdFree().not() && isAdEnable) {
                nativeAdFrameLayout.visible()
                nativeAdFrameLayout.removeAllViews()
                val customNativeAdView = CustomNativeAdView(this, customAdditionalAdView,isShimmerVisible)
                nativeAdFrameLayout.addView(customNativeAdView.nativeAdView)
                customNativeAdView.hideAdViewAndStartShimmer()
                // let runs on the nullable ad. With no ad, the shimmer keeps running as a
                // placeholder; with one, the view is revealed and populated.
                dataWithNativeAd?.mNativeAd.let {
                    if (it == null) {
                        customNativeAdView.hideAdViewAndStartShimmer()
                    } else {
                        customNativeAdView.showAdViewAndStopShimmer()
                        populateNativeAdView(
                            this,
                            it,
                            customNativeAdView,
                            pairWH = pairWH
                        )
                    }
                    // adLoaded is reported in both cases, including when the item has no ad and
                    // only the shimmer is shown.
                    adFinishListener?.adLoaded()
                }
                // If the cached model was loaded under this actName, the cache and recorded
                // activity name are cleared. A later load-only call for any key then requests a
                // new ad instead of reusing that one.
                if (NativeAdObject.nativeAdExtraObject?.oldActName == actName) {
                    NativeAdObject.nativeAdExtraObject = null
                    NativeAdObject.nativeAdActivityName = null
                }

            } else {
                // Ad-free or disabled: the frame is hidden and adFreeOrDisabled reported.
                nativeAdFrameLayout.gone()
                adFinishListener?.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            // Exceptions hide the frame here, unlike the catch in the rendering loader, which
            // leaves the frame as it is.
            nativeAdFrameLayout.gone()
            Logger.e("ADLIB_ERROR", "showNativeAdInList : ${e.message}")
            adFinishListener?.adException()
        }
    }
}
