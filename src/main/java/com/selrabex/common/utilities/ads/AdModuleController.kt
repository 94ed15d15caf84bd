/*
 * Acts as a single entry point for an ad library: chained setters write configuration into shared
 * static holders (CommonDataUtils, OpenAdUtils, NativeAdObject), and the other methods forward
 * requests to the banner, native, interstitial, full-screen and open-ad loaders or to the
 * application when it is an AdModuleApplication. Each setter returns the same instance, so calls
 * can be chained after with(). Because the settings live in those shared holders, every caller
 * sees whatever value was set last. Of the stored state, only the splash open-ad manager and the
 * dataSet flag belong to the controller itself. The splash flow checks connectivity, starts the
 * chosen load, then polls once a second until the ad is ready or the delay ends, and then shows
 * the ad.
 */
package com.selrabex.common.utilities.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat

import com.selrabex.common.utilities.ads.all_ads.app_open.SplashAppOpenManager
import com.selrabex.common.utilities.ads.all_ads.banner.BannerAdLoader
import com.selrabex.common.utilities.ads.all_ads.banner.BannerInlineAdInListLoader
import com.selrabex.common.utilities.ads.all_ads.banner.OtherBannerAdLoader
import com.selrabex.common.utilities.ads.all_ads.banner.SplashBannerAdLoader
import com.selrabex.common.utilities.ads.all_ads.full_screen.FullScreenAdLoader
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.all_ads.interstitial.InterstitialAdLoader
import com.selrabex.common.utilities.ads.all_ads.native_.NativeAdInListLoader
import com.selrabex.common.utilities.ads.all_ads.native_.NativeAdLoader
import com.selrabex.common.utilities.ads.all_ads.native_.NativeAdObject
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.selrabex.common.utilities.ads.model.AdIdModel
import com.selrabex.common.utilities.ads.utils.getAdTypeFromString
import com.selrabex.common.utilities.ads.utils.gone
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton reached through with(); the private state below is shared by every caller of the
 * library.
 */
@Keep
class AdModuleController {
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Null until loadSplashOpenAd runs with ads enabled, so showSplashOpenAd and
     * isSplashOpenAdAvailable only reach a manager after that call.
     */
    private var splashAppOpenManager: SplashAppOpenManager? = null
    /**
     * Starts false; only setDataSet changes it, and isDataSet exposes it read-only.
     */
    private var dataSet = false
    /**
     * Has no backing field: reads and writes go straight to NativeAdObject.nativeAdExtraObject, so
     * the value is shared with any other code that uses that object.
     */
    var nativeAdExtraObject: AdDataModel?
        get() = NativeAdObject.nativeAdExtraObject
        set(value) { NativeAdObject.nativeAdExtraObject = value }
    /**
     * Evaluates to true when BannerAdLoader currently holds no extra banner view and false when it
     * holds one.
     */
    val extraBannerAdView get() = BannerAdLoader.getExtraBannerAdView() == null
    val isDataSet get() = dataSet

    @Keep
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first with() call creates the one instance
         * even if several threads race for it.
         */
        private val instance: AdModuleController by lazy { AdModuleController() }

