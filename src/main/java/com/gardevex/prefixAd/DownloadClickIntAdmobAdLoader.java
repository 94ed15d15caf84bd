/*
 * Holds one AdMob interstitial in static fields that every caller shares. The ad unit id comes
 * from remote config, with a string resource as fallback. A failed load is retried once through
 * reLoadAdmobInt with a second id, and that retry does not chain further. The isAdLoaded and
 * isreadytoShowAd checks count the interstitial or a BigNativeAdLoader native ad as ready, and
 * start loading when neither is. The two show methods show the interstitial, either on every call
 * or only on every Nth call (the count is kept in preferences), or otherwise tell the caller's
 * newadfinish to show a native ad or to finish. Showing nulls the static ad, so a fresh load is
 * needed before the next show.
 */
package com.gardevex.prefixAd;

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
import com.raltanor.colorful.keyboard.R;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.staticData.Data;

public class DownloadClickIntAdmobAdLoader {

    /**
     * The only interstitial held. The load callbacks set it, a failed load clears it, and it is
     * nulled as soon as it is shown, so a non-null value means it is ready to show.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    /**
     * Set by isAdLoaded. It is true only when that call found the interstitial ready, and false
     * when the answer came from the native ad or from nothing.
     */
    public static boolean AdmobIntAdLoaded = false;
    /**
     * Set by the load callbacks. It is not reset when the ad is shown, so readiness checks also
     * test mAdmobInterstitialAd for null.
     */
    public static boolean isAdmobIntAdLoaded = false;
    /**
     * Set to true on each show path that ends without showing the interstitial.
     */
    public static boolean adclose;
    /**
     * Running call counter. Each counted show call loads it from the "admob_count" preference,
     * increments it and saves it back.
     */
    public static int admob_count = 0;
    /**
     * Parsed from remote config on each show call. In counting mode only calls whose count is a
     * multiple of it may show the interstitial.
     */
    public static int admob_interestial_count = 0;
    public static adfinish myadfinish;
    /**
     * Holds the caller's callback only while a show method runs, and is set back to null before
     * the method returns.
     */
    public static newadfinish newmyadfinish;

