package com.gardevex.staticdata;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The shared Remote Config and the names of the parameters read by name here.
 */
public class FirebaseConfig {
    /**
     * Obtained at class load, so the default FirebaseApp must be initialised first (mApp.onCreate).
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public static String isEnabledInAppUpdate = "isEnabledInAppUpdate";
    public static String Immediate_update_mode = "Immediate_update_mode";
    public static String IS_ENABLED_GAMEZONE = "is_enabled_gamezone";
}
