/*
 * Glide-based ImageView extensions that load a GIF or a bitmap from a URL, fitted to center,
 * cached on disk, with a placeholder shown while loading.
 */
package com.example.base_module

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

fun ImageView.loadGif(url: String?, placeholder: Int) {
    // A null or empty url skips the request, so the current image stays and no placeholder is set.
    if (url != null && url.isNotEmpty())
        Glide.with(context)
            .asGif()
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .into(this)

}

fun ImageView.loadImage(url: String?, placeholder: Int) {
    if (url != null && url.isNotEmpty())
        Glide.with(context)
            .asBitmap()
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(placeholder)
            .into(this)

}
