// Stand-in for guardanis ImageLoader (not served): decodes a local file with BitmapFactory (first frame only, scaled down to at most 1024 px) off the main thread and shows it in the ImageView.
package com.guardanis.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageRequest {
    private static final int MAX_SIDE = 1024;
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view; touched on the main thread only. */
    private static final Map<ImageView, File> LATEST = new WeakHashMap<>();

    private final ImageView target;
    private File file;

    private ImageRequest(ImageView target) {
        this.target = target;
    }

    public static ImageRequest create(ImageView target) {
        return new ImageRequest(target);
    }

    public ImageRequest setTargetFile(String path) {
        file = path == null ? null : new File(path);
        return this;
    }

    public ImageRequest setTargetFile(File file) {
        this.file = file;
        return this;
    }

    /** A later request for the same view wins; a file that cannot be decoded leaves the view as it was. */
    public void execute() {
        final File source = file;
        LATEST.put(target, source);
        DECODER.execute(() -> {
            Bitmap bitmap = source == null ? null : decode(source.getPath());
            MAIN.post(() -> {
                if (bitmap != null && LATEST.get(target) == source) target.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
