/*
 * Loads and shows Google Mobile Ads rewarded interstitial ads through one singleton that caches at
 * most one loaded ad. A show request checks for a Wi-Fi or cellular network and the enabled and
 * ad-free flags. It then opens a loading dialog, starts a request or waits on one already in
 * flight, and arms a countdown timer. Once an ad is cached, the timer dismisses the dialog, and
 * the dialog's dismiss or cancel listener shows the ad or reports failure. A preload only fills
 * the cache for a later show request. If the first ad unit id fails and the backup id is enabled,
 * either path retries once with the backup id under "b_" event names.
 */
package com.selrabex.common.utilities.ads.all_ads.reward_int

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.os.Handler
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils
import com.selrabex.common.utilities.ads.utils.view.CustomAdLoadingDialog

/**
 * All state lives in object-level fields, so every caller in the process shares one cached ad, one
 * loading flag, one dialog and one timer; overlapping calls from different screens act on the same
 * state.
 */
object RewardInterstitialAdLoader {
    /**
     * The single cached ad. Either load callback sets it; a load failure, a dismissal or a failure
     * to show clears it. The timer and the dialog listener read it to decide whether to show.
     */
    private var mRewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * True while a request is in flight. It stops both the show and preload paths from starting a
     * second request, and it tells the dialog callback to wait instead of reporting failure.
     */
    private var isRewardInterstitialAdLoading: Boolean = false
    /**
     * True while the loading dialog counts as open for the current show request. If it is false
     * when the load finishes, the dialog has already closed without an ad.
     */
    private var isDialogVisible: Boolean = false
    /**
     * The dialog currently in use, either the caller's or a CustomAdLoadingDialog; dialogDismiss
     * sets it back to null.
     */
    private var dialog: Dialog? = null
    /**
     * Timeout timer that closes the dialog. Only one is kept; each show request that opens a new
     * dialog replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Category name passed with every event this loader sends, paid events included.
     */
    private var ADS_REWARD_INT = "ads_reward_int"
    /**
     * Each new request rewrites the event names below with an "f_" or "b_" prefix, and they are
     * read only when an event fires. A showing ad therefore reports under the prefix of the most
     * recent request.
     */
    private var REQUEST = "f_request"
    private var FAIL_TO_LOAD = "f_ftl"
    private var LOAD = "f_load"
    private var SHOW = "f_show"
    private var FAIL_TO_SHOW = "f_fts"
    private var DISMISS = "f_dismiss"
    private var IMPRESSION = "f_impr"

    private var CLICK = "f_click"

    // Guards against the dismiss and cancel listeners both running the callback
    private var isNotCanceled = false

    /**
     * Public entry for showing an ad; it always starts with the first ad unit id.
     */
    fun loadAndShowRewardInterstitialAd(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener
    ) = loadAndShowRewardInterstitialAd(
        activity, actName, isAdEnable, wantToPreload, adLoadingDialog, adFinishListener, true
    )

    /**
     * Public entry for filling the cache ahead of time; it starts with the first id and passes the
     * nullable listener through.
     */
    fun preloadRewardInterstitialAd(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener?
    ) = preloadRewardInterstitialAd(activity, actName, adFinishListener, true)

    // Cleared once the user earns the reward while the ad is showing
    private var wantToGiveRewardAfterFullAdViewed: Boolean = true


