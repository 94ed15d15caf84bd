/*
 * Reports a missing product key to the shared purchase listener, if one is set.
 */
package com.gardevex.startlikepro

class BillingKeyNotFoundNotifier(private val productKey: String) {
    operator fun invoke() {
        ProductPurchaseHelper.mPurchaseListener?.onBillingKeyNotFound(productKey)
    }
}
