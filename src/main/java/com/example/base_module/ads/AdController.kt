/*
 * Configures a third-party ad controller and forwards the app's banner, native, interstitial and
 * app-open ad requests to it. Setup comes first through two Context extensions: loadAdsData sets
 * the ad-free flag, an event logger and production mode, and loadAdsDataWithFirebase fills the ad
 * ID maps from FirebaseAdIds and remote-config values once, guarded by isDataSet. The load and
 * show methods pass calls straight through, filling default map keys from string resources and
 * passing null or empty listeners. Both setup functions catch any Exception or OutOfMemoryError
 * and only print the message, so callers are never told that setup failed.
 */
package com.example.base_module.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.base_module.BaseApplication
import com.example.base_module.PreferenceManager
import com.example.base_module.RcManager
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.R
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.model.AdIdModel

object AdController {

    /**
     * A getter, not a stored field, so every use calls AdModuleController.with() again instead of
     * keeping a reference.
     */
    private val adController: AdModuleController
        get() = AdModuleController.with()

    fun Context.loadAdsData() {
        try {


            // The ad-free state comes from the stored "is_remove_ads" preference at the time of
            // this call. Later changes must go through setIsAppAdFree.
            adController.setIsAppAdFree(PreferenceManager.getBooleanData(this, "is_remove_ads"))
                .setEvents { eventName, paramName, paramValue, paramName1, paramValue1, paramName2, paramValue2 ->
                    Log.e("AdsEvent", "eventName --> $eventName")
                    // The callback receives three name/value pairs, but only the event name and
                    // the first pair are logged.
                    Log.e("AdsEvent", "paramName --> $paramName")
                    Log.e("AdsEvent", "paramValue -> $paramValue")
                    Log.e("AdsEvent", "Ads: =========================================")
                }.setIsProductionMode(true)
        }catch (e : OutOfMemoryError)
        {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to be
            // swallowed here as well.
            println(e.message)
        }
        catch (e: Exception)
        {
            println(e.message)
        }



    }

