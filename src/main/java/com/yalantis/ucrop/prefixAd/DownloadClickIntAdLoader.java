/*
 * Loads and shows one AdMob interstitial kept in static state, with a big native ad from
 * BigNativeAdLoader as the alternative. loadAd starts an interstitial load with the primary unit
 * ID and a native load together. A failed primary load switches to the backup unit, which reloads
 * itself after each failure. isAdLoaded reports whether either kind is ready. showAd then shows
 * the interstitial, asks the caller to show the native ad, or reports completion, optionally only
 * on every Nth call counted in preferences. The interstitial is cleared once displayed, so callers
 * reload through loadAd afterwards.
 */
package com.yalantis.ucrop.prefixAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yalantis.ucrop.PreferenceManager;
import com.yalantis.ucrop.R;

public class DownloadClickIntAdLoader {
    //admob Ad
    public static boolean adclose = false;
    /**
     * Never assigned in this class; config reads go through DataAd.remoteConfig.
     */
    public static FirebaseRemoteConfig remoteConfig;
    /**
     * Refilled from remote config on each showAd call.
     */
    public static int admob_interestial_count;
    /**
     * Working copy of the counter stored in preferences under admob_count; showAd loads it,
     * increments it and saves it back.
     */
    public static int admob_count = 0;
    public static boolean isAdmobIntAdLoaded = false;
    /**
     * The ready interstitial, or null when none has loaded or the last one has already been shown;
     * every load callback writes it.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    /**
     * Written by isAdLoaded: true only when the ready ad is the interstitial rather than the
     * native fallback.
     */
    public static boolean AdmobIntAdLoaded = false;
    public static DownloadClickIntAdLoader.adfinish myadfinish;
    public static DownloadClickIntAdLoader.newadfinish newmyadfinish;

    public static boolean isAdLoaded(Context context) {

        Log.w("msg", "ucrop isloaded ");
        // The interstitial takes priority; the native ad counts as loaded only when no
        // interstitial is ready.
        if (mAdmobInterstitialAd != null) {
            Log.w("msg", "ucrop isloaded 1 ");
            AdmobIntAdLoaded = true;
            return true;
        } else if (BigNativeAdLoader.isreadytoshow(context)) {
            Log.w("msg", "ucrop isloaded 2 ");
            AdmobIntAdLoaded = false;
            return true;
        } else {
            Log.w("msg", "ucrop isloaded 3 ");

            AdmobIntAdLoaded = false;
            return false;
        }

    }

    /**
     * Reports readiness at call time only; when nothing is ready it starts new loads and returns
     * false, so a later call may succeed.
     */
    public static boolean isreadytoShowAd(AppCompatActivity context) {
        if (isAdLoaded(context)) {
            return true;
        } else {
            loadAd(context);
            return false;
        }
    }

    /**
     * Both loads run in parallel, and their results arrive later through callbacks, not during
     * this call.
     */
    public static void loadAd(final Context context) {

        if (DataAd.verifyInstallerId(context)) {
            loadAdmobInt(context);
            BigNativeAdLoader.loadNativeAds(context);
        }
    }


