package com.gardevex.InAppUpdate;

/**
 * Settings of the in-app update flow.
 */
public class Constants {
    /**
     * IMMEDIATE blocks the app until the update is installed; FLEXIBLE downloads in the background.
     */
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
