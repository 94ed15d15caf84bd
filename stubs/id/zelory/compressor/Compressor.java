// Stand-in for zelory Compressor (not served in this form): re-encodes an image as a JPEG (quality 80, longest side at most 1280 px).
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Compressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static Compressor instance;

    private Compressor() {
    }

    public static synchronized Compressor getDefault(Context context) {
        if (instance == null) instance = new Compressor();
        return instance;
    }

    /** Writes destinationDirectoryPath/fileName and returns that file. */
    public File compressToFile(File imageFile, String destinationDirectoryPath, String fileName) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath(), opts);
        if (bitmap == null) throw new IOException("cannot decode " + imageFile);
        File out = new File(destinationDirectoryPath, fileName);
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