    fun Context.loadAdsDataWithFirebase() {

        try {
            Log.e("fdzgfdxbfd", "loadAdsDataWithFirebasevsfdvgSD: ")
            // Makes the ID setup a one-time step: once setDataSet has run, later calls skip the
            // block. setDataSet is the last step, so an exception before it leaves the guard open
            // and a later call tries again.
            if (!adController.isDataSet) {
                Log.e("fdzgfdxbfd", "loadAdsDataWithFirebase IF: ")
                adController.run {
                    // The remote-config key name is read from a string resource. The boolean it
                    // holds decides whether back IDs are required.
                    setBackIdRequired(RcManager.getInstance().getFirebaseConfigBoolean(resources.getString(com.example.base_module.R.string.rc_key_app_back_id_required)))
                    // Each AdIdModel pairs a primary ID with a back ID. Here both come from
                    // FirebaseAdIds for the app-open slot.
                    setOpenAdIdModel(
                        AdIdModel(
                            FirebaseAdIds.getAppOpenId(this@loadAdsDataWithFirebase),
                            FirebaseAdIds.getAppOpenBackId(this@loadAdsDataWithFirebase)
                        )
                    )
                    // Two banner slots. The ADLIB_CONST_APP entry is the one loadBanner and
                    // showBannerOrNativeAd use by default, and the ads_map_splash entry holds the
                    // splash IDs.
                    setBannerAdIdModelMap(
                        mapOf(
                            resources.getString(R.string.ADLIB_CONST_APP) to
                                AdIdModel(FirebaseAdIds.getBannerId(this@loadAdsDataWithFirebase), FirebaseAdIds.getBackBannerId(this@loadAdsDataWithFirebase)),
                            resources.getString(com.example.base_module.R.string.ads_map_splash) to
                                AdIdModel(FirebaseAdIds.getSplashBannerId(this@loadAdsDataWithFirebase), FirebaseAdIds.getSplashBackBannerId(this@loadAdsDataWithFirebase))
                        )
                    )

                    // Only one native slot is registered. Its key, ADLIB_CONST_SPLASH, is also the
                    // default key of showNativeAd, so other keys passed there have no entry in
                    // this map.
                    setNativeAdIdModelMap(
                        mapOf(
                            resources.getString(R.string.ADLIB_CONST_SPLASH) to
                                AdIdModel(FirebaseAdIds.getSplashNativeId(this@loadAdsDataWithFirebase), FirebaseAdIds.getSplashNativeBackId(this@loadAdsDataWithFirebase))
                        )
                    )

                    // Three interstitial slots: the general app entry, splash, and a capping
                    // entry. The capping entry carries no back ID, which matches
                    // loadCappingInterstitialAd always passing wantToLoadBackId as false.
                    setInterstitialAdIdModelMap(
                        mapOf(
                            resources.getString(R.string.ADLIB_CONST_APP) to
                                AdIdModel(
                                    FirebaseAdIds.getInterstitialId(this@loadAdsDataWithFirebase),
                                    FirebaseAdIds.getInterstitialBackId(this@loadAdsDataWithFirebase)
                                ),
                            resources.getString(com.example.base_module.R.string.ads_map_splash) to
                                AdIdModel(
                                    FirebaseAdIds.getSplashInterstitialId(this@loadAdsDataWithFirebase),
                                    FirebaseAdIds.getSplashInterstitialBackId(this@loadAdsDataWithFirebase)
                                ),
                            resources.getString(com.example.base_module.R.string.ads_map_inter_capping) to
                                AdIdModel(
                                    FirebaseAdIds.getCappingInterId(this@loadAdsDataWithFirebase),
                                    ""
                                )
                        )
                    )

                    setFullScreenTimeOutDuration(10000L)
                    // Whether app-open ads show on resume comes from the remote-config admob
                    // settings. This value is read at setup time only.
                    setOpenAdEnableInOnResume(RcManager.getInstance().getAdmobManagerFromRc(this@loadAdsDataWithFirebase).enable_app_open_ad)
                    // Builds the list of activities where app-open ads are suppressed. Each of the
                    // splash, setup and in-app classes is added only if BaseApplication returns
                    // it, so the list holds zero to three classes.
                    val preventedActivity: ArrayList<Class<*>> = ArrayList()
                    BaseApplication.getInstance().getSplashInstance()?.let { preventedActivity.add(it) }
                    BaseApplication.getInstance().getSetUPInstance()?.let { preventedActivity.add(it) }
                    BaseApplication.getInstance().getInAppInstance()?.let { preventedActivity.add(it) }
                    setOpenAdPreventedActivity(preventedActivity)
                    setPreventOpenAdForSystemDialogAndShare()
                    // Marks the configuration as done, which closes the isDataSet guard above for
                    // later calls.
                    setDataSet()
                    Log.e("fdzgfdxbfd", "loadAdsDataWithFirebase====: ${RcManager.getInstance().getAdmobManagerFromRc(this@loadAdsDataWithFirebase).enable_app_open_ad}")
                }
            }
        }catch (e : OutOfMemoryError)
        {
            println(e.message)
        }
        catch (e: Exception)
        {
            println(e.message)
        }
    }

