/*
 * Holds one language entry with its display names, code and optional flag bitmap; the country
 * fields default to empty text.
 */
package com.gardevex.applanguage

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class AppLanguageModel(
    var id: Int = 0,
    var countryName: String = "",
    var countryCode: String = "",
    var languageName: String?,
    var languageTranslatedName: String?,
    var languageCode: String?,
    var flag: Bitmap?
)