    private fun loadAndShowRewardInterstitialAd(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener,
        isFirstTimeCalled: Boolean,
    ) {
        // Any exception during setup, the request or dialog handling is caught below, which closes
        // the dialog and reports adException.
        try {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only an active Wi-Fi or cellular network counts. Null capabilities (no active
            // network), any other transport, a disabled ad or the ad-free flag all lead to
            // adFreeOrDisabled.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )) && isAdEnable && !CommonDataUtils.isAdFree
            ) {

                // The dialog opens unless one is already counted as visible. During the backup
                // retry it is, so the open dialog is reused.
                if (!isDialogVisible)
                    showCustomAdLoadingDialog(
                        activity,
                        actName,
                        wantToPreload,
                        adLoadingDialog,
                        adFinishListener
                    )

                // Three cases follow. With nothing cached and nothing loading, a request starts.
                // With a request already in flight, the call only waits for it. With an ad cached,
                // the ad is shown after a short delay.
                if (!isRewardInterstitialAdLoading && mRewardedInterstitialAd == null) {
                    val id: String

                    // Event names use "f_" for the first id and "b_" for the backup id
                    if (isFirstTimeCalled) {
                        REQUEST = "f_request"
                        FAIL_TO_LOAD = "f_ftl"
                        LOAD = "f_load"
                        SHOW = "f_show"
                        FAIL_TO_SHOW = "f_fts"
                        DISMISS = "f_dismiss"
                        IMPRESSION = "f_impr"

                        CLICK = "f_click"
                        id = CommonDataUtils.rewardInterstitialAdIdModel.firstId

                    } else {
                        REQUEST = "b_request"
                        FAIL_TO_LOAD = "b_ftl"
                        LOAD = "b_load"
                        SHOW = "b_show"
                        FAIL_TO_SHOW = "b_fts"
                        DISMISS = "b_dismiss"
                        IMPRESSION = "b_impr"

                        CLICK = "b_click"
                        id = CommonDataUtils.rewardInterstitialAdIdModel.backId
                    }

                    // Set before the request so that show or preload calls arriving now do not
                    // start a second one.
                    isRewardInterstitialAdLoading = true

                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        REQUEST,
                        actName,
                        id,
                        null,
                        null,
                        null
                    )

                    val adRequest = AdRequest.Builder().build()

                    RewardedInterstitialAd.load(
                        activity,
                        id,
                        adRequest,
                        object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                                super.onAdLoaded(rewardedInterstitialAd)

                                // Clearing the flag and caching the ad is what the timer's next
                                // tick looks for. The tick then dismisses the dialog, and the
                                // dialog's listener shows the ad.
                                isRewardInterstitialAdLoading = false

                                mRewardedInterstitialAd = rewardedInterstitialAd

                                CommonDataUtils.eventCallback.invoke(
                                    ADS_REWARD_INT, LOAD, actName,
                                    rewardedInterstitialAd.adUnitId, null,
                                    rewardedInterstitialAd.responseInfo.getMediationAdapterClassName(),
                                    null
                                )

                                // The paid-event listener is attached now so that revenue is
                                // reported whenever this ad is later shown.
                                logRewardedImpressionData(
                                    activity,
                                    mRewardedInterstitialAd!!
                                )

                                // The loading dialog already closed without an ad, so the caller
                                // is told now. The ad is kept for the next call.
                                if (!isDialogVisible) adFinishListener.adFailed()
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)

                                mRewardedInterstitialAd = null

                                CommonDataUtils.eventCallback.invoke(
                                    ADS_REWARD_INT,
                                    FAIL_TO_LOAD,
                                    actName,
                                    id,
                                    null,
                                    null,
                                    loadAdError.code.toString()
                                )

                                isRewardInterstitialAdLoading = false

                                // Retries once with the backup id. The recursive call still sees
                                // isDialogVisible as true, so it keeps the open dialog and the
                                // running timer instead of creating new ones.
                                if (CommonDataUtils.isBackIdRequired && isFirstTimeCalled) {

                                    loadAndShowRewardInterstitialAd(
                                        activity, actName, isAdEnable,
                                        wantToPreload, adLoadingDialog, adFinishListener, false
                                    )
                                } else {
                                    // If the dialog is still up and can be dismissed, closing it
                                    // fires the dialog callback. That callback sees no ad and no
                                    // load in flight and reports adFailed itself. Otherwise
                                    // adFailed is called here.
                                    val reportedByDialog = dialog?.isShowing == true &&
                                            !(activity.isDestroyed || activity.isFinishing)
                                    stopCountDownTimer(activity)
                                    isDialogVisible = false
                                    if (!reportedByDialog) adFinishListener.adFailed()
                                }
                            }
                        })

