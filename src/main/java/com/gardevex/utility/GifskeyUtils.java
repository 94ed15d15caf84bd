/*
 * Collects stateless helpers: dp and pixel conversions by several formulas, a file copy, total RAM
 * in megabytes, and fixed destination files under the app's internal storage for GIF and image
 * sharing. Each method stands alone and shares no state with the others.
 */
package com.gardevex.utility;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GifskeyUtils {
    public static int dpToPx(Context context, int dps) {
        // Scales by horizontal physical dpi over the 160 dpi baseline, so 10 dp at 320 xdpi gives
        // 20 px; the float overloads below use the logical density instead and can differ.
        final float scale = context.getResources().getDisplayMetrics().xdpi / 160.0f;
        return Math.round(dps * scale);
    }

    public static int pxToDp(Context context, int px) {
        // Uses the system-wide display metrics and rounds, so 20 px at 320 xdpi gives 10 dp.
        final float scale = context.getResources().getSystem().getDisplayMetrics().xdpi / 160.0f;

        return Math.round(px / scale);
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the logical density factor without rounding, so 10 dp at density 2.0 gives
        // 20.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp){
        // densityDpi over 160 is the density factor; the product is rounded, so 10.3 dp at 480 dpi
        // gives 30.9, returned as 31.0.
        float px = dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
        return Math.round(px);
    }

    public static float convertPixelsToDp(float px){
        float dp = px / (Resources.getSystem().getDisplayMetrics().densityDpi/ 160f);
        return Math.round(dp);
    }

    public static void copyFile(File src, File dst) {
        Log.w("msg","copyFile" + src +"dst"+ dst);
        // Errors are logged and not rethrown, and a partly written destination is deleted on
        // failure.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream; the 1024-byte buffer only sets the chunk size.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();

        } catch (IOException e) {
            Log.e("msg", "copyFile failed for " + src + " dst " + dst, e);
            dst.delete();
        }
    }

    @SuppressLint("WrongConstant")
    public static long getRAMSize(Context context) {
        final ActivityManager.MemoryInfo ramInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(ramInfo);
        // 1048576 is 1024 times 1024, so bytes become whole megabytes, truncated: 3.5 GiB of total
        // memory gives 3584.
        long totalRAM = (ramInfo.totalMem / 1048576L);
        return totalRAM;
    }


    /**
     * Creates the tenorGif directory with any parents and returns the path
     * filesDir/tenorGif/tenorGif plus extension, deleting an earlier file there; the file itself
     * is not created.
     */
    public static File makeDirectoryAndCreateFile(Context context, String extension){
        File filePathDirectory = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator);
        filePathDirectory.mkdirs();

        File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator + "tenorGif" + extension);
        Log.e("MS","destFile-->"+destFile.getAbsolutePath());
        if(destFile.exists())
            destFile.delete();
        return destFile;
    }

    public static File makeDirectoryAndCreateFile_Image(Context context, String extension){
        File filePathDirectory = new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator);
        // mkdir creates only the last level; getFilesDir creates the app directory if needed, so
        // one level is enough here.
        filePathDirectory.mkdir();

        File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator
                + "share_emoji" + extension);
        Log.w("msg","destFile11-->"+destFile.getAbsolutePath());
        if(destFile.exists())
            destFile.delete();
        return destFile;
    }

}
