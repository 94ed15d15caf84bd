package com.example.base_module

import androidx.annotation.Keep

/**
 * Admob enable flags parsed from Remote Config JSON by Gson; any missing field stays true.
 */
@Keep
data class RcAdmobManager(
    val enable_banner_all_screen: Boolean = true,
    val enable_interstitial_all_screen: Boolean= true,
    val enable_app_open_ad: Boolean = true,
    val enable_banner_at_home: Boolean = true,
)
