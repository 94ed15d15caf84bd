/*
 * Runs the launch screen of a keyboard app. It writes first-run preferences in the background,
 * handles launch extras from a push notification, and sends the user to the next screen. onCreate
 * calls initProcess, which starts MainThread off the UI thread and then FirebaseNotification. That
 * method either routes a recognised notification target through redirectToActivity or runs the
 * consent flow before inits. inits sets up preferences, optional billing and finally
 * openActivityRedirection, which chooses language selection, keyboard setup or the theme list.
 * ProductPurchaseHelper callbacks store an ads-removal flag, and the static helpers queue or
 * cancel a local notification through AlarmManager.
 */
package com.gardevex.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.example.base_module.PreferenceManager;
import com.example.base_module.ads.AdController;
import com.facebook.FacebookSdk;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.FirebaseKeys;
import com.gardevex.UtilsExtKt;
import com.gardevex.applanguage.AppLanguageActivity;
import com.gardevex.gamezone.Activity.GameZoneActivity;
import com.gardevex.mApp;
import com.gardevex.manager.ThemePrefrenceManager;
import com.gardevex.model.FancyFont;
import com.gardevex.receivers.NotificationPublisher;
import com.gardevex.startlikepro.ProductPurchaseHelper;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.StaticData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.utility.Utils;
import com.renrorex.activity.StickerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class SplashActivitySecond extends AppCompatActivity implements ProductPurchaseHelper.ProductPurchaseListener {
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity (the
     * main thread), which lets MainThread post view changes back to the UI.
     */
    Handler handler = new Handler();
    public static boolean killMe;
    /**
     * Static so other screens can read it; initProcess sets it true and onDestroy sets it false.
     */
    public static boolean mIsInForegroundMod;
    /**
     * Static counter bumped once per scheduleNotification call, so keys run notification1,
     * notification2 and so on; it starts at 0 again whenever the process restarts.
     */
    private static int notificationIndex = 0;
    public boolean isSplashNotification = false;
    ArrayList<String> artNames;
    /**
     * prefs and edit are assigned only in inits, and getAetMojiList.onPostExecute writes through
     * edit, so that task relies on inits having run first.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;
    Gson gson;
    ArrayList<String> itemList;
    private String pro_app_key = "";
    /**
     * Preference key set true by onPurchasedFound and false by onPurchasedExpired.
     */
    String removeAdsKey = "is_remove_ads";
    /**
     * Delay in seconds; SetupFristTimeData sets it to 86400, one day.
     */
    int notificationDelay;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("TAG", "onCreate: ");
        setContentView(R.layout.activity_splash_screen);

        // Routing starts here, before the ad loaders run; the consent paths inside it finish
        // asynchronously, so ad data loading overlaps with the consent form.
        initProcess();
        AdController.INSTANCE.loadAdsDataWithFirebase(this);

        AdController.INSTANCE.loadAdsData(this);

    }

    /**
     * Runs only when the remote config flag is true; the immersive sticky mode hides the
     * navigation bar and hides it again after the user swipes it in. It touches the window, so
     * MainThread reaches it through handler.post.
     */
    private void hidenavView() {
        if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void initProcess() {
        mIsInForegroundMod = true;
        Log.e("TAG", "initprocess: ");
        // Preference writes and the version lookup run on a plain thread so they don't hold up the
        // first frame.
        new Thread(new MainThread()).start();
        FirebaseNotification();

    }

    /**
     * Any extras on the launch intent count as a notification launch, so the flag is first set
     * true and then cleared on the fallback paths. activity_name is matched with contains and the
     * first matching branch wins. Example: "x.RgbThemeDetailActivity" opens ThemeDetailActivity
     * with theme_name set from the themeName extra.
     */
    private void FirebaseNotification() {
        Log.e("TAG", "FirebaseNotification: ");

        FirebaseMessaging.getInstance().subscribeToTopic("TopicName");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("TopicName");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.e("TAG", "FirebaseNotification: if 1  ");
            // Set before activity_name is checked; the default and empty-name branches below set
            // it back to false.
            PreferenceManager.saveData(SplashActivitySecond.this, "is_notification_from_firebase", true);

            String activityName = bundle.getString("activity_name");
            String themeName;
            try {
                Log.e("TAG", "FirebaseNotification: try  ");
                // A missing key, or a lookup that throws, gives the fixed name.
                themeName = bundle.getString("themeName", "Ganesh"); // for theme
            } catch (Exception e) {
                Log.e("TAG", "FirebaseNotification: Exception");
                themeName = "Ganesh";
            }


            if (activityName != null && !activityName.isEmpty()) {
                Log.e("TAG", "FirebaseNotification: if ");
                // Each recognised target is started through redirectToActivity with fromFCM true,
                // so the consent check runs before the new screen opens.
                if (activityName.contains("OnlineGameListActivity")) {
                    isSplashNotification = false;
                    Intent i = new Intent(SplashActivitySecond.this, GameZoneActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(i, true);
                    finish();
                } else if (activityName.contains("ArtMojiActivity")) {
                    isSplashNotification = false;
                    Intent i = new Intent(SplashActivitySecond.this, ArtMojiActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(i, true);
                    finish();
                } else if (activityName.contains("RgbThemeDetailActivity")) {
                    isSplashNotification = false;

                    // Lets the theme screen know it was opened from a notification.
                    PreferenceManager.saveData(this, "from_firebase_theme", true);

                    Intent i = new Intent(SplashActivitySecond.this, ThemeDetailActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("theme_name", themeName);
                    redirectToActivity(i, true);
                    finish();
                } else if (activityName.contains("WallpaperActivity")) {
                    isSplashNotification = false;
                    Intent i = new Intent(SplashActivitySecond.this, WallpaperActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(i, true);
                    finish();
                } else if (activityName.contains("StickerNewActivity")) {
                    isSplashNotification = false;
                    Intent i = new Intent(SplashActivitySecond.this, StickerActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    redirectToActivity(i, true);
                    finish();
                } else if (activityName.contains("DiyActivity")) {
                    isSplashNotification = false;
                    Intent i = new Intent(SplashActivitySecond.this, DiyActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // DiyActivity is opened as a fresh editor: not editing a theme, not from the
                    // keyboard or the DIY list.
                    i.putExtra("thmeEdit", false);
                    i.putExtra("fromKbd", false);
                    i.putExtra("fromDiyList", false);
                    i.putExtra("isAvaiableDiffKey", "0");
                    redirectToActivity(i, true);
                    finish();
                } else {
                    Log.e("TAG", "FirebaseNotification: default case");
                    PreferenceManager.saveData(SplashActivitySecond.this, "is_notification_from_firebase", false);
                    inits();
                }
            } else {
                // A null or empty activity_name is handled like a launch without extras: consent
                // first, then inits.
                Log.e("TAG", "FirebaseNotification: final init");
                PreferenceManager.saveData(this, "is_notification_from_firebase", false);
                consentManagement(this::inits);
            }
        } else {
            Log.e("TAG", "FirebaseNotification: else");
            PreferenceManager.saveData(SplashActivitySecond.this, "is_notification_from_firebase", false);
            consentManagement(this::inits);
        }
    }


    /**
     * Second stage of startup, always reached after FirebaseNotification has chosen the normal
     * route. It builds the preference handles and lists that later async work uses, sets up
     * billing if possible, and ends by routing through checkUpdate.
     */
    private void inits() {
        prefs = getSharedPreferences("THEME_PREFS", Context.MODE_PRIVATE);
        edit = prefs.edit();
        gson = new Gson();

        artNames = new ArrayList<>();
        itemList = new ArrayList<>();

        // Both keys get the same app-specific DCIM/sticker_pack path. If getExternalFilesDir
        // returns null, the exception is caught and both keys are left unwritten.
        try {
            String mModulePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            String sdcardModulePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/sticker_pack/";
            PreferenceManager.saveData(this, "sticker_path_in_module", mModulePath);
            PreferenceManager.saveData(this, "sticker_sdcard_path_in_module", sdcardModulePath);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Billing starts only when online and the remote flag is on. A non-empty remote key
        // replaces the static default. Example: remote "" keeps StaticData.pro_app_key. Offline
        // always uses the static key.
        if (Utils.isNetworkAvailable(SplashActivitySecond.this) && FirebaseConfig.remoteConfig.getBoolean("inAppSubscriptionenabled")) {
            String remotePro_app_key = FirebaseKeys.remoteConfig.getString("start_like_pro");
            pro_app_key = StaticData.pro_app_key;
            if (!remotePro_app_key.isEmpty()) {
                pro_app_key = remotePro_app_key;
            }
            ProductPurchaseHelper.INSTANCE.setSubscriptionKey(pro_app_key);
            // Passing this as the listener means onBillingSetupFinished and the purchase callbacks
            // below report back to this activity.
            ProductPurchaseHelper.INSTANCE.initBillingClient(SplashActivitySecond.this, this);
        } else {
            pro_app_key = StaticData.pro_app_key;
        }

        PreferenceManager.saveData(SplashActivitySecond.this, "is_notification_from_firebase", false);

        setupData();

        Log.e("TAG", "inits: ");
        // checkUpdate ends in openActivityRedirection. That may start the next screen at once or
        // only after consent, so the Facebook SDK call after it still runs in this same pass.
        checkUpdate();
        FacebookSdk.sdkInitialize(this);


    }

    public void setupData() {
        // Reads the first-run flag (default true) only once inits has created prefs and edit.
        if (prefs != null && edit != null) {
            PreferenceManager.getBooleanData(this, "isFrist_update_list_4", true);
        }
    }

    public void consentManagement(Runnable runnable) {
        openConsentDialog(runnable);
    }

    /**
     * Calls goToNextActivity once on each path. Offline, it runs at once. If the info update
     * succeeds and consent is REQUIRED, it runs after the form closes or fails. For any other
     * status it runs straight away. If the update fails, it runs from the error callback.
     */
    public void openConsentDialog(Runnable goToNextActivity) {
        if (Utils.isNetworkAvailable(SplashActivitySecond.this)) {
            ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
            // EEA debug geography is attached but setForceTesting is false.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).
                    setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).
                    setForceTesting(false)
                    .build();
            builder.setConsentDebugSettings(debugSettings);
            ConsentRequestParameters consentRequestParameters = builder.build();
            final ConsentInformation consentInformation =
                    UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    consentRequestParameters,
                    () -> {
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> {
                                goToNextActivity.run();
                            });
                        } else {
                            goToNextActivity.run();
                        }
                    },
                    formError -> goToNextActivity.run());
        } else {
            goToNextActivity.run();
        }
    }

    /**
     * fromFCM really means "check consent first". The language and setup routes also pass true, so
     * only the theme-list route skips the consent step. Both branches finish this activity once
     * the target starts.
     */
    private void redirectToActivity(Intent intent, boolean fromFCM) {
        if (fromFCM) {
            Log.e("TAG", "redirectToActivity: ");
            consentManagement(() -> {
                Log.e("TAG", "redirectToActivity: final");
                startActivity(intent);
                finish();
            });
        } else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets the shared more-apps link from remote config, falling back to URLData.MOREAPPTMP when
     * the value is empty, before routing.
     */
    private void checkUpdate() {
        String more_app_key = FirebaseConfig.remoteConfig.getString("more_app");
        if (more_app_key.isEmpty()) {
            Utils.more_app = URLData.MOREAPPTMP;
        } else {
            Utils.more_app = more_app_key;
        }

        Log.e("TAG", "checkUpdate: ");
        openActivityRedirection();
    }

    /**
     * Routing table: no saved languageCode leads to AppLanguageActivity (with fromSplash). A
     * language plus an enabled and selected keyboard leads to ListOnlineThemeActivity without the
     * consent step. A language without the keyboard set up leads to SetUpActivity after consent.
     */
    private void openActivityRedirection() {

        String languageSelected = PreferenceManager.getStringData(SplashActivitySecond.this, "languageCode", "");
        if (languageSelected.isEmpty()) {

            Log.e("TAG", "openActivityRedirection 2"); //Need To select language
            Intent goLanguageSelection = new Intent(SplashActivitySecond.this, AppLanguageActivity.class);
            goLanguageSelection.putExtra("fromSplash", true);
            redirectToActivity(goLanguageSelection, true);
        } else {
            Log.e("TAG", "openActivityRedirection 3");
            // The keyboard check decides between home and setup, so a user who disables the
            // keyboard in system settings lands on SetUpActivity again.
            if (UtilsExtKt.checkKeyboardEnabledAndSetOrNot(SplashActivitySecond.this)) {
                //means select language and keyboard enable then go to home
                Log.e("TAG", "openActivityRedirection 4");

                Log.e("TAG", "openActivityRedirection: go to home ");
                Intent i = new Intent(SplashActivitySecond.this, ListOnlineThemeActivity.class);
                i.putExtra("fromKbd", false);
                redirectToActivity(i, false);

            } else { // need to select setup layout

                Log.e("TAG", "openActivityRedirection 5");

                Intent i = new Intent(SplashActivitySecond.this, SetUpActivity.class);
                redirectToActivity(i, true);

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIsInForegroundMod = false;
    }


    /**
     * Background start-up work: it turns on every menu dot flag and stores the app-open ad unit id
     * on each launch. It then starts SetDefaultPhoto, posts the navigation-bar change to the UI
     * thread through handler, and records the version code.
     */
    class MainThread implements Runnable {
        public void run() {
            PreferenceManager.saveData(SplashActivitySecond.this, "is_store_dot_enabled", true);
            PreferenceManager.saveData(SplashActivitySecond.this, "is_community_dot_enabled", true);
            PreferenceManager.saveData(SplashActivitySecond.this, "is_wallpaper_dot_enabled", true);
            PreferenceManager.saveData(SplashActivitySecond.this, "is_setting_dot_enabled", true);
            PreferenceManager.saveData(SplashActivitySecond.this, "is_community_guide_dot_enabled", true);
            // The ad id comes from the base module's string resources, not from remote config.
            PreferenceManager.saveData(SplashActivitySecond.this, "admob_open_ads", getResources().getString(com.example.base_module.R.string.adid_app_open));

            new SetDefaultPhoto().execute(new Void[0]);
            handler.post(() -> hidenavView());
            loadAppPkgAndVerCode();
        }
    }


    /**
     * Builds a unique key, cancels any alarm under that key, and then sets a one-shot alarm for
     * the NotificationPublisher broadcast with the body and silent flag. The key's hashCode is the
     * request code. Example: delay 86400 gives elapsedRealtime plus 86,400,000 ms;
     * ELAPSED_REALTIME_WAKEUP counts time asleep and wakes the device.
     */
    private static void scheduleNotification(String notificationBody, int delay) {
        Context applicationContext = mApp.getInstance();
        notificationIndex++;
        final String notificationKey = String.format("notification%d", notificationIndex);
        // Each call increments the index first, so the key is new within this process and the
        // cancel matters mainly after a restart resets the counter.
        unscheduleNotification(notificationKey);

        long futureInMillis = SystemClock.elapsedRealtime() + (delay * 1000L);
        Intent notifyIntent = new Intent(applicationContext, NotificationPublisher.class)
                .putExtra(NotificationPublisher.NOTIFICATION_BODY_KEY, notificationBody)
                .putExtra(NotificationPublisher.NOTIFICATION_SILENT_KEY, true)
                .putExtra(NotificationPublisher.NOTIFICATION_KEY, notificationKey);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(applicationContext, notificationKey.hashCode(), notifyIntent, PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) mApp.appInstance.getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
        }
    }

    /**
     * Rebuilds a PendingIntent with the same component and request code. Intent matching ignores
     * extras, so this one matches the alarm that scheduleNotification set with extras and lets
     * cancel remove it.
     */
    private static void unscheduleNotification(String notificationKey) {
        Context applicationContext = mApp.getInstance();

        PendingIntent pendingIntent = PendingIntent.getBroadcast(applicationContext, notificationKey.hashCode(),
                new Intent(applicationContext, NotificationPublisher.class), PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) mApp.appInstance.getSystemService(ALARM_SERVICE);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Runs the first-run setup on the shared thread pool with permission false.
     */
    class SetupThread implements Runnable {
        public void run() {
            new SetupFristTimeData(false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        }
    }


    /**
     * Fetches the art list. doInBackground sends a POST with an empty form body and returns the
     * trimmed response text, or null. onPostExecute stores the list and its first five names in
     * the theme preferences.
     */
    private class getAetMojiList extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpClient httpclient = new DefaultHttpClient();
            try {

                HttpPost httppost = new HttpPost(strings[0]);
                // 5000 ms applies to both the socket read and the connection attempt; a timeout
                // surfaces as an IOException and the method returns null.
                int timeoutSocket = 5000;
                HttpParams httpParameters = httpclient.getParams();
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                List<NameValuePair> nameValuePairs;

                nameValuePairs = new ArrayList<>();

                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    String result = EntityUtils.toString(entity).trim();
                    return result;
                }
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, including the early returns, so the client's connections are
                // released after each request.
                httpclient.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // matches needs the whole body to fit the pattern, so only a body that is exactly
                // the server error page text is skipped; other non-JSON text fails in the
                // JSONObject constructor and is caught below.
                if (result != null && !result.matches("The page cannot be displayed because an internal server error has occurred.")) {
                    JSONObject json = new JSONObject(result);
                    JSONArray allCategories = json.getJSONArray("artMoji_list");
                    // The full array is committed before names are read. With only three entries,
                    // art_data is saved, getJSONObject(3) throws, the catch runs, and art_name is
                    // never written.
                    edit.putString("art_data", allCategories.toString());
                    edit.commit();
                    for (int i = 0; i < 5; i++) {
                        JSONObject LanObj = allCategories.getJSONObject(i);
                        // Takes the first key of each entry object as the art name.
                        String artMoji_name = LanObj.keys().next();
                        artNames.add(artMoji_name);
                    }
                    String art_name = gson.toJson(artNames);
                    edit.putString("art_name", art_name);
                    edit.commit();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the version code twice, as a string under app_version_code and as an int under
     * version_code, for readers that expect either type.
     */
    public void loadAppPkgAndVerCode() {
        PackageInfo pinfo = null;
        try {
            pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionNumber = pinfo.versionCode;
        PreferenceManager.saveData(this, "app_version_code", "" + versionNumber);
        PreferenceManager.saveData(this, "version_code", versionNumber);
    }

    /**
     * Resets a theme_no of 1 to 5 to theme 0, setting photo index 0 to match; every other value is
     * left alone. Runs in the background because it reads preferences and sets an image.
     */
    class SetDefaultPhoto extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            int theme = PreferenceManager.getIntData(SplashActivitySecond.this, "theme_no");
            if (theme == 1 || theme == 2 || theme == 3 || theme == 4 || theme == 5) {
                Utils.setPhoto(SplashActivitySecond.this, 0);
                PreferenceManager.saveData(SplashActivitySecond.this, "theme_no", 0);
            }
            return null;
        }
    }

    @Override
    public void onBillingKeyNotFound(@NonNull String productId) {

    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // Records a failure for any response code other than OK, so later screens can tell whether
        // subscription billing is usable.
        PreferenceManager.saveData(this, "in_app_subscription_setup_failed", !(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK));
        if (Utils.isNetworkAvailable(SplashActivitySecond.this)) {
            // Only online: loads the subscription product details and logs the entry for
            // pro_app_key; nothing is logged beyond the marker when the key has no product info.
            ProductPurchaseHelper.INSTANCE.initSubscriptionKeys(SplashActivitySecond.this, () -> {
                ProductPurchaseHelper.ProductInfo productInfo = ProductPurchaseHelper.INSTANCE.getProductInfo(pro_app_key);
                Log.e("SplashScreenActivity", "getProductInfo: =>> ++++++++++++++++++++++++++++++++++");
                if (productInfo != null) {
                    Log.e("SplashScreenActivity", "getProductInfo: =>> productID -> " + productInfo.getId());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> formattedPrice -> " + productInfo.getFormattedPrice());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> priceAmountMicros -> " + productInfo.getPriceAmountMicros());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> priceCurrencyCode -> " + productInfo.getPriceCurrencyCode());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> billingPeriod -> " + productInfo.getBillingPeriod());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> freeTrialPeriod -> " + productInfo.getFreeTrialPeriod());
                    Log.e("SplashScreenActivity", "getProductInfo: =>> productDetail -> " + productInfo.getProductDetail());
                }
                return null;
            });
        }
    }

    /**
     * Both in-app and subscription expiry turn the ads-removal flag off; any other product type
     * leaves it unchanged.
     */
    @Override
    public void onPurchasedExpired(@NonNull String productType) {
        if (productType.equals(BillingClient.ProductType.INAPP)) {
            PreferenceManager.saveData(SplashActivitySecond.this, removeAdsKey, false);
        } else if (productType.equals(BillingClient.ProductType.SUBS)) {
            PreferenceManager.saveData(SplashActivitySecond.this, removeAdsKey, false);
        }
    }

    /**
     * Mirrors onPurchasedExpired: a found purchase of either type turns the ads-removal flag on,
     * whatever the list holds.
     */
    @Override
    public void onPurchasedFound(@NonNull String productType, @Nullable List<Purchase> purchases) {
        if (productType.equals(BillingClient.ProductType.INAPP)) {
            PreferenceManager.saveData(SplashActivitySecond.this, removeAdsKey, true);
        } else if (productType.equals(BillingClient.ProductType.SUBS)) {
            PreferenceManager.saveData(SplashActivitySecond.this, removeAdsKey, true);
        }
    }

    @Override
    public void onPurchasedSuccess(@NonNull Purchase purchase) {

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            System.gc();
            // Glide clears its disk cache only off the main thread, so the call runs on its own
            // thread.
            new Thread(() -> Glide.get(SplashActivitySecond.this).clearDiskCache()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the default keyboard settings once. isFrist_update_list_4 defaults to true, and this
     * task sets it false partway through, so later runs skip the whole block. After the background
     * work, onPostExecute always starts the art list download.
     */
    private class SetupFristTimeData extends AsyncTask<String, String, String> {

        public boolean permission;

        public SetupFristTimeData(boolean permission) {
            this.permission = permission;
        }


        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... strings) {
            boolean isFrist = PreferenceManager.getBooleanData(SplashActivitySecond.this, "isFrist_update_list_4", true);
            if (isFrist) {
                notificationDelay = 86400;

                // Queues a silent app-name notification for one day after first setup.
                scheduleNotification(getString(R.string.app_name), notificationDelay);

                PreferenceManager.saveData(SplashActivitySecond.this, "notify", true);
                PreferenceManager.saveData(SplashActivitySecond.this, "flg", 0);
                PreferenceManager.saveData(SplashActivitySecond.this, "rgb_keyboard_on", "false");

                PreferenceManager.saveData(SplashActivitySecond.this, "numeric_on", true);
                PreferenceManager.saveData(SplashActivitySecond.this, "DiyActivity.key", false);

                PreferenceManager.saveData(SplashActivitySecond.this, "voice_lang", false);
                PreferenceManager.saveData(SplashActivitySecond.this, "soundEnable", false);
                PreferenceManager.saveData(SplashActivitySecond.this, "vibEnable", false);
                PreferenceManager.saveData(SplashActivitySecond.this, "effect_on", false);

                try {
                    // Uses the first file listed under the background assets folder as the default
                    // keyboard background; an IOException leaves iv_img_bg unset.
                    String BGImage = "background/" + getApplicationContext().getAssets().list("background")[0];
                    PreferenceManager.saveData(SplashActivitySecond.this, "iv_img_bg", BGImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                PreferenceManager.saveData(SplashActivitySecond.this, "onlineThemeSelected", false);
                Utils.onlineThemeSelected = false;
                PreferenceManager.saveData(SplashActivitySecond.this, "theme_no", 0);
                PreferenceManager.saveData(SplashActivitySecond.this, "folderName", "staticTheme");
                PreferenceManager.saveData(SplashActivitySecond.this, "packName", getPackageName());

                ThemePrefrenceManager.setDefaultTheme(SplashActivitySecond.this);
                Utils.setPhoto(SplashActivitySecond.this, 0);

                // The first-run flag is cleared before the font steps, so a failure in them is not
                // retried on the next launch.
                PreferenceManager.saveData(SplashActivitySecond.this, "isFrist_update_list_4", false);

                try {
                    FancyFont.addFont();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The font array is serialized into a string preference; an IOException skips
                    // only this key.
                    PreferenceManager.saveData(SplashActivitySecond.this, "FancyList", ObjectSerializer.serialize(FancyFont.stringarr));
                } catch (IOException ex) {

                }

                JSONArray jsonArray = new JSONArray(FancyFont.FancyFontList);
                PreferenceManager.saveData(SplashActivitySecond.this, "FancyFontList", jsonArray.toString());

                PreferenceManager.saveData(SplashActivitySecond.this, "swipeEnable", false);
                // The in-memory Utils fields are updated alongside their preferences so code that
                // reads the statics sees the defaults without reloading.
                Utils.swipeEnable = false;
                Utils.isWordPrediction = true;
                Utils.SuggestionView = true;
                PreferenceManager.saveData(SplashActivitySecond.this, "isWordPrediction", true);
                PreferenceManager.saveData(SplashActivitySecond.this, "suggestionEnable", true);
                PreferenceManager.saveData(SplashActivitySecond.this, "isEmojiSuggestion", true);

            }
            return null;
        }

        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            // The base address comes from the backend.url system property, with a fixed default
            // when the property is unset; the script path is appended to it.
            final String art_moji_url = System.getProperty("backend.url", "https://api.example") + "/GardeVex/getCategoryData.php";
            new SplashActivitySecond.getAetMojiList().execute(art_moji_url);

        }

    }

}
