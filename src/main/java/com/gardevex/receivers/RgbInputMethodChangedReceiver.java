/*
 * Runs as a timer task that checks whether the user is in system settings with this app's keyboard
 * already enabled. If so, it relaunches the setup screen in a fresh task and stops its own
 * schedule. The foreground package is guessed from the first running process, then from the top
 * task, and falls back to the settings package when both lookups fail.
 */
package com.gardevex.receivers;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.gardevex.activity.SetUpActivity;

import java.util.List;
import java.util.TimerTask;

public class RgbInputMethodChangedReceiver extends TimerTask {

    Context context;
    ActivityManager activityManager;

    @SuppressLint("Instantiatable")
    public RgbInputMethodChangedReceiver(Context context, boolean isKbShown) {

        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Searches the text form of the enabled input-method list for this package name, so any
     * enabled entry whose text contains that name counts as a match.
     */
    private boolean KeyboardIsEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isenabled = manager.getEnabledInputMethodList().toString().contains(context.getPackageName());
        return isenabled;
    }

    @Override
    public void run()
    {
        String packageName;

        try {
            List tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                if (((ActivityManager.RunningTaskInfo)tasks.get(1)).topActivity.getPackageName().equals(this.context.getPackageName())) {

                }

            }

            packageName = this.activityManager.getRunningAppProcesses().get(0).processName;
        } catch (Exception e) {
            try {
                packageName = this.activityManager.getRunningTasks(0).get(0).topActivity.getPackageName();
            } catch (Exception e2) {
                // With this fallback, an unreadable foreground leaves the decision to the enabled
                // check alone.
                packageName = "com.android.settings";
            }
        }

        // Once the keyboard is enabled in system settings, bring the user back to setup
        try {
            if (packageName.equals("com.android.settings") && KeyboardIsEnabled(context)) {
                Intent intent = new Intent(context, SetUpActivity.class);
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK empties
                // that task first. cancel() then stops any further runs of this task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                cancel();

            }
        } catch (Exception e) {
        }
    }



}
