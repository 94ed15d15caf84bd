/*
 * Application subclass that builds the app's process-wide services when the process starts.
 * onCreate first publishes itself through static fields, then initializes Firebase, Facebook,
 * Fresco, analytics and ad consent on the main thread. It hands the Tenor client, networking,
 * WebView directory setup, the device-specific implementation and the external dictionary factory
 * to a background thread. Static getters expose these shared objects, and those filled in by the
 * thread stay null until it has run. Last, it registers the splash, setup and in-app activity
 * classes with the base application.
 */
package com.gardevex;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.androidnetworking.AndroidNetworking;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.example.base_module.AppEventHandler;
import com.example.base_module.BaseApplication;
import com.example.base_module.PreferenceManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.raltanor.colorful.keyboard.R;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecific;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificLowest;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificV11;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificV14;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificV16;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificV19;
import com.raltanor.colorful.keyboard.devicespecific.DeviceSpecificV24;
import com.raltanor.colorful.keyboard.dictionaries.ExternalDictionaryFactory;
import com.gardevex.activity.SetUpActivity;
import com.gardevex.activity.SplashScreenActivity;
import com.gardevex.startlikepro.activity.InAppActivity;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import java.util.List;

@SuppressLint("All")
public class mApp extends BaseApplication {
    private final String TAG = "mApp++++++";
    public static Context appContext;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    private static mApp mInstance;
    /**
     * The running application, set first in onCreate; the path classes read it when they load.
     */
    public static mApp mApp_2, appInstance;
    /**
     * Assigned only by `MainThread.run`, so it is null until that background thread reaches its
     * assignment.
     */
    private static DeviceSpecific msDeviceSpecific;
    private static Boolean isUserPropertySet = false;
    private ExternalDictionaryFactory mExternalDictionaryFactory;
    public static FirebaseAnalytics mFirebaseAnalytics;
    private static final String KEY1 = "YOUR_TENOR_API_KEY";

