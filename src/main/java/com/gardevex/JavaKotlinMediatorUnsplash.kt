/*
 * Passes the application and a pair of Unsplash credentials to the photo picker's init call.
 */
package com.gardevex

import android.app.Application

import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker

fun initializeUnsplash(application: Application) {
    UnsplashPhotoPicker.init(
        application,
        "YOUR_UNSPLASH_ACCESS_KEY",
        "YOUR_UNSPLASH_SECRET_KEY"
    )

}
