package com.selrabex.common.utilities.ads.utils

import android.util.Log

/**
 * The ad library's log calls, written to logcat under the given tag.
 */
object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
