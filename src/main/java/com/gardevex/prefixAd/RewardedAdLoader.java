/*
 * Keeps one rewarded AdMob ad in a static field for the whole app. Loading does nothing while
 * Data.getIsAppAdFree reports true. A failed load is retried once with a second id from
 * FirbaseAdmobID, and a second failure clears the ad. showVideoAd dereferences mRewardedVideoAd
 * directly, so callers check isAdLoaded first. Once shown, the ad is nulled, so each reward needs
 * a new load.
 */
package com.gardevex.prefixAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.gardevex.preference.FirbaseAdmobID;
import com.gardevex.staticData.Data;

public class RewardedAdLoader {


    public static  com.google.android.gms.ads.rewarded.RewardedAd mRewardedVideoAd;
    /**
     * Tracks the reward during a show as well as the load state. It is reset when the ad appears,
     * set again when the reward is earned, and passed to the caller on dismissal.
     */
    static boolean isRewardedLoaded = false;

    /**
     * Ignores isRewardedLoaded: the ad counts as ready whenever the reference is non-null and the
     * app is not ad-free.
     */
    public static boolean isAdLoaded(Context context) {
        boolean flag = false;
        if (!Data.getIsAppAdFree(context)) {
            if (mRewardedVideoAd != null) {
                flag = true;
            }
        }
        return flag;
    }


    public  static void loadAd(Context context) {
        if (!Data.getIsAppAdFree(context)) {
            loadRewardedVideoAd(context);
        }
    }


    public static void loadRewardedVideoAd(Context context) {
        if (!Data.getIsAppAdFree(context)) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(
                    context,
                    FirbaseAdmobID.getAdmobRewardAds(context),
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                            mRewardedVideoAd = rewardedAd;
                            isRewardedLoaded = true;
                            Log.w("msg", "Ad was loaded.");

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.w("msg", loadAdError.getMessage());
                            // The first failure tries the reload id. The existing mRewardedVideoAd
                            // is left as it is until the retry finishes.
                            reloadRewardedVideoAd(context);
                        }
                    });
        }
    }

    public static void reloadRewardedVideoAd(Context context) {
        if (!Data.getIsAppAdFree(context)) {
            RewardedAd.load(
                    context,
                    FirbaseAdmobID.getAdmobRewardAdsReloadAd(context),
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                            mRewardedVideoAd = rewardedAd;
                            isRewardedLoaded = true;
                            Log.w("msg", "Ad was loaded.");

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.w("msg", loadAdError.getMessage());
                            // The second failure ends the chain, and isAdLoaded reports false
                            // until loadAd is called again.
                            mRewardedVideoAd = null;
                            isRewardedLoaded = false;
                        }
                    });
        }
    }




    /**
     * Precondition: mRewardedVideoAd must be non-null, or this throws NullPointerException before
     * any callback runs. The content callback is attached before show so that every event of this
     * display is reported to the given callback.
     */
    public static void showVideoAd(Activity activity, mCallBack callback) {
        mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.w("msg", "Ad was shown.");
                // Nulling on show stops the same ad from being shown twice. Setting the flag false
                // here makes the value at dismissal depend on whether a reward followed.
                mRewardedVideoAd = null;
                isRewardedLoaded = false;

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Toast.makeText(activity, "Video AD is not available ... please try again",
                        Toast.LENGTH_LONG).show();
                Log.w("msg", "Ad failed to show.");
                // On a failed show, the user is shown a toast and the caller is told through
                // onAdLoadFailed; the reference is not cleared here.
                callback.onAdLoadFailed();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.w("msg", "Ad was dismissed.");
                // Example: if the user earns the reward, the caller has already received
                // onAdLoaded(true) and gets true again here. If the user closes the ad early, this
                // is the only call, and it passes false.
                callback.onAdLoaded(isRewardedLoaded);

            }
        });


        mRewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.w("msg", "The user earned the reward.");
                // Raising the flag here is what lets the later dismissal report true.
                isRewardedLoaded = true;
                callback.onAdLoaded(isRewardedLoaded);
            }
        });

    }
    /**
     * onAdLoaded carries whether a reward was earned during the last show, not whether an ad is
     * loaded.
     */
    public interface mCallBack {

        public void onAdLoaded(boolean b);

        public void onAdLoadFailed();

    }
}
