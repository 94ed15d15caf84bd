/*
 * Runs the helper's product initialisation and, when it reports completion, posts the caller's
 * callback to the main thread.
 */
package com.gardevex.startlikepro

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitProductsTask(
    private val context: Context,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        ProductPurchaseHelper.initProducts(context) {
            // The Main dispatcher puts the callback on the UI thread, whatever thread completion
            // arrives on.
            CoroutineScope(Dispatchers.Main).launch {
                callback()
            }
        }
    }
}
