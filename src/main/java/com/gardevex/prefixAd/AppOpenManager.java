/*
 * Keeps one app open ad loaded and shows it whenever the whole process comes to the foreground,
 * except while the splash screen flag is set. The constructor registers the instance for activity
 * callbacks and for process lifecycle events. The activity callbacks track the most recently
 * started or resumed activity as the place to show the ad, and ON_START triggers
 * showAdIfAvailable. fetchAd loads a new ad unless a usable one exists, taking the ad unit id from
 * remote config or a string resource and storing it in preferences first. After the ad is
 * dismissed or fails to show, the reference is cleared and another load starts.
 */
package com.gardevex.prefixAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.mApp;
import com.gardevex.preference.PreferenceManager;
import com.gardevex.staticData.Data;

import java.util.Date;

/**
 * Loads and shows app open ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "msg";
    /**
     * Static, so it is shared by every instance; it becomes true only when the SDK reports the ad
     * on screen and false again on dismissal or failure.
     */
    private static boolean isShowingAd = false;
    /**
     * Public handle to the remote config singleton; fetchAd reads Data.remoteConfig instead of
     * this field.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    /**
     * Holds the loaded ad until it is shown; null means nothing is loaded or the last one has been
     * used.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final mApp myApplication;
    /**
     * Set by every started or resumed activity and cleared when that activity is destroyed;
     * fetchAd and showAdIfAvailable both use it, so an activity must have started first.
     */
    private Activity currentActivity;
    /**
     * Milliseconds since the epoch when the current ad loaded; 0 until the first load.
     */
    private long loadTime = 0;

    /**
     * Constructor.
     */
    public AppOpenManager(mApp myApplication) {
        this.myApplication = myApplication;
        // With a null application nothing is registered, so no activity callbacks or ON_START
        // events arrive.
        if (this.myApplication != null) {
            this.myApplication.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }


    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: for numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago
        // (10,800,000 ms) still counts and one loaded 5 hours ago does not.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Stores the loaded ad and its load time.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged; the next attempt comes from a later
                        // showAdIfAvailable or dismissal.
                        Log.w(LOG_TAG, "AppOpenManager----loadAdError " + loadAdError);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Storing the ad together with its time makes isAdAvailable true for the
                        // next four hours.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        Log.w(LOG_TAG, "AppOpenManager------loaded ");
                    }

                };


        AdRequest request = getAdRequest();

        String Ads_id;
        // A non-empty remote config value wins, otherwise the bundled string resource is used;
        // either way the id is written to preferences and read back for the load call.
        if (!Data.remoteConfig.getString(Data.admob_open_ads_new_2).equals("")) {
            Ads_id = Data.remoteConfig.getString(Data.admob_open_ads_new_2);
            PreferenceManager.saveData(currentActivity, "admob_open_ads", Ads_id);
            Log.w(LOG_TAG, "message open Ads from firbase " + Ads_id);
        } else {
            Log.w(LOG_TAG, "message open Ads from App");
            // The resource lookup goes through currentActivity, so this branch needs an activity
            // to be recorded.
            Ads_id = currentActivity.getResources().getString(R.string.admob_open_ads);
            PreferenceManager.saveData(currentActivity, "admob_open_ads", Ads_id);
        }
        Log.w(LOG_TAG, "message open Ads add id " + Ads_id);
        // The ad is loaded against the application rather than the activity, in portrait
        // orientation.
        AppOpenAd.load(
                this.myApplication, PreferenceManager.getStringData(currentActivity, "admob_open_ads"), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);


    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Both must hold: an ad is stored and it loaded less than four hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the destroyed activity is the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Started and resumed both record the activity, so the ad goes to whichever activity came
        // to the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.w(LOG_TAG, "Will show ad onStart." + SplashScreenActivity.isSPlashAppOpen);
        // While the splash screen's static flag is set, foregrounding shows no ad.
        if (!SplashScreenActivity.isSPlashAppOpen) {
            showAdIfAvailable();
        }
        Log.w(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        Log.w(LOG_TAG, "Will show ad showAdIfAvailable." + SplashScreenActivity.isSPlashAppOpen);
        // Three gates: no ad already on screen, a fresh ad stored, and the splash flag clear.
        // Failing any of them starts a fetch instead, which returns at once if a fresh ad is
        // already stored.
        if (!isShowingAd && isAdAvailable() && !SplashScreenActivity.isSPlashAppOpen) {

            Log.w(LOG_TAG, "Will show ad.");


            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Treated like a dismissal: the unused ad is dropped and a replacement
                            // load begins.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The only place isShowingAd becomes true, once the SDK confirms the
                            // ad is displayed.
                            isShowingAd = true;
                        }
                    };

            // The callback is attached before show so that the dismissal and failure events reach
            // it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);


            // Shown on the last started or resumed activity.
            appOpenAd.show(currentActivity);

        } else {
            Log.w(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }
}
