/*
 * Names the preference keys, all stored in the shared-preferences file named by THEME_PREFS.
 */
package com.renrorex.preference;

public class PreferenceKeys {
    public static String THEME_PREFS = "THEME_PREFS";
    public static String APP_VERSION_CODE = "app_version_code";
    public static final String SystemDialogOpened="SystemDialogOpened";
    public static String firebase_sticker = "firebase_sticker";

 }
