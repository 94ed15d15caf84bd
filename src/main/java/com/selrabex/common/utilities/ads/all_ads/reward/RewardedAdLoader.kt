/*
 * Loads and shows one Google Mobile Ads rewarded ad, shared by the whole process through this
 * singleton. loadAndShowRewardAd opens a loading dialog, requests an ad and starts a timeout
 * timer. Closing that dialog, whether from a loaded ad, the timeout or the user, runs one callback
 * that either shows the ad or reports failure. preloadRewardAd requests silently and keeps the ad
 * in mRewardedAd for a later showRewardAd. Both paths can retry once with a back ad unit under
 * "b_" event names, and they share the flags isRewardAdLoading, isDialogVisible and mRewardedAd,
 * so a request from either path blocks a second request from the other.
 */
package com.selrabex.common.utilities.ads.all_ads.reward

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
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils
import com.selrabex.common.utilities.ads.utils.view.CustomAdLoadingDialog

object RewardedAdLoader {
    /**
     * Started by checkingAdIsLoadingCounter and cancelled and nulled by stopCountDownTimer; each
     * new start replaces the reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The dialog currently in use, either the caller's or a CustomAdLoadingDialog; set to null
     * once dismissed while the activity is alive.
     */
    private var dialog: Dialog? = null
    /**
     * True from the first load request made under a dialog until that dialog's close callback
     * runs, so later calls neither reopen the dialog nor start a second timer.
     */
    var isDialogVisible = false
    /**
     * Once-only guard shared by the dismiss and cancel listeners, reset for each new dialog.
     */
    private var isNotCanceled = false
    /**
     * True only between a load request and its loaded or failed callback, so a second request
     * cannot start while one is pending.
     */
    var isRewardAdLoading = false
    /**
     * Holds a loaded ad until it is dismissed or fails to show, and is then cleared so the next
     * call requests a fresh one.
     */
    var mRewardedAd: RewardedAd? = null

    // Cleared when the user earns the reward; decides between adFinished and adSkipped on dismiss
    private var wantToGiveRewardAfterFullAdViewed = true


    /**
     * First argument of every event sent by this object, including paid impression events.
     */
    var ADS_REWARD_INT = "ads_reward"
    /**
     * Event names start with "f_" and are overwritten before each request, so show callbacks use
     * the prefix of the most recent request, "f_" for the first unit and "b_" for the back unit.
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
     * Public entry point that always starts from the first ad unit; the back unit is tried only
     * through the failure callback.
     */
    fun loadAndShowRewardAd(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener
    ) {
        loadAndShowRewardAd(
            activity,
            actName,
            isAdEnable,
            wantToPreload,
            adLoadingDialog,
            adFinishListener,
            true
        )
    }

    /**
     * Public preload entry point, starting from the first ad unit like loadAndShowRewardAd.
     */
    fun preloadRewardAd(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener?
    ) {
        preloadRewardAd(activity, actName, adFinishListener, true)
    }

