/*
 * Holds mutable, process-wide open-ad settings and a replaceable callback that reports open-ad
 * events.
 */
package com.selrabex.common.utilities.ads.utils.ad_utils

import android.app.Activity
import com.selrabex.common.utilities.ads.utils.CommonDataUtils

object OpenAdUtils {
    var openAdEnableInOnResume = true
    var preventOpenAdForSystemDialogAndShare = false
    var openAdPreventedActivity:ArrayList<Class<*>> = ArrayList()
    var canShowOpenAd = true
    /**
     * The default forwards to CommonDataUtils.eventCallback with the activity reduced to its
     * lowercased simple class name, so com.example.MainActivity becomes mainactivity, and with an
     * empty string as the fifth argument.
     */
    var openAdEventCallback: ((eventName: String, displayType: String, activity: Activity,adID:String?,type:String?,fullPath:String?) -> Unit) =
        { eventName: String, displayType: String, activity: Activity, adId: String?, type: String?, fullPath: String? ->
            CommonDataUtils.eventCallback.invoke(eventName, displayType, activity.javaClass.name.lowercase().substringAfterLast('.'),adId,"",type,fullPath)
        }
}
