/*
 * Starts a purchase flow for one product key, passing the helper's lifetime product key list to
 * look it up in.
 */
package com.gardevex.startlikepro

import android.app.Activity
import com.android.billingclient.api.BillingClient

class PurchaseProductTask(
    private val activity: Activity,
    private val productKey: String
) {
    suspend operator fun invoke() {
        ProductPurchaseHelper.purchaseSelectedProduct(
            "purchaseProduct",
            activity,
            productKey,
            ProductPurchaseHelper.lifeTimeProductKeyList,
            BillingClient.ProductType.INAPP
        )
    }
}
