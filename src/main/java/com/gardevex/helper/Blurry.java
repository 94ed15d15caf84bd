package com.gardevex.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Blurs a bitmap into an ImageView: Blurry.with(context).radius(r).sampling(s).from(bitmap)
 * .into(view). The bitmap is first scaled down by sampling, then box-blurred with radius r.
 */
public class Blurry {
    private int radius = 25;
    private int sampling = 1;
    private Bitmap source;

    public static Blurry with(Context context) {
        return new Blurry();
    }

    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    public Blurry sampling(int sampling) {
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public Blurry from(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    public void into(ImageView view) {
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / sampling),
                Math.max(1, source.getHeight() / sampling), true);
        view.setImageBitmap(blur(small, radius));
    }

    /**
     * Two passes of a box blur, across then down.
     */
    private static Bitmap blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(px, tmp, w, h, r, 1, w);
        boxPass(tmp, px, h, w, r, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Blurs len pixels along each of lines lines; step moves along a line, lineStep to the next.
     */
    private static void boxPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
