/*
 * Starts a WindowInsets.Builder initialized from existing insets, so individual values can be
 * overridden on the copy.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsCopyBuilderFactory {
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
