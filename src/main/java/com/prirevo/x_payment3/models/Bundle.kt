/*
 * Keeps the image string passed to the constructor and a product list that starts empty.
 */
package com.prirevo.x_payment3.models

class Bundle(index: Int, image: String) {
    var image = ""
        private set

    var products = ArrayList<BundleProduct>()
        private set

    init {
        this.image = image
    }
}
