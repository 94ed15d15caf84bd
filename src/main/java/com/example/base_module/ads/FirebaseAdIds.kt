/*
 * Resolves the ad unit id strings for app-open, banner, interstitial and native placements. Each
 * public getter reads a config key name from string resources and asks the RcManager singleton for
 * that Firebase config value. If the remote value is empty, it falls back to an id bundled as a
 * string resource. Because isProductionMode always returns true, the test-id branches are never
 * taken as the code stands. No ids are cached, so every call reads the config again.
 */
package com.example.base_module.ads

import android.content.Context

import com.example.base_module.R
import com.example.base_module.RcManager

/**
 * Apart from the test flag this object holds no state, so getters can be called in any order and
 * repeatedly; a config change is seen on the next call.
 */
object FirebaseAdIds {

    // Outside production mode, 1 or 2 yields empty ids so ad loads fail
    private var wantToFailedTestIds = 0

    /**
     * Callers treat an empty string from here as "not configured" and substitute the resource
     * default, so the remote config can never hand out an empty id in production.
     */
    private fun getAdsIdFromRc(key: String): String {
        return RcManager.getInstance().getFirebaseConfigString(key)
    }

    /**
     * A getter rather than a constant; changing it to false routes every getter to its else
     * branch, where the result depends on wantToFailedTestIds.
     */
    private val isProductionMode: Boolean get() {
        return true
    }

    /**
     * Example: if the remote value is "", takeIf yields null and the elvis returns adid_app_open;
     * any non-empty remote value is returned unchanged.
     */
    fun getAppOpenId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_app_open))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_app_open)
        } else {
             // Flag 1 or 2 gives "", while any other value, including the default 0, gives the
             // admobAppOpen test id.
             if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobAppOpen)
        }
    }

    /**
     * Uses its own remote key and bundled fallback, but in test mode returns the same admobAppOpen
     * id as getAppOpenId.
     */
    fun getAppOpenBackId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_app_open))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_app_open)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobAppOpen)
        }
    }

    /**
     * In test mode, all four banner getters (this, getBackBannerId, getSplashBackBannerId and
     * getSplashBannerId) return the same admobBannerTestId.
     */
    fun getBannerId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_banner))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_banner)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobBannerTestId)
        }
    }

    /**
     * Same lookup-then-fallback as getBannerId, with separate back_ key and resource.
     */
    fun getBackBannerId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_banner))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_banner)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobBannerTestId)
        }
    }

    /**
     * In test mode, every interstitial getter returns the same admobInterstitialTestId.
     */
    fun getInterstitialId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_interstitial))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_interstitial)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobInterstitialTestId)
        }
    }

    fun getInterstitialBackId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_interstitial))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_interstitial)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobInterstitialTestId)
        }
    }

    /**
     * The capping id has its own remote key and fallback, but in test mode it matches the other
     * interstitial ids.
     */
    fun getCappingInterId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_interstitial_capping_id))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_interstitial_capping_id)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobInterstitialTestId)
        }
    }

    /**
     * Both native getters share admobNativeTestId in test mode.
     */
    fun getSplashNativeId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_splash_native))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_splash_native)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobNativeTestId)
        }
    }

    /**
     * The remote key is rc_key_back_adid_splash_banner and the fallback is
     * back_adid_splash_banner.
     */
    fun getSplashBackBannerId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_splash_banner))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_splash_banner)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobBannerTestId)
        }
    }

    /**
     * Splash interstitial keys differ from the general interstitial keys, so each can be
     * configured remotely on its own.
     */
    fun getSplashInterstitialId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_splash_interstitial))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_splash_interstitial)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobInterstitialTestId)
        }
    }

    /**
     * Mirrors getSplashInterstitialId with the back_ key and resource.
     */
    fun getSplashInterstitialBackId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_splash_interstitial))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_splash_interstitial)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobInterstitialTestId)
        }
    }

    /**
     * Primary splash banner key, paired with getSplashBackBannerId.
     */
    fun getSplashBannerId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_adid_splash_banner))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.adid_splash_banner)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobBannerTestId)
        }
    }

    /**
     * Mirrors getSplashNativeId with the back_ key and resource.
     */
    fun getSplashNativeBackId(context: Context): String {
        return if (isProductionMode) {
            getAdsIdFromRc(context.getString(R.string.rc_key_back_adid_splash_native))
                .takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.back_adid_splash_native)
        } else {
            if (wantToFailedTestIds == 1 || wantToFailedTestIds == 2
            ) ""
            else context.getString(R.string.admobNativeTestId)
        }
    }

}
