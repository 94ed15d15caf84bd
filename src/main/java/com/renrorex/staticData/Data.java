/*
 * Holds global settings as static state: backend URLs, remote-config key names, ad-unit selection,
 * connectivity checks and a few mutable flags shared across the app. Most getters look up a
 * Firebase Remote Config key on the shared instance and fall back to a string resource or a fixed
 * value when it is empty. Ad ids depend on verifyForTest, which looks at the installed version
 * name.
 */
package com.renrorex.staticData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.base_module.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renrorex.preference.PreferenceKeys;
import com.renrorex.preference.PreferenceManager;

@SuppressLint("All")
public class Data {

    public static String PROTOCOL = System.getProperty("backend.url", "https://").replaceFirst("//.*", "//");
    public static String DOMAIN = (System.getProperty("backend.url", "https://keyboard-api.example") + "/").replaceFirst("^\\w+://", "");
    public static String PROTOCOLFORSTICKER = System.getProperty("backend.url", "https://").replaceFirst("//.*", "//");
    public static String DOMAINFORSTICKER = (System.getProperty("backend.url", "https://sticker-store.example") + "/").replaceFirst("^\\w+://", "");
    public static String STICKER_URL = PROTOCOLFORSTICKER + DOMAINFORSTICKER + "www/NewStickerStore/";

    public static String api_key = "api_key";
    /**
     * Remote-config key names, not values; getApiAccessKey uses this one to look up the actual
     * key.
     */
    public static String api_access_key = "api_access_key";

    /**
     * Sent as the pack_limit form field, so each sticker request asks for ten packs.
     */
    public static String Sticker_LOAD_AT_TIME = "10";
    /**
     * Resolved when the class is first loaded, which requires Firebase to be initialised before
     * anything touches Data.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public static String IS_ENABLE_BOTTOM_BANNER_AD_IN_ALL_ACTIVITY = "is_all_screen_bottom_ad_enabled";
    public static String IS_ENABLE_BOTTOM_BANNER_AD_AT_STICKERS_DETAILS_ACTIVITY = "is_Enable_Sticker_Banner_Ads";
    public static String is_remove_ads = "is_remove_ads";


    public static String admob_interestial_new_2 = "admob_interestial_new_2";
    public static String back_admob_interestial_new_2 = "back_admob_interestial_new_2";
    public static String admob_banner_new_2 = "admob_banner_new_2";
    public static String back_admob_banner_new_2 = "back_admob_banner_new_2";
    public static boolean isDialogueshow = false;
    public static String isVipEnabled = "isVipEnabled";
    public static String isEnabledCheckTestMode = "isEnabledCheckTestMode";
    public static final String GIFSKEY_DIR = "tenorGif";
    public static String sticker_file_path = "";
    public static String sticker_sdcard_path = "";
    public static boolean isPermiationDialogOpen=false;

    /**
     * Returns the remote-config value, or "" when it is missing; the log line records only whether
     * the value is present.
     */
    public static String getApiAccessKey() {
        String api_access_key = "";

        if (!Data.remoteConfig.getString(Data.api_access_key).equals("")) {
            api_access_key = Data.remoteConfig.getString(Data.api_access_key);
        } else {
            api_access_key = "";
        }
        Log.w("msg", "api_access_key---" + (api_access_key.equals("") ? "missing" : "present"));
        return api_access_key;
    }

    /**
     * True only after savePrefRemoveAds stored true; a missing value reads as false.
     */
    public static boolean getIsAppAdFree(Context context) {
        return PreferenceManager.getBooleanData(context, is_remove_ads);
    }

    public static void gotoSwitchKeyboard(final Context context) {

        // A Handler created with no arguments binds to the calling thread's Looper, so this method
        // must be called from a thread that has one. After 500 ms it records that the system
        // dialog was opened and then shows the input-method picker.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferenceManager.saveData(context,PreferenceKeys.SystemDialogOpened,true);

                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showInputMethodPicker();
                } else {
                    Toast.makeText(context, "error", Toast.LENGTH_LONG).show();
                }
            }
        }, 500);


    }

    /**
     * Reports whether the active network is connected; a null context or no active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            return isConnected;
        } else
            return false;
    }


    public static void savePrefRemoveAds(Context context, boolean isAds) {
        PreferenceManager.saveData(context, is_remove_ads, isAds);
    }

    /**
     * When verifyForTest is true, a non-empty remote-config value wins over the string resource;
     * otherwise the fixed id on the last branch is returned. The three getters below follow the
     * same pattern with their own keys and resources.
     */
    public static String getAdmobBannerId(Context context) {
        if (verifyForTest(context)) {
            if (!remoteConfig.getString(admob_banner_new_2).equals("")) {
                return remoteConfig.getString(admob_banner_new_2);
            } else {
                return context.getString(R.string.adid_banner);
            }
        } else {
            return "ca-app-pub-3940256099942544/6300978111";
        }
    }

    public static String getAdmobBannerBackId(Context context) {
        if (verifyForTest(context)) {
            if (!remoteConfig.getString(back_admob_banner_new_2).equals("")) {
                return remoteConfig.getString(back_admob_banner_new_2);
            } else {
                return context.getString(R.string.back_adid_banner);
            }
        } else {
            return "ca-app-pub-3940256099942544/6300978111";
        }
    }

    public static String getAdmobIntId(Context context) {
        if (verifyForTest(context)) {
            if (!remoteConfig.getString(admob_interestial_new_2).equals("")) {
                return remoteConfig.getString(admob_interestial_new_2);
            } else {
                return context.getString(R.string.adid_interstitial);
            }
        } else {
            return "ca-app-pub-3940256099942544/1033173712";
        }
    }

    public static String getAdmobIntBackId(Context context) {

        if (verifyForTest(context)) {
            if (!remoteConfig.getString(back_admob_interestial_new_2).equals("")) {
                return remoteConfig.getString(back_admob_interestial_new_2);
            } else {
                return context.getString(R.string.back_adid_interstitial);
            }
        } else {
            return "ca-app-pub-3940256099942544/1033173712";
        }
    }


    // release builds have purely numeric version names; anything else uses test ad ids
    public static boolean verifyForTest(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // String.matches needs the whole name to match, so "1.2.3" and "10" qualify while "5"
            // (too short) and "1.2-beta" do not. A failed lookup or a null versionName falls
            // through to the catch and returns false.
            return versionName.matches("[0-9][0-9.]*[0-9]");
        } catch (Exception e) {
            Log.e("verifyForTestAds---","verifyForTest: Error"+e.getMessage());
            return false;
        }
    }


}
