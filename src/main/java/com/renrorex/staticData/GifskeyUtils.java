/*
 * Provides small static helpers for the keyboard's GIF and emoji features: dp/px conversions, file
 * copying, total RAM in megabytes, and fresh destination files under the app's private files
 * directory. The conversions do not all use the same measure. The int versions scale by xdpi over
 * 160, the float versions use density, and the convert* versions use system densityDpi and round
 * the result.
 */
package com.renrorex.staticData;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GifskeyUtils {
    /**
     * For example, with an xdpi of 320, 10 dp becomes 10 × 2 = 20 px after rounding.
     */
    public static int dpToPx(Context c, int dp) {
        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    public static int pxToDp(Context c, int px) {
        c.getResources();
        // Uses the system's display metrics rather than the context's, so for example 20 px at an
        // xdpi of 320 gives 10.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dp = px / (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    public static float dpToPx(Context c, float dp) {
        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Not rounded: at a density of 2.0, 10 dp gives 20.0 px, and 1.3 dp gives 2.6.
        float px = dp * (metrics.density);
        return px;
    }

    public static float pxToDp(Context c, float px) {
        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.density);
        return dp;
    }

    public static float convertDpToPixel(float dp) {
        // Rounds to a whole pixel but returns a float; at 480 dpi, 10 dp becomes 30.0.
        float px = dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (float) Math.round(px);
    }

    public static float convertPixelsToDp(float px) {
        float dp = px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (float) Math.round(dp);
    }

    public static void copyFile(File src, File dst) {

        Log.w("msg", "copyFile" + src + "dst" + dst);
        // try-with-resources closes both streams even when a read or write fails.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes actually filled.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
        }
    }

    @SuppressLint("WrongConstant")
    public static long getRAMSize(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        actManager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes; integer division gives whole mebibytes, for example 4,294,967,296
        // bytes becomes 4096.
        long totalMemory = memoryInfo.totalMem / (1024 * 1024);
        return totalMemory;
    }

    /**
     * Creates filesDir/tenorGif/ if needed and returns a File whose name is "tenorGif" followed by
     * contentUri, for example "tenorGif123.gif". The file itself is not created.
     */
    public static File makeDirectoryAndCreateFile(Context context, String contentUri) {
        File directory;
        directory = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator);
        directory.mkdirs();
        final File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tenorGif" + File.separator + "tenorGif" + contentUri);
        Log.e("MS", "destFile-->" + destFile.getAbsolutePath());
        // Any old file at that path is deleted so the caller starts writing from empty.
        if (destFile.exists()) {
            destFile.delete();
        }
        return destFile;
    }

    public static File makeDirectoryAndCreateFile_Image(Context context, String imgName) {
        File directory;
        directory = new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator);
        // mkdir creates only the last directory level, which is enough because getFilesDir already
        // exists.
        directory.mkdir();
        // For example, an imgName of "smile.png" gives filesDir/share_emoji/share_emojismile.png.
        final File destFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "share_emoji" + File.separator + "share_emoji" + imgName);
        Log.w("msg", "destFile11-->" + destFile.getAbsolutePath());
        if (destFile.exists()) {
            destFile.delete();
        }
        return destFile;
    }

}
