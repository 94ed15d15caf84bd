/*
 * Keeps one native ad in static fields so it can be loaded once and shown later. loadAd stores a
 * callback and returns the cached ad at once if there is one; otherwise it requests the primary
 * unit. If the primary request fails, the backup unit is tried, and a backup failure is reported
 * through adFaildToLoad. reloadAds destroys the cached ad and requests a fresh one. Every load
 * shares the static ad, the loaded flag and the single callback.
 */
package com.yalantis.ucrop.prefixAd;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.yalantis.ucrop.R;

public class BigNativeAdLoader {
  /**
   * Set by the success listener of either unit and cleared only by reloadAds.
   */
  public static NativeAd AdmobNativeAd;
  public static boolean isAdmobNativeAdLoaded;


  /**
   * A single shared listener: each loadAd call replaces the one before it, and both load paths
   * report to it.
   */
  public static adCallback mcallback;

  public static boolean isreadytoshow(Context activity) {
    if (DataAd.verifyInstallerId(activity)) {
      // Reports ready only when the installer check passes, the flag is set and an ad is cached.
      return isAdmobNativeAdLoaded && AdmobNativeAd != null;
    } else {
      return false;
    }
  }

  public static void loadAd(Context activity, adCallback callback) {
    if (DataAd.verifyInstallerId(activity)) {
      mcallback = callback;
      if (AdmobNativeAd == null) {
        loadNativeAds(activity);
      } else {
        // With an ad already cached, the callback fires synchronously and no new request is made.
        mcallback.adLoaded();
      }
    }
  }

  public interface adCallback {
    void adLoaded();

    void adFaildToLoad();
  }

  public static void reloadAds(Context activity) {
    if (DataAd.verifyInstallerId(activity)) {
      Log.w("msg", "reloadAds== " + AdmobNativeAd);
      // Nothing is loaded when no ad is cached; the first load has to come from loadAd.
      if (AdmobNativeAd != null) {
        AdmobNativeAd.destroy();
        AdmobNativeAd = null;
        loadNativeAds(activity);
      }
    }
  }

  public static void back_loadNativeAds(Context context) {
    // Uses a non-empty remote value of back_admob_native_new_2 as the unit id, otherwise
    // R.string.back_admob_native.
    String adunitid = !DataAd.remoteConfig.getString(DataAd.back_admob_native_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.back_admob_native_new_2) : context.getString(R.string.back_admob_native);
    AdLoader adLoader = new AdLoader.Builder(context, adunitid).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd nativeAd) {
        isAdmobNativeAdLoaded = true;
        AdmobNativeAd = nativeAd;
        if (mcallback != null) {
          mcallback.adLoaded();

        }
      }
    }).withAdListener(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        // This is the end of the fallback chain: the flag is cleared, the listener is told, and no
        // retry follows.
        isAdmobNativeAdLoaded = false;
        if (mcallback != null) {
          mcallback.adFaildToLoad();

        }

      }
    }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

    adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));


  }

  public static void loadNativeAds(Context context) {
    // Uses a non-empty remote value of admob_native_new_2 as the unit id, otherwise
    // R.string.admob_native.
    String adunitid = !DataAd.remoteConfig.getString(DataAd.admob_native_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.admob_native_new_2) : context.getString(R.string.admob_native);
    AdLoader adLoader = new AdLoader.Builder(context, adunitid).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd nativeAd) {
        isAdmobNativeAdLoaded = true;
        AdmobNativeAd = nativeAd;

        if (mcallback != null) {
          mcallback.adLoaded();

        }

      }
    }).withAdListener(new AdListener() {
      @Override
      public void onAdFailedToLoad(LoadAdError adError) {
        isAdmobNativeAdLoaded = false;

        // fall back to the backup native ad unit
        if (mcallback != null) {
          // The backup is requested only when a callback is registered; with none, the failure
          // stops here.
          BigNativeAdLoader.back_loadNativeAds(context);
        }

      }
    }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

    adLoader.loadAd(MediationHelper.getAdReqvest(MediationHelper.ADTYPENATIVE));


  }


}
