/*
 * Splash-screen ad flags parsed from Remote Config JSON; missing fields stay true.
 */
package com.example.base_module

import androidx.annotation.Keep

@Keep
data class RcSplashManager (
    val enable_splash_banner: Boolean = true,
    val enable_splash_native: Boolean = true,
    val enable_spalsh_interstitial: Boolean = true,
)