        /**
         * Returns the same instance on every call; all the setters below return it too, which
         * allows chaining.
         */
        fun with(): AdModuleController {
            return instance
        }
    }


    /////////////////////////////// below is AD Library Setting data ( important )  ////////////////////////////////

    fun setDataSet(isSet: Boolean? = null): AdModuleController {
        // A null or omitted argument counts as true, so setDataSet() sets the flag and only
        // setDataSet(false) clears it.
        dataSet = isSet ?: true
        return this
    }

    fun setCanShowOpenAd(valueOfOpenAd: Boolean): AdModuleController {
        // Stored in OpenAdUtils and not in this instance, so the value applies to every user of
        // the open-ad code until it is set again.
        OpenAdUtils.canShowOpenAd = valueOfOpenAd
        return this
    }

    fun setIsAppAdFree(isAppAdFree: Boolean): AdModuleController {
        // Stored globally in CommonDataUtils; the splash flow reads it back through
        // CommonDataUtils.getIsAdFree().
        CommonDataUtils.isAdFree = isAppAdFree
        return this
    }

    fun setNativeAdIdModelMap(adIdModel: Map<String, AdIdModel>): AdModuleController {
        // The loaders' native methods below take a key argument whose default comes from
        // R.string.ADLIB_CONST_APP or R.string.ADLIB_CONST_SPLASH.
        CommonDataUtils.setNativeAdIdsMap(adIdModel)
        return this
    }

    fun setIsProductionMode(value: Boolean): AdModuleController {
        CommonDataUtils.isProductionMode = value
        return this
    }

    fun setDeviceTestAdIds(testDeviceAdIDList: ArrayList<String>): AdModuleController {
        // Replaces any list set earlier with this one.
        CommonDataUtils.deviceTestAdIds = testDeviceAdIDList
        return this
    }

    fun setFullScreenTimeOutDuration(value: Long): AdModuleController {
        CommonDataUtils.fullScreenTimeOutDuration = value
        return this
    }

    fun setOpenAdEnableInOnResume(openAdEnableInOnResume: Boolean): AdModuleController {
        // Global open-ad switch kept in OpenAdUtils, next to canShowOpenAd and the
        // prevented-activity list.
        OpenAdUtils.openAdEnableInOnResume = openAdEnableInOnResume
        return this
    }

    fun setBackIdRequired(isBackIdRequired: Boolean): AdModuleController {
        CommonDataUtils.isBackIdRequired = isBackIdRequired
        return this
    }

    fun setOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setOpenAdIds(adIdModel)
        return this
    }

    fun setSplashOpenAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setSplashOpenAdIds(adIdModel)
        return this
    }

    fun setSplashBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setSplashBannerAdIds(adIdModel)
        return this
    }

    fun setOtherBannerAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setOtherBannerAdIds(adIdModel)
        return this
    }

    fun setRewardAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setRewardAdIds(adIdModel)
        return this
    }

    fun setInterstitialAdIdModelMap(adIdModelMap: Map<String, AdIdModel>): AdModuleController {
        // Unlike the other maps, this one is assigned directly to the CommonDataUtils property and
        // does not go through a setter function.
        CommonDataUtils.interstitialAdIdModelMap = adIdModelMap
        return this
    }

    fun setBannerAdIdModelMap(map: Map<String, AdIdModel>): AdModuleController {
        // The banner methods' keyForAdIDFromBannerAdIdModelMap arguments default to the
        // R.string.ADLIB_CONST_APP text.
        CommonDataUtils.setBannerAdsIdMap(map)
        return this
    }

    fun setRewardIntAdIdModel(adIdModel: AdIdModel): AdModuleController {
        CommonDataUtils.setRewardInterstitialAdIds(adIdModel)
        return this
    }

    fun setSystemFontEnable(value: Boolean): AdModuleController {
        CommonDataUtils.isSystemFontEnable = value
        return this
    }

    fun setNativeAdFontFamilyMap(
        context: Context,
        titleFamilyFontResourceId: Int? = null,
        subTitleFamilyFontResourceId: Int? = null
    ): AdModuleController {
        // The map keys are resource strings read through the context, so they follow the app's
        // resources. A missing font id is stored as a null value: passing only a title id maps the
        // subtitle key to null.
        CommonDataUtils.nativeAdFontFamilyMap = (
            mapOf(
                context.getString(R.string.ADLIB_CONST_NATIVE_TITLE_FONT) to titleFamilyFontResourceId,
                context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT) to subTitleFamilyFontResourceId
            )
        )
        return this
    }

    fun setFullScreenAdDialogData(
        context: Context,
        dialogRootColor: Int? = null,
        textStyle: NotificationCompat.Style? = null,
        progressBarColor: Int? = null,
        drawableForVideoColor: Int? = null,
        drawableForVideoIcon: Int? = null
    ): AdModuleController {
        // Builds a five-entry map keyed by resource strings; each argument that is left out is
        // kept as a null value under its key, not dropped.
        CommonDataUtils.setRewardAdDialogData(
            mapOf(
                context.getString(R.string.ADLIB_CONST_DIALOG_TEXT_STYLE) to textStyle,
                context.getString(R.string.ADLIB_CONST_DIALOG_ROOT_COLOR) to dialogRootColor,
                context.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO) to drawableForVideoIcon,
                context.getString(R.string.ADLIB_CONST_DIALOG_DRAWABLE_VIDEO_COLOR) to drawableForVideoColor,
                context.getString(R.string.ADLIB_CONST_DIALOG_PROGRESSBAR_COLOR) to progressBarColor,
            )
        )
        return this
    }

    fun setOpenAdPreventedActivity(activityList: ArrayList<Class<*>>): AdModuleController {
        // Replaces the whole list of activity classes held by OpenAdUtils.
        OpenAdUtils.openAdPreventedActivity = activityList
        return this
    }

    fun setEventsBundle(eventCallback: (eventName: String, eventButtonName: String, txnId: Long, mediationName: String, outcomeId: Int, message: String) -> Unit): AdModuleController {
        // Only one bundle callback is held at a time; each call replaces the previous one.
        CommonDataUtils.eventBundleCallback = eventCallback
        return this
    }

    fun setEvents(eventCallback: (eventName: String, adType: String, actName: String, adId: String?, adNetwork: String?, adValue: String?, screenName: String?) -> Unit): AdModuleController {
        // Replaces any event callback set before; only the latest one is kept in CommonDataUtils.
        CommonDataUtils.eventCallback = eventCallback
        return this
    }

    fun setOpenAdEventCallback(eventCallback: (eventName: String, adState: String, activity: Activity, adUnitIdKey: String?, mType: String?, conversion_value: String?) -> Unit): AdModuleController {
        // Held in OpenAdUtils and replaced by each call; it receives the Activity as one of its
        // arguments.
        OpenAdUtils.openAdEventCallback = eventCallback
        return this
    }

    fun setPreventOpenAdForSystemDialogAndShare(): AdModuleController {
        // Sets the flag to true only; no method in this class sets it back to false.
        OpenAdUtils.preventOpenAdForSystemDialogAndShare = true
        return this
    }

    fun setPreloadFullScreenAdName(preloadFullScreenAdName: String): AdModuleController {
        // Passed to CommonDataUtils through its setter function, not by direct assignment.
        CommonDataUtils.setPreloadFullScreenAdName(preloadFullScreenAdName)
        return this
    }


    /////////////////////////////// above is AD Library Setting data  ////////////////////////////////

    /////////////////////////////// below are Ad utility methods  ////////////////////////////////

    // this is only for facebook id
    fun setFaceBookSdkData(activity: Activity, facebookApplicationID: String, facebookApplicationToken: String, isDebuggable: Boolean) {
        (activity.application as? AdModuleApplication)?.setFaceBookSdkData(facebookApplicationID, facebookApplicationToken, isDebuggable)
    }

    // this is only for facebook id
    fun setFaceBookSdkData(application: Application, facebookApplicationID: String, facebookApplicationToken: String, isDebuggable: Boolean) {
        (application as? AdModuleApplication)?.setFaceBookSdkData(facebookApplicationID, facebookApplicationToken, isDebuggable)
    }

    /**
     * Works only when the application class is an AdModuleApplication; otherwise the safe cast
     * yields null, nothing runs and callBack is never invoked.
     */
    fun initializeMobileAds(isAdFree: Boolean, activity: Activity, callBack: (adsInitialized: Boolean) -> Unit) {
        (activity.application as? AdModuleApplication)?.initializeMobileAds(isAdFree, activity, callBack)
    }

    /**
     * The activity argument is used only to reach its application; the application's method gets
     * the flags alone.
     */
    fun loadOpenAdData(activity: Activity, isAdFree: Boolean, wantToShowOpenAdInAppResume: Boolean) {
        (activity.application as? AdModuleApplication)?.loadOpenAdData(isAdFree, wantToShowOpenAdInAppResume)
    }

    /**
     * Reports false when the application is not an AdModuleApplication, the same as when no open
     * ad is loaded.
     */
    fun isOpenAdLoaded(application: Application): Boolean {
        return (application as? AdModuleApplication)?.isOpenAdLoaded() ?: false
    }

    /**
     * Like the other application-backed calls, this does nothing if the application is not an
     * AdModuleApplication.
     */
    fun loadOpenAd(activity: Activity) {
        (activity.application as? AdModuleApplication)?.loadOpenAd(activity)
    }

    fun makeAppOpenManagerNull(activity: Activity) {
        (activity.application as? AdModuleApplication)?.makeAppOpenManagerNull()
    }

    /**
     * Defaults: the key is the R.string.ADLIB_CONST_APP text, position -1, and both callbacks are
     * no-ops, so callers that pass nothing get no notice of success or failure.
     */
    fun loadAndShowNativeAdInList(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>? = null,
        dataItem: AdDataModel?,
        position: Int = -1,
        keyForAdIDFromNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack: (adData: AdDataModel?, pos: Int) -> Unit = { _, _ -> },
        nativeAdLoadCallBack: (adData: AdDataModel?, pos: Int) -> Unit = { _, _ -> },
        adFinishListener: AdFinishListener? = null,
    ) = NativeAdInListLoader.loadAndShowNativeAdInList(
        activity, actName, isAdEnable,
        isShimmerVisible, nativeAdFrameLayout, customAdditionalAdView,
        pairWH, dataItem, position, keyForAdIDFromNativeAdIdModelMap, nativeAdFailedCallBack, nativeAdLoadCallBack, adFinishListener
    )

    /**
     * Takes no frame layout, unlike loadAndShowNativeAdInList, and position has no default here.
     */
    fun loadNativeAdInList(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        dataWithNativeAd: AdDataModel?,
        position: Int,
        keyForAdIDFromNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        nativeAdFailedCallBack: (adData: AdDataModel?, pos: Int) -> Unit = { _, _ -> },
        nativeAdLoadCallBack: (adData: AdDataModel?, pos: Int) -> Unit = { _, _ -> },
        adFinishListener: AdFinishListener? = null,
    ) = NativeAdInListLoader.loadNativeAdInList(
        activity, actName, isAdEnable,
        dataWithNativeAd, position, keyForAdIDFromNativeAdIdModelMap,
        nativeAdFailedCallBack, nativeAdLoadCallBack, adFinishListener
    )


    /**
     * The loader expects customAdditionalAdView and pairWH before nativeAdFrameLayout, so the
     * arguments are reordered here; any change to either signature must keep that mapping.
     */
    fun showNativeAdInList(
        activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        nativeAdFrameLayout: FrameLayout,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>? = null,
        adFinishListener: AdFinishListener? = null
    ) = NativeAdInListLoader.showNativeAdInList(
        activity, actName, dataWithNativeAd, isAdEnable,
        isShimmerVisible, customAdditionalAdView, pairWH, nativeAdFrameLayout, adFinishListener
    )


    /**
     * Its default key is the R.string.ADLIB_CONST_SPLASH text, while the list methods default to
     * ADLIB_CONST_APP.
     */
    fun showNative(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        isShimmerVisible: Boolean = true,
        wantToUsePreloaded: Boolean = true,
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>? = null,
        nativeAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener? = null,
        keyForAdIDFromNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_SPLASH)
    ) = NativeAdLoader.loadNativeAds(
        activity, actName, isAdEnable, isShimmerVisible,
        wantToUsePreloaded, nativeAdFrameLayout, customAdditionalAdView, pairWH, keyForAdIDFromNativeAdIdModelMap, adFinishListener
    )

    /**
     * With ads disabled nothing is loaded and adFinishListener is not called.
     */
    fun loadSplashOpenAd(activity: Activity, actName: String, isAdEnable: Boolean = true, adFinishListener: AdFinishListener? = null) {
        if (isAdEnable) {
            // Each enabled call makes a new manager and drops the previous one together with any
            // ad it held.
            splashAppOpenManager = SplashAppOpenManager()
            splashAppOpenManager?.loadSplashOpenAd(activity, actName, adFinishListener)
        }
    }

    /**
     * With ads disabled, the callback runs at once and synchronously, so callers continue without
     * waiting.
     */
    fun showSplashOpenAd(activity: Activity, isAdEnable: Boolean = true, actName: String, openAdFinishCallback: AdFinishListener) {
        if (isAdEnable) {
            splashAppOpenManager?.showAdIfAvailable(activity, actName, openAdFinishCallback)
        } else openAdFinishCallback.adFinished()
    }

    /**
     * False both when no manager exists yet and when the manager reports no ad.
     */
    fun isSplashOpenAdAvailable() = splashAppOpenManager?.isAdAvailable() ?: false

    /**
     * The loader takes isForExtraVariable after the frame and key, so positional order differs
     * from this signature; the rest are passed through unchanged.
     */
    fun loadBannerAdWithObject(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForExtraVariable: Boolean = false,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null,
        dataItem: AdDataModel? = null,
        position: Int = -1,
        loadCallback: ((load: AdDataModel?, pos: Int?) -> Unit)? = null,
        failedCallback: ((failed: AdDataModel?, pos: Int?) -> Unit)? = null
    ) = BannerAdLoader.loadBannerAdWithObject(
        activity, actName, bannerAdControl, isCollapsible, isAdEnable,
        bannerAdFrameLayout, keyForAdIDFromBannerAdIdModelMap, isForExtraVariable, isShimmerVisible,
        adLoadingCallback, dataItem, position, loadCallback, failedCallback
    )

    /**
     * Clears the loader's extra banner reference, after which extraBannerAdView reads true.
     */
    fun setBannerAdExtraVariableAsNull() {
        BannerAdLoader.setBannerAdExtraVariableAsNull()
    }

    /**
     * Forwards to the same BannerAdLoader.loadBannerAds path that showBannerOrNativeAd uses for
     * banner types.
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
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) = BannerAdLoader.loadBannerAds(
        activity, actName, bannerAdControl, isCollapsible, isAdEnable,
        bannerAdFrameLayout, keyForAdIDFromBannerAdIdModelMap, isForExtraVariable, isShimmerVisible, adLoadingCallback
    )

    // puts the preloaded extra banner into the layout and clears the loader's reference afterwards
    fun loadPreBanner(activity: Activity, flAd: FrameLayout) {
        // Empties the frame first so that the extra banner is its only child.
        flAd.removeAllViews()
        if (flAd.childCount > 0) {
            flAd.removeView(BannerAdLoader.getExtraBannerAdView())
        }
        // Adds whatever view BannerAdLoader currently holds as the extra banner.
        flAd.addView(BannerAdLoader.getExtraBannerAdView())
        if (flAd.childCount > 0) {
            // post defers the reset to a later pass of the UI message queue, so the view is
            // attached before the loader drops its reference.
            flAd.post { BannerAdLoader.setExtraBannerAdViewNull(activity) }
        }
    }

    /**
     * Unlike loadPreBanner, this keeps the loader's reference, so the same extra banner view can
     * be added again later.
     */
    fun loadPreBannerWithoutRemove(flAd: FrameLayout) {
        // Any exception from removing or adding the view is ignored; for example, Android refuses
        // to add a view that already has a parent, and in that case flAd is left empty.
        try {
            flAd.removeAllViews()
            flAd.addView(BannerAdLoader.getExtraBannerAdView())
        } catch (e: Exception) {
        }
    }

    /**
     * Every argument is required here; the call is forwarded unchanged.
     */
    fun showBannerAdWithObjects(
        activity: Activity,
        actName: String,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean,
        bannerAdFrameLayout: FrameLayout,
        adFinishListener: AdFinishListener?
    ) = BannerAdLoader.showBannerAdWithObjects(activity, actName, dataWithNativeAd, isAdEnable, bannerAdFrameLayout, adFinishListener)

    /**
     * Takes no frame layout, only the activity, key and callback.
     */
    fun loadBannerAdview(
        activity: Activity,
        actName: String,
        isAdEnable: Boolean = true,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) = BannerAdLoader.loadBannerAdview(activity, actName, isAdEnable, keyForAdIDFromBannerAdIdModelMap, adLoadingCallback)

    /**
     * Always passes a literal true as the loader's second argument; callers cannot change it
     * through this method.
     */
    fun loadInlineBannerAdsInList(
        activity: Activity,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isAdEnable: Boolean = true,
        adLoadingCallback: AdFinishListener? = null,
        dataWithBannerInlineAd: AdDataModel? = null,
        position: Int = -1,
        maxHeightIfInlineAdaptiveAd: Int?,
        loadCallback: ((load: AdDataModel?, pos: Int?) -> Unit)? = null,
        failedCallback: ((failed: AdDataModel?, pos: Int?) -> Unit)? = null
    ) = BannerInlineAdInListLoader.loadInlineBannerAdsInList(
        activity, true, actName, keyForAdIDFromBannerAdIdModelMap, isAdEnable,
        adLoadingCallback, dataWithBannerInlineAd, position, maxHeightIfInlineAdaptiveAd, loadCallback, failedCallback
    )

    /**
     * The loader wants isShimmerVisible before the frame, so the arguments are reordered on the
     * way through.
     */
    fun showInlineBannerAdsInList(
        activity: Activity,
        dataWithNativeAd: AdDataModel?,
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        isShimmerVisible: Boolean = true,
        maxHeightIfInlineAdaptiveAd: Int?,
        adFinishListener: AdFinishListener? = null
    ) = BannerInlineAdInListLoader.showInlineBannerAdsInList(
        activity, dataWithNativeAd, isAdEnable,
        isShimmerVisible, bannerAdFrameLayout, maxHeightIfInlineAdaptiveAd, adFinishListener
    )

    /**
     * The inline maximum height defaults to 50 here, while the list variants require it; named
     * arguments keep the mapping independent of the loader's parameter order.
     */
    fun loadInlineBannerAds(
        activity: Activity,
        actName: String,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        maxHeightIfInlineAdaptiveAd: Int? = 50,
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) = BannerInlineAdInListLoader.loadInlineBannerAds(
        activity, actName = actName,
        keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromBannerAdIdModelMap, isAdEnable = isAdEnable,
        bannerAdFrameLayout = bannerAdFrameLayout, maxHeightIfInlineAdaptiveAd = maxHeightIfInlineAdaptiveAd,
        isShimmerVisible = isShimmerVisible, adLoadingCallback = adLoadingCallback
    )

    /**
     * A separate loader from BannerAdLoader, with its own pause, resume and destroy calls below.
     */
    fun loadSplashBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) = SplashBannerAdLoader.loadSplashBannerAds(
        activity,actName, bannerAdControl, isAdEnable, bannerAdFrameLayout,
        keyForAdIDFromBannerAdIdModelMap, adLoadingCallback
    )

    /**
     * Pause and resume forward straight to the splash banner loader.
     */
    fun pauseSplashBannerAd() = SplashBannerAdLoader.pauseAd()
    fun resumeSplashBannerAd() = SplashBannerAdLoader.resumeAd()
    fun destroySplashBannerAd() {
        // Pairs with loadSplashBanner; the destroy logic itself is inside SplashBannerAdLoader.
        SplashBannerAdLoader.destroyAd()
    }

    /**
     * Same shape as loadSplashBanner but backed by OtherBannerAdLoader, with its own lifecycle
     * calls below.
     */
    fun loadOtherBanner(
        activity: Activity,
        actName: String,
        bannerAdControl: String = activity.resources.getString(R.string.ADLIB_CONST_ADAPTIVE_BANNER),
        isAdEnable: Boolean = true,
        bannerAdFrameLayout: FrameLayout,
        keyForAdIDFromBannerAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        adLoadingCallback: AdFinishListener? = null
    ) = OtherBannerAdLoader.loadOtherBannerAds(
        activity, actName, bannerAdControl, isAdEnable, bannerAdFrameLayout,
        keyForAdIDFromBannerAdIdModelMap, adLoadingCallback
    )


    /**
     * These lifecycle calls forward to OtherBannerAdLoader only and do not touch the splash
     * banner.
     */
    fun pauseOtherBannerAd() = OtherBannerAdLoader.pauseAd()
    fun resumeOtherBannerAd() = OtherBannerAdLoader.resumeAd()
    fun destroyOtherBannerAd() {
        OtherBannerAdLoader.destroyAd()
    }

    /**
     * The answer comes from BannerAdLoader for the given item.
     */
    fun bannerAvailable(activity: Activity, dataWithNativeAd: AdDataModel?) = BannerAdLoader.bannerAvailable(activity, dataWithNativeAd)

    /**
     * With two arguments this resolves to Kotlin's standard with and not the companion's with(),
     * bringing NativeAdLoader into scope so that its preloadNativeAd extension can be called on
     * the activity. The default key is the R.string.ADLIB_CONST_SPLASH text.
     */
    fun preLoadNative(
        activity: Activity, actName: String, keyForAdIDFromNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_SPLASH),
        wantToPreload: Boolean = true, adFinishListener: AdFinishListener? = null
    ) = with(NativeAdLoader) { activity.preloadNativeAd(actName, wantToPreload, keyForAdIDFromNativeAdIdModelMap, adFinishListener) }

    fun setNativeAdObjectAsNullObject() {
        // Forwards to NativeAdLoader; this class keeps no native ad object of its own.
        NativeAdLoader.setNativeAdObjectAsNullObject()
    }

    fun showBannerOrNativeAd(
        activity: Activity,
        actName: String,
        adType: String,
        isCollapsible: Boolean = false,
        isAdEnable: Boolean = true,
        isForOtherVariable: Boolean = false,
        wantedToUsePreload: Boolean = true,
        bannerAdFrameLayout: FrameLayout,// this will have banner and native
        customAdditionalAdView: ViewGroup,
        pairWH: Pair<Int, Int>? = null,
        keyForAdIDFromBannerAndNativeAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isShimmerVisible: Boolean = false,
        adLoadingCallback: AdFinishListener? = null
    ) {
        // The string is mapped to an integer, which is then compared with integer resources, so
        // the routing follows the app's resource values.
        val adTyp = activity.getAdTypeFromString(adType)
        when {
            // Any of the four banner variants goes to the banner loader; for example, a string
            // that maps to OPTION_AD_TYPE_LARGE_BANNER takes this branch.
            adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BANNER) ||
                    adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_ADAPTIVE_BANNER) ||
                    adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_LARGE_BANNER) ||
                    adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SQUARE_BANNER) -> {
                // The original adType string is passed as the banner control, and
                // isForOtherVariable fills the loader's isForExtraVariable slot.
                BannerAdLoader.loadBannerAds(
                    activity, actName, adType, isCollapsible, isAdEnable,
                    bannerAdFrameLayout, keyForAdIDFromBannerAndNativeAdIdModelMap, isForOtherVariable, isShimmerVisible, adLoadingCallback
                )
            }
            // The three native sizes share a branch; the size is not passed on, only the layout,
            // the extra view and pairWH.
            adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_BIG_NATIVE) ||
                    adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_MEDIUM_NATIVE) ||
                    adTyp == activity.resources.getInteger(R.integer.OPTION_AD_TYPE_SMALL_NATIVE) -> {
                // If adTyp matches none of the seven types, neither loader runs and
                // adLoadingCallback is never invoked.
                NativeAdLoader.loadNativeAds(
                    activity, actName, isAdEnable, isShimmerVisible,
                    wantedToUsePreload, bannerAdFrameLayout, customAdditionalAdView, pairWH,
                    keyForAdIDFromBannerAndNativeAdIdModelMap, adLoadingCallback
                )
            }
        }
    }

    /**
     * True once the item's mNativeAd is set, whatever else the item holds.
     */
    fun getNativeADItemIsLoaded(item: AdDataModel): Boolean {
        return item.mNativeAd != null
    }

    /**
     * The default key is the R.string.ADLIB_CONST_APP text, and the key refers to the interstitial
     * id map.
     */
    fun preLoadFullScreenAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        wantToPreload: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) = FullScreenAdLoader.preLoadFullScreenAds(
        activity, actName, keyForAdIDFromInterstitialAdIdModelMap, wantToPreload, adFinishListener
    )

    fun loadInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true,
        adFinishListener: AdFinishListener? = null
    ) {
        // With ads disabled, nothing loads and adFinishListener is not called, unlike
        // showInterstitialAd, which passes isAdEnable down to the loader.
        if (isAdEnable) {
            InterstitialAdLoader.loadInterstitialAd(
                activity, actName, keyForAdIDFromInterstitialAdIdModelMap,
                isFromSplash, wantToLoadBackId, adFinishListener
            )
        }
    }

    /**
     * adFinishListener is required here because the caller's flow continues through it.
     */
    fun showInterstitialAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        isFromSplash: Boolean = false,
        wantToLoadBackId: Boolean = true,
        isAdEnable: Boolean = true,
        isLastAd: Boolean = false,
        adFinishListener: AdFinishListener
    ) = InterstitialAdLoader.showInterstitialAd(
        activity, actName, keyForAdIDFromInterstitialAdIdModelMap,
        isFromSplash, wantToLoadBackId, isAdEnable, isLastAd, adFinishListener
    )

    //delayTime = time for show splash ads
    //delayTimeIfAdIsNotEnable = time for show splash, if condition for show ad is false
    fun showInterstitialOrOpenAtSplash(
        activity: Activity,
        actName: String,
        delayTime: Long,
        splashAdType: String,
        isBannerEnable: Boolean = true,
        keyForAdIDFromInterstitialAndBannerAdIdModelMap: String,
        bannerAdFrameLayout: FrameLayout?,
        delayTimeIfAdIsNotEnable: Long = 2000,
        adFinishListener: AdFinishListener
    ) {
        //first check internet condition if not internet or network then go with ad free
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and so are the capabilities, which makes
        // isConnected false.
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        // Only Wi-Fi or cellular transport counts; a network with another transport, such as
        // ethernet alone, takes the no-ad path.
        val isConnected = networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))

        // When offline or ad-free, only the timed callback after delayTimeIfAdIsNotEnable runs
        // (2000 ms by default).
        if (isConnected && !CommonDataUtils.getIsAdFree()) {
            val adTyp = activity.getAdTypeFromString(splashAdType)
            // A banner is loaded for every splash type except app open, including interstitial and
            // unrecognized types, and only when a frame is given.
            if (adTyp != activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN)) {
                bannerAdFrameLayout?.let {
                    loadBanner(
                        activity, actName,
                        isAdEnable = isBannerEnable,
                        bannerAdFrameLayout = bannerAdFrameLayout,
                        keyForAdIDFromBannerAdIdModelMap = keyForAdIDFromInterstitialAndBannerAdIdModelMap
                    )
                }
            }

            // The load starts before the countdown so that it can complete within delayTime; other
            // types load nothing here.
            when (adTyp) {
                activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                    loadInterstitialAd(
                        activity,
                        actName,
                        keyForAdIDFromInterstitialAndBannerAdIdModelMap,
                        isFromSplash = true,
                        wantToLoadBackId = true
                    )
                }
                activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                    loadSplashOpenAd(activity, actName)
                    // The banner frame is hidden for the app-open type, since no banner was loaded
                    // for it.
                    bannerAdFrameLayout?.let { bannerAdFrame -> bannerAdFrame.gone() }
                }
            }
            // Ticks every 1000 ms, the first right after start; for example, with delayTime 5000
            // it checks about five times and then finishes at 5000 ms unless an ad is ready
            // earlier.
            object : CountDownTimer(delayTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The type is checked on each tick; cancel() stops the timer, so the explicit
                    // onFinish() call that follows runs only once.
                    when (adTyp) {
                        activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                            // The same key is used for both loading and checking the interstitial.
                            if (InterstitialAdLoader.isAdLoaded(keyForAdIDFromInterstitialAndBannerAdIdModelMap)) {
                                cancel()
                                onFinish()
                            }
                        }
                        activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                            // Reads the splash manager created by loadSplashOpenAd above.
                            if (isSplashOpenAdAvailable()) {
                                cancel()
                                onFinish()
                            }
                        }
                        else -> {
                            // An unrecognized type has nothing to wait for, so it ends at the
                            // first tick.
                            cancel()
                            onFinish()
                        }
                    }
                }

                /**
                 * Reached either by an early call from onTick or by the timer at delayTime; in
                 * both cases the ad is shown whether or not it loaded in time.
                 */
                override fun onFinish() {
                    when (adTyp) {
                        activity.resources.getInteger(R.integer.OPTION_AD_TYPE_INTERSTITIAL) -> {
                            showInterstitialAd(
                                activity,
                                actName,
                                keyForAdIDFromInterstitialAndBannerAdIdModelMap, isFromSplash = true, wantToLoadBackId = true,
                                adFinishListener = adFinishListener
                            )
                        }
                        activity.resources.getInteger(R.integer.OPTION_AD_TYPE_APPOPEN) -> {
                            // Passes true for isAdEnable, so the manager decides what happens when
                            // no ad is available.
                            showSplashOpenAd(activity, true, actName, adFinishListener)
                        }
                        else -> {
                            // For other types the listener waits another delayTime after the first
                            // tick; with delayTime 3000 it fires about 3000 ms after start. This
                            // uses the current thread's Looper, which must exist or the !! throws.
                            Handler(Looper.myLooper()!!).postDelayed({
                                adFinishListener.adFinished()
                            }, delayTime)
                        }
                    }
                }
            }.start()
        } else {
            // The current thread must have a Looper, such as the main thread, or the !! throws
            // before anything is posted.
            Handler(Looper.myLooper()!!).postDelayed({
                adFinishListener.adFinished()
            }, delayTimeIfAdIsNotEnable)
        }
    }

    /**
     * These four forward a single key to InterstitialAdLoader; the key must match the one used to
     * load the ad.
     */
    fun isAdFailedToLoad(keyForAdIDFromInterstitialAdIdModelMap: String) = InterstitialAdLoader.isAdFailedToLoad(keyForAdIDFromInterstitialAdIdModelMap)
    fun isInterstitialAdLoaded(keyForAdIDFromInterstitialAdIdModelMap: String) = InterstitialAdLoader.isAdLoaded(keyForAdIDFromInterstitialAdIdModelMap)
    fun setInterstitialAdNull(keyForAdIDFromInterstitialAdIdModelMap: String) = InterstitialAdLoader.setInterstitialAdNull(keyForAdIDFromInterstitialAdIdModelMap)
    fun setInterstitialAdNullAndRemoveKey(keyForAdIDFromInterstitialAdIdModelMap: String) = InterstitialAdLoader.setInterstitialAdNullAndRemoveKey(keyForAdIDFromInterstitialAdIdModelMap)

    /**
     * Loading and showing happen in one call, with an optional dialog; preloading is on by
     * default.
     */
    fun showFullScreenAd(
        activity: Activity,
        actName: String,
        keyForAdIDFromInterstitialAdIdModelMap: String = activity.resources.getString(R.string.ADLIB_CONST_APP),
        adControlType: String,
        isAdEnable: Boolean = true,
        wantToPreload: Boolean = true,
        isLastAd: Boolean = false,
        adLoadingDialog: Dialog? = null,
        adFinishListener: AdFinishListener
    ) = FullScreenAdLoader.loadAndShowFullScreenAd(
        activity, actName, keyForAdIDFromInterstitialAdIdModelMap, adControlType,
        isAdEnable, wantToPreload, isLastAd, adLoadingDialog, adFinishListener
    )

}
