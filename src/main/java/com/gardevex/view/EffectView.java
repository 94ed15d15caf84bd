package com.gardevex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.example.base_module.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The layer over the keys where a touch effect plays; the keyboard view is handed one through
 * MyKeyboardView.setEffect. The effect is the folder of images in "touch_effect_path" (while
 * "touch_effect_on" is not off): where a key is touched they spread out from the finger and fade.
 * Beside it plays the gravity effect, the folder of images in "effect_path" (while "effect_on"):
 * they drop from the touched point, each drifting its own way sideways, and fade.
 */
public class EffectView extends View {
    private static final long DURATION = 600;
    private static final long FALL = 1000;

    private final List<Bitmap> images = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF at = new RectF();
    private final List<Bitmap> gravityImages = new ArrayList<>();
    private String loadedPath, loadedGravityPath;
    private float touchX, touchY, gravityX, gravityY;
    private long touchTime, gravityTime;

    public EffectView(Context context) {
        super(context);
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A key was touched at x, y: the current effect starts there. */
    public void touch(float x, float y) {
        loadedPath = loadImages("touch_effect_path", images, loadedPath);
        loadedGravityPath = loadImages("effect_path", gravityImages, loadedGravityPath);
        if (!gravityImages.isEmpty() && PreferenceManager.getBooleanData(getContext(), "effect_on", false)) {
            gravityX = x;
            gravityY = y;
            gravityTime = SystemClock.uptimeMillis();
            invalidate();
        }
        // the effect list's "none" turns effects off and keeps the last path
        if (images.isEmpty() || !PreferenceManager.getBooleanData(getContext(), "touch_effect_on", true)) {
            return;
        }
        touchX = x;
        touchY = y;
        touchTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** True while an effect is playing. */
    public boolean isPlaying() {
        return !images.isEmpty() && touchTime > 0 && SystemClock.uptimeMillis() - touchTime < DURATION;
    }

    /** The images of the folder the key names, read again only when the path is not the loaded one. */
    private String loadImages(String key, List<Bitmap> into, String loaded) {
        String path = PreferenceManager.getStringData(getContext(), key);
        if (path.equals(loaded)) {
            return path;
        }
        into.clear();
        File[] files = path.isEmpty() ? null : new File(path).listFiles();
        if (files == null) {
            return path;
        }
        Arrays.sort(files);
        for (File file : files) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                into.add(bitmap);
            }
        }
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.max(1, Math.min(getWidth(), getHeight()) / 8);
        long fell = SystemClock.uptimeMillis() - gravityTime;
        if (gravityTime > 0 && fell < FALL) {
            float t = fell / (float) FALL;
            paint.setAlpha((int) (255 * (1 - t)));
            for (int i = 0; i < gravityImages.size(); i++) {
                float cx = gravityX + (i - (gravityImages.size() - 1) / 2f) * size * t;
                float cy = gravityY + getHeight() * t * t; // falls the layer's height in FALL ms
                drawAt(canvas, gravityImages.get(i), cx, cy, size);
            }
            postInvalidateOnAnimation();
        }
        if (!isPlaying()) {
            return;
        }
        float t = (SystemClock.uptimeMillis() - touchTime) / (float) DURATION;
        float spread = size * (0.3f + t);
        paint.setAlpha((int) (255 * (1 - t)));
        for (int i = 0; i < images.size(); i++) {
            double angle = 2 * Math.PI * i / images.size();
            float cx = touchX + (float) Math.cos(angle) * spread * (images.size() > 1 ? 1 : 0);
            float cy = touchY + (float) Math.sin(angle) * spread * (images.size() > 1 ? 1 : 0);
            drawAt(canvas, images.get(i), cx, cy, size);
        }
        postInvalidateOnAnimation();
    }

    /** Draws the image as a square of this size centred on cx, cy. */
    private void drawAt(Canvas canvas, Bitmap image, float cx, float cy, int size) {
        at.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        canvas.drawBitmap(image, null, at, paint);
    }
}
