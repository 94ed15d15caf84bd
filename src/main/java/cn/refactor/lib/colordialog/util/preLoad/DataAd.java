package cn.refactor.lib.colordialog.util.preLoad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DataAd {

    public static boolean isDialogueshow = false;
    /**
     * Resolved when the class first loads, so Firebase must be initialized before then.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    // Remote config keys of the native ad unit and its back unit
    public static String admob_native_new_2 = "admob_native_new_2";
    public static String back_admob_native_new_2 = "back_admob_native_new_2";
}
