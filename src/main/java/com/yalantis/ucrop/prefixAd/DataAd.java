/*
 * Holds the shared Firebase Remote Config instance and the parameter key names that the ad loaders
 * read to get ad unit IDs and the interstitial frequency settings; each back_ key names the backup
 * unit used after a primary load fails.
 */
package com.yalantis.ucrop.prefixAd;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class DataAd {

    /**
     * Obtained once when the class loads; callers read values with getString and fall back to
     * string resources when the result is empty.
     */
    public static FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    //Admob
    public static String admob_native = "admob_native";
    public static String back_admob_native = "back_admob_native";
    public static String admob_interestial_new_2 = "admob_interestial_new_2";
    public static String back_admob_interestial_new_2 = "back_admob_interestial_new_2";
    public static String admob_native_new_2 = "admob_native_new_2";
    public static String back_admob_native_new_2 = "back_admob_native_new_2";
    public static String admob_banner_new_2 = "admob_banner_new_2";
    public static String back_admob_banner_new_2 = "back_admob_banner_new_2";

    /**
     * Counting is on only when this parameter reads exactly "true"; admob_interestial_adscount
     * then sets how many showAd calls pass per offered ad.
     */
    public static String is_admob_interestial_adscount_on = "is_admob_interestial_adscount_on";
    public static String admob_interestial_adscount = "admob_interestial_adscount";

    /**
     * Returns true for every context, so each caller's check passes.
     */
    public static boolean verifyInstallerId(Context context) {
        return true;
    }
}
