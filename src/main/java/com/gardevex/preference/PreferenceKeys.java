package com.gardevex.preference;

/**
 * Keys inside the THEME_PREFS file, the same file com.renrorex.preference.PreferenceKeys names.
 */
public class PreferenceKeys {
    public static String THEME_PREFS = "THEME_PREFS";
    public static String APP_VERSION_CODE = "app_version_code";
    public static String IMAGE_PREVIEW_COLOR = "image_preview_color";
    public static String start_like_pro = "start_like_pro";
    public static String in_app_subscription_setup_failed = "in_app_subscription_setup_failed";
}
