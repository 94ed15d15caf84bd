/*
 * Holds two fixed log tag strings, one plain and one for errors.
 */
package com.selrabex.common.utilities.ads.constants

object Constants {
    const val TAG = "ADLIB"
    const val ERROR_TAG = "ADLIB_ERROR"
}
