/*
 * An Application base that tracks the current activity and shows app open ads whenever the whole
 * process returns to the foreground. Activity lifecycle callbacks keep a weak reference to the
 * latest started or resumed activity. The process lifecycle observer loads an ad in onPause and
 * shows it in onResume, gated by flags in CommonDataUtils and OpenAdUtils. onCreate registers both
 * listeners, runs an overridable hook (AppLovin privacy settings by default), then creates the
 * AppOpenAdManager only when ads are allowed and resume ads are enabled. It also offers one-time
 * MobileAds initialization and Facebook SDK setup.
 */
package com.selrabex.common.utilities.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager
import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener
import com.selrabex.common.utilities.ads.utils.CommonDataUtils
import com.selrabex.common.utilities.ads.utils.Logger
import com.selrabex.common.utilities.ads.utils.ad_utils.OpenAdUtils

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

open class AdModuleApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private val TAG = "AdModuleApplication : "
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * A weak reference lets the activity be collected after it is destroyed, so get() can return
     * null and every use checks for that.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * getAndSet returns the previous value, so MobileAds.initialize runs at most once per process,
     * even when called from several threads.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    fun showAdIfAvailable(activity: Activity, adFinishListener: AdFinishListener) {
        // With no manager (ad-free, disabled or cleared), the listener finishes at once so the
        // caller is never left waiting.
        appOpenAdManager?.showAdIfAvailable(activity, adFinishListener) ?: adFinishListener.adFinished()
    }

    fun showAdIfAvailable(adFinishListener: AdFinishListener) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only Wi-Fi or cellular transport counts. With no active network the capabilities are
        // null and no ad is shown; the listener is told it finished, as it is with no activity.
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) == true
        ) {
            // A cleared or missing activity reference is treated the same as having no ad.
            currentActivity?.get()?.let {
                showAdIfAvailable(it, adFinishListener)
            } ?: adFinishListener.adFinished()
        } else {
            adFinishListener.adFinished()
        }
    }

    /**
     * Called from onCreate before loadOpenAdData; an override must call super or loadAppLovIn
     * itself to keep the privacy settings.
     */
    open fun codeWhichWantToExecuteInOnCreate() {
        loadAppLovIn()
    }

    fun initializeMobileAds(isAdFree: Boolean, context: Context, callBack: (isInitialize: Boolean) -> Unit) {
        if (!isAdFree) {
            // When isAdFree is true, or on any call after the first, callBack is never invoked, so
            // callers must not wait on it in those cases.
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return
            }
            MobileAds.initialize(context) {
                // Test device IDs are applied inside the completion callback, and only when the
                // list is non-empty.
                if (CommonDataUtils.deviceTestAdIds.isNotEmpty()) {
                    MobileAds.setRequestConfiguration(
                        RequestConfiguration.Builder().setTestDeviceIds(CommonDataUtils.deviceTestAdIds).build()
                    )
                }
                // Reports true when at least one adapter status was returned; it does not check
                // whether those adapters are ready.
                callBack(it.adapterStatusMap.isNotEmpty())
            }
        }
    }

    fun isOpenAdLoaded(): Boolean {
        return appOpenAdManager?.isAdAvailable() ?: false
    }

    fun loadAppLovIn() {
        AppLovinPrivacySettings.setHasUserConsent(true, applicationContext)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, applicationContext)
        AppLovinPrivacySettings.setDoNotSell(true, applicationContext)
    }

    fun loadOpenAd(activity: Activity) {
        // Does nothing without an ad ID model, when an ad is already loaded, or when no manager
        // exists.
        if (CommonDataUtils.openAdIdModel != null) {
            if (!isOpenAdLoaded()) {
                appOpenAdManager?.loadOpenAd(activity)
            }
        }
    }

    fun loadOpenAdData(isAdFree: Boolean, wantToShowOpenAdInAppResume: Boolean) {
        // If construction throws, the assignment never happens and appOpenAdManager keeps its
        // previous value.
        if (!isAdFree && wantToShowOpenAdInAppResume) {
            try {
                appOpenAdManager = AppOpenAdManager()
            } catch (e: OutOfMemoryError) {
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Afterwards, showAdIfAvailable just finishes the listener, until onPause creates a new
     * manager.
     */
    fun makeAppOpenManagerNull() {
        appOpenAdManager = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity started while an open ad is showing does not replace the tracked one here,
        // but onActivityResumed still replaces it.
        if (appOpenAdManager != null && !appOpenAdManager!!.isShowingAd) {
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner reports onResume and onPause for the whole app rather than per
        // activity, which is what makes this an app-resume ad.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        codeWhichWantToExecuteInOnCreate()
        // The flags are read now; if they change later, onPause creates the manager lazily.
        loadOpenAdData(CommonDataUtils.isAdFree, OpenAdUtils.openAdEnableInOnResume)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        try {
            if (!CommonDataUtils.isAdFree && OpenAdUtils.openAdEnableInOnResume) {
                if (appOpenAdManager == null) {
                    appOpenAdManager = AppOpenAdManager()
                }
                // The ad is loaded as the app goes to the background, so it can be ready on
                // return, but only for an allowed activity class and when no system dialog or
                // share is pending.
                if (currentActivity?.get() != null && !OpenAdUtils.openAdPreventedActivity.contains(currentActivity?.get()!!::class.java) && OpenAdUtils.canShowOpenAd && !OpenAdUtils.preventOpenAdForSystemDialogAndShare) {
                    currentActivity?.get()?.let {
                        if (CommonDataUtils.openAdIdModel != null) {
                            appOpenAdManager?.loadOpenAd(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", " ads_appopen onPause: ERROR: ${e.message}")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        try {
            // Only a resume of the process owner that has really reached RESUMED counts.
            if (owner == ProcessLifecycleOwner.get() && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!CommonDataUtils.isAdFree && OpenAdUtils.openAdEnableInOnResume) {
                    if (currentActivity?.get() != null && !OpenAdUtils.openAdPreventedActivity.contains(
                            currentActivity?.get()!!::class.java
                        ) && OpenAdUtils.canShowOpenAd
                    ) {
                        // The prevent flag is one-shot: this resume skips the ad and clears it, so
                        // returning from a store page or share sheet shows nothing but the next
                        // return can.
                        if (OpenAdUtils.preventOpenAdForSystemDialogAndShare) {
                            OpenAdUtils.preventOpenAdForSystemDialogAndShare = false
                        } else {
                            currentActivity?.get()?.let {
                                if (CommonDataUtils.openAdIdModel != null) {
                                    // Called without a listener; the safe call does nothing if the
                                    // manager was never created.
                                    appOpenAdManager?.showAdIfAvailable(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("ADLIB_ERROR", "ads_appopen onResume: ${e.message}")
        }

        // The base class is notified only after the ad logic has run.
        super.onResume(owner)
    }

    fun setFaceBookSdkData(facebookApplicationID: String, facebookApplicationToken: String, isDebuggable: Boolean) {
        try {
            FacebookSdk.setApplicationId(facebookApplicationID)
            FacebookSdk.setClientToken(facebookApplicationToken)
            // The application ID and client token must be set before fullyInitialize reads them.
            FacebookSdk.fullyInitialize()
            AppEventsLogger.activateApp(this)
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.setIsDebugEnabled(isDebuggable)
        } catch (e: Exception) {
            // An exception skips every remaining setup call after the failing one and is only
            // logged.
            Logger.d("ADLIB", "$TAG loadFaceBookLibrary: ${e.message}")
        }
    }

}
