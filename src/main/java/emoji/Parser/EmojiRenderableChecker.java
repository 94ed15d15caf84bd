package emoji.Parser;

import android.graphics.Paint;

/**
 * Whether the system font can draw an emoji, so the panel leaves out the ones it cannot.
 */
public class EmojiRenderableChecker {
    private final Paint paint = new Paint();

    public boolean isRenderable(String emoji) {
        return emoji != null && !emoji.isEmpty() && paint.hasGlyph(emoji);
    }
}
