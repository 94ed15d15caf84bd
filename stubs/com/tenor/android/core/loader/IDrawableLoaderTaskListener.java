// Stand-in for the Tenor Android SDK (not served): told whether a drawable loaded into its target.
package com.tenor.android.core.loader;

public interface IDrawableLoaderTaskListener<CTX, T> {
    void success(CTX ctx, T drawable);

    void failure(CTX ctx, T errorDrawable);
}
