package com.gardevex.InAppUpdate;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Checks for a newer version of the app through the Play in-app update library and reports to the
 * handler: the status of each check and download, and every failure (no store, no owner, a flow
 * that cannot start) through onInAppUpdateError. Built fluently:
 * InAppUpdateManager.Builder(activity, requestCode).mode(...)...handler(this).
 */
public class InAppUpdateManager {
    private static final String TAG = "InAppUpdateManager";

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final Activity activity;
    private final int requestCode;
    private final AppUpdateManager appUpdateManager;
    private boolean resumeUpdates = true;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private String snackBarMessage = "An update has just been downloaded.";
    private String snackBarAction = "RESTART";
    private boolean useCustomNotification = false;
    private InAppUpdateHandler handler;

    private final InstallStateUpdatedListener installListener = state -> {
        boolean downloaded = state.installStatus() == InstallStatus.DOWNLOADED;
        report(new InAppUpdateStatus(true, downloaded));
        if (downloaded && !useCustomNotification) {
            showRestartSnackBar();
        }
    };

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
        // A flexible check's install listener is released with the activity.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    appUpdateManager.unregisterListener(installListener);
                }
            });
        }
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

    /**
     * Asks the store for this app's update info. An update allowed in the chosen mode starts its
     * flow (the result comes back to the activity under requestCode); a stalled immediate update
     * or a downloaded flexible one is taken up again when resumeUpdates is set.
     */
    public void checkForAppUpdate() {
        int type = mode == Constants.UpdateMode.IMMEDIATE ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        if (type == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installListener);
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
            boolean downloaded = info.installStatus() == InstallStatus.DOWNLOADED;
            Log.i(TAG, "update check (" + mode + "): availability " + info.updateAvailability());
            report(new InAppUpdateStatus(available, downloaded));
            if (available && info.isUpdateTypeAllowed(type)) {
                startUpdate(info, type);
            } else if (resumeUpdates && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                    && type == AppUpdateType.IMMEDIATE) {
                startUpdate(info, type);
            } else if (resumeUpdates && downloaded && !useCustomNotification) {
                showRestartSnackBar();
            }
        }).addOnFailureListener(this::error);
    }

    /**
     * Installs a downloaded flexible update; the store's refusal (nothing downloaded) goes to the
     * handler as an error.
     */
    public void completeUpdate() {
        appUpdateManager.completeUpdate().addOnFailureListener(this::error);
    }

    private void startUpdate(AppUpdateInfo info, int type) {
        try {
            if (!appUpdateManager.startUpdateFlowForResult(info, type, activity, requestCode)) {
                error(new IllegalStateException("Update flow could not be started"));
            }
        } catch (IntentSender.SendIntentException e) {
            error(e);
        }
    }

    private void showRestartSnackBar() {
        Snackbar.make(activity.findViewById(android.R.id.content), snackBarMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(snackBarAction, view -> completeUpdate())
                .show();
    }

    private void report(InAppUpdateStatus status) {
        if (handler != null) {
            handler.onInAppUpdateStatus(status);
        }
    }

    /** The store's error code for an InstallException, 0 for any other failure. */
    private void error(Exception e) {
        Log.w(TAG, "update: " + e);
        if (handler != null) {
            handler.onInAppUpdateError(e instanceof InstallException ? ((InstallException) e).getErrorCode() : 0, e);
        }
    }
}
