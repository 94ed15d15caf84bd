/*
 * Keeps one rewarded interstitial ad in static fields so any screen can check for it and show it.
 * Loading starts from loadAd with the primary unit id. If that request fails, one retry is made
 * with the backup id, and a failure there only clears the flag. After a shown ad is dismissed, a
 * new load begins on the same path that produced it. The readiness check and all loading are
 * skipped when the app is marked ad-free.
 */
package com.gardevex.prefixAd;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.gardevex.preference.FirbaseAdmobID;
import com.gardevex.staticData.Data;

public class RewardedInterstrialAdLoader {
    /**
     * The ad that is ready to show, or null. Either load path sets it, and the primary path clears
     * it on dismissal.
     */
    public static RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Tracks load success or failure, but it is only logged and does not affect the result of
     * isAdLoaded.
     */
    public static boolean isRewardedInterstitialAdLoaded = false;
    /**
     * Returns true only when the app is not ad-free and an ad object is held. The boolean flag
     * plays no part, so an ad counts as loaded exactly while the reference is non-null.
     */
    public static boolean isAdLoaded(Context context) {
        if (!Data.getIsAppAdFree(context)) {
            try {
                Log.w("msg","RewardedInterstrialAdLoader "+ "isAdLoaded or not " + rewardedInterstitialAd);
                Log.w("msg","RewardedInterstrialAdLoader "+ "isRewardedInterstitialAdLoaded " + isRewardedInterstitialAdLoaded);

            } catch (Exception e) {

            }
            if (rewardedInterstitialAd != null) {
                return true;
            }
        }
        return false;
    }
    /**
     * Entry point for callers: logs and starts a primary load unless the app is ad-free. It does
     * not check whether an ad is already held, so each call issues a new request whose result
     * replaces the stored ad.
     */
    public static void loadAd(Context context) {
        if (!Data.getIsAppAdFree(context)) {
            Log.w("msg","RewardedInterstrialAdLoader "+"loadAd");
            loadRewardedVideoAd(context);
        }
    }

    public static void loadRewardedVideoAd(Context context) {
        // The primary unit id is read before the ad-free check, so the lookup happens even when no
        // request follows.
        String Key = FirbaseAdmobID.getAdmobRewardedIntId(context);
        if (!Data.getIsAppAdFree(context)) {
            // The load is asynchronous, and its result arrives later in one of the two callbacks
            // below.
            RewardedInterstitialAd.load(context,Key,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.w("msg","RewardedInterstrialAdLoader "+"onAdFailedToLoad ");
                            isRewardedInterstitialAdLoaded = false;
                            // A failed primary load falls back once to the backup unit id, and
                            // that path does not retry again.
                            reloadRewardedVideoAd(context);
                        }
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            isRewardedInterstitialAdLoaded = true;
                            rewardedInterstitialAd = ad;
                            Log.w("msg","RewardedInterstrialAdLoader "+"onAdLoaded");
                            // The full-screen callback is attached right after the ad is stored,
                            // so that dismissal can trigger the next load.
                            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Start the next load as soon as the ad closes. The shown ad
                                    // is released first so it is not reported as loaded again.
                                    rewardedInterstitialAd = null;
                                    isRewardedInterstitialAdLoaded = false;
                                    loadRewardedVideoAd(context);
                                    Log.w("msg","RewardedInterstrialAdLoader "+"onAdDismissedFullScreenContent ");

                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show only logs the error code; the ad stays stored
                                    // and no new load starts.
                                    Log.w("msg","RewardedInterstrialAdLoader "+"onAdFailedToShowFullScreenContent " + adError.getCode() );

                                }
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.w("msg","RewardedInterstrialAdLoader "+"onAdShowedFullScreenContent ");
                                }
                            });
                        }
                    }
            );
        }
    }

    /**
     * Same flow as the primary load but with the backup unit id. A failed load here clears the
     * flag and stops, leaving any ad stored earlier in place.
     */
    public static void reloadRewardedVideoAd(Context context) {
        String Key = FirbaseAdmobID.getAdmobRewardedIntBackId(context);
        if (!Data.getIsAppAdFree(context)) {
            RewardedInterstitialAd.load(context,Key,
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.w("msg","onAdFailedToLoad");
                            isRewardedInterstitialAdLoaded = false;
                        }
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            isRewardedInterstitialAdLoaded = true;
                            Log.w("msg","onAdLoaded");
                            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Dismissal here starts another load with the backup id rather
                                    // than returning to the primary id.
                                    reloadRewardedVideoAd(context);
                                    Log.w("msg","onAdDismissedFullScreenContent");

                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when ad fails to show.
                                    Log.w("msg","onAdFailedToShowFullScreenContent "+adError);

                                }
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.w("msg","onAdShowedFullScreenContent");
                                }
                            });
                        }
                    }
            );
        }
    }


}
