/*
 * Stand-in for com.phelat.poolakey.request.PurchaseRequest (Poolakey, not served by any
 * registry): what to buy.
 */
package com.phelat.poolakey.request

class PurchaseRequest(val productId: String, val requestCode: Int, val payload: String? = null)
