package com.gardevex.crashLog;

import android.util.Log;

/**
 * Reports a caught exception with a note on where it happened.
 */
public class LogException {
    public static void logError(String message, Throwable e) {
        Log.e("LogException", message, e);
    }
}
