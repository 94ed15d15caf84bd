/*
 * Pairs two ad ID strings, first and back, and compares models by both values.
 */
package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep

@Keep
data class AdIdModel(
    val firstId: String,
    val backId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdModel) return false
        if (firstId != other.firstId) return false
        if (backId != other.backId) return false
        return true
    }

    /**
     * Folds the two hashes as 31 times the first hash plus the back hash, so swapping the IDs
     * usually changes the result.
     */
    override fun hashCode(): Int {
        var result = firstId.hashCode()
        result = 31 * result + backId.hashCode()
        return result
    }

}