    //admob Ad
    public static void loadAdmobInt(final Context context) {

        // Uses the remote config unit ID when it is non-empty, else the admob_interestial string
        // resource. On failure the static ad is cleared and loading moves to the backup unit in
        // reLoadAdmobInt.
        InterstitialAd.load(context, (!DataAd.remoteConfig.getString(DataAd.admob_interestial_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.admob_interestial_new_2) : context.getString(R.string.admob_interestial)), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mAdmobInterstitialAd = interstitialAd;
                isAdmobIntAdLoaded = true;

                Log.w("msg", "ucrop admob first onAdLoaded method   ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.w("msg", "ucrop admob first  onAdFailedToLoad method   " + loadAdError.getMessage());

                mAdmobInterstitialAd = null;
                isAdmobIntAdLoaded = false;

                reLoadAdmobInt(context);
            }
        });
    }

    /**
     * Same as loadAdmobInt but with the backup unit ID; each failure calls this method again from
     * its callback, so loading repeats until a load succeeds.
     */
    public static void reLoadAdmobInt(final Context context) {
        InterstitialAd.load(context, (!DataAd.remoteConfig.getString(DataAd.back_admob_interestial_new_2).equals("") ? DataAd.remoteConfig.getString(DataAd.back_admob_interestial_new_2) : context.getString(R.string.back_admob_interestial)), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mAdmobInterstitialAd = interstitialAd;
                isAdmobIntAdLoaded = true;

                Log.w("msg", "ucrop admob re onAdLoaded method   ");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.w("msg", "ucrop admob re onAdFailedToLoad method   " + loadAdError.getMessage());

                mAdmobInterstitialAd = null;
                isAdmobIntAdLoaded = false;

                reLoadAdmobInt(context);
            }
        });
    }

    public static void onDestroy() {
    }


    /**
     * The listener is kept in newmyadfinish only while showAd runs; the show callbacks report to
     * the listener passed to that call.
     */
    public static void showAd(final Activity context, newadfinish adfinish) {
        Log.w("msg", "playstore install admob interstrial verifyInstallerId " + DataAd.verifyInstallerId(context));

        if (DataAd.verifyInstallerId(context)) {
            Log.w("msg", "playstore install admob interstrial newshowAd ");
            newmyadfinish = adfinish;
            Log.w("msg", "is_ads_show_newshowAd ucrop-- " + isAdmobIntAdLoaded);
            Log.w("msg", "is_ads_show_newshowAd 12 crop-- " + DataAd.remoteConfig.getString(DataAd.is_admob_interestial_adscount_on));

            // The adscount parameter must parse as an integer. It is parsed on every call, even
            // when counting is off, and an unparsable value throws here before any listener is
            // called.
            admob_interestial_count = Integer.parseInt(DataAd.remoteConfig.getString(DataAd.admob_interestial_adscount).toString());
            // Without counting, every call offers an ad: the interstitial if loaded, else the
            // native ad through nativeshow, else it goes straight to newadfinished.
            if (!DataAd.remoteConfig.getString(DataAd.is_admob_interestial_adscount_on).equals("true")) {
                if (mAdmobInterstitialAd != null) {
                    mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            adfinish.newadfinished();

                            Log.w("msg", "admob onAdDismissedFullScreenContent   ");

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A display failure hands control to the caller's native ad path
                            // instead of finishing.
                            adfinish.nativeshow();
                            Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared once on screen so isAdLoaded stops reporting this spent ad;
                            // another needs a new loadAd.
                            mAdmobInterstitialAd = null;

                            Log.w("msg", "admob onAdShowedFullScreenContent   ");

                        }
                    });
                    mAdmobInterstitialAd.show(context);
                } else if (BigNativeAdLoader.isreadytoshow(context)) {
                    Log.w("msg", "is_ads_show 4");
                    // adclose is set only on paths where no interstitial is put on screen.
                    adclose = true;
                    newmyadfinish.nativeshow();
                } else {
                    Log.w("msg", "is_ads_show 5");
                    adclose = true;
                    newmyadfinish.newadfinished();
                }
            } else {

                admob_count = PreferenceManager.getIntData(context, "admob_count");
                admob_count++;
                Log.w("msg", "ucrop admob_count : " + admob_count);
                // With admob_interestial_count 3 and a stored count of 2, the count becomes 3 and
                // 3 % 3 == 0, so an ad is offered. The next call makes 4 and goes straight to
                // newadfinished. A count of 0 makes this modulo throw.
                if (admob_count % admob_interestial_count == 0) {
                    if (mAdmobInterstitialAd != null) {
                        mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                adfinish.newadfinished();

                                Log.w("msg", "admob onAdDismissedFullScreenContent   ");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                adfinish.nativeshow();
                                Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                mAdmobInterstitialAd = null;
                                Log.w("msg", "admob onAdShowedFullScreenContent   ");

                            }
                        });
                        mAdmobInterstitialAd.show(context);
                    } else if (BigNativeAdLoader.isreadytoshow(context)) {
                        Log.w("msg", "is_ads_show 4");
                        adclose = true;
                        newmyadfinish.nativeshow();
                    } else {
                        Log.w("msg", "is_ads_show 5");
                        adclose = true;
                        newmyadfinish.newadfinished();
                    }
                } else {
                    adclose = true;
                    newmyadfinish.newadfinished();
                }
                // Saved after the decision in every counted path, so the count grows by one per
                // call whether or not an ad was shown.
                PreferenceManager.saveData(context, "admob_count", admob_count);
                Log.w("msg", "ucrop admob_count_pref : " + PreferenceManager.getIntData(context, "admob_count"));

            }
            newmyadfinish = null;

        }

    }

    /**
     * newadfinished lets the caller continue; nativeshow asks the caller to display the native ad
     * instead.
     */
    public interface newadfinish {
        void newadfinished();

        void nativeshow();
    }

    public interface adfinish {
        void adfinished();

        void nativeshow();
    }
}
