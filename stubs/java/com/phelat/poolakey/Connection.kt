/*
 * Stand-in for com.phelat.poolakey.Connection (Poolakey, not served by any registry): an open
 * connection to the store.
 */
package com.phelat.poolakey

interface Connection {
    fun disconnect()
}
