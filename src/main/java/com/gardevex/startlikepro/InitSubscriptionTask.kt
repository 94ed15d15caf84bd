/*
 * Runs the helper's subscription initialisation and, when it reports completion, posts the
 * caller's callback to the main thread.
 */
package com.gardevex.startlikepro

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitSubscriptionTask(
    private val context: Context,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        ProductPurchaseHelper.initSubscription(context) {
            // The Main dispatcher puts the callback on the UI thread, whatever thread completion
            // arrives on.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
