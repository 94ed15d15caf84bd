// Stand-in for uCrop 2.2.0's UCropActivity (com.yalantis:ucrop): with no frame to drag, it cuts the centre of the picked image to the aspect ratio of the asked result size, scales it down to that size, writes it to the destination and returns it as UCrop.getOutput reads it.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int DEFAULT_QUALITY = 90;
    private static final int DEFAULT_MAX_BITMAP_SIZE = 4096;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap picked = decode(input, request.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, DEFAULT_MAX_BITMAP_SIZE));
            Bitmap cropped = crop(picked, request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String name = output.getLastPathSegment() == null ? "" : output.getLastPathSegment().toLowerCase();
            Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format, request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, DEFAULT_QUALITY), out)) {
                    throw new IOException("cannot write " + output);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception | OutOfMemoryError e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Decodes the picked image, halved until its longest side fits maxBitmapSize. */
    private Bitmap decode(Uri input, int maxBitmapSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxBitmapSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("not an image: " + input);
            return bitmap;
        }
    }

    /** The centre of the image in the ratio maxWidth:maxHeight, at most that size; the whole image when no size is asked. */
    static Bitmap crop(Bitmap source, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) return source;
        int width = source.getWidth();
        int height = source.getHeight();
        if ((long) width * maxHeight > (long) height * maxWidth) {
            width = (int) ((long) height * maxWidth / maxHeight);
        } else {
            height = (int) ((long) width * maxHeight / maxWidth);
        }
        Bitmap frame = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        if (width <= maxWidth) return frame;
        return Bitmap.createScaledBitmap(frame, maxWidth, maxHeight, true);
    }
}
