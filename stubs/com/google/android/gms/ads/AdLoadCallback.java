// Stand-in for Google Mobile Ads (not served): full-screen ad load results (only onAdFailedToLoad is ever called here).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
