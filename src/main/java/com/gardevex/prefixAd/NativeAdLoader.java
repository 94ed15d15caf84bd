/*
 * Holds a single native AdMob ad per instance and reports load results to one caller-supplied
 * adCallback. loadAd stores the callback and starts loadNativeAds. That method tries the
 * remote-config ad unit id (or a resource fallback), and on failure it tries a backup id once
 * through reLoadNativeAds. Only a failure of that backup load reaches adFaildToLoad. reloadAds
 * destroys the current ad and starts the chain again, reusing whatever callback was stored last.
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

public class NativeAdLoader {

    /**
     * Called without a null check from the load listeners, so it must be set through loadAd before
     * any load completes.
     */
    public NativeAdLoader.adCallback mcallback;
    public boolean isAdmobNativeAdLoaded = false;
    public com.google.android.gms.ads.nativead.NativeAd AdmobNativeAd = null;


    /**
     * Requires both the flag and a non-null ad. After reloadAds nulls the ad, this returns false
     * until a new ad arrives.
     */
    public boolean isreadytoshow(Activity act) {
        if (Data.verifyInstallerId(act)) {
            if (isAdmobNativeAdLoaded && AdmobNativeAd != null) {
                return true;
            }
        }
        return false;
    }


    public void loadAd(Activity act, NativeAdLoader.adCallback mycalback) {
        if (Data.verifyInstallerId(act)) {
            mcallback = mycalback;
            loadNativeAds(act);
        }
    }


    /**
     * An empty remote value selects R.string.admob_native. A successful load replaces
     * AdmobNativeAd without destroying the ad held before.
     */
    public void loadNativeAds(Context context) {
        String admobid;
        if(!Data.remoteConfig.getString(Data.admob_native_new_2).equals(""))
        {
            admobid = Data.remoteConfig.getString(Data.admob_native_new_2);
        }
        else {
            admobid = context.getString(R.string.admob_native);
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, admobid);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.w("msg", "onNativeAdLoaded game");
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = nativeAd;
                mcallback.adLoaded();
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.w("msg", "onAdFailedToLoad game " + loadAdError);
                isAdmobNativeAdLoaded = false;
                // The first failure goes to the backup id without notifying the caller, and the
                // old AdmobNativeAd reference is left in place.
                reLoadNativeAds(context);

            }
        })
                .withNativeAdOptions(adOptions)
                .build();

        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));

    }


    public void reLoadNativeAds(Context context) {
        String admobid;
        if(!Data.remoteConfig.getString(Data.back_admob_native_new_2).equals(""))
        {
            admobid = Data.remoteConfig.getString(Data.back_admob_native_new_2);
        }
        else {
            admobid = context.getString(R.string.back_admob_native);
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(context,admobid);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.w("msg", "onNativeAdLoaded game");
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = nativeAd;
                mcallback.adLoaded();
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();


        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.w("msg", "onAdFailedToLoad game " + loadAdError);
                isAdmobNativeAdLoaded = false;

                // The caller hears of a failure only here, after both the primary and backup ids
                // have failed.
                mcallback.adFaildToLoad();

            }
        })
                .withNativeAdOptions(adOptions)
                .build();

        adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }



    /**
     * Does nothing when no ad is held, so it cannot start a first load. The old ad is destroyed
     * and nulled before the new load starts, so isreadytoshow stays false in between.
     */
    public void reloadAds(Activity act) {
        if (Data.verifyInstallerId(act)) {
            Log.w("msg", "reloadAds== " + AdmobNativeAd);
            if (AdmobNativeAd != null) {
                AdmobNativeAd.destroy();
                AdmobNativeAd = null;
                loadNativeAds(act);
            }
        }
    }

    public interface adCallback {
        public void adLoaded();

        public void adFaildToLoad();
    }
}
