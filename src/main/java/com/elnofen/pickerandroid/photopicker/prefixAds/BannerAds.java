/*
 * Loads a bottom banner ad into the activity's admob_banner FrameLayout and lets callers pause,
 * resume or destroy it. loadAdmobBannerADs picks the size from the bottom_banner_ad string in
 * THEME_PREFS and the unit id from admob_banner. If that load fails, the view is torn down and
 * reLoadAdmobBannerADs tries again with a fixed BANNER size and the back_admob_banner unit id.
 * Both loaders store their new view in the static mAdView, and pauseAd, resumeAd and destroyAd act
 * on that field, so they reach only the most recently created view. The public load, pause, resume
 * and destroy calls are gated by verifyInstallerId, which returns true, so the gate never blocks.
 */
package com.elnofen.pickerandroid.photopicker.prefixAds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.elnofen.pickerandroid.photopicker.R;

public class BannerAds {
    /**
     * Shared by both loaders and the lifecycle methods. Each load replaces it, so an older view
     * can no longer be reached through it. It is null until the first load.
     */
    public static AdView mAdView;

    /**
     * Returns true for any context, so each call guarded by it goes ahead.
     */
    public static boolean verifyInstallerId(Context context) {
        return true;
    }

    /**
     * Converts the screen width from pixels to dp and asks the SDK for an anchored adaptive banner
     * of that width in the current orientation. Example: 1080 px at density 2.75 gives (int) 392.7
     * = 392 dp.
     */
    private static AdSize getAdaptiveAdsize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Maps the bottom_banner_ad preference to a size. "banner" gives BANNER, "adaptive_banner"
     * gives the width-based adaptive size, and "smart_banner" gives SMART_BANNER. Anything else,
     * including a missing key read as "", falls back to BANNER. Each check rereads the preference,
     * and the value read here is only logged.
     */
    private static AdSize getBannerAllAdSize(Activity context) {
        AdSize adSize = null;
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        String value = prefs.getString("bottom_banner_ad", "");
        Log.w("msg", "ad types for Unsplash Screen--- " + value);
        if (getValueForSimpleBanner(context)) {
            adSize = AdSize.BANNER;
            Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_simple_banner for Unsplash Screen--- " + getValueForSimpleBanner(context));
        } else if (getValueForAdaptiveBanner(context)) {
            adSize = getAdaptiveAdsize(context);
            Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_adaptive_banner for Unsplash Screen--- " + getValueForAdaptiveBanner(context));
        } else if (getValueForSmartBanner(context)) {
            adSize = AdSize.SMART_BANNER;
            Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_smart_banner for Unsplash Screen--- " + getValueForSmartBanner(context));
        } else {
            adSize = AdSize.BANNER;
            Log.w("msg", "getBannerAllAdSize Same with else ");
        }
        Log.w("msg", "adSize from getBannerAllAdSize " + adSize);
        return adSize;
    }

    private static boolean getValueForAdaptiveBanner(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        String value = prefs.getString("bottom_banner_ad", "");
        return value.equals("adaptive_banner");
    }

    private static boolean getValueForSimpleBanner(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        String value = prefs.getString("bottom_banner_ad", "");
        return value.equals("banner");
    }

    private static boolean getValueForSmartBanner(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        String value = prefs.getString("bottom_banner_ad", "");
        return value.equals("smart_banner");
    }

    /**
     * The activity layout must contain both admob_banner and rel_fb_ad. Otherwise findViewById
     * returns null and setVisibility throws.
     */
    public static void hideLay(final Activity context) {
        FrameLayout mAdContainer;
        RelativeLayout mFBRl;
        mAdContainer = (FrameLayout) context.findViewById(R.id.admob_banner);
        mFBRl = (RelativeLayout) context.findViewById(R.id.rel_fb_ad);
        mAdContainer.setVisibility(View.GONE);
        mFBRl.setVisibility(View.GONE);
    }

    public static void loadAdmobBannerADs(final Activity context) {
        if (verifyInstallerId(context)) {
            final FrameLayout adContainer;
            mAdView = new AdView(context);
            // The final local ties each listener callback to this particular view, even after a
            // later load replaces mAdView.
            final AdView adView = mAdView;
            mAdView.setAdSize(getBannerAllAdSize(context));
            SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
            String billingKeyBlock = prefs.getString("admob_banner", "");
            mAdView.setAdUnitId(billingKeyBlock);
            // The activity layout must provide admob_banner. A missing id makes findViewById
            // return null, and addView then throws.
            adContainer = (FrameLayout) context.findViewById(R.id.admob_banner);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // The failed view is hidden, removed and destroyed before the fallback
                    // request, so it does not stay in the container beside the fallback view.
                    adView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    adContainer.removeView(adView);
                    adView.destroy();
                    reLoadAdmobBannerADs(context);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // The container may still be hidden from an earlier failure, so it is made
                    // visible again together with the view.
                    adContainer.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Acts only on the latest view in mAdView. Before the first load, nothing happens.
     */
    public static void pauseAd(Context context) {
        if (verifyInstallerId(context)) {
            if (mAdView != null) {
                mAdView.pause();
            }
        }
    }

    /**
     * Fallback path with a fixed BANNER size and the back_admob_banner unit id. It is not gated by
     * verifyInstallerId, and its failure handler does not retry. A second failure only hides the
     * view and the container, and the view stays attached.
     */
    public static void reLoadAdmobBannerADs(final Activity context) {

        final FrameLayout adContainer;
        mAdView = new AdView(context);
        final AdView adView = mAdView;

        mAdView.setAdSize(AdSize.BANNER);
        SharedPreferences prefs = context.getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        String billingKeyBlock = prefs.getString("back_admob_banner", "");
        mAdView.setAdUnitId(billingKeyBlock);
        adContainer = (FrameLayout) context.findViewById(R.id.admob_banner);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adView.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void resumeAd(Context context) {
        if (verifyInstallerId(context)) {
            if (mAdView != null) {
                mAdView.resume();
            }

        }
    }

    /**
     * Destroys the current view without clearing mAdView or removing the view from its container.
     */
    public static void destroyAd(Context context) {
        if (verifyInstallerId(context)) {
            if (mAdView != null) {
                mAdView.destroy();
            }
        }
    }
}
