/*
 * Receives broadcasts and takes no action on any of them; it also exposes the launcher's
 * install-shortcut action name.
 */
package com.gardevex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShortcutReceiver extends BroadcastReceiver {
    public static final String kInstalledAction = "com.android.launcher.action.INSTALL_SHORTCUT";

    public ShortcutReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
