/*
 * Stand-in for com.phelat.poolakey.Payment (Poolakey, the Bazaar store billing client, not served
 * by any registry; billing is not rebuilt). Kotlin, as the callers configure its callbacks with
 * receiver lambdas. Always unpaid: the store connection succeeds, the purchased-products query
 * answers an empty list, and a purchase flow fails to begin.
 */
package com.phelat.poolakey

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.phelat.poolakey.callback.ConnectionCallback
import com.phelat.poolakey.callback.PurchaseCallback
import com.phelat.poolakey.callback.PurchaseQueryCallback
import com.phelat.poolakey.config.PaymentConfiguration
import com.phelat.poolakey.request.PurchaseRequest

class Payment(context: Context, config: PaymentConfiguration) {

    fun connect(callback: ConnectionCallback.() -> Unit = {}): Connection {
        val connectionCallback = ConnectionCallback().apply(callback)
        val connection = StoreConnection(connectionCallback)
        connectionCallback.onSucceed()
        return connection
    }

    fun getPurchasedProducts(callback: PurchaseQueryCallback.() -> Unit) {
        PurchaseQueryCallback().apply(callback).onSucceed(emptyList())
    }

    fun purchaseProduct(fragment: Fragment, request: PurchaseRequest, callback: PurchaseCallback.() -> Unit) {
        PurchaseCallback().apply(callback).onFailedToBegin(
            IllegalStateException("Purchases are not available: ${request.productId} stays unpaid")
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: PurchaseCallback.() -> Unit) {
        val purchaseCallback = PurchaseCallback().apply(callback)
        if (resultCode == Activity.RESULT_CANCELED) purchaseCallback.onCanceled()
        else purchaseCallback.onFailed(IllegalStateException("Purchases are not available: the result stays unpaid"))
    }

    private class StoreConnection(private val callback: ConnectionCallback) : Connection {
        private var connected = true

        override fun disconnect() {
            if (connected) {
                connected = false
                callback.onDisconnected()
            }
        }
    }
}
