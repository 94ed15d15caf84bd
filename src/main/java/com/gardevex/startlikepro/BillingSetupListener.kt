/*
 * Receives billing connection events, logging each setup result and passing it to the shared
 * purchase listener only when the code is OK or BILLING_UNAVAILABLE.
 */
package com.gardevex.startlikepro

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        ProductPurchaseHelper.logResponseCode("onBillingSetupFinished: ", billingResult)
        // Any other response code is only logged, so the listener hears nothing about it.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK || billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            ProductPurchaseHelper.mPurchaseListener?.onBillingSetupFinished(billingResult)
        }
    }

    override fun onBillingServiceDisconnected() {
        // A disconnect is only logged; no reconnect is attempted here.
        Log.i(ProductPurchaseHelper.TAG, "onBillingServiceDisconnected: =>> DISCONNECTED")
    }
}