                    // The timeout starts only alongside the first dialog of this show request; the
                    // backup retry skips it.
                    if (!isDialogVisible) {
                        checkingAdIsLoadingCounter(activity)
                        isDialogVisible = true
                    }
                } else if (isRewardInterstitialAdLoading && mRewardedInterstitialAd == null) {

                    // A request from an earlier call or from a preload is already running; the
                    // timer picks up its ad once it is cached.
                    if (!isDialogVisible) {
                        checkingAdIsLoadingCounter(activity)
                        isDialogVisible = true
                    }
                } else {
                    // With an ad already cached, the dialog is closed after 500 ms. Its dismiss
                    // listener then finds the cached ad and calls showRewardAd.
                    Handler(activity.mainLooper).postDelayed({
                        dialogDismiss(activity)

                        if (isRewardInterstitialAdLoading && mRewardedInterstitialAd != null) {
                            showRewardAd(
                                activity,
                                actName,
                                wantToPreload,
                                adFinishListener
                            )
                        }
                    }, 500)
                }
            } else {
                // The caller learns that no ad will be tried; no dialog is opened and no event is
                // sent.
                adFinishListener.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "loadRewardAd: ${e.message}")
            // Closing the dialog here can fire its listener, which may report adFailed as well as
            // the adException below.
            dialogDismiss(activity)
            adFinishListener.adException()
        }
    }

    private fun preloadRewardInterstitialAd(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener?,
        isFirstTimeCalled: Boolean,
    ) {
        try {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // With no active network, a disallowed transport, the ad-free flag, a request already
            // running or an ad already cached, the method returns without calling the listener.
            if (networkCapabilities != null) {
                if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    && !CommonDataUtils.isAdFree && !isRewardInterstitialAdLoading && mRewardedInterstitialAd == null
                ) {

                    val id: String
                    if (isFirstTimeCalled) {

                        REQUEST = "f_request"
                        FAIL_TO_LOAD = "f_ftl"
                        LOAD = "f_load"
                        SHOW = "f_show"
                        FAIL_TO_SHOW = "f_fts"
                        DISMISS = "f_dismiss"
                        IMPRESSION = "f_impr"

                        CLICK = "f_click"
                        id = CommonDataUtils.rewardInterstitialAdIdModel.firstId
                    } else {

                        REQUEST = "b_request"
                        FAIL_TO_LOAD = "b_ftl"
                        LOAD = "b_load"
                        SHOW = "b_show"
                        FAIL_TO_SHOW = "b_fts"
                        DISMISS = "b_dismiss"
                        IMPRESSION = "b_impr"

                        CLICK = "b_click"
                        id = CommonDataUtils.rewardInterstitialAdIdModel.backId
                    }

                    // Shares the loading flag with the show path, so a show request made during
                    // this load waits for it instead of starting its own.
                    RewardInterstitialAdLoader.isRewardInterstitialAdLoading = true

                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        REQUEST,
                        actName,
                        id,
                        null,
                        null,
                        null
                    )

                    val adRequest = AdRequest.Builder().build()

                    RewardedInterstitialAd.load(
                        activity, id, adRequest, object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                                super.onAdLoaded(rewardedInterstitialAd)

                                isRewardInterstitialAdLoading = false

                                mRewardedInterstitialAd = rewardedInterstitialAd

                                CommonDataUtils.eventCallback.invoke(
                                    ADS_REWARD_INT,
                                    LOAD,
                                    actName,
                                    rewardedInterstitialAd.adUnitId,
                                    null,
                                    rewardedInterstitialAd.responseInfo.getMediationAdapterClassName(),
                                    null
                                )

                                logRewardedImpressionData(
                                    activity,
                                    mRewardedInterstitialAd!!
                                )
                                // A successful preload only caches the ad and reports adLoaded;
                                // nothing is shown until a show request runs.
                                adFinishListener?.adLoaded()
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)

                                mRewardedInterstitialAd = null

                                CommonDataUtils.eventCallback.invoke(
                                    ADS_REWARD_INT,
                                    FAIL_TO_LOAD,
                                    actName,
                                    id,
                                    null,
                                    null,
                                    loadAdError.code.toString()
                                )

                                isRewardInterstitialAdLoading = false

                                // Same single backup retry as the show path; adFailed is reported
                                // only after the last attempt fails.
                                if (CommonDataUtils.isBackIdRequired && isFirstTimeCalled) {

                                    preloadRewardInterstitialAd(
                                        activity, actName, adFinishListener, false
                                    )
                                } else {
                                    adFinishListener?.adFailed()
                                }
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "preLoadRewardAd: ${e.message}")
            // Unlike the show path, no dialog is involved here, so only the listener is told.
            adFinishListener?.adException()
        }
    }

    private fun checkingAdIsLoadingCounter(
        activity: Activity
    ) {

        // Timeout length in milliseconds, taken from CommonDataUtils; the timer ticks once per
        // second.
        var fullScreenTimeOutDuration = CommonDataUtils.fullScreenTimeOutDuration

        // Closes the loading dialog once the ad is ready or the timeout runs out
        countDownTimer =
            object : CountDownTimer(fullScreenTimeOutDuration, 1000) {
                // On timeout the dialog closes with no ad cached. If a load is still running, the
                // dialog callback stays silent and the load callback reports adFailed later.
                override fun onFinish() {
                    stopCountDownTimer(activity)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Ends early as soon as a tick finds a cached ad. Example: with a 10000 ms
                    // timeout and an ad cached 2.3 s in, the tick near 3 s cancels the timer and
                    // dismisses the dialog, which shows the ad.
                    if (mRewardedInterstitialAd != null) onFinish()
                }
            }
        countDownTimer?.start()
    }

    private fun dialogDismiss(activity: Activity) {
        // For a finishing or destroyed activity nothing is done, and the dialog reference and
        // guard keep their values.
        if (!(activity.isDestroyed || activity.isFinishing)) {
            dialog?.dismiss()
            // Resets the guard so a later dialog's listeners can run their callback again.
            isNotCanceled = false
            dialog = null
        }
    }

    private fun logRewardedImpressionData(
        activity: Activity,
        rewardedInterstitialAd: RewardedInterstitialAd
    ) {
        // Each paid event forwards the value in micros, the currency code, the precision type and
        // the ad unit id to eventBundleCallback, under the event name from this string resource.
        val paidImpressionEvent = activity.resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
        rewardedInterstitialAd.setOnPaidEventListener { adValue ->
            CommonDataUtils.eventBundleCallback.invoke(
                ADS_REWARD_INT,
                paidImpressionEvent,
                adValue.valueMicros,
                adValue.currencyCode,
                adValue.precisionType,
                rewardedInterstitialAd.adUnitId
            )
        }
    }

    private fun showCustomAdLoadingDialog(
        activity: Activity,
        actName: String,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener
    ) {
        // The caller's dialog is used when one is given, otherwise a new CustomAdLoadingDialog;
        // either one gets the same listeners.
        dialog = (adLoadingDialog ?: CustomAdLoadingDialog(activity))

        // Runs whenever the dialog closes. A cached ad is shown; a finished load with no ad
        // reports adFailed; a load still running reports nothing, so its own callback can answer.
        val dialogDismissCallBack = {
            isDialogVisible = false
            if (mRewardedInterstitialAd != null) {
                showRewardAd(activity, actName, wantToPreload, adFinishListener)
            } else if (!isRewardInterstitialAdLoading) adFinishListener.adFailed()
        }

        // Reset before the listeners are attached so the new dialog's first dismiss or cancel goes
        // through.
        isNotCanceled = false
        dialog?.setOnDismissListener {
            if (!isNotCanceled) {
                isNotCanceled = true
                dialogDismissCallBack()
            }
        }
        dialog?.setOnCancelListener {
            if (!isNotCanceled) {
                isNotCanceled = true
                dialogDismissCallBack()
            }
        }

        // The dialog is shown only for a live activity.
        if (!activity.isFinishing && !activity.isDestroyed)
            dialog?.show()
    }

    private fun showRewardAd(
        activity: Activity,
        actName: String,
        wantToPreload: Boolean,
        adFinishListener: AdFinishListener
    ) {

        // A local copy allows the smart cast below. The callbacks read the object field instead,
        // which still holds this ad until dismissal or a failure to show clears it.
        val mRewardedInterstitialAd =
            RewardInterstitialAdLoader.mRewardedInterstitialAd

        // With no cached ad or with the ad-free flag set, nothing is shown and no listener method
        // is called.
        if (mRewardedInterstitialAd != null && !CommonDataUtils.isAdFree) {
            mRewardedInterstitialAd.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        CommonDataUtils.eventCallback.invoke(
                            ADS_REWARD_INT, CLICK, actName,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.adUnitId,
                            null,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.responseInfo?.getMediationAdapterClassName(),
                            null
                        )
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Open-app ads are allowed again once this full-screen ad closes.
                        OpenAdUtils.canShowOpenAd = true
                        CommonDataUtils.eventCallback.invoke(
                            ADS_REWARD_INT,
                            DISMISS,
                            actName,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.adUnitId,
                            null,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.responseInfo?.getMediationAdapterClassName(),
                            null
                        )

                        // The reward listener clears the flag, so false means the reward was
                        // earned and adFinished is called; true means the ad closed early and
                        // adSkipped is called.
                        if (!wantToGiveRewardAfterFullAdViewed)
                            adFinishListener.adFinished()
                        else adFinishListener.adSkipped()

                        // The flag is reset for the next ad, and the used ad is dropped only after
                        // the event above has read its unit id and adapter.
                        wantToGiveRewardAfterFullAdViewed = true
                        RewardInterstitialAdLoader.mRewardedInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)

                        adFinishListener.adFailed()

                        // This event fires before the cache is cleared below, so it can still read
                        // the ad unit id and adapter name.
                        CommonDataUtils.eventCallback.invoke(
                            ADS_REWARD_INT, FAIL_TO_SHOW, actName,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.adUnitId,
                            null,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.responseInfo?.getMediationAdapterClassName(),
                            adError.code.toString()
                        )
                        OpenAdUtils.canShowOpenAd = true
                        RewardInterstitialAdLoader.mRewardedInterstitialAd = null

                        // Preloads again if the caller asked for it and the configured preload
                        // type is rewarded interstitial. If the type is both, it preloads whatever
                        // wantToPreload says.
                        if ((wantToPreload && CommonDataUtils.getPreloadFullScreenAdType(activity) == activity.resources.getInteger(
                                R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL
                            )) ||
                            CommonDataUtils.getPreloadFullScreenAdType(activity) == activity.resources.getInteger(
                                R.integer.OPTION_AD_TYPE_BOTH
                            )
                        ) {
                            preloadRewardInterstitialAd(activity, actName, null)
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        CommonDataUtils.eventCallback.invoke(
                            ADS_REWARD_INT, IMPRESSION, actName,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.adUnitId,
                            null,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.responseInfo?.getMediationAdapterClassName(),
                            null
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Blocks open-app ads while this ad is on screen; dismissal and failure to
                        // show both lift the block.
                        OpenAdUtils.canShowOpenAd = false
                        CommonDataUtils.eventCallback.invoke(
                            ADS_REWARD_INT, SHOW, actName,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.adUnitId,
                            null,
                            RewardInterstitialAdLoader.mRewardedInterstitialAd?.responseInfo?.getMediationAdapterClassName(),
                            null
                        )
                    }
                }

            // The reward listener runs when the user earns the reward and decides between
            // adFinished and adSkipped at dismissal.
            mRewardedInterstitialAd.show(activity) {
                wantToGiveRewardAfterFullAdViewed = false
            }
        }
    }

    /**
     * Used on timeout, on early finish once an ad is cached, and after a final load failure.
     * Closing the dialog fires its listener, and the timer is dropped so the next show request
     * creates a fresh one.
     */
    private fun stopCountDownTimer(activity: Activity) {
        dialogDismiss(activity)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
