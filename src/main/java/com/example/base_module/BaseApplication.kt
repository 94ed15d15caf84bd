/*
 * Application subclass that stores itself as a shared instance in onCreate, then initializes
 * Firebase and RcManager with itself as the context. It also holds three activity Class references
 * that other code sets and reads through plain getters and setters.
 */
package com.example.base_module

import com.google.firebase.FirebaseApp
import com.selrabex.common.utilities.ads.AdModuleApplication

open class BaseApplication : AdModuleApplication() {

    /**
     * All three start as null and stay null until their setter is called.
     */
    private var splashActivityInstance: Class<*>? = null
    private var setUPActivityInstance: Class<*>? = null
    private var inAppActivityInstance: Class<*>? = null

    companion object {
        private var baseInstance: BaseApplication? = null

        fun getInstance(): BaseApplication {
            // Throws if it is called before onCreate has stored the instance.
            return baseInstance!!
        }

    }

    override fun onCreate() {
        super.onCreate()
        baseInstance = this
        FirebaseApp.initializeApp(this)
        RcManager.getInstance().initialise(this)

    }

    fun getSplashInstance(): Class<*>? {
        return splashActivityInstance
    }

    fun setSplashInstance(splashActivityInstance: Class<*>?) {
        this.splashActivityInstance = splashActivityInstance
    }

    fun getSetUPInstance(): Class<*>? {
        return setUPActivityInstance
    }

    fun setSetUPInstance(setUPActivityInstance: Class<*>?) {
        this.setUPActivityInstance = setUPActivityInstance
    }

    fun getInAppInstance(): Class<*>? {
        return inAppActivityInstance
    }

    fun setInAppInstance(inAppActivityInstance: Class<*>?) {
        this.inAppActivityInstance = inAppActivityInstance
    }


}
