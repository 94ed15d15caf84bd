/*
 * Routes a full-screen ad request to the interstitial, rewarded or rewarded-interstitial loader,
 * choosing the loader by comparing a parsed ad type against integer resources.
 * loadAndShowFullScreenAd takes the type from its caller's string. It then either shows or loads
 * an interstitial, or hands the whole load-and-show to a rewarded loader along with the loading
 * dialog. preLoadFullScreenAds reads the type from CommonDataUtils instead and only warms the
 * matching cache. When the type matches none of the resource values, neither method does anything
 * and the listener hears nothing.
 */
package com.selrabex.common.utilities.ads.all_ads.full_screen

import android.app.Activity
import android.app.Dialog
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdLoader
import com.selrabex.common.utilities.ads.all_ads.reward.RewardedAdLoader
import com.selrabex.common.utilities.ads.all_ads.reward_int.RewardInterstitialAdLoader
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString

object FullScreenAdLoader {

  /**
   * Only the interstitial branch uses keyForAdIDFromInterstitialAdIdModelMap and isLastAd, and
   * only the two rewarded branches use adLoadingDialog; the listener is handed on to whichever
   * loader runs.
   */
  fun loadAndShowFullScreenAd(activity: Activity,
    actName: String,
    keyForAdIDFromInterstitialAdIdModelMap: String,
    adTypeControl: String,
    isAdEnable: Boolean,
    wantToPreload: Boolean,
    isLastAd: Boolean,
    adLoadingDialog: Dialog?,
    adFinishListener: AdFinishListener
  ): Unit = with(activity) {
    val fullScreenAdType = getAdTypeFromString(adTypeControl)
    if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL)) {
      // A cached ad is shown straight away, and the caller's wantToPreload becomes the back-id
      // flag for the reloads that showing starts.
      if (InterstitialAdLoader.isAdLoaded(keyForAdIDFromInterstitialAdIdModelMap)) {
        InterstitialAdLoader.showInterstitialAd(
          act = this,
          actName = actName,
          keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
          isFromSplash = false,
          wantToLoadBackId = wantToPreload,
          isAdEnable = isAdEnable,
          isLastAd = isLastAd,
          adFinishListener = adFinishListener
        )
      } else {
        // Not loaded yet: load first, then show once loading has finished
        InterstitialAdLoader.loadInterstitialAd(
          activity = this,
          actName = actName,
          keyForAdIDFromInterstitialAdIdModelMap = keyForAdIDFromInterstitialAdIdModelMap,
          isFromSplash = false,
          wantToLoadBackId = wantToPreload,
          adFinishListener = object : AdFinishListener() {
            override fun adFinished() {
              InterstitialAdLoader.showInterstitialAd(
                act = activity,
                actName = actName,
                keyForAdIDFromInterstitialAdIdModelMap,
                isFromSplash = false,
                wantToLoadBackId = true,
                isAdEnable,
                isLastAd,
                adFinishListener = adFinishListener
              )
            }
          }
        )
      }
    } else if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD)) {
      // The rewarded branches pass no map key, only the loading dialog.
      RewardedAdLoader.loadAndShowRewardAd(
        activity = this,
        actName = actName,
        isAdEnable = isAdEnable,
        wantToPreload = wantToPreload,
        adLoadingDialog = adLoadingDialog,
        adFinishListener = adFinishListener,
      )
    } else if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL)) {
      RewardInterstitialAdLoader.loadAndShowRewardInterstitialAd(
        activity = this,
        actName = actName,
        isAdEnable = isAdEnable,
        wantToPreload = wantToPreload,
        adLoadingDialog = adLoadingDialog,
        adFinishListener = adFinishListener,
      )
    }
  }

  /**
   * Warms a cache without showing anything; wantToPreload reaches only the interstitial loader,
   * and the listener may be null.
   */
  fun preLoadFullScreenAds(activity: Activity,
    actName: String,
    keyForAdIDFromInterstitialAdIdModelMap: String,
    wantToPreload: Boolean,
    adFinishListener: AdFinishListener?
  ): Unit = with(activity) {
    // The type comes from stored settings via CommonDataUtils, not from an argument, so this can
    // preload a different kind than loadAndShowFullScreenAd is later asked to show.
    val fullScreenAdType = CommonDataUtils.getPreloadFullScreenAdType(this)
    if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL)) {
      // Starts from the first id with isFromSplash false; if this key already holds an ad or is
      // mid-load, the interstitial loader returns without calling the listener.
      InterstitialAdLoader.loadInterstitialAd(this, actName, keyForAdIDFromInterstitialAdIdModelMap, false, wantToPreload, adFinishListener)
    } else if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD)) {
      RewardedAdLoader.preloadRewardAd(this, actName, adFinishListener)
    } else if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_REWARD_INTERSTITIAL)) {
      RewardInterstitialAdLoader.preloadRewardInterstitialAd(this, actName, adFinishListener)
    } else if (fullScreenAdType == resources.getInteger(R.integer.OPTION_AD_TYPE_BOTH)) {
      // BOTH preloads the two rewarded kinds, rewarded interstitial first, and passes the same
      // listener to each.
      RewardInterstitialAdLoader.preloadRewardInterstitialAd(this, actName, adFinishListener)
      RewardedAdLoader.preloadRewardAd(this, actName, adFinishListener)
    }
  }

}
