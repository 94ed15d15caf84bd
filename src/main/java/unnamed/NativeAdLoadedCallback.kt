/*
 * Bridges the Google Mobile Ads native-ad loaded listener to a static handler, so that the state
 * captured when the request was built travels with each delivered ad.
 */
package unnamed

import android.app.Activity
import android.util.Pair
import com.google.android.gms.ads.nativead.NativeAd
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.native_.CustomNativeAdView
import com.selrabex.common.utilities.ads.all_ads.native_.NativeAdLoader
import kotlin.jvm.internal.Ref

// Forwards a loaded native ad, together with the captured request state, back to NativeAdLoader.
class NativeAdLoadedCallback(val adView: CustomNativeAdView,val adRef: Ref.ObjectRef<*>,
                                      val adUnitId: String, val tag: String, val finishListener: AdFinishListener,
                                      val activity: Activity, val pair: Pair<*,*>): NativeAd.OnNativeAdLoadedListener {
    /**
     * The ads SDK calls this when a native ad loads, and this class changes no state of its own.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        // The constructor values are passed unchanged in declaration order, with the delivered ad
        // added last.
        NativeAdLoader.onNativeAdReceived(adView,adRef,adUnitId,tag,finishListener,activity,pair,ad)
    }
}
