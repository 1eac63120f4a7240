/*
 * Models one purchasable item, filled either by Gson from server JSON through the serialized names
 * or from a store SKU by the four-argument constructor. Every public property has a private
 * setter, so values change only while the object is built or when Gson writes the fields directly.
 * getType reads the Google flag first, then bundleId, then id, to decide how the item is treated.
 */
package com.prirevo.x_payment3.models

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("id")
    var id: String = ""
        private set

    @SerializedName("title")
    var title: String = ""
        private set

    @SerializedName("title_color")
    var titleColor: String = ""
        private set

    @SerializedName("ribbon")
    var ribbon: String = ""
        private set

    @SerializedName("ribbon_back_color")
    var ribbonBackColor: String = "#252422"
        private set

    @SerializedName("ribbon_title_color")
    var ribbonTitleColor: String = "FFFFFF"
        private set

    @SerializedName("description")
    var description: String = ""
        private set

    @SerializedName("description_color")
    var descriptionColor: String = ""
        private set

    @SerializedName("price")
    var price: String = "0.0"
        private set

    @SerializedName("strikethrough_text")
    var strikethroughText: String = "0.0"
        private set

    /**
     * Only getType reads this; any nonzero value marks the item as a bundle product.
     */
    @SerializedName("bundle_id")
    private var bundleId: Int = 0

    @SerializedName("payment_ipg_active")
    var isPaymentIpgActive: Boolean = true
        private set

    @SerializedName("payment_ipg_title")
    var paymentIpgTitle: String = ""
        private set

    @SerializedName("payment_ipg_description")
    var paymentIpgDescription: String = ""
        private set

    @SerializedName("payment_transfer_active")
    var isPaymentTransferActive: Boolean = true
        private set

    @SerializedName("payment_transfer_title")
    var paymentTransferTitle: String = ""
        private set

    @SerializedName("payment_transfer_description")
    var paymentTransferDescription: String = ""
        private set

    var bundles: ArrayList<Bundle> = ArrayList()
        private set
    var isGoogleIap: Boolean = false
        private set
    var skuDetails: SkuDetails? = null
        private set

    /**
     * Resets each field to the same default as its initializer; bundleId is left to its
     * initializer, which is already 0.
     */
    constructor() {
        this.id = ""
        this.title = ""
        this.titleColor = ""
        this.ribbon = ""
        this.ribbonBackColor = "#252422"
        this.ribbonTitleColor = "FFFFFF"
        this.description = ""
        this.descriptionColor = ""
        this.price = "0.0"
        this.strikethroughText = "0.0"
        this.isPaymentIpgActive = true
        this.paymentIpgTitle = ""
        this.paymentIpgDescription = ""
        this.isPaymentTransferActive = true
        this.paymentTransferTitle = ""
        this.paymentTransferDescription = ""
        this.isGoogleIap = false
        this.bundles = ArrayList()
    }

    /**
     * Only id, title and price come from the caller; every other field keeps its initializer
     * default, and isGoogleIap makes getType return GoogleIAP whatever bundleId holds.
     */
    constructor(productId: String, productTitle: String, productPrice: String, skuDetailsFromIAP: SkuDetails) {
        this.id = productId
        this.title = productTitle
        this.price = productPrice
        this.isGoogleIap = true
        this.skuDetails = skuDetailsFromIAP
    }

    /**
     * Example: isGoogleIap false, bundleId 0 and id "abc" gives Product; the same with id "" gives
     * OfflineMode; bundleId 5 gives BundleProduct even if id is empty.
     */
    fun getType(): ProductTYPE {
        return if (isGoogleIap) {
            ProductTYPE.GoogleIAP
        } else if (bundleId == 0) {
            if (id!!.isNotEmpty()) ProductTYPE.Product else ProductTYPE.OfflineMode
        } else {
            ProductTYPE.BundleProduct
        }
    }

    /**
     * The Int values 1 to 4 give each type a fixed number that does not depend on declaration
     * order.
     */
    enum class ProductTYPE(val value: Int) {
        Product(1),
        BundleProduct(2),
        GoogleIAP(3),
        OfflineMode(4)
    }
}
