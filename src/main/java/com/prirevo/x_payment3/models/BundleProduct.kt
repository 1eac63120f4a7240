/*
 * Stores one product's display and link data from its constructor arguments; only isSelected and
 * label can change afterwards, and availability is read through isAvailable.
 */
package com.prirevo.x_payment3.models

class BundleProduct(index: Int, position: Int, appID: String, available: Boolean, requiredVersion: String, icon: String, title: String, slogan: String, bundle: String, smartLink: String) {
    var isSelected = false
    /**
     * Reads the private available field assigned in init.
     */
    val isAvailable: Boolean
        get() = available
    var label = ""
    val requiredVersion: String
    val icon: String
    val title: String
    val slogan: String
    val bundle: String
    val smartLink: String
    private val available: Boolean

    init {
        this.available = available
        this.requiredVersion = requiredVersion
        this.icon = icon
        this.title = title
        this.slogan = slogan
        this.bundle = bundle
        this.smartLink = smartLink
    }
}
