/*
 * Acknowledges a purchase, then consumes it as well when the helper's isConsumable flag is set.
 */
package com.gardevex.startlikepro

import com.android.billingclient.api.Purchase

class HandlePurchaseTask(private val purchase: Purchase) {
    suspend operator fun invoke() {
        ProductPurchaseHelper.acknowledgePurchase(purchase)
        if (ProductPurchaseHelper.isConsumable) {
            ProductPurchaseHelper.consumePurchase(purchase)
        }
    }
}
