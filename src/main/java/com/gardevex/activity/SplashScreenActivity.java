/*
 * Runs the launch screen. onCreate starts ad loading, test-device setup and a background thread of
 * preference defaults, then reads the launch extras. A push payload naming a known screen opens
 * that screen after the consent step. Otherwise inits() sets up billing, first-run defaults and a
 * delayed checkUpdate(); its Get Started button shows an interstitial, then goNext() picks the
 * language, theme-list or setup screen. prefs, edit, gson and artNames are created in inits() or
 * crashInits() and read later by background tasks, so one of those must run first; the static
 * flags isSplash and killMe outlive an instance.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.example.base_module.JavaKotlinMediatorKt;
import com.example.base_module.PreferenceManager;
import com.example.base_module.RcManager;
import com.example.base_module.RcSplashManager;
import com.example.base_module.ads.AdController;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.FirebaseKeys;
import com.gardevex.UtilsExtKt;
import com.gardevex.applanguage.AppLanguageActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.mApp;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.FancyFont;
import com.gardevex.model.TestAdModel;
import com.gardevex.receivers.NotificationPublisher;
import com.gardevex.retrofit.ApiClient;
import com.gardevex.startlikepro.ProductPurchaseHelper;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.utility.Utils;
import com.renrorex.activity.StickerActivity;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("All")
public class SplashScreenActivity extends BaseActivity implements ProductPurchaseHelper.ProductPurchaseListener {

    /**
     * Shared by every instance and pre-incremented in scheduleNotification, so the first tag is
     * "notification1". The tag's hashCode becomes the alarm's PendingIntent request code.
     */
    private static int notificationIndex;
    private final String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * Set true in initProcess and false in onDestroy.
     */
    public static boolean mIsInForegroundMod;
    /**
     * Set by killRunnable from onPause, onBackPressed and onDestroy, and cleared by onResume.
     * While it is true, MyRunnable.run skips initProcess.
     */
    public static boolean killMe;
    /**
     * Created in inits() or crashInits(). getAetMojiList.onPostExecute uses it to serialise
     * artNames, so that task must not finish before one of those has run.
     */
    Gson gson;
    AlertDialog dialog;
    /**
     * Built when the activity is constructed, so its posts run on the main looper. It serves the
     * 2000 ms checkUpdate timer in crashInits.
     */
    Handler checkUpdateHandler = new Handler();
    /**
     * Filled by getAetMojiList with the first key of each of the first five category objects, then
     * saved as JSON under art_name.
     */
    ArrayList<String> artNames;
    ArrayList<String> artCategoryNames;
    /**
     * Measured in seconds. SetupFristTimeData sets it to 24 * 60 * 60 = 86400, one day.
     */
    int notificationDelay;
    /**
     * False while initialisation runs; goNext sets it true once the user has tapped past the
     * splash.
     */
    public static boolean isCheckUpdate;
    /**
     * onBackPressed clears its pending callbacks and messages when it is not null.
     */
    Handler callbackHandler;
    /**
     * "THEME_PREFS" file opened in inits() or crashInits(). setupData refuses to start first-run
     * work while this or edit is still null.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    private ProgressBar progressBar;
    private TextView tvGetStarted;
    public boolean isSplashNotification = false;
    /**
     * Static, so it survives into a later instance. The 6-second timer in inits sets it true and
     * goNext clears it. While it is still true, the exception path of FirebaseNotification picks
     * crashInits over inits.
     */
    public static boolean isSplash;
    public static boolean isSPlashAppOpen;


    /**
     * Subscription key handed to ProductPurchaseHelper. It starts as StaticData.pro_app_key and is
     * replaced by the remote start_like_pro value when that is non-empty. onBillingSetupFinished
     * looks up product details by the same key.
     */
    private String pro_app_key = "";
    RcSplashManager splashManager;
    /**
     * Created on the main thread so that MainThread, which runs on a plain background thread, can
     * post hidenavView to the UI thread.
     */
    Handler hideNavHandler = new Handler();

    /**
     * Decides where the launch goes from the intent extras. With no extras, the consent step runs
     * and then inits(). With extras, activity_name is matched by substring to a target screen, and
     * each match redirects and finishes. An unknown name, an empty name or an exception resets
     * is_notification_from_firebase and falls back to the normal start.
     */
    private void FirebaseNotification() {
        Log.w(TAG, "Exception-----FirebaseNotification");

        FirebaseMessaging.getInstance().subscribeToTopic("TopicName");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("TopicName");

        Bundle extras = getIntent().getExtras();
        Log.w(TAG, "Exception-----extras" + extras);
        if (extras == null) {
            Log.w(TAG, "Exception-----FirebaseNotification----else");
            PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);

            consentManagement(() -> inits());
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            Log.w(TAG, "Extras received at onCreate:  " + "Key: " + key + " Value: " + value);
        }

        // Set true before routing. The unmatched, empty and exception branches set it back to
        // false.
        PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", true);

        try {
            String strActivityName = extras.getString("activity_name");
            String strTheme = "Ganesh";
            try {
                // Bundle.getString returns null for a missing key instead of throwing, so the
                // "Ganesh" default is passed as the fallback.
                strTheme = extras.getString("themeName", strTheme);
            } catch (Exception e) {

            }
            Log.w(TAG, "title : " + strActivityName);
            Log.w(TAG, "message : " + strTheme);
            // A missing activity_name gives null here, and the call throws into the catch below.
            // An empty one skips navigation and, like a launch without extras, runs inits() after
            // the consent flow.
            if (!strActivityName.equals("")) {
                Intent intent;
                Log.w(TAG, "message :: " + strTheme);
                // Branches are tested top to bottom with contains, so any value embedding a class
                // name matches. For example, "OpenWallpaperActivityNow" reaches the
                // WallpaperActivity branch.
                if (strActivityName.contains("OnlineGameListActivity")) {
                    isSplashNotification = false;
                    Log.w(TAG, "splash notification to == OnlineGameListActivity");
                    intent = new Intent(this, GameZoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(intent, true);
                    // Without network, the consent step runs its runnable at once, so
                    // startActivity and its own finish come before this call. With network, they
                    // run later from the consent callback.
                    finish();
                } else if (strActivityName.contains("ArtMojiActivity")) {
                    isSplashNotification = false;
                    intent = new Intent(this, ArtMojiActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(intent, true);
                    finish();
                } else if (strActivityName.contains("RgbThemeDetailActivity")) {
                    Log.w(TAG, "splash notification to == RgbThemeDetailActivity");

                    isSplashNotification = false;
                    // Stored before the theme screen opens, together with the theme_name extra
                    // read from the payload or its default.
                    PreferenceManager.saveData(SplashScreenActivity.this, "from_firebase_theme", true);
                    intent = new Intent(this, ThemeDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("theme_name", strTheme);
                    redirectToActivity(intent, true);
                    finish();
                } else if (strActivityName.contains("WallpaperActivity")) {
                    Log.w(TAG, "splash notification to == WallpaperActivity");

                    isSplashNotification = false;
                    intent = new Intent(this, WallpaperActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(intent, true);
                    finish();
                } else if (strActivityName.contains("StickerNewActivity")) {
                    Log.w(TAG, "notification to == StickerNewActivity");

                    isSplashNotification = false;
                    intent = new Intent(this, StickerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(intent, true);
                    finish();
                } else if (strActivityName.contains("DiyActivity")) {
                    Log.w(TAG, "splash notification to == DiyActivity");

                    isSplashNotification = false;
                    intent = new Intent(this, DiyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("thmeEdit", false);
                    intent.putExtra("fromKbd", false);
                    intent.putExtra("fromDiyList", false);
                    intent.putExtra("isAvaiableDiffKey", "0");
                    redirectToActivity(intent, true);
                    finish();
                } else {
                    PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);
                    inits();
                }

            } else {
                PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);
                consentManagement(() -> inits());
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSplashNotification = false;
            Log.w(TAG, "catch notification to == Splash_Screen " + e.getMessage());
            PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);

            // A static isSplash left true by an earlier instance's 6-second open-ad timer selects
            // crashInits, which always uses the 2-second timer. Otherwise the normal inits() runs.
            consentManagement(() -> {
                if (isSplash) {
                    crashInits();
                } else {
                    inits();
                }
            });
        }


    }

    /**
     * Same setup as inits(), except that Get Started always appears after 2000 ms through
     * checkUpdateHandler and the splash open-ad branch is never taken, so isSplash is not set
     * here.
     */
    private void crashInits() {
        Log.w(TAG, "Exception-----inits---");
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = prefs.edit();
        gson = new Gson();
        isCheckUpdate = false;
        artNames = new ArrayList<>();
        artCategoryNames = new ArrayList<>();

        try {
            // Both keys get the same path: the app's external DCIM files directory plus
            // "/sticker_pack/". If getExternalFilesDir returns null, for example when shared
            // storage is unavailable, the catch logs it and neither key is written.
            String stickerPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            String stickerInSdPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            PreferenceManager.saveData(SplashScreenActivity.this, "sticker_path_in_module", stickerPath);
            PreferenceManager.saveData(SplashScreenActivity.this, "sticker_sdcard_path_in_module", stickerInSdPath);
        } catch (Exception e) {
            Log.w(TAG, "Exception-----inits---" + e.getMessage());
            e.printStackTrace();
        }


        // Billing starts only with network and the inAppSubscriptionenabled remote flag. Without
        // them, pro_app_key still gets the static default.
        boolean isInAppSetup = FirebaseConfig.remoteConfig.getBoolean("inAppSubscriptionenabled");
        if (Utils.isNetworkAvailable(this) && isInAppSetup) {
            String startLikeProKey = FirebaseKeys.remoteConfig.getString("start_like_pro");
            pro_app_key = StaticData.pro_app_key;
            if (!startLikeProKey.isEmpty()) {
                pro_app_key = startLikeProKey;
            }
            initINP();
        } else {
            pro_app_key = StaticData.pro_app_key;
        }

        PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);
        gostart();
        //Check for new update

        checkUpdateHandler.postDelayed(this::checkUpdate, 2000);
        // Called after the update timer is posted. The 2-second countdown starts at the post, so
        // this initialisation does not push it back.
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * Only heightPixels is persisted, under device_Size. The width appears only in the log.
     */
    private void getDeviceSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        Log.w(TAG, "device height---->" + height + "" + "device width--->" + width);
        PreferenceManager.saveData(SplashScreenActivity.this, "device_Size", height);
    }

    /**
     * Runs from every showInter callback. It marks the update step done and clears isSplash. It
     * sets Utils.more_app from the remote more_app value, or from URLData.MOREAPPTMP when that is
     * empty, and then routes onward.
     */
    private void goNext() {
        isCheckUpdate = true;
        isSplash = false;
        String gettingmoreapp = FirebaseConfig.remoteConfig.getString("more_app");
        if (gettingmoreapp.equals("")) {
            Utils.more_app = URLData.MOREAPPTMP;
        } else {
            Utils.more_app = gettingmoreapp;
        }
        Log.w(TAG, "firebase notification boolean value in check update else " + PreferenceManager.getBooleanData(SplashScreenActivity.this, "is_notification_from_firebase", false));
        openActivityRedirection();
    }

    /**
     * Reached from MainThread through hideNavHandler, because the decor view must be changed on
     * the UI thread. The immersive-sticky flag lets swiped-in bars hide again on their own.
     */
    private void hidenavView() {
        Boolean fb_hide_navigation = FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled");
        if (fb_hide_navigation) {
            Log.w(TAG, "Exception-----hidenavView");
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Main start path, run after the consent step. It opens prefs and edit, resets the art lists,
     * stores sticker paths, resolves pro_app_key and starts billing when allowed. It then starts
     * first-run setup through gostart() and schedules checkUpdate.
     */
    private void inits() {
        Log.w(TAG, "Exception-----inits---");
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = prefs.edit();
        gson = new Gson();

        isCheckUpdate = false;
        artNames = new ArrayList<>();
        artCategoryNames = new ArrayList<>();


        try {
            String stickerPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            String stickerInSdPath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            PreferenceManager.saveData(SplashScreenActivity.this, "sticker_path_in_module", stickerPath);
            PreferenceManager.saveData(SplashScreenActivity.this, "sticker_sdcard_path_in_module", stickerInSdPath);
        } catch (Exception e) {
            Log.w(TAG, "Exception-----inits---" + e.getMessage());
            e.printStackTrace();
        }

        boolean isInAppSetup = FirebaseConfig.remoteConfig.getBoolean("inAppSubscriptionenabled");
        if (Utils.isNetworkAvailable(this) && isInAppSetup) {
            String startLikeProKey = FirebaseKeys.remoteConfig.getString("start_like_pro");
            pro_app_key = StaticData.pro_app_key;
            if (!startLikeProKey.isEmpty()) {
                pro_app_key = startLikeProKey;
            }
            initINP();
        } else {
            pro_app_key = StaticData.pro_app_key;
        }

        PreferenceManager.saveData(SplashScreenActivity.this, "is_notification_from_firebase", false);
        gostart();

        // The longer 6000 ms wait applies only with a connection, the Is_Enable_OpenAd_At_Splash
        // remote flag set, and ads not removed. That wait also sets isSplash true. Otherwise Get
        // Started appears after 2000 ms.
        boolean isSplashAppOpen = FirebaseConfig.remoteConfig.getBoolean("Is_Enable_OpenAd_At_Splash");
        if (Utils.isNetworkConnected(SplashScreenActivity.this) && isSplashAppOpen && !PreferenceManager.getBooleanData(this, StaticData.is_remove_ads)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSplash = true;
                    checkUpdate();
                }
            }, 6000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkUpdate();
                }
            }, 2000);
        }

        FacebookSdk.sdkInitialize(this);
    }

    /**
     * Reads the splash settings from RcManager. Its enable_splash_banner flag decides whether the
     * banner loads into the admob_banner frame.
     */
    private void loadBanner() {
        splashManager = RcManager.Companion.getInstance().getSplashManagerFromRc(this);
        JavaKotlinMediatorKt.loadBannerForSplash(this, SetUpActivity.class.getSimpleName(), (FrameLayout) findViewById(R.id.admob_banner), splashManager.getEnable_splash_banner(), false);
    }

    /**
     * An empty languageCode sends the user to AppLanguageActivity with fromSplashOrSetting true.
     * Otherwise, a keyboard that checkKeyboardEnabledAndSetOrNot reports as enabled leads to
     * ListOnlineThemeActivity, and anything else leads to SetUpActivity.
     */
    private void openActivityRedirection() {
        Intent intent;
        String languageCode = PreferenceManager.getStringData(SplashScreenActivity.this, "languageCode", "");
        if (languageCode.isEmpty()) {
            intent = new Intent(SplashScreenActivity.this, AppLanguageActivity.class);
            intent.putExtra("fromSplashOrSetting", true);
            redirectToActivity(intent, true);
        } else {
            boolean isEnable = UtilsExtKt.checkKeyboardEnabledAndSetOrNot(SplashScreenActivity.this);
            if (isEnable) {
                intent = new Intent(SplashScreenActivity.this, ListOnlineThemeActivity.class);
                intent.putExtra("fromKbd", false);
                redirectToActivity(intent, true);
            } else {
                intent = new Intent(SplashScreenActivity.this, SetUpActivity.class);
                redirectToActivity(intent, true);
            }
        }
    }

    /**
     * With true, startActivity and finish wait for the consent step to call back. With false, they
     * run at once. Every call in this class passes true.
     */
    private void redirectToActivity(Intent intent, boolean isAdsOnRedirection) {
        if (isAdsOnRedirection)
            consentManagement(() -> {
                startActivity(intent);
                finish();

            });
        else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Puts a silent reminder into a one-shot wakeup alarm on the elapsed-realtime clock. With
     * delay 86400, the alarm fires at elapsedRealtime() + 86,400,000 ms. Any earlier alarm with
     * the same tag is cancelled first.
     */
    private static void scheduleNotification(String msg, int delay) { //delay in seconds

        Intent notificationIntent = new Intent(mApp.getInstance(), NotificationPublisher.class)
                .putExtra(NotificationPublisher.NOTIFICATION_BODY_KEY, msg)
                .putExtra(NotificationPublisher.NOTIFICATION_SILENT_KEY, true);

        // notificationIndex starts at zero in each new process, so the same tags can come back on
        // later launches. The unschedule step then replaces the earlier alarm that carries that
        // tag.
        String notification = String.format("notification%d", ++notificationIndex);

        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_KEY, notification);

        // The cancel finds the alarm only because it rebuilds the same component and request code.
        // PendingIntent matching ignores extras, so the extras need not be repeated there; the
        // cancel leaves that extra-less PendingIntent alive, so the one below updates its extras.
        SplashScreenActivity.unscheduleNotification(notification);

        // The 1000L factor makes the product a long, so a large delay in seconds does not overflow
        // int arithmetic.
        long futureInMillis = SystemClock.elapsedRealtime() + delay * 1000L;
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. The request
        // code comes from the tag, matching the one unscheduleNotification rebuilds.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                mApp.getInstance(),
                notification.hashCode(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mApp.mApp_2.getSystemService(Context.ALARM_SERVICE);
        // On recent Android versions, set() is inexact, so the broadcast may arrive somewhat after
        // futureInMillis.
        if (alarmManager != null)
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }


    /**
     * Registers ad test devices in one of two ways. With the isEnabledCheckTestMode remote flag,
     * it sends ANDROID_ID to the backend, and a reply saying test mode registers that device's MD5
     * ID. Without the flag, it registers eight fixed IDs. Any exception in either path is logged
     * and leaves the ad request configuration unchanged.
     */
    private void setDevicASTestDevice() {
        try {
            if (FirebaseConfig.remoteConfig.getBoolean("isEnabledCheckTestMode")) {

                Log.w(TAG, "Exception---if--setDevicASTestDevice");
                final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.w(TAG, "Database TestDb VALUE android_id : " + android_id);
                JsonObject object = new JsonObject();
                object.addProperty("Android_id", android_id);
                Call<TestAdModel> call = ApiClient.getApiService().getTestAd(object);
                call.enqueue(new Callback<TestAdModel>() {
                    @Override
                    public void onResponse(Call<TestAdModel> call, Response<TestAdModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isIsTestMode()) {
                                Log.w(TAG, "testAd onResponse== " + response.body().isIsTestMode());
                                // generateDeviceMD5 gives 32 lowercase hex characters. After
                                // upper-casing, the result has the same shape as the fixed IDs in
                                // the else branch.
                                final String deviceId = generateDeviceMD5(android_id).toUpperCase();
                                Log.w(TAG, "appIniltlize: " + "deviceId==" + deviceId + "==Android_id== " + android_id);
                                List<String> testDeviceIds = Arrays.asList(deviceId, "");
                                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                                MobileAds.setRequestConfiguration(configuration);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TestAdModel> call, Throwable t) {
                        Log.w(TAG, "testAd onFailure== " + t.getMessage());

                    }
                });
            } else {
                Log.w(TAG, "Exception---else--setDevicASTestDevice");

                List<String> testDeviceIds = Arrays.asList("9F7634428C7946DBA32D8BC004A038CF",
                        "3D9084DBA357AC0768B050F6ABCFE342",
                        "91438EC6DC618BED982B1C1AFAC178DC",
                        "500CF39CB61721C1EBB5C0DD21D1508D",
                        "B5716FE7B8BFF64705E64DDDE9A15562",
                        "781FBA1069BDE59A97632A7C7D1F14BF",
                        "C215A9D11A10531AB3C981DE46D8E184",
                        "D1C00168B0ED41951C41AECBC9C20B49");

                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Exception-----setDevicASTestDevice" + e.getMessage());
        }
    }

    /**
     * The rebuilt PendingIntent carries only the component and the tag's hashCode. That is enough
     * for the alarm manager to match the alarm set in scheduleNotification. Cancelling when no
     * such alarm exists has no effect.
     */
    private static void unscheduleNotification(String notification) {

        Intent notificationIntent = new Intent(mApp.getInstance(), NotificationPublisher.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                mApp.getInstance(),
                notification.hashCode(),
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mApp.mApp_2.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null && pendingIntent != null)
            alarmManager.cancel(pendingIntent);
    }

    /**
     * A null installer, as for an app installed outside a store, yields false. Only the two listed
     * installer packages yield true.
     */
    public static boolean verifyInstallerId1(Context context) {
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // A list with valid installers package name
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // The package name of the app that has installed your app
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * The layout is set first because initProcess looks up tv_get_started and progressBar. The ad
     * data, native ad, banner and interstitial then load while the consent step and timers run, so
     * the interstitial can be ready when Get Started is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        initProcess();

        AdController.INSTANCE.loadAdsDataWithFirebase(this);
        AdController.INSTANCE.loadAdsData(this);

        AdController.INSTANCE.preLoadNative(this, SplashScreenActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_SPLASH), true);
        loadBanner();
        JavaKotlinMediatorKt.loadInter(this, SplashScreenActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_SPLASH), true, RcManager.Companion.getInstance().getEnableBack(this), RcManager.Companion.getInstance().getSplashManagerFromRc(this).getEnable_spalsh_interstitial());
    }

    /**
     * Runs from onCreate and, through MyRunnable.run, when killMe is false. The views found here
     * must exist before checkUpdate fires. FirebaseNotification runs last, after the background
     * defaults thread has been started.
     */
    public void initProcess() {
        tvGetStarted = findViewById(R.id.tv_get_started);
        progressBar = findViewById(R.id.progressBar);
        getDeviceSize();
        mIsInForegroundMod = true;
        setDevicASTestDevice();
        new Thread(new MainThread()).start();
        FirebaseNotification();
    }


    public void consentManagement(Runnable runnable) {
        openConsentDialog(runnable);
    }

    //Consent openConsentDialog
    public void openConsentDialog(Runnable runnable) {
        if (Utils.isNetworkAvailable(this)) {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(this, params, () -> {
                if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, loadAndShowError -> runnable.run());
                } else {
                    runnable.run();
                }
            }, formError -> runnable.run());
        } else {
            runnable.run();
        }
    }


    /**
     * Masking with 0xFF stops negative bytes from sign-extending: byte -1 becomes 0xFF, which
     * gives "ff". Single digits are left-padded, so 10 gives "a" and then "0a". The 16 digest
     * bytes become 32 characters. An empty string comes back if MD5 is unavailable.
     */
    public String generateDeviceMD5(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(password.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer MD5Hash = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                MD5Hash.append(h);
            }
            return MD5Hash.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Called from a main-looper Handler, because it changes views. It swaps the progress bar for
     * the Get Started button. All three callbacks passed to showInter call goNext(), so whichever
     * one the ad code invokes leads to the same navigation.
     */
    public void checkUpdate() {
        tvGetStarted.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JavaKotlinMediatorKt.showInter(SplashScreenActivity.this, SplashScreenActivity.class.getSimpleName(), getResources().getString(com.selrabex.common.utilities.ads.R.string.ADLIB_CONST_SPLASH), true, RcManager.Companion.getInstance().getEnableBack(SplashScreenActivity.this), RcManager.Companion.getInstance().getSplashManagerFromRc(SplashScreenActivity.this).getEnable_spalsh_interstitial(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        goNext();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        goNext();
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        goNext();
                        return null;
                    }
                });
            }
        });
    }

    // method is used checking whether internet connection is available or not
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which yields false.
        NetworkInfo activeOneNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeOneNetworkInfo != null && activeOneNetworkInfo.isConnected();
    }

    /**
     * Called from the MainThread background thread. The same versionCode is stored twice: as a
     * string under app_version_code and as an int under version_code.
     */
    public void loadAppPkgAndVerCode() {
        Log.w(TAG, "Exception-----loadAppPkgAndVerCode");
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            Log.w(TAG, "Exception-----loadAppPkgAndVerCode" + e1.getMessage());
        }
        PreferenceManager.saveData(this, "app_version_code", (packageInfo.versionCode) + "");
        PreferenceManager.saveData(this, "version_code", packageInfo.versionCode);
    }

    /**
     * Resets any built-in theme number from 1 to 5 back to photo 0 and theme_no 0. For example,
     * theme_no 3 becomes 0, while 7 or 0 is left unchanged.
     */
    class setDefaultPhoto extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            int theme_no = PreferenceManager.getIntData(SplashScreenActivity.this, "theme_no");
            Log.w(TAG, "ThemeNo==" + theme_no);
            if (theme_no == 1 || theme_no == 2 || theme_no == 3 || theme_no == 4 || theme_no == 5) {
                Utils.setPhoto(SplashScreenActivity.this, 0);
                PreferenceManager.saveData(SplashScreenActivity.this, "theme_no", 0);
            }
            return null;
        }
    }

    /**
     * Started on a plain thread by initProcess. On every launch it turns the five section dot
     * flags back on and stores the app-open ad unit ID. It then starts setDefaultPhoto, posts
     * hidenavView to the UI thread and records the version code.
     */
    class MainThread implements Runnable {
        @Override
        public void run() {
            PreferenceManager.saveData(SplashScreenActivity.this, "is_store_dot_enabled", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "is_community_dot_enabled", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "is_wallpaper_dot_enabled", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "is_setting_dot_enabled", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "is_community_guide_dot_enabled", true);
            PreferenceManager.saveData(SplashScreenActivity.this, "admob_open_ads", getResources().getString(com.example.base_module.R.string.adid_app_open));
            new setDefaultPhoto().execute();

            hideNavHandler.post(() -> hidenavView());

            loadAppPkgAndVerCode();
        }
    }

    /**
     * Uses THREAD_POOL_EXECUTOR so the first-run task runs alongside other AsyncTasks instead of
     * queuing on the default serial executor.
     */
    class SetupThread implements Runnable {

        @Override
        public void run() {
            new SetupFristTimeData(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Writes the keyboard's first-run defaults in the background, schedules the one-day reminder,
     * builds the fancy-font lists, and then fetches the ArtMoji categories in onPostExecute. It is
     * started only when setupData finds the first-run flag set.
     */
    private class SetupFristTimeData extends AsyncTask<String, String, String> {
        public boolean permission;

        public SetupFristTimeData(boolean permission) {
            this.permission = permission;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Log.w(TAG, "setupData 4");
            // Defaults to true, so a fresh install runs this block. The flag is cleared partway
            // through, and setupData checks the same key before starting the thread.
            boolean isFrist = PreferenceManager.getBooleanData(SplashScreenActivity.this, "isFrist_update_list_4", true);
            if (isFrist) {
                notificationDelay = 24 * 60 * 60 * 1;
                scheduleNotification(getString(R.string.app_name), notificationDelay);
                Log.w(TAG, "SetupFristTimeData");
                //Notification
                PreferenceManager.saveData(SplashScreenActivity.this, "notify", true);
                //Rgb Default Keyboard
                PreferenceManager.saveData(SplashScreenActivity.this, "flg", 0);
                PreferenceManager.saveData(SplashScreenActivity.this, "rgb_keyboard_on", "false");
                //Theme Enable
                PreferenceManager.saveData(SplashScreenActivity.this, "numeric_on", true);
                PreferenceManager.saveData(SplashScreenActivity.this, "DiyActivity.key", false);
                PreferenceManager.saveData(SplashScreenActivity.this, "voice_lang", false);
                PreferenceManager.saveData(SplashScreenActivity.this, "soundEnable", false);
                PreferenceManager.saveData(SplashScreenActivity.this, "vibEnable", false);
                //Effect
                PreferenceManager.saveData(SplashScreenActivity.this, "effect_on", false);
                //Background
                try {
                    AssetManager assetManager = getApplicationContext().getAssets();
                    // Stores "background/" plus the first name that assetManager.list returns for
                    // that folder as the default background path.
                    String bg_path = "background/" + assetManager.list("background")[0];
                    PreferenceManager.saveData(SplashScreenActivity.this, "iv_img_bg", bg_path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //Online theme
                PreferenceManager.saveData(SplashScreenActivity.this, "onlineThemeSelected", false);
                Utils.onlineThemeSelected = false;
                PreferenceManager.saveData(SplashScreenActivity.this, "theme_no", 0);
                PreferenceManager.saveData(SplashScreenActivity.this, "folderName", "staticTheme");
                PreferenceManager.saveData(SplashScreenActivity.this, "packName", getPackageName());
                ThemePrefrenceManager.setDefaultTheme(SplashScreenActivity.this);
                Utils.setPhoto(SplashScreenActivity.this, 0);

                // Cleared before the font steps. Each of those steps catches its own exception, so
                // a font failure does not make the first-run block repeat.
                PreferenceManager.saveData(SplashScreenActivity.this, "isFrist_update_list_4", false);

                try {
                    FancyFont.addFont();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // An IOException from serialising FancyFont.stringarr is ignored, and
                    // FancyList is then left unwritten.
                    PreferenceManager.saveData(SplashScreenActivity.this, "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
                } catch (IOException e) {
                }
                JSONArray array = new JSONArray(FancyFont.FancyFontList);
                PreferenceManager.saveData(SplashScreenActivity.this, "FancyFontList", array.toString());

                //settings common configs
                PreferenceManager.saveData(SplashScreenActivity.this, "swipeEnable", false);
                Utils.swipeEnable = false;
                Utils.isWordPrediction = true;
                Utils.SuggestionView = true;
                PreferenceManager.saveData(SplashScreenActivity.this, "isWordPrediction", true);
                PreferenceManager.saveData(SplashScreenActivity.this, "suggestionEnable", true);
                PreferenceManager.saveData(SplashScreenActivity.this, "isEmojiSuggestion", true);

            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread once the defaults are written. The base URL comes from the
            // backend.url system property, with the given host as fallback, and
            // "/GardeVex/getCategoryData.php" is appended.
            new getAetMojiList().execute(System.getProperty("backend.url", "https://app-backend.example") + "/GardeVex/getCategoryData.php");
        }

    }


    /**
     * POSTs an empty form with 5-second connect and read timeouts. doInBackground returns the
     * trimmed body, or null when the request fails or has no entity. onPostExecute stores the
     * category array and the first five category names through edit.
     */
    private class getAetMojiList extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Log.w(TAG, "doInBackground---");
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpPost httpPost = new HttpPost(params[0]);
                HttpParams httpParameters = httpClient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, 5000);
                HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);

                List<NameValuePair> nameValuePairs = new ArrayList<>();

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Making HTTP Request
                HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return EntityUtils.toString(entity).trim();
                }
            } catch (IOException e) {
                Log.w(TAG, "Exception---" + e.getMessage());
                e.printStackTrace();
            } finally {
                // The body has already been read into a string before this finally block shuts the
                // connection manager, so the returned value is unaffected.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                JSONObject jsonObj;
                Log.w(TAG, "result==" + result);
                // matches() treats the sentence as a regex that must cover the whole body, so only
                // that exact error text is skipped. Any other body goes to the JSON parser.
                if (!result
                        .matches("The page cannot be displayed because an internal server error has occurred.")) {
                    try {
                        jsonObj = new JSONObject(result);
                        JSONArray jsonArray = jsonObj.getJSONArray("artMoji_list");
                        // The full array is committed before the names are extracted, so art_data
                        // is saved even when the loop below fails.
                        edit.putString("art_data", jsonArray.toString());
                        edit.commit();
                        Log.w(TAG, "allcategorty22--" + prefs.getString("art_data", ""));

                        // Takes the first key from each of the first five objects. An array with
                        // fewer than five entries throws JSONException, which the catch logs, and
                        // art_name is then not written.
                        for (int i = 0; i < 5; i++) {
                            JSONObject jsonObjects = jsonArray.getJSONObject(i);
                            @SuppressWarnings("unchecked")
                            Iterator<String> iter = jsonObjects.keys();
                            String key = iter.next();
                            artNames.add(key);
                        }
                        String artName = gson.toJson(artNames);
                        Log.w(TAG, "art_name---------" + artName);
                        edit.putString("art_name", artName);
                        edit.commit();
                    } catch (JSONException e) {
                        Log.w(TAG, "Exception---" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * super.onBackPressed is not called, so Back does not leave the splash. It only clears
     * callbackHandler's queue and sets killMe.
     */
    @Override
    public void onBackPressed() {
        Log.w(TAG, "-------onBackPressed--------");
        try {
            if (callbackHandler != null)
                callbackHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MyRunnable().killRunnable();
    }

    /**
     * Glide requires its disk cache to be cleared off the main thread, so the clear runs on a new
     * thread.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            System.gc();
            new Thread(() -> {
                Glide.get(SplashScreenActivity.this).clearDiskCache();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.w(TAG, "-------onResume--------");
        // killMe is static and is set by every onPause. The next onResume clears it without
        // rerunning initProcess, which onCreate has already run for this instance.
        if (killMe) {
            Log.w(TAG, "-------new MyRunnable().run();--------" + killMe);
            // Cleared so that a later MyRunnable.run() is not skipped.
            killMe = false;
        } else
            Log.w(TAG, "-------killMe-----false");
    }

    /**
     * Sets killMe, so a MyRunnable run while the screen is paused skips initProcess until onResume
     * clears the flag.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.w(TAG, "-------onPause--------");
        new MyRunnable().killRunnable();
    }

    /**
     * Both members act on the static killMe, so any instance's killRunnable affects runs made
     * through other instances.
     */
    public class MyRunnable implements Runnable {
        private void killRunnable() {
            Log.w(TAG, "killRunnable---");
            killMe = true;
        }

        @Override
        public void run() {
            if (!killMe)
                initProcess();
        }
    }

    /**
     * Clears the foreground flag and dismisses a dialog if one is showing. killMe is set before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.w(TAG, "-------onDestroy--------");
        mIsInForegroundMod = false;
        if (dialog != null)
            dialog.dismiss();

        new MyRunnable().killRunnable();
        super.onDestroy();
    }


    // Start default Like Pro Subscription
    public void initINP() {
        // ProductPurchaseHelper is a shared singleton, so the key set here applies to every user
        // of it. Results come back to this activity through onBillingSetupFinished and the
        // purchase callbacks. pro_app_key must already be resolved, as inits() and crashInits()
        // ensure.
        Log.w(TAG, "pro_app_key_from_server at position key : " + pro_app_key);
        ProductPurchaseHelper productPurchaseHelper = ProductPurchaseHelper.INSTANCE;
        productPurchaseHelper.setSubscriptionKey(pro_app_key);
        productPurchaseHelper.initBillingClient(this, this);
    }

    // The first-run defaults, the daily reminder and the ArtMoji categories, once inits() has made
    // prefs and edit (as the older splash did at this point).
    public void gostart() {
        setupData();
    }

    /**
     * Preference key that the purchase callbacks set to true when a purchase is found and to false
     * when it expires.
     */
    String removeAdsKey = "is_remove_ads";

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Any response code other than OK is recorded as a failed setup.
        PreferenceManager.saveData(SplashScreenActivity.this, "in_app_subscription_setup_failed", billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK);

        if (Utils.isNetworkAvailable(SplashScreenActivity.this)) {
            // With network, the subscription keys are loaded first. The product for pro_app_key is
            // then looked up and its details logged when found. The lambda returns null to satisfy
            // a Kotlin Unit function.
            ProductPurchaseHelper.INSTANCE.initSubscriptionKeys(SplashScreenActivity.this, () -> {
                ProductPurchaseHelper.ProductInfo productInfo = ProductPurchaseHelper.INSTANCE.getProductInfo(pro_app_key);

                Log.e(TAG, "getProductInfo: =>> ++++++++++++++++++++++++++++++++++");
                if (productInfo != null) {
                    Log.e(TAG, "getProductInfo: =>> productID -> " + productInfo.getId());
                    Log.e(TAG, "getProductInfo: =>> formattedPrice -> " + productInfo.getFormattedPrice());
                    Log.e(TAG, "getProductInfo: =>> priceAmountMicros -> " + productInfo.getPriceAmountMicros());
                    Log.e(TAG, "getProductInfo: =>> priceCurrencyCode -> " + productInfo.getPriceCurrencyCode());
                    Log.e(TAG, "getProductInfo: =>> billingPeriod -> " + productInfo.getBillingPeriod());
                    Log.e(TAG, "getProductInfo: =>> freeTrialPeriod -> " + productInfo.getFreeTrialPeriod());
                    Log.e(TAG, "getProductInfo: =>> productDetail -> " + productInfo.getProductDetail());
                }

                return null;
            });
        }
    }

    @Override
    public void onBillingKeyNotFound(@NonNull String oldKey) {
    }

    @Override
    public void onPurchasedFound(@NonNull String skuType, @Nullable List<Purchase> productPurchase) {
        // In-app and subscription purchases both turn ad removal on. Other types are ignored, and
        // the purchase list itself is not examined, so a null or empty list gives the same result.
        if (skuType.equals(BillingClient.SkuType.INAPP)) {
            PreferenceManager.saveData(SplashScreenActivity.this, removeAdsKey, true);
        } else if (skuType.equals(BillingClient.SkuType.SUBS)) {
            PreferenceManager.saveData(SplashScreenActivity.this, removeAdsKey, true);
        }
    }

    @Override
    public void onPurchasedExpired(@NonNull String skuType) {
        // Mirrors onPurchasedFound: expiry of either type turns ad removal off.
        if (skuType.equals(BillingClient.SkuType.INAPP)) {
            PreferenceManager.saveData(SplashScreenActivity.this, removeAdsKey, false);
        } else if (skuType.equals(BillingClient.SkuType.SUBS)) {
            PreferenceManager.saveData(SplashScreenActivity.this, removeAdsKey, false);
        }
    }

    @Override
    public void onPurchasedSuccess(@NonNull Purchase purchase) {
    }

    public void setupData() {
        Log.w(TAG, "setupData 1");
        // prefs and edit are non-null only after inits() or crashInits(), and getAetMojiList later
        // writes through edit. The first-run flag limits this background setup to launches where
        // it is still set.
        if (prefs != null && edit != null && PreferenceManager.getBooleanData(this, "isFrist_update_list_4", true)) {
            Log.w(TAG, "setupData 2");
            SetupThread mainThread = new SetupThread();
            new Thread(mainThread).start();
        } else {
            Log.w(TAG, "setupData 3");
        }
    }
}
