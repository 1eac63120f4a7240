/*
 * Stand-in for com.phelat.poolakey.callback.ConnectionCallback (Poolakey, not served by any
 * registry): the handlers of a store connection.
 */
package com.phelat.poolakey.callback

class ConnectionCallback {
    internal var onSucceed: () -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}
    internal var onDisconnected: () -> Unit = {}

    fun connectionSucceed(block: () -> Unit) {
        onSucceed = block
    }

    fun connectionFailed(block: (Throwable) -> Unit) {
        onFailed = block
    }

    fun disconnected(block: () -> Unit) {
        onDisconnected = block
    }
}
