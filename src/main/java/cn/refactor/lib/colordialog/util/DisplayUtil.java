package cn.refactor.lib.colordialog.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen measures shared by the color dialogs.
 */
public class DisplayUtil {

    /**
     * Rounds to the nearest pixel: 6 dp at density 1.75 gives 11 px.
     */
    public static int dp2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5F);
    }

    /**
     * Size of the default display in pixels, x being the width.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }
}
