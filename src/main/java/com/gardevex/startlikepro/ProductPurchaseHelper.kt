/*
 * Keeps one Play Billing client shared by the app, for a single subscription key and a list of
 * lifetime in-app keys. initBillingClient must run first, since queries return early and no
 * purchase sheet opens while mBillingClient is null. initSubscription and initProducts cache
 * product details, then report owned purchases; getProductInfo prices those cached details and
 * purchaseSelectedProduct buys from them. Results reach the one registered listener.
 */
package com.gardevex.startlikepro

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One shared Play Billing client for the subscription ("start like pro") and lifetime products.
 * A screen registers itself with initBillingClient and hears of setup, prices and purchases
 * through ProductPurchaseListener. Purchases are reported only as the billing client returns them;
 * where no store is reachable, setup reports BILLING_UNAVAILABLE and nothing is found.
 */
object ProductPurchaseHelper {
    const val TAG = "ProductPurchaseHelper"

    @JvmSuppressWildcards
    interface ProductPurchaseListener {
        fun onBillingSetupFinished(billingResult: BillingResult)
        fun onBillingKeyNotFound(productKey: String)
        fun onPurchasedSuccess(purchase: Purchase)
        fun onPurchasedFound(productType: String, purchaseList: List<Purchase>?)
        fun onPurchasedExpired(productType: String)
    }

    /**
     * Price details of one product. Periods read like "1 Month"; freeTrialPeriod is "Not Found"
     * when the offer has no free phase.
     */
    data class ProductInfo(
        val id: String,
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val freeTrialPeriod: String,
        val productDetail: ProductDetails
    )

