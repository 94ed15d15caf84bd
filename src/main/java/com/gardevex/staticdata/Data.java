/*
 * Holds process-wide constants and mutable flags: storage paths under the app's external DCIM
 * files folder, file names for theme assets, and string keys used to look up settings. Every field
 * is static and set when the class first loads. Loading reads mApp.mApp_2 and calls
 * FirebaseRemoteConfig.getInstance(), so both the application object and the default Firebase app
 * must be ready before any member is touched. Two helpers read the ad-free preference and check
 * which package installed the app.
 */
package com.gardevex.staticData;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gardevex.model.WallpaperCategorymodel;
import com.gardevex.mApp;
import com.gardevex.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


// com.gardevex.staticData.Data
public class Data {

    /**
     * Resolved once at class load; getExternalFilesDir(DIRECTORY_DCIM) points into app-specific
     * external storage. There is no trailing separator, so a file name needs File.separator in
     * front of it.
     */
    public static String Database_path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "diydatabases";

    /**
     * These counts are non-final, so a single assignment anywhere changes them for the whole
     * process.
     */
    public static int DIY_KEY_NATIVE_AD = 20;
    public static int DIY_SOUND_NATIVE_AD = 20;
    public static int DIY_FONT_NATIVE_AD = 24;
    public static int FONT_NATIVE_AD = 12;
    public static int THEME_NATIVE_AD = 6;
    /**
     * Numeric values stored as strings, so they must be parsed before any arithmetic.
     */
    public static String THEME_LOAD_AT_TIME = "25";
    public static String Next_Data_Load1 = "15";
    public static int Update_Counter = 4;

    ///font value
    public static String FONT_DEF_PATH = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/fontStyle/";
    /**
     * The trailing slash lets the paths below be formed by plain concatenation, e.g.
     * "<dcim>/GardeVex Data/" + "DiyDefaultTheme/".
     */
    public static String file_path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/";
    /**
     * All three sit under file_path; DiyDefaultFile is the Default subfolder one level inside
     * DiyDefaultThemeFile.
     */
    public static String DiyDefaultTheme = file_path + "DiyDefaultTheme/";
    public static String DiyDefaultThemeFile = file_path + "DiyDefaultThemeFile/";
    public static String DiyDefaultFile = file_path + "DiyDefaultThemeFile/Default/";
    //effect file
    public static String effect_file_path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/effectPack/";
    //Theme Download folder
    public static String Theme_Download_Path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/All Theme Data/";
    //Diy Default File Path
    public static String Diy_Default_Key_Path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/DiyDefaultThemeFile/Default/Key/";
    /**
     * Built from the full base path rather than from DiyDefaultFile, yet it resolves into the same
     * Default folder, as Diy_Default_Key_Path does: file_path +
     * "DiyDefaultThemeFile/Default/Keyboard_image.jpg". Likewise Effect_Download_Path below equals
     * Theme_Download_Path, so effects and themes share one folder.
     */
    public static String Diy_Default_Bg_Path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/DiyDefaultThemeFile/Default/Keyboard_image.jpg";
    //Diy effect file Download path
    public static String Effect_Download_Path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/All Theme Data/";
    //Diy Rgb Theme download Path
    public static String RGbTheme_Download_Path = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/GardeVex Data/RgbThemes/";

    /**
     * Relative, unlike FONT_DEF_PATH: file_path + font_file_path gives exactly FONT_DEF_PATH, so
     * it names a real location only once a base is prefixed.
     */
    public static String font_file_path = "fontStyle/";
    //Wallpaper file path
    public static String wallPaperFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
    //main path
    public static String mainPath = mApp.mApp_2.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();

    //Data formate
    public static String ThemePreviewGif = "ThemePreview.gif";
    /**
     * Preview names come as .gif/.webp pairs, one pair for a theme preview and one for the album
     * icon; each is a bare name that needs a folder path in front.
     */
    public static String ThemePreviewAlbum = "ThemePreview.webp";
    public static String DefaultThemeAlbum = "album_icon.webp";
    public static String DefaultThemeGif = "album_icon.gif";

    //diy theme data
    public static String DiyThemeKeyName = "Key";
    public static String DiyThemePreviewName = "DiyPreview.jpg";
    public static String DiyThemeGifPreviewName = "DiyPreview.gif";
    public static String DiyThemeDiyBgName = "DiyBg.jpg";
    public static String DiyThemeDiyBgResizeName = "DiyResize.jpg";
    /**
     * Same string as RgbThemeDiyConfigName, so DIY and RGB themes use one config file name.
     */
    public static String DiyThemeDiyConfigName = "config.json";

