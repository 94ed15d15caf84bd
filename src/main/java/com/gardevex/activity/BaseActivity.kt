/*
 * Base activity that locks the screen to portrait and applies the saved language as the app
 * locale. The language is read off the main thread, then the locale is applied back on the main
 * thread.
 */
package com.gardevex.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.example.base_module.PreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity() {
    var languageCode: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The preference read runs on the IO dispatcher, so onCreate returns before languageCode
        // is set.
        CoroutineScope(Dispatchers.IO).launch {

            languageCode = PreferenceManager.getStringData(this@BaseActivity, "languageCode", "")

            // Switches to the main dispatcher to apply the locale. A missing or empty code leaves
            // the current locales unchanged.
            CoroutineScope(Dispatchers.Main).launch {
                if (languageCode?.isNotEmpty() == true) {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(
                            languageCode
                        )
                    )
                }
            }
        }
    }


}