    /**
     * Each version constant acts as an exclusive upper bound checked in rising order, so the first
     * band that fits wins. For example, SDK 23 is at least KITKAT (19) but below N (24), which
     * gives `DeviceSpecificV19`, and SDK 26 falls through to `DeviceSpecificV24`.
     */
    private static DeviceSpecific createDeviceSpecificImplementation(int sdkVersion) {
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
            return new DeviceSpecificLowest();
        } else if (sdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new DeviceSpecificV11();
        } else if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
            return new DeviceSpecificV14();
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            return new DeviceSpecificV16();
        } else if (sdkVersion < Build.VERSION_CODES.N) {
            return new DeviceSpecificV19();
        } else {
            return new DeviceSpecificV24();
        }
    }

    /**
     * Returns null if called before the background thread has set the field.
     */
    public static DeviceSpecific getDeviceSpecific() {
        return msDeviceSpecific;
    }

    /**
     * Reads the factory held by the application instance. If the cast to `mApp` throws, it builds
     * a new factory on the given context, and if that also throws it returns null. When the cast
     * succeeds but the thread has not run yet, the null field is returned with no fallback.
     */
    public static ExternalDictionaryFactory getExternalDictionaryFactory(final Context context) {
        try {
            return ((mApp) context.getApplicationContext()).mExternalDictionaryFactory;
        } catch (Exception e) {
            try {
                return new ExternalDictionaryFactory(context);
            } catch (Exception e1) {
                return null;
            }
        }
    }

    @NonNull
    protected ExternalDictionaryFactory createExternalDictionaryFactory() {
        return new ExternalDictionaryFactory(this);
    }

    /**
     * Returns null before onCreate has run.
     */
    public static synchronized mApp getInstance() {
        return mInstance;
    }

    /**
     * Finds this process's name by matching the current pid against the running processes. It
     * returns null for a null context, a missing service, no match, or any exception, and a null
     * process list fails inside the loop and is caught the same way.
     */
    private String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager systemService = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        if (systemService != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> procs = systemService.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo proc : procs) {
                    if (proc.pid == android.os.Process.myPid()) {
                        return proc.processName;
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Creates the tracker lazily on first call, and synchronization keeps two callers from each
     * creating one. It depends on `sAnalytics` and `appContext`, which onCreate sets.
     */
    public synchronized Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(appContext.getString(R.string.google_analytics_tracker_id));
        }
        return sTracker;
    }

    public static synchronized FirebaseAnalytics mFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /************************ set applovin max configration ****************/

    private void setUpAppLovin(Context context) {
        // All three flags are set to true unconditionally on every application start.
        AppLovinPrivacySettings.setHasUserConsent(true,context);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true,context);
        AppLovinPrivacySettings.setDoNotSell(true,context);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set before anything else so that the background thread and
        // later calls can reach the application.
        mApp.appContext = this;
        mInstance = this;
        mApp_2 = appInstance = this;
        /*
         * Data provider generic api control isDataSet True
         * admob Control is False
         * */
        AdModuleController.Companion.with().setDataSet(false);
        // A throw from any call here skips the initializers after it in the block, for example
        // Firebase if the connectivity checker fails, but startup continues.
        try {
            InternetAvailabilityChecker.init(this);
            FirebaseApp.initializeApp(this);
            FacebookSdk.sdkInitialize(this);
            Fresco.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores true under "OPENAD" every time the process starts.
        PreferenceManager.saveData(this, "OPENAD", true);
        sAnalytics = GoogleAnalytics.getInstance(this);
        //initialize Unsplash
        JavaKotlinMediatorUnsplashKt.initializeUnsplash(this);
        // The work in `MainThread` runs asynchronously, so its fields are not ready when onCreate
        // returns.
        MainThread mainThread = new MainThread();
        new Thread(mainThread).start();
        // The token is fetched asynchronously and is only logged, whether the fetch succeeds or
        // fails.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Fetching FCM registration token failed----", task.getException());
                return;
            }
            // Get new FCM registration token
            String token = task.getResult();
            Log.w(TAG, "FCM Token--->" + token);
        });

        // Keeps an instance that is already set instead of replacing it.
        if (mFirebaseAnalytics == null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppEventHandler.Companion.getInstance().setFirebaseEvents(this, mFirebaseAnalytics);
        setUpAppLovin(this);
        //pass splash activity class here
        BaseApplication.Companion.getInstance().setSplashInstance(SplashScreenActivity.class);
        //pass setup activity class here
        BaseApplication.Companion.getInstance().setSetUPInstance(SetUpActivity.class);
        //pass start like pro activity class here
        BaseApplication.Companion.getInstance().setInAppInstance(InAppActivity.class);
    }

    /**
     * An inner class rather than a static one, so it can call `getProcessName` and assign
     * `mExternalDictionaryFactory` on the enclosing application.
     */
    class MainThread implements Runnable {

        @Override
        public void run() {
            try {

                // A failure in this block skips the remaining Tenor and networking setup but not
                // the WebView or device-specific steps below.
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                ApiService.IBuilder<IApiClient> apiClientBuilder = new ApiService.Builder<>(
                        appContext, IApiClient.class);
                apiClientBuilder.apiKey(KEY1);
                ApiClient.init(appContext, apiClientBuilder);


                AndroidNetworking.initialize(appContext.getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // From Android P on, processes of one app may not share a WebView data directory.
                // The main process is named after the package, so only other processes get a
                // suffix named after their own process.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processName = getProcessName(mApp.this);
                    if (!appContext.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //In Build.VERSION.SDK_INT provide Android Version SDK Code.---> 26 for Android Oreo
            msDeviceSpecific = createDeviceSpecificImplementation(Build.VERSION.SDK_INT);
            Log.w(TAG, "Loaded DeviceSpecific--->" + msDeviceSpecific.getApiLevel() + "    concrete class--->" + msDeviceSpecific.getClass().getName());
            // Created last, and until this line runs `getExternalDictionaryFactory` returns a null
            // field.
            mExternalDictionaryFactory = createExternalDictionaryFactory();
        }
    }

    private void setUserProperty(String key) {
        mApp.mFirebaseAnalytics().setUserProperty("looker_identifier", key);
        Bundle params = new Bundle();
        params.putString("build_type", "Release");

        mApp.mFirebaseAnalytics().logEvent("build_type", params);
    }

}
