/*
 * Stand-in for com.phelat.poolakey.callback.PurchaseCallback (Poolakey, not served by any
 * registry): the handlers of a purchase flow.
 */
package com.phelat.poolakey.callback

import com.phelat.poolakey.entity.PurchaseInfo

class PurchaseCallback {
    internal var onFlowBegan: () -> Unit = {}
    internal var onFailedToBegin: (Throwable) -> Unit = {}
    internal var onSucceed: (PurchaseInfo) -> Unit = {}
    internal var onCanceled: () -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}

    fun purchaseFlowBegan(block: () -> Unit) {
        onFlowBegan = block
    }

    fun failedToBeginFlow(block: (Throwable) -> Unit) {
        onFailedToBegin = block
    }

    fun purchaseSucceed(block: (PurchaseInfo) -> Unit) {
        onSucceed = block
    }

    fun purchaseCanceled(block: () -> Unit) {
        onCanceled = block
    }

    fun purchaseFailed(block: (Throwable) -> Unit) {
        onFailed = block
    }
}
