/*
 * Captures the ad model, loaded-ad callback, index, ad unit id, tag and finish listener when it is
 * built. When a native ad finishes loading, it forwards them with the loaded NativeAd to
 * NativeAdInListLoader.onLoadNativeAdLoaded.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;
import com.selrabex.common.utilities.ads.all_ads.native_.NativeAdInListLoader;
import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.jvm.functions.Function2;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdDataModel adModel;
    /**
     * The callback is kept as a raw Kotlin two-argument function. This class only forwards it and
     * never invokes it.
     */
    public final Function2 adLoadedCallback;
    public final int index;
    public final String adUnitId;
    public final String tag;
    public final AdFinishListener finishListener;

    public NativeAdLoadedListener(AdDataModel adModel, Function2 adLoadedCallback, int index, String adUnitId, String tag, AdFinishListener finishListener) {
        this.adModel = adModel;
        this.adLoadedCallback = adLoadedCallback;
        this.index = index;
        this.adUnitId = adUnitId;
        this.tag = tag;
        this.finishListener = finishListener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Fields are passed in constructor order with the loaded ad last; the listener holds no
        // other state.
        NativeAdInListLoader.onLoadNativeAdLoaded(this.adModel, this.adLoadedCallback, this.index, this.adUnitId, this.tag, this.finishListener, nativeAd);
    }
}
