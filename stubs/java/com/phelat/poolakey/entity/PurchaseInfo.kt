/*
 * Stand-in for com.phelat.poolakey.entity.PurchaseInfo (Poolakey, not served by any registry): one
 * purchase the store reports.
 */
package com.phelat.poolakey.entity

class PurchaseInfo(val productId: String, val purchaseState: PurchaseState, val purchaseToken: String = "")