    /**
     * isFirstTimeCalled selects the first or back ad unit and decides whether a load failure may
     * retry.
     */
    private fun loadAndShowRewardAd(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener,
        isFirstTimeCalled: Boolean
    ) {
        try {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // Only Wi-Fi or cellular transport counts as online; any other network, or none, goes
            // to the else branch.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ))
            ) {
                if (!isAdEnable || CommonDataUtils.getIsAdFree()) {
                    adFinishListener.adFreeOrDisabled()
                    return
                }

                // A call made while a dialog is already waiting does not open a second one.
                if (!isDialogVisible)
                    showCustomAdLoadingDialog(
                        activity,
                        actName,
                        wantToPreload,
                        adLoadingDialog,
                        adFinishListener
                    )

                // No ad and no pending request, so a new request starts here; other cases fall
                // through to the branches below.
                if (!isRewardAdLoading && mRewardedAd == null) {
                    var adId = ""
                    if (isFirstTimeCalled) {
                        REQUEST = "f_request"
                        FAIL_TO_LOAD = "f_ftl"
                        LOAD = "f_load"
                        SHOW = "f_show"
                        FAIL_TO_SHOW = "f_fts"
                        DISMISS = "f_dismiss"
                        IMPRESSION = "f_impr"
                        CLICK = "f_click"
                        adId = CommonDataUtils.rewardAdIdModel.firstId
                    } else {
                        REQUEST = "b_request"
                        FAIL_TO_LOAD = "b_ftl"
                        LOAD = "b_load"
                        SHOW = "b_show"
                        FAIL_TO_SHOW = "b_fts"
                        DISMISS = "b_dismiss"
                        IMPRESSION = "b_impr"
                        CLICK = "b_click"
                        adId = CommonDataUtils.rewardAdIdModel.backId
                    }

                    // Kept so the failure event reports the unit that was actually requested.
                    val finalAdId = adId

                    isRewardAdLoading = true
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        REQUEST,
                        actName,
                        finalAdId,
                        null,
                        null,
                        null
                    )
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(activity, adId, adRequest, object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            super.onAdLoaded(rewardedAd)
                            isRewardAdLoading = false
                            mRewardedAd = rewardedAd
                            CommonDataUtils.eventCallback.invoke(
                                ADS_REWARD_INT,
                                LOAD,
                                actName,
                                rewardedAd.adUnitId,
                                null,
                                rewardedAd.responseInfo.mediationAdapterClassName,
                                null
                            )
                            // Attaches the paid event listener at load time, before the ad can be
                            // shown.
                            logRewardedImpressionData(activity, mRewardedAd!!)
                            // The loading dialog already closed without an ad, so the caller
                            // is told now. The ad is kept for the next call.
                            if (!isDialogVisible) adFinishListener.adFailed()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            mRewardedAd = null
                            CommonDataUtils.eventCallback.invoke(
                                ADS_REWARD_INT,
                                FAIL_TO_LOAD,
                                actName,
                                finalAdId,
                                null,
                                null,
                                adError.code.toString()
                            )
                            isRewardAdLoading = false
                            // Example: the first unit fails, back id is required and
                            // isFirstTimeCalled is true, so the request is repeated once with the
                            // back id and "b_" names; if that fails too, isFirstTimeCalled is
                            // false and the final branch runs.
                            if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                loadAndShowRewardAd(
                                    activity,
                                    actName,
                                    isAdEnable,
                                    wantToPreload = false,
                                    adLoadingDialog,
                                    adFinishListener,
                                    false
                                )
                            } else {
                                // This is the final failure, so the dialog and timer are closed
                                // before the listener is told.
                                // A showing dialog reports the failure through its close callback.
                                val dialogWillReport = dialog?.isShowing == true && !activity.isDestroyed && !activity.isFinishing
                                // Dismissing the dialog runs its close callback, which sees no ad
                                // and no pending load and calls adFailed.
                                stopCountDownTimer(activity)
                                isDialogVisible = false
                                if (!dialogWillReport) adFinishListener.adFailed()
                            }
                        }
                    })
                    // Reached after the request starts, so a back-id retry made while the first
                    // dialog is still open finds this true and skips both the dialog and the
                    // timer.
                    if (!isDialogVisible) {
                        checkingAdIsLoadingCounter(activity)
                        isDialogVisible = true
                    }
                    return
                }
                // A request is already pending: this call joins it and relies on the dialog close
                // callback to report the result.
                if (isRewardAdLoading && mRewardedAd == null) {
                    if (!isDialogVisible) {
                        checkingAdIsLoadingCounter(activity)
                        isDialogVisible = true
                    }
                    return
                }
                // An ad is already loaded: after 500 ms the dialog is dismissed, and its close
                // callback calls showRewardAd.
                Handler(activity.mainLooper).postDelayed({
                    dialogDismiss(activity)
                    if (isRewardAdLoading && mRewardedAd != null) {
                        showRewardAd(activity, actName, wantToPreload, adFinishListener)
                    }
                }, 500)
            } else {
                // No usable network is reported as adFreeOrDisabled rather than adFailed.
                adFinishListener.adFreeOrDisabled()
            }
        } catch (e: Exception) {
            // Any exception closes the dialog and ends the flow with adException.
            Logger.e("ADLIB_ERROR", "loadRewardAd: ${e.message}")
            dialogDismiss(activity)
            adFinishListener.adException()
        }
    }


    /**
     * Opens no dialog and starts no timer, and does not check isAdEnable; no network, ad-free
     * mode, or an ad already loaded or loading returns without calling the listener.
     */
    private fun preloadRewardAd(
        activity: Activity,
        actName: String,
        adFinishListener: AdFinishListener?,
        isFirstTimeCalled: Boolean
    ) {
        try {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ))
            ) {
                if (CommonDataUtils.getIsAdFree()) {
                    return
                }
                if (!isRewardAdLoading && mRewardedAd == null) {
                    var adId = ""
                    if (isFirstTimeCalled) {
                        REQUEST = "f_request"
                        FAIL_TO_LOAD = "f_ftl"
                        LOAD = "f_load"
                        SHOW = "f_show"
                        FAIL_TO_SHOW = "f_fts"
                        DISMISS = "f_dismiss"
                        IMPRESSION = "f_impr"
                        CLICK = "f_click"
                        adId = CommonDataUtils.rewardAdIdModel.firstId
                    } else {
                        REQUEST = "b_request"
                        FAIL_TO_LOAD = "b_ftl"
                        LOAD = "b_load"
                        SHOW = "b_show"
                        FAIL_TO_SHOW = "b_fts"
                        DISMISS = "b_dismiss"
                        IMPRESSION = "b_impr"
                        CLICK = "b_click"
                        adId = CommonDataUtils.rewardAdIdModel.backId
                    }
                    val finalAdId = adId
                    isRewardAdLoading = true
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        REQUEST,
                        actName,
                        finalAdId,
                        null,
                        null,
                        null
                    )
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(activity, adId, adRequest, object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(rewardAd: RewardedAd) {
                            super.onAdLoaded(rewardAd)
                            mRewardedAd = rewardAd
                            isRewardAdLoading = false
                            CommonDataUtils.eventCallback.invoke(
                                ADS_REWARD_INT,
                                LOAD,
                                actName,
                                rewardAd.adUnitId,
                                null,
                                rewardAd.responseInfo.mediationAdapterClassName,
                                null
                            )
                            logRewardedImpressionData(activity, mRewardedAd!!)
                            // adLoaded is called only on this path; load-and-show reports through
                            // the dialog instead.
                            adFinishListener?.adLoaded()
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            mRewardedAd = null
                            CommonDataUtils.eventCallback.invoke(
                                ADS_REWARD_INT,
                                FAIL_TO_LOAD,
                                actName,
                                finalAdId,
                                null,
                                null,
                                adError.code.toString()
                            )
                            isRewardAdLoading = false
                            // Same single retry as in loadAndShowRewardAd, keeping the same
                            // listener.
                            if (CommonDataUtils.getIsBackIdRequired() && isFirstTimeCalled) {
                                preloadRewardAd(activity, actName, adFinishListener, false)
                            } else {
                                // The listener is nullable here, so a preload started with null
                                // reports only through events.
                                adFinishListener?.adFailed()
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "preLoadRewardAd: ${e.message}")
            // Reports the exception only; there is no dialog to close on this path.
            adFinishListener?.adException()
        }
    }

    /**
     * Watches a pending load under the dialog: it closes the dialog at the first tick that finds
     * an ad, or when fullScreenTimeOutDuration runs out.
     */
    private fun checkingAdIsLoadingCounter(activity: Activity) {
        val time = CommonDataUtils.fullScreenTimeOutDuration
        // Example: with a 5000 ms timeout and ticks every 1000 ms, an ad that arrives after 2.3 s
        // is noticed at about the 3 s tick, and an ad that never arrives closes the dialog when
        // the 5 s finish fires.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (mRewardedAd != null) {
                    // Calling onFinish directly stops the timer and dismisses the dialog, which
                    // leads to the close callback showing the ad.
                    onFinish()
                }
            }

            override fun onFinish() {
                stopCountDownTimer(activity)
            }
        }
        countDownTimer?.start()
    }

    private fun dialogDismiss(activity: Activity) {
        // Nothing is touched once the activity is finishing or destroyed, so the dialog reference
        // stays as it was.
        if (!activity.isDestroyed && !activity.isFinishing) {
            // Dismissing fires the dismiss listener set in showCustomAdLoadingDialog; nulling the
            // field makes repeated calls do nothing.
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Sends each paid event of this ad to eventBundleCallback with its value in micros, currency
     * code, precision type and ad unit id.
     */
    private fun logRewardedImpressionData(activity: Activity, rewardedAd: RewardedAd) {
        val paidImpressionEvent = activity.resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
        rewardedAd.setOnPaidEventListener { adValue ->
            CommonDataUtils.eventBundleCallback.invoke(
                ADS_REWARD_INT,
                paidImpressionEvent,
                adValue.valueMicros,
                adValue.currencyCode,
                adValue.precisionType,
                rewardedAd.adUnitId
            )
        }
    }

    /**
     * Uses the caller's dialog when given, otherwise a CustomAdLoadingDialog, and wires its close
     * to the single callback that decides the result.
     */
    private fun showCustomAdLoadingDialog(
        activity: Activity,
        actName: String,
        wantToPreload: Boolean,
        adLoadingDialog: Dialog?,
        adFinishListener: AdFinishListener
    ) {
        dialog = adLoadingDialog ?: CustomAdLoadingDialog(activity)
        // Resets the once-only guard so this dialog's close listener can fire.
        isNotCanceled = false

        // On close: show the ad if one is loaded; report adFailed if nothing is loading; if a load
        // is still pending, report nothing here, and onAdLoaded or onAdFailedToLoad later calls
        // the listener because isDialogVisible is false by then.
        val dialogDismissCallBack: () -> Unit = {
            isDialogVisible = false
            stopCountDownTimer(activity)
            if (mRewardedAd != null) {
                showRewardAd(activity, actName, wantToPreload, adFinishListener)
            } else if (!isRewardAdLoading) {
                adFinishListener.adFailed()
            }
        }

        // Cancelling a dialog also dismisses it, so both listeners can fire for one close.
        // isNotCanceled lets the callback run only once per dialog.
        dialog?.setOnDismissListener {
            if (!isNotCanceled) {
                isNotCanceled = true
                dialogDismissCallBack.invoke()
            }
        }
        dialog?.setOnCancelListener {
            if (!isNotCanceled) {
                isNotCanceled = true
                dialogDismissCallBack.invoke()
            }
        }

        // The dialog is not shown for a finishing or destroyed activity, but its listeners stay
        // attached.
        if (!activity.isFinishing && !activity.isDestroyed)
            dialog?.show()
    }

    /**
     * Does nothing, and calls no listener, when there is no loaded ad or the app is ad-free.
     */
    fun showRewardAd(
        activity: Activity,
        actName: String,
        wantToPreload: Boolean,
        adFinishListener: AdFinishListener
    ) {
        if (mRewardedAd != null) {
            if (CommonDataUtils.getIsAdFree()) return
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        CLICK,
                        actName,
                        mRewardedAd?.adUnitId,
                        null,
                        mRewardedAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                // The result depends on whether the reward callback ran before dismissal.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    OpenAdUtils.canShowOpenAd = true
                    // The event is sent before mRewardedAd is cleared, so it still carries the
                    // unit id and adapter name.
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        DISMISS,
                        actName,
                        mRewardedAd?.adUnitId,
                        null,
                        mRewardedAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                    // The flag is cleared only by the reward callback on show, so false means the
                    // reward was earned and leads to adFinished; true leads to adSkipped.
                    if (!wantToGiveRewardAfterFullAdViewed) {
                        adFinishListener.adFinished()
                    } else {
                        adFinishListener.adSkipped()
                    }
                    // Reset so the next ad starts out counting as not rewarded.
                    wantToGiveRewardAfterFullAdViewed = true
                    mRewardedAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // The listener is told first, then the event is sent while mRewardedAd still
                    // holds the ad.
                    adFinishListener.adFailed()
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        FAIL_TO_SHOW,
                        actName,
                        mRewardedAd?.adUnitId,
                        null,
                        mRewardedAd?.responseInfo?.mediationAdapterClassName,
                        adError.code.toString()
                    )
                    OpenAdUtils.canShowOpenAd = true
                    mRewardedAd = null
                    // A replacement is preloaded only when the caller asked for it and the preload
                    // type is reward or both.
                    if (wantToPreload && (CommonDataUtils.getPreloadFullScreenAdType(activity) == activity.resources.getInteger(
                            R.integer.OPTION_AD_TYPE_REWARD
                        ) || CommonDataUtils.getPreloadFullScreenAdType(activity) == activity.resources.getInteger(
                            R.integer.OPTION_AD_TYPE_BOTH
                        ))
                    ) {
                        // Preloads with no listener, so the outcome is reported only through
                        // events.
                        preloadRewardAd(activity, actName, adFinishListener = null)
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        IMPRESSION,
                        actName,
                        mRewardedAd?.adUnitId,
                        null,
                        mRewardedAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // Kept false while the rewarded ad is on screen; dismissal and show failure
                    // set it back to true.
                    OpenAdUtils.canShowOpenAd = false
                    CommonDataUtils.eventCallback.invoke(
                        ADS_REWARD_INT,
                        SHOW,
                        actName,
                        mRewardedAd?.adUnitId,
                        null,
                        mRewardedAd?.responseInfo?.mediationAdapterClassName,
                        null
                    )
                }
            }

            // The reward callback only flips the flag; the listener is called later, on dismissal.
            mRewardedAd?.show(activity) {
                wantToGiveRewardAfterFullAdViewed = false
            }
        }
    }

    /**
     * Public, and also called from the timer, the close callback and the final load failure; with
     * no dialog and no timer it has no effect.
     */
    fun stopCountDownTimer(activity: Activity) {
        dialogDismiss(activity)
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
