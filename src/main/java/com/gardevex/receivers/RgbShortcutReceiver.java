/*
 * Declares a broadcast receiver with the public no-argument constructor the system needs to create
 * it, and an onReceive that ignores every intent.
 */
package com.gardevex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// com.gardevex.receivers.RgbShortcutReceiver

public class RgbShortcutReceiver extends BroadcastReceiver{

    public RgbShortcutReceiver(){}

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
