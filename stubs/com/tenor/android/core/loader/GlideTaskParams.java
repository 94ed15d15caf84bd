// Stand-in for the Tenor Android SDK (not served): what to load (a path or URL), into which view, and whom to tell.
package com.tenor.android.core.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GlideTaskParams<T extends ImageView> {
    private final T target;
    private final String path;
    private IDrawableLoaderTaskListener<T, Drawable> listener;

    public GlideTaskParams(T target, String path) {
        this.target = target;
        this.path = path;
    }

    public T getTarget() {
        return target;
    }

    public String getPath() {
        return path;
    }

    public IDrawableLoaderTaskListener<T, Drawable> getListener() {
        return listener;
    }

    public void setListener(IDrawableLoaderTaskListener<T, Drawable> listener) {
        this.listener = listener;
    }
}
