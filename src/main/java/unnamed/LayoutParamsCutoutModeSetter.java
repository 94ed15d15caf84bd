/*
 * Assigns the given int directly to the layoutInDisplayCutoutMode field of the passed window
 * layout parameters, changing that object in place.
 */
package unnamed;

import android.view.WindowManager;

public final class LayoutParamsCutoutModeSetter {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
