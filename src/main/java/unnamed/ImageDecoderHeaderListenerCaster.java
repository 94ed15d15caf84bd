/*
 * Casts an arbitrary object to ImageDecoder.OnHeaderDecodedListener. An object of another type
 * throws ClassCastException, while null is returned as null.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderHeaderListenerCaster {
    public static ImageDecoder.OnHeaderDecodedListener asImageDecoderOnHeaderDecodedListener(Object obj) {
        return (ImageDecoder.OnHeaderDecodedListener) obj;
    }
}
