/*
 * Creates WindowInsetsAnimation.Bounds from a lower and an upper Insets bound, passed in the same
 * order the constructor takes them.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationBoundsFactory {
    public static WindowInsetsAnimation.Bounds createWindowInsetsAnimationBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
