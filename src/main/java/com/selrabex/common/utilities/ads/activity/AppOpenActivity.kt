/*
 * Shows an app open ad through the application object as soon as the activity is created, and
 * closes the activity when the ad finishes, fails or throws.
 */
package com.selrabex.common.utilities.ads.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selrabex.common.utilities.ads.AdModuleApplication
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener

internal class AppOpenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as? AdModuleApplication)?.showAdIfAvailable(object : AdFinishListener() {
            override fun adException() {
                finish()
            }

            override fun adFailed() {
                finish()
            }

            override fun adFinished() {
                finish()
            }

        })
    }
}
