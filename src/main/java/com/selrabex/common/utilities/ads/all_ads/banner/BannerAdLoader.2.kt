package com.selrabex.common.utilities.ads.all_ads.banner

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.shimmer.ShimmerFrameLayout
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString

/**
 * The anchored adaptive size API takes a width in dp, so the screen width is converted from
 * pixels. For example, 1080 px at density 2.625 gives 411 dp.
 */
fun getAdaptiveAdSize(activity: Activity): AdSize {
    val display = activity.windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    val adWidthPixels = outMetrics.widthPixels
    // toInt truncates, so a fractional dp width is rounded down and the ad never exceeds the
    // screen.
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

/**
 * Unknown or unmatched control values fall back to the adaptive size, the same as the explicit
 * adaptive option.
 */
fun Activity.getBannerAdsType(bannerAdControl: Int): AdSize {
    var bannerAdsType: AdSize
    if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER)) {
        bannerAdsType = AdSize.BANNER
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER)) {
        bannerAdsType = getAdaptiveAdSize(this)
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER)) {
        bannerAdsType = AdSize.LARGE_BANNER
    } else if (bannerAdControl == resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER)) {
        bannerAdsType = AdSize.MEDIUM_RECTANGLE
    } else {
        bannerAdsType = getAdaptiveAdSize(this)
    }

    return bannerAdsType;
}

fun getShimmerRelative(activity: Activity, bannerAdControl: String): ShimmerFrameLayout {
    val bannerAdsType = activity.getBannerAdsType(
        activity.getAdTypeFromString(bannerAdControl)
    )
    val shimmerFrameLayout = ShimmerFrameLayout(activity)
    val layoutParams =FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
    shimmerFrameLayout.layoutParams = layoutParams
    val view = View(activity)
     // AdSize is in dp, so the placeholder is scaled to pixels to match the ad's footprint. For
     // example, BANNER at 320x50 dp on density 3 gives 960x150 px.
     val layoutParams2 = FrameLayout.LayoutParams(
        (bannerAdsType.getWidth() * activity.resources.displayMetrics.density).toInt(),
        (bannerAdsType.height * activity.resources.displayMetrics.density).toInt()
    )
    layoutParams2.gravity = Gravity.CENTER_HORIZONTAL
    view.setBackgroundColor(ContextCompat.getColor(activity, R.color.ads_lib_shimmer_placeholder))
    view.layoutParams = layoutParams2
    shimmerFrameLayout.addView(view)
    return shimmerFrameLayout
}

fun Activity.logBannerImpressionData(eventName: String, adView: AdView, callback: () -> Unit = {}) {
    // This replaces any paid listener already set on this AdView. The callback runs after every
    // paid event, not just once.
    adView.onPaidEventListener = OnPaidEventListener { adValue ->
        CommonDataUtils.eventBundleCallback.invoke(
            eventName,
            resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
            adValue.valueMicros,
            adValue.currencyCode,
            adValue.precisionType,
            adView.adUnitId
        )
        callback.invoke()
    }
}
