/*
 * Reads and writes typed values in one private SharedPreferences file named by
 * PreferenceKeys.THEME_PREFS, so every getter and saver here shares that store. Each saver does
 * nothing on a null context and writes with apply(), which updates memory at once and saves to
 * disk in the background. Getters return a fixed fallback on a null context. Most getters also
 * catch read exceptions, such as a key stored under another type, and return that fallback rather
 * than the caller's default.
 */
package com.example.base_module;

import android.content.Context;

import com.gardevex.preference.PreferenceKeys;

public class PreferenceManager {
    /**
     * A null context or a failed read returns 0, not defaultValue; for example getIntData(null, k,
     * 5) returns 0.
     */
    public static int getIntData(Context context, String key, int defaultValue) {
        if (context != null) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getInt(key, defaultValue);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public static void saveData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * A null context or a failed read returns false even when defaultValue is true.
     */
    public static boolean getBooleanData(Context context, String key, boolean defaultValue) {
        if (context != null) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void saveData(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
    }

    public static void saveData(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key) {
        if (context == null) {
            return "";
        }
        // String.matches tests the whole key as a regex, so only the exact key app_version_code
        // gets the try/catch; any other key lets a type-mismatch exception reach the caller.
        if (key.matches("app_version_code")) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
            } catch (Exception e) {
                return "";
            }
        } else {
            return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
        }
    }

    public static void saveData(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Behaves like the three-argument overload with defaultValue false.
     */
    public static boolean getBooleanData(Context context, String key) {
        if (context != null) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Missing keys, a null context and failed reads all give 0.
     */
    public static int getIntData(Context context, String key) {
        if (context != null) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getInt(key, 0);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Both fallback paths return 0f whatever defaultValue is.
     */
    public static float getFloatData(Context context, String key, float defaultValue) {
        if (context != null) {
            try {
                return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getFloat(key, defaultValue);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * A null context gives "" rather than defaultValue, and read exceptions are not caught here.
     */
    public static String getStringData(Context context, String key, String defaultValue) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
