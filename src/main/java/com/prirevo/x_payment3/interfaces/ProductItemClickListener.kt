/*
 * Product list callbacks for three kinds of product click, and for offline activation with a phone
 * number and a code.
 */
package com.prirevo.x_payment3.interfaces

import com.prirevo.x_payment3.models.Product

interface ProductItemClickListener {
    fun onProductClick(product: Product)

    fun onGoogleProductClick(product: Product)

    fun onBundleClick(product: Product)

    fun onOfflineActivate(phoneNumber: String, code: String)
}
