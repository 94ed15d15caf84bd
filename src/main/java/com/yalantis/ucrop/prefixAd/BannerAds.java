/*
 * Shows an AdMob banner in the activity's admob_banner frame, using an ad unit id from remote
 * config or a string resource. When the primary banner fails, it is hidden, removed and destroyed,
 * and one backup banner on a second unit is tried; if the backup fails, the frame is simply
 * hidden. Banner size comes from a remote config value through getBannerAllAdSize. The static
 * mAdView holds the primary banner so that pauseAd, resumeAd and destroyAd can reach it. These
 * three methods and loadAdmobBannerADs act only when DataAd.verifyInstallerId passes.
 */
package com.yalantis.ucrop.prefixAd;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yalantis.ucrop.R;
import com.yalantis.ucrop.util.Data;

public class BannerAds {
  /**
   * Holds the most recent primary banner; the backup banner from reLoadAdmobBannerADs is never
   * stored here.
   */
  public static AdView mAdView;
  public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

  public static void loadAdmobBannerADs(Activity context) {
      // When the installer check fails, no banner is created and the frame is left as it is.
      if (DataAd.verifyInstallerId(context)) {
        AdView mAdView = new AdView(context);
        BannerAds.mAdView = mAdView;
        mAdView.setAdSize(getBannerAllAdSize(context));
        // A non-empty remote value of admob_banner_new_2 is used as the unit id; an empty remote
        // value falls back to R.string.admob_banner.
        mAdView.setAdUnitId(!DataAd.remoteConfig.getString(DataAd.admob_banner_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.admob_banner_new_2) : context.getString(R.string.admob_banner));

        FrameLayout frameLayout = context.findViewById(R.id.admob_banner);
        // Every call adds a new AdView to the frame. A failed banner is removed and destroyed.
        frameLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
          @Override
          public void onAdClosed() {
          }

          @Override
          public void onAdFailedToLoad(LoadAdError adError) {
            // Hiding the frame keeps the empty slot from taking space while the backup loads; the
            // backup's onAdLoaded shows it again.
            mAdView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
            frameLayout.removeView(mAdView);
            mAdView.destroy();
            // fall back to the backup banner unit
            reLoadAdmobBannerADs(context);
          }

          @Override
          public void onAdOpened() {
          }

          @Override
          public void onAdLoaded() {
            // The frame is made visible only once a banner has actually loaded.
            frameLayout.setVisibility(View.VISIBLE);
            mAdView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAdClicked() {

          }
        });
      }
  }

  /**
   * Unlike the primary loader, this does not check the installer and does not store its view in
   * mAdView, so pauseAd, resumeAd and destroyAd never reach the backup banner.
   */
  public static void reLoadAdmobBannerADs(Activity context) {
          AdView mAdView = new AdView(context);
          mAdView.setAdSize(getBannerAllAdSize(context));
          // Same rule as the primary: a non-empty remote value of back_admob_banner_new_2,
          // otherwise R.string.back_admob_banner.
          mAdView.setAdUnitId(!DataAd.remoteConfig.getString(DataAd.back_admob_banner_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.back_admob_banner_new_2) : context.getString(R.string.back_admob_banner));

          FrameLayout frameLayout = context.findViewById(R.id.admob_banner);
          frameLayout.addView(mAdView);

          AdRequest adRequest = new AdRequest.Builder().build();
          mAdView.loadAd(adRequest);

          mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
              // A failed backup is only hidden; it stays in the frame, and no further attempt
              // follows.
              mAdView.setVisibility(View.GONE);
              frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
              frameLayout.setVisibility(View.VISIBLE);
              mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {

            }
          });
        }

  /**
   * Both ids must exist in the activity's layout, because the views returned by findViewById are
   * used without null checks.
   */
  public static void hideLay(Activity context) {
    FrameLayout frameLayout = context.findViewById(R.id.admob_banner);
    RelativeLayout relFbAdLayout = context.findViewById(R.id.rel_fb_ad);
    frameLayout.setVisibility(View.GONE);
    relFbAdLayout.setVisibility(View.GONE);
  }

  /**
   * Converts the screen width from pixels to dp for the adaptive size; for example, 1080 px at
   * density 2.625 gives 411.43, which the int cast truncates to 411.
   */
  private static AdSize getAdaptiveAdsize(Activity activity) {
    Display display = activity.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float widthPixels = (float) outMetrics.widthPixels;
    float density = (float) outMetrics.density;
    int adWidth = (int) (widthPixels / density);
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
  }

  /**
   * Compares the remote value of bottom_banner_ad with the three constants themselves, not with
   * their remote values: simple gives BANNER, adaptive gives a width-based anchored size, smart
   * gives SMART_BANNER, and any other value, empty included, gives BANNER.
   */
  private static AdSize getBannerAllAdSize(Activity activity) {
    AdSize adSize;
    Log.w("msg", "ad types for ucrop Acticity---"+" " + Data.remoteConfig.getString(Data.bottom_banner_ad));

    Log.w("msg", "activity_bottom_simple_banner for ucrop Acticity---"+" " + Data.remoteConfig.getString(Data.activity_bottom_simple_banner));
    Log.w("msg", "activity_bottom_adaptive_banner for ucrop Acticity---"+" " + Data.remoteConfig.getString(Data.activity_bottom_adaptive_banner));
    Log.w("msg", "activity_bottom_smart_banner for ucrop Acticity---"+" " + Data.remoteConfig.getString(Data.activity_bottom_smart_banner));

    if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_simple_banner)) {
      adSize = AdSize.BANNER;
      Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_simple_banner in ucrop Acticity---"+" " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_simple_banner));

    }
    else if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_adaptive_banner)) {
      adSize = getAdaptiveAdsize(activity);
      Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_adaptive_banner "+" in ucrop Acticity " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_adaptive_banner));

    } else if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_smart_banner)) {
      adSize = AdSize.SMART_BANNER;
      Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_smart_banner "+" in ucrop Acticity " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_smart_banner));
    }

    else {
      adSize = AdSize.BANNER;
      Log.w("msg", "getBannerAllAdSize Same with else ");
    }
    Log.w("msg", "adSize from getBannerAllAdSize "+adSize);

    return adSize;
  }

  /**
   * destroyAd, pauseAd and resumeAd act on the primary banner only, and only when the installer
   * check passes and a banner exists.
   */
  public static void destroyAd(Context context) {
    if (DataAd.verifyInstallerId(context)) {
      if (BannerAds.mAdView != null) {
        BannerAds.mAdView.destroy();
      }
    }
  }

  public static void pauseAd(Context context) {
    if (DataAd.verifyInstallerId(context)) {
      if (BannerAds.mAdView != null) {
        BannerAds.mAdView.pause();
      }
    }
  }

  public static void resumeAd(Context context) {
    if (DataAd.verifyInstallerId(context)) {
      if (BannerAds.mAdView != null) {
        BannerAds.mAdView.resume();
      }
    }
  }
}
