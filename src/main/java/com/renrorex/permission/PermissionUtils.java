package com.renrorex.permission;

import android.app.Activity;
import android.content.Context;

import com.permismsionManager.PermissionManagerKt;

/**
 * The sticker module's storage-permission check and request: the app's own (PermissionManager).
 */
public class PermissionUtils {

    public static boolean checkMediaStorageLibPermission(Context context) {
        return PermissionManagerKt.checkMediaStorageLibPermission(context);
    }

    public static void requestMediaStorageLibPermission(Activity activity) {
        PermissionManagerKt.requestMediaStorageLibPermission(activity);
    }
}
