package com.gardevex.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of check_admob_testad.php: whether this device is to get test ads.
 */
@Keep
public class TestAdModel {
    @SerializedName("isTestMode")
    boolean isTestMode;

    public boolean isIsTestMode() {
        return isTestMode;
    }
}
