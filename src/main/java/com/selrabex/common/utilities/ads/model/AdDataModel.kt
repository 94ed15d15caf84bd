/*
 * Holds one ad's load state, list position, lookup key and loaded ad objects, with equality and
 * hashing based only on the name.
 */
package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.Transient

@Keep
data class AdDataModel(
    val name: String = "AD"
) {
    var isAdLoaded: Boolean = false
    var adPosition: Int = -1
    var keyForAdIDFromNativeAdIdModelMap: String = ""
    @Transient
    var mNativeAd: NativeAd? = null
    @Transient
    var mAdView: AdView? = null
    var oldActName: String? = null
    var eventName: String = ""

    /**
     * Two models with the same name match in sets and maps even when their loaded ads or positions
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDataModel) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