    /**
     * Returns false at once when Data.verifyInstallerId fails. Otherwise it prefers the
     * interstitial and only then falls back to asking BigNativeAdLoader. It has no side effects
     * beyond the log lines and the AdmobIntAdLoaded flag.
     */
    public static boolean isAdLoaded(Activity act) {
        if (Data.verifyInstallerId(act)) {
            Log.w("msg", "playstore install admob interstrial isAdLoaded  " + isAdmobIntAdLoaded);
            if (isAdmobIntAdLoaded && mAdmobInterstitialAd != null) {
                Log.w("msg", "playstore install admob interstrial isAdLoaded  is loaded  ");
                AdmobIntAdLoaded = true;
                return true;
            } else if (BigNativeAdLoader.isreadytoshow(act)) {
                Log.w("msg", "playstore install admob interstrial isAdLoaded  else  if ");
                AdmobIntAdLoaded = false;
                return true;
            } else {
                Log.w("msg", "playstore install admob interstrial isAdLoaded  else ");
                AdmobIntAdLoaded = false;
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A false answer also starts loading both the interstitial and the native ad, so polling again
     * later can return true. A true answer starts no load.
     */
    public static boolean isreadytoShowAd(AppCompatActivity act) {
        if (isAdLoaded(act)) {

            return true;
        } else {
            loadAd(act);
            return false;
        }
    }


    /**
     * Loading is gated by the same Data.verifyInstallerId check as the other methods. When it
     * passes, it starts the interstitial load and the BigNativeAdLoader native load together.
     */
    public static void loadAd(Activity act) {
        Log.w("msg", "playstore install admob interstrial load " + Data.verifyInstallerId(act));
        if (Data.verifyInstallerId(act)) {
            Log.w("msg", "playstore install admob interstrial load ads ");
            loadAdmobInt(act);
            BigNativeAdLoader.loadNativeAds(act);

        }
    }


    public static void loadAdmobInt(Context context) {
        // An empty remote-config value selects R.string.admob_interestial; any other value is used
        // as the ad unit id.
        InterstitialAd.load(
                context,
                !Data.remoteConfig.getString(Data.admob_interestial_new_2).equals("") ? Data.remoteConfig.getString(Data.admob_interestial_new_2) : context.getString(R.string.admob_interestial),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mAdmobInterstitialAd reference stays null until
                        // an ad is loaded.
                        mAdmobInterstitialAd = interstitialAd;
                        isAdmobIntAdLoaded = true;
                        Log.w("msg", "admob first onAdLoaded method   ");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mAdmobInterstitialAd = null;
                        isAdmobIntAdLoaded = false;
                        Log.w("msg", "admob first  onAdFailedToLoad method   " + loadAdError);
                        // The first failure hands over to the backup id. reLoadAdmobInt does not
                        // retry again, so one call makes at most two load attempts.
                        reLoadAdmobInt(context);

                    }
                });
    }


    /**
     * Shows the interstitial if one is held. Otherwise it asks the caller to show the native ad
     * via nativeshow(), and failing that it finishes via newadfinished(). The callback is kept in
     * a static field only while the call runs; a showing ad reports to the one passed to it.
     */
    public static void newexitshowAd(Activity activity, final boolean bflag, final newadfinish mycallback) {
        // When this check fails, neither callback method is called, so the caller gets no signal
        // at all.
        if (Data.verifyInstallerId(activity)) {
            Log.w("msg", "playstore install admob interstrial newshowAd ");
            newmyadfinish = mycallback;
            Log.w("msg", "is_ads_show_newshowAd-- " + isAdmobIntAdLoaded);
            // The remote value must parse as an integer, because Integer.parseInt throws
            // NumberFormatException otherwise. In counting mode a value of 0 makes the modulo
            // below throw ArithmeticException.
            admob_interestial_count = Integer.parseInt(Data.remoteConfig.getString(Data.admob_interestial_adscount).toString());
            // Any remote value other than the exact string "true" selects the uncounted mode, in
            // which every call may show the interstitial.
            if (!Data.remoteConfig.getString(Data.is_admob_interestial_adscount_on).equals("true")) {
                if (mAdmobInterstitialAd != null) {
                    // A new callback is attached before each show, so the dismissal or failure
                    // reaches this call's mycallback rather than the static field, which is
                    // already null by then.
                    mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            mAdmobInterstitialAd = null;
                            Log.w("msg", "admob onAdShowedFullScreenContent   ");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            mycallback.newadfinished();
                            Log.w("msg", "admob onAdDismissedFullScreenContent   ");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            mycallback.newadfinished();
                            Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());

                        }
                    });

                    // show returns before the ad is dismissed. The caller is told the outcome
                    // later through the callback above.
                    mAdmobInterstitialAd.show(activity);
                } else {
                    // No interstitial is held, so a ready native ad takes precedence over
                    // finishing straight away.
                    if (BigNativeAdLoader.isreadytoshow(activity)) {
                        Log.w("msg", "is_ads_show 4");
                        DownloadClickIntAdmobAdLoader.adclose = true;
                        newmyadfinish.nativeshow();
                    } else {
                        Log.w("msg", "is_ads_show 5");
                        DownloadClickIntAdmobAdLoader.adclose = true;
                        newmyadfinish.newadfinished();
                    }
                }

            } else {
                // The counter persists across app restarts through PreferenceManager.
                admob_count = PreferenceManager.getIntData(activity, "admob_count");
                admob_count++;
                Log.w("msg", "admob_count : " + admob_count);
                // Example: with admob_interestial_count 3 and a stored value of 5, the count
                // becomes 6 and 6 % 3 == 0, so the ad path runs. With a stored value of 6 the
                // count becomes 7, and the caller is finished directly.
                if (admob_count % admob_interestial_count == 0) {
                    if (mAdmobInterstitialAd != null) {
                        mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mAdmobInterstitialAd = null;
                                Log.w("msg", "admob onAdShowedFullScreenContent   ");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                mycallback.newadfinished();
                                Log.w("msg", "admob onAdDismissedFullScreenContent   ");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mycallback.newadfinished();
                                Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());

                            }
                        });

                        mAdmobInterstitialAd.show(activity);
                    } else {
                        if (BigNativeAdLoader.isreadytoshow(activity)) {
                            Log.w("msg", "is_ads_show 4");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.nativeshow();
                        } else {
                            Log.w("msg", "is_ads_show 5");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.newadfinished();
                        }
                    }

                } else {
                    DownloadClickIntAdmobAdLoader.adclose = true;
                    newmyadfinish.newadfinished();
                }
                // The count is saved on both branches, so skipped calls advance toward the next
                // multiple as well.
                PreferenceManager.saveData(activity, "admob_count", admob_count);
            }
            // The callback passed to FullScreenContentCallback is the captured parameter, so
            // clearing this field does not stop a showing ad from reporting back.
            newmyadfinish = null;
        }


    }


    /**
     * Follows the same flow as newexitshowAd, with two differences. When the interstitial fails to
     * show, the caller gets nativeshow() instead of newadfinished(). In the uncounted mode, bflag
     * decides whether a native ad may be used as a fallback. newmyadfinish holds the callback only
     * until the method returns.
     */
    public static void newshowAd(Activity activity, final boolean bflag, final newadfinish mycallback) {
        if (Data.verifyInstallerId(activity)) {
            Log.w("msg", "playstore install admob interstrial newshowAd ");
            newmyadfinish = mycallback;
            Log.w("msg", "is_ads_show_newshowAd-- " + isAdmobIntAdLoaded);
            Log.w("msg", "is_admob_interestial_count_on : " + Data.remoteConfig.getString(Data.is_admob_interestial_adscount_on));
            Log.w("msg", "admob_interestial_count : " + Data.remoteConfig.getString(Data.admob_interestial_adscount));
            // This has the same parse requirement as newexitshowAd: a non-integer value throws
            // here, and 0 throws at the modulo in counting mode.
            admob_interestial_count = Integer.parseInt(Data.remoteConfig.getString(Data.admob_interestial_adscount));
            if (!Data.remoteConfig.getString(Data.is_admob_interestial_adscount_on).equals("true")) {
                if (mAdmobInterstitialAd != null) {
                    mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            mAdmobInterstitialAd = null;
                            Log.w("msg", "admob onAdShowedFullScreenContent   ");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            mycallback.newadfinished();
                            Log.w("msg", "admob onAdDismissedFullScreenContent   ");
                        }

                        // A failed show falls through to a native ad here, even though no native
                        // readiness check is made first.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            mycallback.nativeshow();
                            Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());

                        }
                    });

                    mAdmobInterstitialAd.show(activity);
                } else {
                    // With bflag false, a missing interstitial always finishes the caller and
                    // never offers the native ad.
                    if (bflag) {
                        if (BigNativeAdLoader.isreadytoshow(activity)) {
                            Log.w("msg", "is_ads_show 4");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.nativeshow();
                        } else {
                            Log.w("msg", "is_ads_show 5");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.newadfinished();
                        }
                    } else {
                        Log.w("msg", "is_ads_show 5");
                        DownloadClickIntAdmobAdLoader.adclose = true;
                        newmyadfinish.newadfinished();
                    }
                }

            } else {
                // In counting mode bflag is not consulted. The native fallback depends only on
                // BigNativeAdLoader being ready.
                admob_count = PreferenceManager.getIntData(activity, "admob_count");
                admob_count++;
                Log.w("msg", "admob_count : " + admob_count);
                // Example: with a count setting of 2, the stored values 1, 2, 3 become 2, 3, 4.
                // Only the calls that produce 2 and 4 reach the ad path.
                if (admob_count % admob_interestial_count == 0) {
                    if (mAdmobInterstitialAd != null) {
                        mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mAdmobInterstitialAd = null;
                                Log.w("msg", "admob onAdShowedFullScreenContent   ");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                mycallback.newadfinished();
                                Log.w("msg", "admob onAdDismissedFullScreenContent   ");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                mycallback.nativeshow();
                                Log.w("msg", "admob onAdFailedToShowFullScreenContent adError   " + adError.getMessage());

                            }
                        });

                        mAdmobInterstitialAd.show(activity);
                    } else {
                        if (BigNativeAdLoader.isreadytoshow(activity)) {
                            Log.w("msg", "is_ads_show 4");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.nativeshow();
                        } else {
                            Log.w("msg", "is_ads_show 5");
                            DownloadClickIntAdmobAdLoader.adclose = true;
                            newmyadfinish.newadfinished();
                        }
                    }

                } else {
                    DownloadClickIntAdmobAdLoader.adclose = true;
                    newmyadfinish.newadfinished();
                }
                // The count is saved whichever branch ran, then read back for the log.
                PreferenceManager.saveData(activity, "admob_count", admob_count);
                Log.w("msg", "admob_count_pref : " + PreferenceManager.getIntData(activity, "admob_count"));

            }
            newmyadfinish = null;
        }


    }


    /**
     * Uses the backup ad unit id, again falling back to a string resource when the remote value is
     * empty. On success it sets the same static fields as loadAdmobInt.
     */
    public static void reLoadAdmobInt(Context context) {
        InterstitialAd.load(
                context,
                !Data.remoteConfig.getString(Data.back_admob_interestial_new_2).equals("") ? Data.remoteConfig.getString(Data.back_admob_interestial_new_2) : context.getString(R.string.back_admob_interestial),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mAdmobInterstitialAd reference stays null until
                        // an ad is loaded.
                        mAdmobInterstitialAd = interstitialAd;
                        isAdmobIntAdLoaded = true;
                        Log.w("msg", "admob second onAdLoaded method   ");
                    }

                    // This is the end of the retry chain. The ad stays null until loadAdmobInt is
                    // called again, for example through isreadytoShowAd.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        mAdmobInterstitialAd = null;
                        isAdmobIntAdLoaded = false;
                        Log.w("msg", "admob second onAdFailedToLoad method   " + loadAdError.getMessage());

                    }
                });
    }


    /**
     * Declared here, but no method shown takes it.
     */
    public interface adfinish {
        public void adfinished();
    }

    /**
     * Only newadfinished() or nativeshow() is called on each show path. The interstitial path
     * calls its method later, from the SDK callback.
     */
    public interface newadfinish {
        public void newadfinished();

        public void nativeshow();
    }

    public static void onDestroy() {


    }

}
