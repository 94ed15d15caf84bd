/*
 * Reads and writes single values in the private "THEME_PREFS" shared-preferences file. A null
 * context returns false or "" for reads and is ignored for writes.
 */
package com.renrorex.preference;

import android.content.Context;

public class PreferenceManager {

    /**
     * Returns false for a null context, a missing key or any exception thrown while reading.
     */
    public static boolean getBooleanData(Context context, String key) {
        boolean isTrue;
        if (context == null) {
            return false;
        }
        try {
            isTrue = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getBoolean(key, false);

        } catch (Exception e) {
            return false;
        }
        return isTrue;
    }


    public static String getStringData(Context context, String key) {
        if (context == null) {
            return "";
        }
        String str_data = null;
        // matches treats the key as a regular expression, and this key has no special characters.
        // Only this key has its read exceptions turned into ""; for other keys an exception
        // propagates to the caller.
        if (key.matches(PreferenceKeys.APP_VERSION_CODE)) {
            try {
                str_data = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
            } catch (Exception e) {
                str_data = "";
            }
        } else {
            str_data = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).getString(key, "");
        }
        return str_data;
    }

    public static void saveData(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        // apply writes to disk asynchronously, while the in-memory value is visible to reads
        // straight away.
        context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }



}
