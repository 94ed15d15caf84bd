/*
 * Holds one shared Firebase Remote Config client behind a lazily created singleton. Until
 * initialise runs, remoteConfig is null and every getter returns its fallback: true, false, "", -2
 * or a default data class. initialise applies settings and XML defaults, registers a real-time
 * update listener, and then fetches and activates. When that fetch completes, it resets
 * AdModuleController's data-set flag and reloads ad data through AdController. The typed managers
 * are JSON strings in Remote Config, which Gson parses into data classes.
 */
package com.example.base_module

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.example.base_module.ads.AdController
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.selrabex.common.utilities.ads.AdModuleController

open class RcManager {

    var remoteConfig: FirebaseRemoteConfig? = null
        private set

    /**
     * Returns default when remoteConfig is null or the JSON is malformed. Gson also gives null for
     * an empty string, and that falls back to default. default must really be a T, because the
     * casts are unchecked.
     */
    private inline fun <reified T> fetchDataFromRcInBackground(key: String, default: Any): T {
        try {
            return Gson().fromJson(remoteConfig?.getString(key), T::class.java) as T? ?: default as T
        } catch (ignored: Exception) {}

        return default as T
    }


    fun getEnableBack(context: Context): Boolean{
        // Defaults to true while the client is uninitialised, so back ads stay required until
        // config says otherwise.
        return remoteConfig?.getBoolean(context.getString(R.string.rc_key_app_back_id_required)) ?: true
    }

    fun getSplashManagerFromRc(mContext: Context): RcSplashManager {
        return fetchDataFromRcInBackground<RcSplashManager>(mContext.getString(R.string.rc_key_splash_ad_manager) ,RcSplashManager())
    }

    fun getAdmobManagerFromRc(mContext: Context): RcAdmobManager {
        val rcResponse = fetchDataFromRcInBackground<RcAdmobManager>(mContext.getString(R.string.rc_key_admob_ad_manager),RcAdmobManager())
        Log.e("TAG", "getAdmobManagerFromRc: $rcResponse" )
        return rcResponse
    }

    fun getFirebaseConfigStatus(): Int {
        remoteConfig?.let {
            it.info?.let { info ->
                return info.lastFetchStatus
            }
        }
        // -2 matches none of Firebase's lastFetchStatus constants, which separates "no client or
        // info" from a real fetch state.
        return -2
    }

    fun getFirebaseConfigBoolean(key: String): Boolean {
        return remoteConfig?.getBoolean(key) ?: false
    }

    fun getFirebaseConfigString(key: String): String {
        return remoteConfig?.getString(key) ?: ""
    }

    fun initialise(baseInstance: Context) {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()

            // A one-second minimum interval means a fetch is almost never served from the cached
            // value.
            remoteConfig?.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 1 })

            remoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)

            remoteConfig?.addOnConfigUpdateListener(object : ConfigUpdateListener{

                override fun onError(error: FirebaseRemoteConfigException) {
                    Toast.makeText(baseInstance, "RC load failed...", Toast.LENGTH_SHORT).show()
                }

                // A real-time update only resets the data-set flag and activates; ad data is
                // reloaded only by the fetchAndActivate completion below.
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    AdModuleController.with().setDataSet(false)
                    remoteConfig?.activate()
                }

            })

            // The complete listener runs on both success and failure, so ad data still loads from
            // defaults when the fetch fails.
            remoteConfig?.fetchAndActivate()?.addOnCompleteListener {
                try {
                    AdModuleController.with().setDataSet(false)
                    with(AdController) { baseInstance.loadAdsDataWithFirebase() }
                    with(AdController) { baseInstance.loadAdsData() }
                } catch (ignored: Exception) {}
            }?.addOnFailureListener {
            }
        } catch (ignored: Exception) {}
    }

    companion object {
        @Volatile
        private var instance: RcManager? = null


        /**
         * Creates the instance on first call; later calls return that same object and its
         * remoteConfig.
         */
        fun getInstance(): RcManager {
            if (instance == null) {
                instance = RcManager()
            }
            return instance!!
        }
    }
}
