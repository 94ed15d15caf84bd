/*
 * Preloads one AdMob native ad into static fields so that another screen can check for it and show
 * it later. loadAd stores a listener and starts loadNativeAds with the main ad unit. If that load
 * fails, a second request is made with the backup unit through reLoadNativeAds. Either successful
 * load stores the ad, sets the loaded flag and calls adLoaded. adFaildToLoad is called only when
 * the backup request also fails.
 */
package cn.refactor.lib.colordialog.util.preLoad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import cn.refactor.lib.colordialog.R;

import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class BigNativeAdLoader {
    /**
     * Holds the most recently loaded ad and is replaced by each later success.
     */
    public static com.google.android.gms.ads.nativead.NativeAd AdmobNativeAd;
    public static boolean isAdmobNativeAdLoaded;
    /**
     * Called from the load listeners. It must be set before a load finishes, or those listeners
     * dereference null.
     */
    public static adCallback mcallback;
    public static FirebaseRemoteConfig remoteConfig;







    /**
     * Because verifyInstallerId returns true for every context, the result depends only on the
     * loaded flag and the stored ad.
     */
    public static boolean isreadytoshow(Context context) {

        if (verifyInstallerId(context) && isAdmobNativeAdLoaded && AdmobNativeAd != null) {
            return true;

        }
        return false;
    }

    public static void loadAd(Context context, adCallback callback) {
        if (verifyInstallerId(context)) {
            BigNativeAdLoader.loadNativeAds(context);
            // The callback is stored just after the request is issued. Loads finish
            // asynchronously, so the listeners use whichever callback is stored when they run.
            mcallback = callback;

        }
    }



    @SuppressLint("MissingPermission")
    public static void loadNativeAds(Context activity) {

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // Uses the string resource unless the remote config value for admob_native_new_2 is
        // non-empty, in which case that value wins.
        String nativeAdsId = activity.getString(R.string.admob_native);

            if (!DataAd.remoteConfig.getString(DataAd.admob_native_new_2).equals("")) {
                nativeAdsId = DataAd.remoteConfig.getString(DataAd.admob_native_new_2);
            }


        com.google.android.gms.ads.AdLoader adLoader23 = new com.google.android.gms.ads.AdLoader.Builder(activity, nativeAdsId).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                Log.w("msg", "Adloaded=== ");
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = nativeAd;
                mcallback.adLoaded();

            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.w("msg", "AderrorCode=== " + errorCode);
                // A failure on the main unit does not clear the loaded flag or notify the
                // callback. It only retries once on the backup unit.
                reLoadNativeAds(activity);
            }
        }).withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build()).build();


        adLoader23.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }

    public static void reLoadNativeAds(Context activity) {

        remoteConfig = FirebaseRemoteConfig.getInstance();

        String nativeAdsId = activity.getString(R.string.back_admob_native);

        // Same rule as the main request, but using the backup resource and remote key.
        if (!DataAd.remoteConfig.getString(DataAd.back_admob_native_new_2).equals("")) {
            nativeAdsId = DataAd.remoteConfig.getString(DataAd.back_admob_native_new_2);
        }


        com.google.android.gms.ads.AdLoader adLoader23 = new com.google.android.gms.ads.AdLoader.Builder(activity, nativeAdsId).forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                Log.w("msg", "Adloaded=== ");
                isAdmobNativeAdLoaded = true;
                AdmobNativeAd = nativeAd;
                mcallback.adLoaded();

            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdFailedToLoad(LoadAdError errorCode) {
                Log.w("msg", "AderrorCode=== " + errorCode);
                // Failing on the backup unit ends the chain. The flag is cleared and the listener
                // is told the load failed.
                isAdmobNativeAdLoaded = false;
                mcallback.adFaildToLoad();

            }
        }).withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build()).build();


        adLoader23.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));
    }


    /**
     * Returns true for any context, so loadAd and isreadytoshow never stop on this check.
     */
    public static boolean verifyInstallerId(Context context) {
        return true;
    }





    /**
     * Receives the outcome of the load chain: adLoaded after either request succeeds, and
     * adFaildToLoad once both fail.
     */
    public interface adCallback {
        void adLoaded();

        void adFaildToLoad();



    }

}
