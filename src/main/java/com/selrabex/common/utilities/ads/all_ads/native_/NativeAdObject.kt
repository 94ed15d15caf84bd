package com.selrabex.common.utilities.ads.all_ads.native_

import com.selrabex.common.utilities.ads.model.AdDataModel

object NativeAdObject {


    private var oldActivityName: String? = null

    fun getNativeAdActivityName(): String? {
        return if (oldActivityName == null) {
            null
        } else {
            oldActivityName.toString()
        }
    }

    /**
     * Returns actName, not the stored name, whenever any name is stored, and null otherwise.
     */
    fun getNativeAdActivityName(actName: String): String? {
        return if (oldActivityName == null) {
            null
        } else {
            actName
        }
    }

    fun setNativeAdActivityName(name: String?) {
        oldActivityName = name
    }

    var nativeAdExtraObject: AdDataModel? = null

}
