/*
 * Stand-in for com.phelat.poolakey.entity.PurchaseState (Poolakey, not served by any registry).
 */
package com.phelat.poolakey.entity

enum class PurchaseState {
    PURCHASED,
    REFUNDED
}
