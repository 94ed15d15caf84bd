/*
 * Forwards each paid event of an app-open ad to CommonDataUtils.eventBundleCallback, with its
 * value in micros, currency, precision type and ad unit id.
 */
@file:JvmName("SplashAppOpenManagerKt")

package com.selrabex.common.utilities.ads.all_ads.app_open

import android.app.Activity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.utils.CommonDataUtils

fun Activity.logOpenAdImpressionData(
    adName: String,
    openAd: AppOpenAd
) {
    // The event name is read from string resources once per call, not on each paid event.
    val paidImpressionEvent = resources.getString(R.string.ADLIB_CONST_PAID_AD_IMPRESSION)
    openAd.setOnPaidEventListener { adValue: AdValue ->
        CommonDataUtils.eventBundleCallback.invoke(
            adName,
            paidImpressionEvent, adValue.valueMicros, adValue.currencyCode, adValue.precisionType, openAd.adUnitId
        )
    }
}
