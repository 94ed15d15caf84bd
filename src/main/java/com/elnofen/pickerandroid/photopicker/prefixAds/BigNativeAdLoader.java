/*
 * Keeps one AdMob native ad in static fields for reuse and tells a single registered callback when
 * the ad is ready or when loading gave up. loadAd registers the callback. If an ad is already held
 * it reports at once; otherwise it starts loadNativeAds with the admob_native unit id. A failure
 * there falls back to reLoadNativeAds with back_admob_native, and only a failure of that second
 * request reaches adFaildToLoad. reloadAds destroys the held ad and fetches a new one, while
 * isreadytoshow checks the flag and the held ad together.
 */
package com.elnofen.pickerandroid.photopicker.prefixAds;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class BigNativeAdLoader {
    /**
     * Held until reloadAds destroys it. While it is non-null, later loads discard the ads they
     * receive.
     */
    public static NativeAd AdmobNativeAd;
    public static boolean isAdmobNativeAdLoaded = false;
    /**
     * Only the listener from the latest loadAd call is kept, and earlier listeners get no further
     * calls.
     */
    public static adCallback mcallback;

    public static boolean verifyInstallerId(Context context) {
        return true;
    }

    /**
     * With an ad already held, the listener is called synchronously. Otherwise it is called later
     * from the load callback.
     */
    public static void loadAd(Context context, adCallback listener) {
        if (verifyInstallerId(context)) {
            mcallback = listener;
            if (AdmobNativeAd == null) {
                loadNativeAds(context);
            } else {
                listener.adLoaded();
            }
        }
    }

    public interface adCallback {
        void adLoaded();

        void adFaildToLoad();
    }

    public static boolean isreadytoshow(Context context) {
        return verifyInstallerId(context) && isAdmobNativeAdLoaded && AdmobNativeAd != null;
    }

    public static void loadNativeAds(Context context) {
        String admobNativeKey;
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        admobNativeKey = prefs.getString("admob_native", "");
        AdLoader adLoader = new AdLoader.Builder(context, admobNativeKey)
                .forNativeAd(ad -> {
                    // Keeps the first ad. If one is already held, the new ad is destroyed and no
                    // callback fires.
                    if (AdmobNativeAd != null) {
                        ad.destroy();
                        return;
                    }
                    isAdmobNativeAdLoaded = true;
                    AdmobNativeAd = ad;
                    if (mcallback != null) {
                        mcallback.adLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A first failure switches to the backup unit id instead of reporting to
                        // the callback.
                        reLoadNativeAds(context);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    public static void reLoadNativeAds(Context context) {
        String admobNativeKey;
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        admobNativeKey = prefs.getString("back_admob_native", "");
        AdLoader adLoader = new AdLoader.Builder(context, admobNativeKey)
                .forNativeAd(ad -> {
                    if (AdmobNativeAd != null) {
                        ad.destroy();
                        return;
                    }
                    isAdmobNativeAdLoaded = true;
                    AdmobNativeAd = ad;
                    if (mcallback != null) {
                        mcallback.adLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clears the flag but leaves AdmobNativeAd as it was, so isreadytoshow
                        // returns false even if an older ad is still held.
                        isAdmobNativeAdLoaded = false;
                        if (mcallback != null) {
                            mcallback.adFaildToLoad();
                        }
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    /**
     * Does nothing when no ad is held, so it only refreshes an existing ad. Setting the field to
     * null first lets the new ad pass the null check in the load callback.
     */
    public static void reloadAds(Context context) {
        if (verifyInstallerId(context)) {
            Log.w("msg", "reloadAds== " + BigNativeAdLoader.AdmobNativeAd);
            if (BigNativeAdLoader.AdmobNativeAd != null) {
                BigNativeAdLoader.AdmobNativeAd.destroy();
                BigNativeAdLoader.AdmobNativeAd = null;
                loadNativeAds(context);
            }
        }
    }
}