    /**
     * Read from the JVM system property backend.url when the class loads, with a fixed host as
     * fallback. The appended slash lets relative endpoint paths be concatenated directly. Being
     * final, it does not change if the property is set after loading.
     */
    public static final String BASE_URL_UNSPLASH = System.getProperty("backend.url", "https://api.elnofen.com") + "/";

    public static final String unsplash_access_key = "YOUR_UNSPLASH_ACCESS_KEY";

    //rgb Theme data
    public static String RgbThemeDiyConfigName = "config.json";

    public static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * These hold key names, not the stored values; is_remove_ads is the key read by
     * getIsAppAdFree.
     */
    public static String pro_app_key = "start_like_pro";
    public static String inAppSubscriptionenabled ="inAppSubscriptionenabled";
    public static String is_remove_ads = "is_remove_ads";

    /**
     * Unset static booleans start false and, like the flags further down, keep their value only
     * for the life of the process.
     */
    public static boolean fragSettingvisible;

    /**
     * Reports the ad-free state by reading the boolean stored under the is_remove_ads key; what it
     * gives when nothing was ever written depends on PreferenceManager.
     */
    public static boolean getIsAppAdFree(Context context) {
        return PreferenceManager.getBooleanData(context, is_remove_ads);
    }

    /**
     * Returns true without inspecting the activity.
     */
    public static boolean verifyInstallerId(Activity context) {
        return true;
    }

