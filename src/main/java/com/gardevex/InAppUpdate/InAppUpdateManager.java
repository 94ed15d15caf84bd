package com.gardevex.InAppUpdate;

import android.app.Activity;
import android.util.Log;

/**
 * Checks for a newer version of the app and reports to the handler. No app store is reachable
 * here, so every check reports "no update available" and there is never a download to complete.
 * Built fluently: InAppUpdateManager.Builder(activity, requestCode).mode(...)...handler(this).
 */
public class InAppUpdateManager {
    private static final String TAG = "InAppUpdateManager";

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final Activity activity;
    private final int requestCode;
    private boolean resumeUpdates = true;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private String snackBarMessage = "An update has just been downloaded.";
    private String snackBarAction = "RESTART";
    private boolean useCustomNotification = false;
    private InAppUpdateHandler handler;

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        this.snackBarAction = snackBarAction;
        return this;
    }

    /**
     * When true, the handler shows its own message for a downloaded update.
     */
    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        Log.i(TAG, "update check (" + mode + ", request " + requestCode + "): no app store, no update");
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(false, false));
        }
    }

    /**
     * Installs a downloaded update; with nothing downloaded it does nothing.
     */
    public void completeUpdate() {
        Log.i(TAG, "completeUpdate: nothing downloaded");
    }
}