    /**
     * Null until initBillingClient runs; the queries below return early and no purchase sheet
     * opens while it is null.
     */
    var mBillingClient: BillingClient? = null
    var mPurchaseListener: ProductPurchaseListener? = null
    var isConsumable = false
    /**
     * Holds at most the one key given to setSubscriptionKey.
     */
    private var subscriptionKeyList = arrayListOf<String>()
    /**
     * Filled by the caller before initProducts; an empty list skips the details query but still
     * checks owned in-app purchases.
     */
    var lifeTimeProductKeyList = arrayListOf<String>()
    /**
     * Details by product id for both types, only added or overwritten by loadProducts and never
     * cleared, so entries outlive a client replaced by initBillingClient.
     */
    private val productDetails = HashMap<String, ProductDetails>()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        logResponseCode("onPurchasesUpdated: ", billingResult)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Pending purchases are skipped, and a non-OK result or a null list is only logged.
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // onPurchasedSuccess fires right after the launch, without waiting for
                    // HandlePurchaseTask to finish on the IO thread.
                    CoroutineScope(Dispatchers.IO).launch { HandlePurchaseTask(purchase)() }
                    mPurchaseListener?.onPurchasedSuccess(purchase)
                }
            }
        }
    }

    /**
     * Must run before initSubscription or subscribeProduct, which otherwise see an empty key list
     * and query or sell nothing.
     */
    fun setSubscriptionKey(key: String) {
        subscriptionKeyList = arrayListOf(key)
    }

    /**
     * Replaces any earlier client and listener, then connects; BillingSetupListener reports back.
     */
    fun initBillingClient(context: Context, listener: ProductPurchaseListener) {
        mPurchaseListener = listener
        // Ending the old connection first means its purchase updates stop before the new client
        // takes over.
        mBillingClient?.endConnection()
        mBillingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        mBillingClient?.startConnection(BillingSetupListener())
    }

    /**
     * Loads the subscription prices and checks for owned subscriptions, then runs callback on the
     * main thread.
     */
    fun initSubscriptionKeys(context: Context, callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch { InitSubscriptionTask(context, callback)() }
    }

    suspend fun initSubscription(context: Context, onDone: () -> Unit) {
        // Details load before owned purchases are checked, so prices are cached when the listener
        // hears of them; onDone runs on the caller's dispatcher once checkPurchases returns.
        loadProducts(subscriptionKeyList, BillingClient.ProductType.SUBS)
        checkPurchases(BillingClient.ProductType.SUBS)
        onDone()
    }

    suspend fun initProducts(context: Context, onDone: () -> Unit) {
        loadProducts(lifeTimeProductKeyList, BillingClient.ProductType.INAPP)
        checkPurchases(BillingClient.ProductType.INAPP)
        onDone()
    }

    fun getProductInfo(productKey: String): ProductInfo? {
        val details = productDetails[productKey] ?: return null
        // A one-time offer takes priority; such products get an empty billing period and no trial.
        val oneTime = details.oneTimePurchaseOfferDetails
        if (oneTime != null) {
            return ProductInfo(details.productId, oneTime.formattedPrice, oneTime.priceAmountMicros,
                oneTime.priceCurrencyCode, "", "Not Found", details)
        }
        // Subscriptions are priced from the first offer, the same one whose token
        // purchaseSelectedProduct sends.
        val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: return null
        // The last phase is the recurring price and the first free phase is the trial: phases [P1W
        // at 0, P1M at 4990000 micros] give price 4990000, "1 Month" and trial "1 Week".
        val price = phases.lastOrNull() ?: return null
        val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
        return ProductInfo(details.productId, price.formattedPrice, price.priceAmountMicros, price.priceCurrencyCode,
            readablePeriod(price.billingPeriod), trial?.let { readablePeriod(it.billingPeriod) } ?: "Not Found", details)
    }

    fun subscribeProduct(activity: Activity, productKey: String) {
        purchaseSelectedProduct("subscribeProduct", activity, productKey, subscriptionKeyList, BillingClient.ProductType.SUBS)
    }

    /**
     * Opens the store's purchase sheet for productKey, which must be in keyList and have loaded
     * details; otherwise the listener hears onBillingKeyNotFound.
     */
    fun purchaseSelectedProduct(tag: String, activity: Activity, productKey: String, keyList: List<String>, productType: String) {
        val details = productDetails[productKey]
        // All three checks must pass; a key loaded as INAPP but requested as SUBS is also reported
        // as not found.
        if (!keyList.contains(productKey) || details == null || details.productType != productType) {
            BillingKeyNotFoundNotifier(productKey)()
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only subscription details carry offers, so one-time products launch without an offer
        // token.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        // Without a client nothing launches, nothing is logged and the listener is not told.
        mBillingClient?.launchBillingFlow(activity, flow)?.let { logResponseCode("$tag: ", it) }
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            AckPurchaseResult(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken))()
                ?.let { logResponseCode("acknowledgePurchase: ", it) }
        }
    }

    suspend fun consumePurchase(purchase: Purchase) {
        // Does nothing without a client; the result is only logged, not passed to the listener.
        mBillingClient?.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            ?.let { logResponseCode("consumePurchase: ", it.billingResult) }
    }

    fun logResponseCode(message: String, billingResult: BillingResult) {
        Log.i(TAG, "$message${billingResult.responseCode} ${billingResult.debugMessage}")
    }

    private suspend fun loadProducts(keys: List<String>, productType: String) {
        val client = mBillingClient ?: return
        if (keys.isEmpty()) return
        val products = keys.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val result = client.queryProductDetails(QueryProductDetailsParams.newBuilder().setProductList(products).build())
        logResponseCode("queryProductDetails: ", result.billingResult)
        // Ids the store does not return get no entry, so getProductInfo returns null and purchases
        // report the key as not found.
        result.productDetailsList?.forEach { productDetails[it.productId] = it }
    }

    /**
     * Owned purchases of this type go to onPurchasedFound (after acknowledging them); an answered
     * query with none goes to onPurchasedExpired. A failed query reports nothing.
     */
    private suspend fun checkPurchases(productType: String) {
        val client = mBillingClient ?: return
        val result = client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build())
        logResponseCode("queryPurchases: ", result.billingResult)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Pending purchases are dropped here, so an account with only a pending purchase is
        // reported as expired.
        val owned = result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // Each owned purchase goes through HandlePurchaseTask one after another before the
        // listener is told.
        owned.forEach { HandlePurchaseTask(it)() }
        // The listener is called on the main thread, while the queries above run on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            if (owned.isNotEmpty()) mPurchaseListener?.onPurchasedFound(productType, owned)
            else mPurchaseListener?.onPurchasedExpired(productType)
        }
    }

    /**
     * "P1M" gives "1 Month", "P3D" gives "3 Days".
     */
    private fun readablePeriod(iso: String): String {
        // find takes the first number-and-unit pair, so "P1Y2M" becomes "1 Year"; a string with no
        // match is returned unchanged.
        val match = Regex("P(\\d+)([DWMY])").find(iso) ?: return iso
        val n = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) { "D" -> "Day"; "W" -> "Week"; "M" -> "Month"; else -> "Year" }
        // Counts above one get a plural s, so "P2W" gives "2 Weeks" and "P1W" gives "1 Week".
        return "$n $unit" + if (n > 1) "s" else ""
    }
}