    /**
     * Asks the PackageManager which package installed this app and accepts only the two listed
     * names. getInstallerPackageName gives null when no installer is recorded, as after an adb
     * install, and that case returns false.
     */
    public static boolean verifyInstallerId1(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been downloaded from Play Store
        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Like verifyInstallerId, true for every context; only verifyInstallerId1 performs the
     * installer lookup.
     */
    public static boolean verifyInstallerIdmApp(Context context) {
        return true;
    }

    /**
     * Shared mutable flags that any class can set; they return to these defaults only when the
     * process restarts and the class reloads.
     */
    public static boolean isMyThemeRefreshNeeded = false;
    public static boolean isPermiationDialogOpen = false;

    public static boolean isMenuColor = true, isTextColor = true;
    public static boolean checkMenuColor = false;

    public static boolean diyGfSelected = false;

    /**
     * Fetched once at class load. getInstance() uses the default Firebase app and throws if that
     * app is not initialised, which makes loading Data itself fail.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    /**
     * Apart from inAppPurchaseKey and forRemoveAds, each key from here to
     * admob_interestial_adscount holds a string equal to its field name, so renaming a field keeps
     * the lookup working only while the string stays unchanged.
     */
    public static String is_app_live = "is_app_live";
    public static String app_redirect_package = "app_redirect_package";
    public static String is_app_redirect_immediate = "is_app_redirect_immediate";
    public static String inAppPurchaseKey = "purchase_app_key";

    /**
     * Holds the same string as is_remove_ads, so both fields name one key.
     */
    public static String forRemoveAds = "is_remove_ads";
    public static String response = "response";
    public static String iscompulsory = "iscompulsory";
    public static String version_code = "version_code";
    public static String update_counter = "update_counter";
    public static String app_ads_preview = "app_ads_preview";
    public static String app_ads_pkg = "app_ads_pkg";
    public static String app_ads_preview1 = "app_ads_preview1";
    public static String app_ads_pkg1 = "app_ads_pkg1";
    public static String more_app = "more_app";
    public static String massage = "massage";
    public static String update_dialog_show = "update_dialog_show";
    public static String splash_interstitial_is_enabled = "splash_interstitial_is_enabled";
    public static String is_setup_screen_bottom_ad_enabled = "is_setup_screen_bottom_ad_enabled";
    public static String is_home_screen_bottom_ad_enabled = "is_home_screen_bottom_ad_enabled";
    public static String is_all_screen_bottom_ad_enabled = "is_all_screen_bottom_ad_enabled";
    public static String is_theme_detail_screen_bottom_ad_enabled = "is_theme_detail_screen_bottom_ad_enabled";
    public static String is_theme_detail_screen_native_ad_enabled = "is_theme_detail_screen_native_ad_enabled";

    public static String drawer_diycreat_button_click_interstitial_ad_enabled = "drawer_diycreat_button_click_interstitial_ad_enabled";

    public static String drawer_setting_button_click_interstitial_ad_enabled = "drawer_setting_button_click_interstitial_ad_enabled";

    public static String theme_apply_button_click_interstitial_ad_enabled = "theme_apply_button_click_interstitial_ad_enabled";

    public static String ucrop_close_save_click_interstitial_ad_enabled = "ucrop_close_save_click_interstitial_ad_enabled";
    public static String all_downlaod_click_interstitial_ad_enabled = "all_downlaod_click_interstitial_ad_enabled";

    public static String themeDialog_smallad_native_banner_ad_enabled = "themeDialog_smallad_native_banner_ad_enabled";
    public static String keyboard_up_smallad_native_banner_ad_enabled = "keyboard_up_smallad_native_banner_ad_enabled";
    public static String ucrop_activity_adptive_banner_ad_enabled = "ucrop_activity_adptive_banner_ad_enabled";

    public static String app_exit_smallad_native_banner_ad_enabled = "app_exit_smallad_native_banner_ad_enabled";
    public static String diy_close_backpress_native_banner_ad_enabled = "diy_close_backpress_native_banner_ad_enabled";
    public static String opentestactivity_template_native_banner_ad_enabled = "opentestactivity_template_native_banner_ad_enabled";

    public static String hide_navigation_view_enabled = "hide_navigation_view_enabled";

    public static String listdefaultTheme_native_ad_enabled = "listdefaultTheme_native_ad_enabled";
    public static String diy_save_click_interstitial_ad_enabled = "diy_save_click_interstitial_ad_enabled";
    public static String wallpaper_download_click_interstitial_ad_enabled = "wallpaper_download_click_interstitial_ad_enabled";
    public static String show_donation = "show_donation";
    public static String is_delete_char_enabled_method = "is_delete_char_enabled_method";
    public static String is_enabled_unsplash = "is_enabled_unsplash";
    public static String is_enabled_gamezone = "is_enabled_gamezone";

    /**
     * Primary and back_ prefixed names come in pairs for the interstitial, native, banner,
     * rewarded and recycled native units; admob_open_ads_new_2 has no back_ partner.
     */
    public static String admob_interestial_new_2 = "admob_interestial_new_2";
    public static String back_admob_interestial_new_2 = "back_admob_interestial_new_2";
    public static String admob_native_new_2 = "admob_native_new_2";
    public static String back_admob_native_new_2 = "back_admob_native_new_2";
    public static String admob_banner_new_2 = "admob_banner_new_2";
    public static String back_admob_banner_new_2 = "back_admob_banner_new_2";
    public static String admob_rewarded_new_2 = "admob_rewarded_new_2";
    public static String back_admob_rewarded_new_2 = "back_admob_rewarded_new_2";
    public static String admob_open_ads_new_2 = "admob_open_ads_new_2";
    public static String admob_native_recycle_new_2 = "admob_native_recycle_new_2";
    public static String back_admob_native_recycle_new_2 = "back_admob_native_recycle_new_2";
    public static String is_admob_interestial_adscount_on = "is_admob_interestial_adscount_on";
    public static String admob_interestial_adscount = "admob_interestial_adscount";

    /**
     * A single list shared by the whole process and never replaced, so its contents persist across
     * screens until something clears it; ArrayList provides no locking for concurrent access.
     */
    public static ArrayList<WallpaperCategorymodel> arrayItemCategory = new ArrayList<>();

    public static String is_all_diy_downlaod_click_interstitial_ad_enabled = "is_all_diy_downlaod_click_interstitial_ad_enabled";
    public static String bottom_banner_ad = "bottom_banner_ad";
    public static String home_activity_bottom_ad = "home_activity_bottom_ad";
    /**
     * Unlike the keys around them, these three hold short values ("banner", "adaptive_banner",
     * "smart_banner") rather than their own field names.
     */
    public static String activity_bottom_simple_banner = "banner";
    public static String activity_bottom_adaptive_banner = "adaptive_banner";

    public static String activity_bottom_smart_banner = "smart_banner";
    public static String reward_interstitial = "reward_interstitial";
    public static String back_admob_rewarded_interstrial = "back_admob_rewarded_interstrial";
    public static String themeapply_ads_control = "themeapply_ads_control";
}
