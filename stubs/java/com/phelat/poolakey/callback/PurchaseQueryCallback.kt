/*
 * Stand-in for com.phelat.poolakey.callback.PurchaseQueryCallback (Poolakey, not served by any
 * registry): the handlers of a purchased-products query.
 */
package com.phelat.poolakey.callback

import com.phelat.poolakey.entity.PurchaseInfo

class PurchaseQueryCallback {
    internal var onSucceed: (List<PurchaseInfo>) -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}

    fun querySucceed(block: (List<PurchaseInfo>) -> Unit) {
        onSucceed = block
    }

    fun queryFailed(block: (Throwable) -> Unit) {
        onFailed = block
    }
}
