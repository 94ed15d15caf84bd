package com.elnofen.pickerandroid.photopicker

import android.app.Application

/**
 * Setup of the Unsplash photo picker: the app calls init once at start with its Unsplash keys;
 * requests then carry the access key, and pages hold pageSize photos. Logging stays off.
 */
object UnsplashPhotoPicker {
    private var accessKey: String = ""
    private var pageSize: Int = 20

    fun init(application: Application, accessKey: String, secretKey: String, pageSize: Int = 20): UnsplashPhotoPicker {
        this.accessKey = accessKey
        this.pageSize = pageSize
        return this
    }

    fun isLoggingEnabled(): Boolean = false

    fun getAccessKey(): String = accessKey

    fun getPageSize(): Int = pageSize
}
