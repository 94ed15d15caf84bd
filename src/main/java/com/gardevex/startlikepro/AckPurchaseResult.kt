/*
 * Acknowledges a purchase through the billing client shared in ProductPurchaseHelper.
 */
package com.gardevex.startlikepro

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase

class AckPurchaseResult(private val builder: AcknowledgePurchaseParams.Builder) {
    suspend operator fun invoke(): BillingResult? {
        // Returns null, with no call made, when mBillingClient is null.
        return ProductPurchaseHelper.mBillingClient?.acknowledgePurchase(builder.build())
    }
}
