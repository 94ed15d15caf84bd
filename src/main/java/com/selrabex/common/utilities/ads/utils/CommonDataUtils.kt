/*
 * Keeps ad configuration for the whole process in one singleton: setters store id models, id maps
 * and dialog data, and getters hand them back. Most stored models sit in private nullable fields,
 * and their getters throw IdModelNotFoundException until the matching setter has run, so each
 * setter must be called before the first read. Flags such as ad-free, production mode and the
 * full-screen timeout have defaults and work without any setup. Both callback properties do
 * nothing until a caller assigns its own handlers.
 */
package com.selrabex.common.utilities.ads.utils

import android.app.Activity
import com.selrabex.common.utilities.ads.model.AdIdModel

object CommonDataUtils {
    private var bannerAdIdModelMap: Map<String, AdIdModel>? = null
    private var interstitialModelMap: Map<String, AdIdModel>? = null
    private var nativeAdModelMap: Map<String, AdIdModel>? = null
    private var otherBannerAdModel: AdIdModel? = null
    private var rewardAdModel: AdIdModel? = null
    private var rewardAdInterstitialModel: AdIdModel? = null
    private var openAdModel: AdIdModel? = null
    private var splashBannerAdModel: AdIdModel? = null
    private var splashOpenAdModel: AdIdModel? = null
    private var rewardAdDialogDataMap: Map<String, Any?>? = null
    /**
     * Holds a name, not a type; getPreloadFullScreenAdType converts it on each call.
     */
    private var preloadFullScreenAdType = ""

    /**
     * For an is-prefixed property, Kotlin's default JVM names would be isBackIdRequired and
     * setBackIdRequired; this annotation and the function below give Java callers
     * setIsBackIdRequired and getIsBackIdRequired instead.
     */
    @set:JvmName("setIsBackIdRequired")
    var isBackIdRequired: Boolean = true
    fun getIsBackIdRequired() = isBackIdRequired
    var fullScreenTimeOutDuration = 6000L
    var deviceTestAdIds: ArrayList<String> = ArrayList()
    @get:JvmName("getIsProductionMode")
    @set:JvmName("setIsProductionMode")
    var isProductionMode: Boolean = true
    /**
     * Same renaming as isBackIdRequired, so Java sees setIsAdFree and getIsAdFree.
     */
    @set:JvmName("setIsAdFree")
    var isAdFree = false
    fun getIsAdFree() = isAdFree
    @get:JvmName("getSystemFontEnable")
    @set:JvmName("setSystemFontEnable")
    var isSystemFontEnable = false

    var nativeAdFontFamilyMap: Map<String, Int?>? = null

    /**
     * Unlike most model getters here, this returns null instead of throwing when setOpenAdIds has
     * not run.
     */
    val openAdIdModel: AdIdModel?
        get() = openAdModel

    fun setOpenAdIds(openAdModel: AdIdModel) {
        this.openAdModel = openAdModel
    }

    /**
     * reward Ad dialog data
     */
    val rewardAdDialogData: Map<String, Any?>?
        get() = rewardAdDialogDataMap

    /**
     * Stores the map reference it is given, and rewardAdDialogData returns null until this is
     * called.
     */
    fun setRewardAdDialogData(map: Map<String, Any?>) {
        this.rewardAdDialogDataMap = map
    }

    /**
     * The default does nothing, so code can call this before a handler is assigned; it takes three
     * required strings followed by four nullable ones.
     */
    var eventCallback: (String, String, String, String?, String?, String?, String?) -> Unit =
        { _, _, _, _, _, _, _ -> }

    var eventBundleCallback: (String, String, Long, String, Int, String) -> Unit =
        { _, _, _, _, _, _ -> }

    /**
     * A missing setBannerAdsIdMap call shows up as an exception on the first read, not as an empty
     * map.
     */
    @Throws(IdModelNotFoundException::class)
    fun getBannerAdsIdMap(): Map<String, AdIdModel> {
        return bannerAdIdModelMap ?: throw IdModelNotFoundException(
            "Something issue in banner ad Model Map"
        )
    }

    fun setBannerAdsIdMap(map: Map<String, AdIdModel>) {
        this.bannerAdIdModelMap = map
    }

    /**
     * The getter throws while the value is unset. Every setter takes a non-null value, so a model
     * or map cannot be cleared back to the unset state once it has been assigned.
     */
    @get:Throws(IdModelNotFoundException::class)
    var interstitialAdIdModelMap: Map<String, AdIdModel>
        get() {
            return interstitialModelMap
                ?: throw IdModelNotFoundException("Something issue in banner ad Model Map")
        }
        set(map) {
            this.interstitialModelMap = map
        }

    /**
     * This property has no setter, so it is filled only through setNativeAdIdsMap.
     */
    @get:Throws(IdModelNotFoundException::class)
    val nativeAdIdModelsMap: Map<String, AdIdModel>
        get() = nativeAdModelMap
            ?: throw IdModelNotFoundException("Something issue in Native ad Model Map")

    fun setNativeAdIdsMap(nativeAdModelMap: Map<String, AdIdModel>) {
        this.nativeAdModelMap = nativeAdModelMap
    }

    @get:Throws(IdModelNotFoundException::class)
    val otherBannerAdIdModel: AdIdModel
        get() = otherBannerAdModel
            ?: throw IdModelNotFoundException("Other Banner Ad Model not found")

    fun setOtherBannerAdIds(bannerModel: AdIdModel) {
        this.otherBannerAdModel = bannerModel
    }

    @get:Throws(IdModelNotFoundException::class)
    val rewardAdIdModel: AdIdModel
        get() = rewardAdModel ?: throw IdModelNotFoundException("Reward Ad Model not found")

    fun setRewardAdIds(adIdModel: AdIdModel) {
        this.rewardAdModel = adIdModel
    }

    @get:Throws(IdModelNotFoundException::class)
    val rewardInterstitialAdIdModel: AdIdModel
        get() = rewardAdInterstitialModel
            ?: throw IdModelNotFoundException("Reward Interstitial Ad Model not found")

    fun setRewardInterstitialAdIds(adIdModel: AdIdModel) {
        this.rewardAdInterstitialModel = adIdModel
    }

    @get:Throws(IdModelNotFoundException::class)
    val splashBannerAdIdModel: AdIdModel
        get() = splashBannerAdModel
            ?: throw IdModelNotFoundException("Splash Banner Ad Model not found")

    fun setSplashBannerAdIds(bannerModel: AdIdModel) {
        this.splashBannerAdModel = bannerModel
    }

    @get:Throws(IdModelNotFoundException::class)
    val splashOpenAdIdModel: AdIdModel
        get() = splashOpenAdModel
            ?: throw IdModelNotFoundException("Splash Open Ad Model not found")

    fun setSplashOpenAdIds(openAdModel: AdIdModel) {
        this.splashOpenAdModel = openAdModel
    }

    fun setPreloadFullScreenAdName(preloadFullScreenAdName: String) {
        preloadFullScreenAdType = preloadFullScreenAdName
    }

    // Resolves the stored ad name into its ad type value
    fun getPreloadFullScreenAdType(activity: Activity): Int {
        // Returns the type for the name most recently passed to setPreloadFullScreenAdName.
        return activity.getAdTypeFromString(preloadFullScreenAdType)
    }
}
