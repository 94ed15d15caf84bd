/*
 * Holds process-wide native ad state that the loaders share: the cached ad with its key and
 * loading screen, and the name of a screen reusing it.
 */
package com.selrabex.common.utilities.ads.all_ads.native_

import com.selrabex.common.utilities.ads.model.AdDataModel

object NativeAdObject {


    private var oldActivityName: String? = null

    var nativeAdActivityName: String?
        get() = if (oldActivityName == null) {
            null
        } else {
            oldActivityName.toString()
        }
        set(name) {
            oldActivityName = name
        }

    /**
     * Returns currentActName, not the stored name, whenever any name is stored.
     */
    fun getNativeAdActivityName(currentActName: String): String? {
        return if (oldActivityName == null) {
            null
        } else {
            currentActName
        }
    }

    var nativeAdExtraObject: AdDataModel? = null

}
