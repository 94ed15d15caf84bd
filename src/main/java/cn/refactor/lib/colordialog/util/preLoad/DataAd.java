package cn.refactor.lib.colordialog.util.preLoad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DataAd {

    public static boolean isDialogueshow = false;
    /**
     * Resolved when the class first loads, so Firebase must be initialized before then.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
}
