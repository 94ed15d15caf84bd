/*
 * Puts a banner ad into the activity's admob_banner container, with its size chosen from remote
 * config, or a null size when the app is marked ad free. loadAdmobAllBannerADs runs only when
 * Data.verifyInstallerId passes. It releases the previous banner, builds a new AdView with the
 * first ad unit id, and on a load failure calls reLoadAdmobAllBannerADs. That method repeats the
 * setup once with a reload id and only hides the container if the second load also fails. A single
 * static mAdView is shared by all activities, and the pause, resume and destroy helpers act on
 * whatever banner it holds at the time.
 */
package com.gardevex.prefixAd;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.preference.FirbaseAdmobID;
import com.gardevex.staticData.Data;

import org.jetbrains.annotations.NotNull;

public class BannerAds {

    /**
     * The banner currently in use; it is replaced on each load or reload, so an earlier view stays
     * reachable only through its parent container.
     */
    public static  AdView mAdView ;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive size.
     * Example: 1080 px at density 2.75 gives 392 after the int cast.
     */
    private static AdSize getAdaptiveAdsize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    /**
     * Maps the home_activity_bottom_ad value to a simple, adaptive or smart banner; any other
     * value falls back to adaptive. Ad-free users get null.
     */
    private static AdSize getBannerHomeScreenAdSize(Activity activity) {
        AdSize adSize = null;
        Log.w("msg", "ad types for home screen--- " + Data.remoteConfig.getString(Data.home_activity_bottom_ad));
        if (!Data.getIsAppAdFree(activity)) {
            if (Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_simple_banner)) {
                adSize = AdSize.BANNER;

                Log.w("msg", "getBannerHomeScreenAdSize Same with Data.activity_bottom_simple_banner " + Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_simple_banner));
            } else if (Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_adaptive_banner)) {
                adSize = getAdaptiveAdsize(activity);
                Log.w("msg", "getBannerHomeScreenAdSize Same with Data.activity_bottom_adaptive_banner " + Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_adaptive_banner));


            } else if (Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_smart_banner)) {
                adSize = AdSize.SMART_BANNER;
                Log.w("msg", "getBannerHomeScreenAdSize Same with Data.activity_bottom_smart_banner " + Data.remoteConfig.getString(Data.home_activity_bottom_ad).equals(Data.activity_bottom_smart_banner));

            } else {
                adSize = getAdaptiveAdsize(activity);
                Log.w("msg", "getBannerHomeScreenAdSize Same with else ");
            }
        }
        Log.w("msg", "adSize from getBannerHomeScreenAdSize " + adSize);
        return adSize;
    }

    /**
     * Same mapping as the home screen version but keyed on bottom_banner_ad, and an unknown value
     * falls back to the fixed BANNER size instead of adaptive.
     */
    private static AdSize getBannerAllAdSize(Activity activity) {
        AdSize adSize = null;
        if (!Data.getIsAppAdFree(activity)) {
            Log.w("msg", "ad types for home screen--- " + Data.remoteConfig.getString(Data.bottom_banner_ad));
            if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_simple_banner)) {
                adSize = AdSize.BANNER;
                Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_simple_banner " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_simple_banner));
            } else if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_adaptive_banner)) {
                adSize = getAdaptiveAdsize(activity);
                Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_adaptive_banner " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_adaptive_banner));


            } else if (Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_smart_banner)) {
                adSize = AdSize.SMART_BANNER;
                Log.w("msg", "getBannerAllAdSize Same with Data.activity_bottom_smart_banner " + Data.remoteConfig.getString(Data.bottom_banner_ad).equals(Data.activity_bottom_smart_banner));

            } else {
                adSize = AdSize.BANNER;
                Log.w("msg", "getBannerAllAdSize Same with else ");
            }
        }
        Log.w("msg", "adSize from getBannerAllAdSize " + adSize);
        return adSize;
    }

    public static void loadAdmobAllBannerADs(Activity activity, boolean isHome) {
        // When the installer check fails nothing happens, not even hiding the container.
        if (Data.verifyInstallerId(activity)) {
            Log.w("msg", "playstore install admob BannerAds load ads ");

            // The previous banner is removed and destroyed only if it was created for this same
            // activity.
            releaseOldAd(activity);
            mAdView = new AdView(activity);
            // isHome decides which remote config key sets the size.
            mAdView.setAdSize(isHome ? getBannerHomeScreenAdSize(activity) : getBannerAllAdSize(activity));

            String Ads_id = FirbaseAdmobID.getAdmobBannerIds(activity);
            mAdView.setAdUnitId(Ads_id);

            // The activity's layout must contain an admob_banner FrameLayout for addView to work.
            FrameLayout adContainer_ = activity.findViewById(R.id.admob_banner);
            adContainer_.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();


            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container is made visible only once an ad arrives.
                    adContainer_.setVisibility(View.VISIBLE);
                    mAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(@NotNull LoadAdError adError) {
                    Log.w("msg", "admob : BannerADs onAdFailedToLoad  A  " + adError);
                    mAdView.setVisibility(View.GONE);
                    adContainer_.setVisibility(View.GONE);
                    // One retry with the reload id; the retry's own failure handler does not call
                    // back here, so the chain stops after the second attempt.
                    reLoadAdmobAllBannerADs(activity, isHome);

                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }
    }


    /**
     * Destroys the current banner but leaves mAdView set and the view inside its container.
     */
    public static void destroyAd(Activity activity) {
        if (Data.verifyInstallerId(activity)) {
            if (mAdView != null) {
                mAdView.destroy();
            }
        }
    }


    /**
     * Only the banner held in mAdView is paused, under the same installer check as loading.
     */
    public static void pauseAd(Activity activity) {
        if (Data.verifyInstallerId(activity)) {
            if (mAdView != null) {
                mAdView.pause();
            }
        }
    }


    /**
     * Has no installer check; its only caller here has already passed it. It adds a new AdView to
     * the same container, and the earlier failed view is destroyed and removed from it.
     */
    public static void reLoadAdmobAllBannerADs(Activity activity, boolean isHome) {

        releaseOldAd(activity);
        mAdView = new AdView(activity);
        mAdView.setAdSize(isHome ? getBannerHomeScreenAdSize(activity) : getBannerAllAdSize(activity));
        // Uses the reload ad unit id rather than the id from the first attempt.
        String Ads_id = FirbaseAdmobID.getAdmobBannerReloadAdIds(activity);
        mAdView.setAdUnitId(Ads_id);

        FrameLayout adContainer_ = activity.findViewById(R.id.admob_banner);
        adContainer_.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer_.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(@NotNull LoadAdError adError) {
                Log.w("msg", "admob : BannerADs onAdFailedToLoad  B  " + adError);
                // A second failure hides the banner and its container with no further retry.
                mAdView.setVisibility(View.GONE);
                adContainer_.setVisibility(View.GONE);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Hides both the admob_banner container and the rel_fb_ad layout; both views must exist in the
     * activity's layout.
     */
    public static void hideLay(Activity activity) {
        FrameLayout admobBanner = activity.findViewById(R.id.admob_banner);
        RelativeLayout lay = activity.findViewById(R.id.rel_fb_ad);
        admobBanner.setVisibility(View.GONE);
        lay.setVisibility(View.GONE);
    }

    private static void releaseOldAd(Activity activity) {
        // The context check leaves a banner created by another activity in place when this
        // activity loads its own.
        if (mAdView != null && mAdView.getContext() == activity) {
            if (mAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAdView.getParent()).removeView(mAdView);
            }
            mAdView.destroy();
        }
    }

    /**
     * Resumes the current banner, under the same installer check as loading.
     */
    public static void resumeAd(Activity activity) {
        if (Data.verifyInstallerId(activity)) {
            if (mAdView != null) {
                mAdView.resume();
            }
        }
    }
}
