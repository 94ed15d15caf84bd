// Stand-in for the Tenor Android SDK (not served): loads an animated GIF with Glide and tells the listener (or shows it when there is none).
package com.tenor.android.core.loader.gif;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tenor.android.core.loader.GlideTaskParams;
import com.tenor.android.core.loader.IDrawableLoaderTaskListener;

public class GifLoader {
    public static <T extends ImageView> void loadGif(Context context, GlideTaskParams<T> params) {
        final T view = params.getTarget();
        final IDrawableLoaderTaskListener<T, Drawable> listener = params.getListener();
        if (listener == null) {
            Glide.with(context).asGif().load(params.getPath()).into(view);
            return;
        }
        Glide.with(context).asGif().load(params.getPath()).into(new CustomViewTarget<T, GifDrawable>(view) {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                listener.success(view, resource);
                resource.start();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                listener.failure(view, errorDrawable != null ? errorDrawable : new ColorDrawable(Color.TRANSPARENT));
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }
}
