/*
 * Checks runtime permissions and, when any is missing, asks for them through the Permissions
 * library, reporting back through one of two callback interfaces. Both doPermissionTask overloads
 * follow the same path. They return silently on a null context and call doNext at once if every
 * permission is already granted. Otherwise they set the shared Data.isPermiationDialogOpen flag
 * and let the library's handler call doNext on grant or noPermission on denial. The remaining
 * static methods map a permission string to a header, an icon resource and a line of text for
 * display.
 */
package com.gardevex.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.raltanor.colorful.keyboard.R;
import com.gardevex.staticData.Data;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class PermissionManager {

    /**
     * Shared by both doPermissionTask overloads, each of which resets it to false on entry.
     */
    static boolean permissionTaskPending = false;

    public static void doPermissionTask(final Context context, final callBack callback, final String[] permissions) {

        permissionTaskPending = false;
        // With no context the method returns without calling either callback, so the caller gets
        // no answer at all.
        if(context == null){
            return;
        }

        // True only if every requested permission is granted; an empty array also gives true, so
        // doNext runs straight away.
        boolean hasPermissions = hasPermissions(context, permissions);
        if (!hasPermissions) {
            // This class only sets the flag; it is not cleared anywhere here.
            Data.isPermiationDialogOpen = true;
            // The whole array is handed to the library, which reports back through the handler
            // below.
            Permissions.check(context, permissions, null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    callback.doNext();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    // The library's default denial handling runs before the result is reported.
                    super.onDenied(context, deniedPermissions);
                    // Re-checks the full list instead of using deniedPermissions, so noPermission
                    // receives true only if every permission is granted by now.
                    boolean hasPermissions = PermissionManager.hasPermissions(context, permissions);
                    callback.noPermission(hasPermissions);
                }
            });
        } else {
            callback.doNext();
        }
    }

    /**
     * String.matches treats the permission constant as a regular expression, but the exact
     * permission name still matches it; any unlisted permission falls through to "Other".
     */
    public static String getHeaderText(String s) {

        if (s.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return "Media & Storage";
        } else if (s.matches(Manifest.permission.READ_CONTACTS)) {
            return "Contacts";

        } else if (s.matches(Manifest.permission.CAMERA)) {
            return "Camera";

        } else if (s.matches(Manifest.permission.RECORD_AUDIO)) {
            return "Record Audio";

        } else {
            return "Other";
        }
    }

    /**
     * Returns a drawable resource id for the four listed permissions and 0 for any other, so
     * callers must treat 0 as no icon.
     */
    public static int getIcon(String s) {
        if (s.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return R.drawable.ic_storage;
        } else if (s.matches(Manifest.permission.READ_CONTACTS)) {
            return R.drawable.ic_contact;
        } else if (s.matches(Manifest.permission.CAMERA)) {
            return R.drawable.ic_photo_camera;
        } else if (s.matches(Manifest.permission.RECORD_AUDIO)) {
            return R.drawable.ic_speaker;
        } else {
            return 0;
        }
    }

    /**
     * Uses the same four-way match as getHeaderText; any other permission gets a generic sentence.
     */
    public static String getSubText(String s) {

        if (s.matches(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return "Allowing us to access files enables you to save keyboard data.";
        } else if (s.matches(Manifest.permission.READ_CONTACTS)) {
            return "Allowing us to access contacts for you show as typing suggestion";
        } else if (s.matches(Manifest.permission.CAMERA)) {
            return "Allowing us to access camera functionality";
        } else if (s.matches(Manifest.permission.RECORD_AUDIO)) {
            return "Allowing us to access record audio for voice typing";
        } else {
            return "Allowing us to access this functionality";
        }
    }

    /**
     * A null context yields false; otherwise the result of checkCallingOrSelfPermission is
     * compared with PERMISSION_GRANTED and logged at verbose level.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        if (context != null) {
            int res = context.checkCallingOrSelfPermission(permission);
            Log.v("msg", "permission: " + permission + " = \t\t" + ((res == PackageManager.PERMISSION_GRANTED) ? "GRANTED" : "DENIED"));
            hasPermission = (res == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermission;
    }

    /**
     * Does not stop at the first denial, so every permission is checked and logged. Example:
     * CAMERA granted and RECORD_AUDIO denied gives false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        boolean hasAllPermissions = true;
        for (String permission : permissions) {
            boolean hasPermission = hasPermission(context, permission);
            if (!hasPermission) {
                hasAllPermissions = false;
            }
        }
        return hasAllPermissions;
    }

    /**
     * Same flow as the callBack overload; onDismiss is never called from here.
     */
    public static void doPermissionTask(final Context context, final callBackWithDismiss callback, final String[] permissions) {

        permissionTaskPending = false;
        if(context == null){
            return;
        }
        boolean hasPermissions = hasPermissions(context, permissions);
        if (!hasPermissions) {
            Data.isPermiationDialogOpen = true;
            Permissions.check(context, permissions, null, null, new PermissionHandler() {

                @Override
                public void onGranted() {
                        callback.doNext();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    super.onDenied(context, deniedPermissions);
                        boolean hasPermissions = PermissionManager.hasPermissions(context, permissions);
                        callback.noPermission(hasPermissions);
                }
            });
        } else {

            callback.doNext();
        }
    }

    /**
     * doNext runs when all permissions are held; noPermission gets the re-checked result after a
     * denial.
     */
    public interface callBack {
        void doNext();

        void noPermission(boolean dismiss);
    }

    /**
     * Adds onDismiss to the callBack contract, though the matching doPermissionTask overload only
     * calls doNext and noPermission.
     */
    public interface callBackWithDismiss {
        void doNext();

        void noPermission(boolean dismiss);
        void onDismiss();
    }
}