    /**
     * Defaults to the adaptive banner type and the ADLIB_CONST_APP key. The last argument, null,
     * means no listener, so the caller gets no load or fail callback.
     */
    fun loadBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForExtraVariable: Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false
    ) {
        Log.d("JORDAN_ADS", "loadBanner: $isShimmerVisible")
        adController.loadBanner(
            activity,
            actName,
            bannerAdControl,
            isCollapsible,
            isAdEnable,
            isForExtraVariable,
            bannerAdFrameLayout,
            keyForAdIDFromBannerAdIdModelMap,
            isShimmerVisible,
            null
        )

    }

    /**
     * Same as loadBanner except the default map key is ADLIB_CONST_SPLASH rather than
     * ADLIB_CONST_APP.
     */
    fun loadBannerForSplash(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForExtraVariable: Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_SPLASH),
        isShimmerVisible: Boolean = false
    ) {
        Log.d("JORDAN_ADS", "loadBanner: $isShimmerVisible")
        adController.loadBanner(
            activity,
            actName,
            bannerAdControl,
            isCollapsible,
            isAdEnable,
            isForExtraVariable,
            bannerAdFrameLayout,
            keyForAdIDFromBannerAdIdModelMap,
            isShimmerVisible,
            null
        )

    }

    /**
     * The shimmer defaults to visible here, unlike the banner methods. The controller takes
     * isShimmerVisible before wantToUsePreloaded, so the order differs from this signature.
     */
    fun showNativeAd(
        activity: Activity,
        actName: String,
        nativeAdFrameLayout: FrameLayout,
        isAdEnable: Boolean = true,
        wantToUsePreloaded: Boolean = true,
        customAdditionalAdView: ViewGroup,
        keyForAdIDFromNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_SPLASH),
        pairWH: Pair<Int, Int>? = null,
        isShimmerVisible: Boolean = true
    ) {
        adController.showNative(
            activity,
            actName,
            isAdEnable,
            isShimmerVisible,
            wantToUsePreloaded,
            customAdditionalAdView,
            pairWH,
            nativeAdFrameLayout,
            null,
            keyForAdIDFromNativeAdIdModelMap
        )
    }

    /**
     * Preloads a native ad for the given map key so a later showNativeAd call with
     * wantToUsePreloaded set can use it. Passing false for wantToPreload forwards that flag
     * unchanged.
     */
    fun preLoadNative(
        activity: Activity,
        actName: String,
        keyForAdIDFromNativeAdIdModelMap: String,
        wantToPreload: Boolean = true
    ) {
        adController.preLoadNative(
            activity,
            actName,
            keyForAdIDFromNativeAdIdModelMap,
            wantToPreload,
            null
        )
    }

    /**
     * adType is passed through to the controller, which uses it to choose between banner and
     * native. The single map key is used for both kinds, and its default is ADLIB_CONST_APP.
     */
    fun showBannerOrNativeAd(
        activity: Activity,
        actName: String,
        adType: String,
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForOtherVariable: Boolean = false,
        wantedToUsePreload: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>? = null,
        keyForAdIDFromBannerAndNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false
    ) {
        adController.showBannerOrNativeAd(
            activity,
            actName,
            adType,
            isCollapsible,
            isAdEnable,
            isForOtherVariable,
            wantedToUsePreload,
            bannerAdFrameLayout,
            customAdditionalAdView,
            pairWH,
            keyForAdIDFromBannerAndNativeAdIdModelMap,
            isShimmerVisible,
            null
        )
    }

    /**
     * Load only. The AdFinishListener is an empty anonymous subclass, so load results never reach
     * the caller.
     */
    fun loadInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true
    ) {
        adController.loadInterstitialAd(
            activity,
            actName,
            keyForAdIDFromInterstitialAdIdModelMap,
            isFromSplash,
            wantToLoadBackId,
            isAdEnable,
            object : AdFinishListener() {}
        )
    }
    /**
     * Loads from the capping slot with isFromSplash and wantToLoadBackId fixed to false, because
     * that slot was set up with no back ID.
     */
    fun loadCappingInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(com.example.base_module.R.string.ads_map_inter_capping),
        isAdEnable: Boolean = true
    ) {

        adController.loadInterstitialAd(
                activity, actName,
                keyForAdIDFromInterstitialAdIdModelMap,
                false, false, isAdEnable, object : AdFinishListener() {
                }
        )
    }
    /**
     * Turns the library listener into three caller lambdas. Exactly which one runs depends on the
     * outcome the controller reports.
     */
    fun showInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true,
        isLastAd: Boolean = false,
        adFailedCallback: () -> Unit,
        adSkippedCallback: () -> Unit,
        adFinishCallback: () -> Unit
    ) {
        adController.showInterstitialAd(
            activity,
            actName,
            keyForAdIDFromInterstitialAdIdModelMap,
            isFromSplash,
            wantToLoadBackId,
            isAdEnable,
            isLastAd,
            object : AdFinishListener() {
                // Normal completion after the ad has been shown and closed.
                override fun adFinished() {
                    Log.d("JORDAN_ADS", "showInterstitialAd=adFinished: $adFinishCallback")
                    adFinishCallback()
                }

                // Runs only the failure lambda, so a caller that needs to continue after a failure
                // must do it in adFailedCallback.
                override fun adFailed() {
                    Log.d("JORDAN_ADS", "showInterstitialAd=adFailed: $adFinishCallback")
                    adFailedCallback()
                }

                // Called when the controller skips the ad instead of showing it. The caller's
                // adSkippedCallback handles that case.
                override fun adSkipped() {
                    adSkippedCallback()
                }

                // When ads are off, whether because the app is ad-free or isAdEnable is false, the
                // caller continues through the same adFinishCallback path as after a shown ad.
                override fun adFreeOrDisabled() {
                    adFinishCallback()
                }
            })
    }



    /*----- Universal Methods -----*/
    fun setIsAppAdFree(subscribed: Boolean) {
        // Updates the ad-free flag at runtime. loadAdsData only reads the preference once.
        adController.setIsAppAdFree(subscribed)
    }

    fun setPreventOpenAdForSystemDialogAndShare() {
        // The same call that loadAdsDataWithFirebase makes during setup, exposed here so callers
        // can trigger it on their own.
        adController.setPreventOpenAdForSystemDialogAndShare()
    }

    fun setNativeAdObjectAsNullObject() {
        adController.setNativeAdObjectAsNullObject()
    }

}
