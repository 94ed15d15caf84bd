package com.selrabex.common.utilities.ads.all_ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.utils.CommonDataUtils

// Reports each paid impression of the ad through the shared event callback
fun Activity.logImpressionData(adName: String, interstitialAd: InterstitialAd) {
  // This replaces any paid-event listener already set on the ad. valueMicros is in millionths, so
  // 1500 means 0.0015 of currencyCode.
  interstitialAd.setOnPaidEventListener {
    CommonDataUtils.eventBundleCallback.invoke(
      adName,
      resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION),
      it.valueMicros,
      it.currencyCode,
      it.precisionType,
      interstitialAd.adUnitId
    )
  }
}
