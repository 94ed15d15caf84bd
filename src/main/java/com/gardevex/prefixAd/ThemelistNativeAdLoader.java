/*
 * Loads one native ad for the theme list and reports the outcome through a single static callback.
 * loadAd stores the caller's callback, then either reports at once when an ad is already held or
 * starts a request with the primary unit id. A failed request is retried once with the backup id,
 * and only a failure there reaches adFaildToLoad. MediationHelper builds the requests for the
 * native ad type, and reloadAds swaps the held ad for a newly loaded one.
 */
package com.gardevex.prefixAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.staticData.Data;

public class ThemelistNativeAdLoader {
    public static boolean isAdmobNativeAdLoaded = false;
    public static NativeAd AdmobNativeAd;
    /**
     * Shared by all callers: each loadAd overwrites it, so only the latest caller is notified,
     * including for loads started by reloadAds. loadAd must set it before any load result arrives.
     */
    public static adCallback mcallback;

    public static boolean isreadytoshow(Activity mcontext) {
        if (Data.verifyInstallerId(mcontext)) {
            // Requires both the flag and the ad. After reloadAds clears the ad, this stays false
            // until a new one arrives, even though the flag remains true.
            return isAdmobNativeAdLoaded && AdmobNativeAd != null;
        }
        return false;
    }

    public static void loadAd(Activity mcontext, adCallback callback) {
        if (Data.verifyInstallerId(mcontext)) {
            mcallback = callback;
            if (AdmobNativeAd == null) {
                loadNativeAds(mcontext);
            } else {
                // An ad is already held, so the callback fires synchronously without a new
                // request.
                mcallback.adLoaded();
            }
        }
    }

    public static void loadNativeAds(Context context) {
        String key = "";
        if (!Data.remoteConfig.getString(Data.admob_native_new_2).equals(""))
            key = Data.remoteConfig.getString(Data.admob_native_new_2);
        else
            key = context.getString(R.string.admob_native);

        AdLoader.Builder builder = new AdLoader.Builder(context, key);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        isAdmobNativeAdLoaded = true;
                        AdmobNativeAd = nativeAd;
                        mcallback.adLoaded();

                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // One retry is made with the backup unit id.
                        reLoadNativeAds(context);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    public static void reLoadNativeAds(Context context) {
        String key = "";
        if (!Data.remoteConfig.getString(Data.back_admob_native_new_2).equals(""))
            key = Data.remoteConfig.getString(Data.back_admob_native_new_2);
        else
            key = context.getString(R.string.back_admob_native);

        AdLoader.Builder builder = new AdLoader.Builder(context, key);
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        isAdmobNativeAdLoaded = true;
                        AdmobNativeAd = nativeAd;
                        mcallback.adLoaded();
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        isAdmobNativeAdLoaded = false;
                        // Only this backup failure reports a failure to the caller.
                        mcallback.adFaildToLoad();

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }


    /**
     * Does nothing when no ad is held. Otherwise it destroys the ad and loads a replacement, whose
     * result goes to the callback stored by the last loadAd.
     */
    public static void reloadAds(Activity mcontext) {
        if (Data.verifyInstallerId(mcontext)) {
            Log.w("msg", "reloadAds== " + AdmobNativeAd);
            if (AdmobNativeAd != null) {
                AdmobNativeAd.destroy();
                AdmobNativeAd = null;
                loadNativeAds(mcontext);
            }
        }
    }


    /**
     * adLoaded fires on success from either unit id, or immediately when an ad is already held.
     * adFaildToLoad fires only after both ids have failed.
     */
    public interface adCallback {
        void adLoaded();

        void adFaildToLoad();
    }

}
