/*
 * Top-level helpers that forward banner and interstitial requests to AdController, so callers pass
 * only the activity, an event name and enable flags. The banner helpers look up the adaptive
 * banner string from the ad library's resources and always ask for a shimmer placeholder. The
 * capping helpers read their inter map from R.string.ads_map_inter_capping instead of taking it
 * from the caller. The other two helpers pass the caller's map and flags straight through, adding
 * only fixed false values.
 */
package com.example.base_module

import android.app.Activity
import android.widget.FrameLayout

import com.example.base_module.ads.AdController

fun loadBannerForHome(activity: Activity,
                      actNameForEvent: String,
                      mBannerLayout: FrameLayout,
                      isBannerEnable: Boolean,
                      isCollapsible: Boolean) {
    // The arguments are positional: isCollapsible comes before isBannerEnable, which is the
    // reverse of this function's own parameter order, and the sixth argument is always false.
    AdController.loadBanner(activity,
        actNameForEvent,
        activity.resources.getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible,
        isBannerEnable,
        false,
        mBannerLayout,
        isShimmerVisible = true)
}

fun loadBannerForSplash(activity: Activity,
                        actNameForEvent: String,
                        mBannerLayout: FrameLayout,
                        isBannerEnable: Boolean,
                        isCollapsible: Boolean) {
    // Same argument order and fixed values as loadBannerForHome, but sent to the splash-specific
    // banner loader.
    AdController.loadBannerForSplash(activity,
        actNameForEvent,
        activity.resources.getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible,
        isBannerEnable,
        false,
        mBannerLayout,
        isShimmerVisible = true)
}

fun loadCappingInter(activity: Activity,
                     actNameForEvent: String,
                     adEnable: Boolean = true) {
    // The capping map comes from resources, so every caller shares one map; adEnable is true
    // unless the caller turns it off.
    val mapInter = activity.getString(R.string.ads_map_inter_capping)
    AdController.loadCappingInterstitialAd(activity, actNameForEvent, mapInter, adEnable)
}

fun loadInter(activity: Activity,
              actNameForEvent: String,
              interAdModelMap: String,
              isFromSplash: Boolean,
              wantToLoadInterBackId: Boolean,
              isInterAdEnable: Boolean) {
    AdController.loadInterstitialAd(activity,
        actNameForEvent,
        interAdModelMap,
        isFromSplash,
        wantToLoadInterBackId,
        isInterAdEnable)
}

fun showCappingInter(activity: Activity,
                     actNameForEvent: String,
                     isAdEnable: Boolean,
                     onFail: () -> Unit,
                     onSkip: () -> Unit,
                     onFinish: () -> Unit) {
    val mapInter = activity.getString(R.string.ads_map_inter_capping)
    // The fourth, fifth and seventh arguments are fixed to false, and the map is the same resource
    // string that loadCappingInter uses.
    AdController.showInterstitialAd(activity,
        actNameForEvent,
        mapInter,
        false,
        false,
        isAdEnable,
        false,
        onFail,
        onSkip,
        onFinish)
}

fun showInter(activity: Activity,
              actNameForEvent: String,
              interAdModelMap: String,
              isFromSplash: Boolean,
              wantToLoadInterBackId: Boolean,
              isInterAdEnable: Boolean,
              onFail: () -> Unit,
              onSkip: () -> Unit,
              onFinish: () -> Unit) {
    // Only the seventh argument is fixed to false here; the splash and back-id flags come from the
    // caller.
    AdController.showInterstitialAd(activity,
        actNameForEvent,
        interAdModelMap,
        isFromSplash,
        wantToLoadInterBackId,
        isInterAdEnable,
        false,
        onFail,
        onSkip,
        onFinish)
}
