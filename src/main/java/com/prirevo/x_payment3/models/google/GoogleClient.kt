/*
 * Wraps the Play Billing library for the single in-app product "full_lifetime". It connects a
 * BillingClient, fetches the product's details, launches the purchase flow and turns each
 * completed purchase into a License reported through PurchaseResult. startConnection must run
 * first, because it creates the lateinit billingClient that every other method uses. The library
 * calls onPurchasesUpdated, which acknowledges new purchases directly. For an item already owned,
 * it finds the product in purchase history and acknowledges that record.
 */
package com.prirevo.x_payment3.models.google

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.PurchaseResult
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Product
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class GoogleClient(val context: Context, val purchaseResult: PurchaseResult?) :
    PurchasesUpdatedListener {
    /**
     * Holds the price string of the last product read in queryProducts; it stays "0" until that
     * query returns details.
     */
    var price: String = "0"
    /**
     * Assigned in startConnection; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        // Response codes other than these three reach no branch, so purchaseResult hears nothing
        // for them; an OK with a null list also produces no callback.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK                    -> {
                if (purchases != null) {
                    for (purchase in purchases) {
                        val purchaseJSON  = JSONObject(purchase.originalJson)
                        val purchaseToken = purchase.purchaseToken
                        acknowledgePurchase(purchaseJSON, purchaseToken)
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED         -> {
                val message = context.getString(R.string.user_cancelled_the_purchase_for_google_iap)
                purchaseResult?.onFailure(message)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED    -> {
                // Already owned: acknowledge it again from the purchase history
                queryPurchaseHistory(object : PurchaseHistoryListener{
                    override fun onHistoryReceived(json: JSONObject?) {
                        if (json != null) {
                            val purchaseJSON  = json
                            // On this path no Purchase object exists, so the token comes from the
                            // history record's JSON; getString throws JSONException if the key is
                            // absent.
                            val purchaseToken = purchaseJSON.getString("purchaseToken")
                            acknowledgePurchase(purchaseJSON, purchaseToken)
                        }
                    }
                })
            }
        }
    }

    fun queryProducts(fetchingProductsListener: FetchingProductsListener) {
        // Only this one product ID is queried, matching the ID that queryPurchaseHistory filters
        // on.
        val skuList = listOf("full_lifetime")
        val params  = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()

        billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailList ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.i("GooglePurchase", "querySkuDetailsAsync, responseCode: ${responseCode.debugMessage}")
                // An OK response with no details calls neither onSuccess nor onError.
                if (!skuDetailList.isNullOrEmpty()) {
                    val productsNewList = ArrayList<Product>()
                    // Each detail becomes a Product that keeps its SkuDetails, which
                    // launchPurchaseFlow later needs. price is overwritten on every item, so with
                    // several items it ends as the last item's price.
                    skuDetailList.forEachIndexed { index, skuDetails ->
                        val skuDetailsJson = JSONObject(skuDetails.originalJson)
                        price = skuDetailsJson.getString("price")
                        productsNewList.add(
                            Product(
                                productId = skuDetailsJson.getString("productId"),
                                productTitle = context.getString(R.string.pay_by_google),
                                productPrice = price,
                                skuDetailsFromIAP = skuDetailList[index]
                            )
                        )
                    }
                    fetchingProductsListener.onSuccess(productsNewList)
                }
            } else {
                fetchingProductsListener.onError("Can't querySkuDetailsAsync, responseCode: ${responseCode.debugMessage}")
            }
        }
    }


    fun launchPurchaseFlow(activity: Activity, skuDetail: SkuDetails) {
        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetail)
            .build()
        // The outcome is not returned here; it arrives asynchronously in onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    fun queryPurchaseHistory(purchaseHistoryListener: PurchaseHistoryListener) {
        // Non-OK responses and a null record list produce no callback at all.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { responseCode, purchaseHistoryRecords ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchaseHistoryRecords != null) {
                    for (record in purchaseHistoryRecords) {
                        val purchaseHistoryJSON = JSONObject(record.originalJson)
                        // Stops at the first record for "full_lifetime", so the listener is called
                        // at most once per query.
                        if (purchaseHistoryJSON.get("productId") == "full_lifetime") {
                            purchaseHistoryListener.onHistoryReceived(purchaseHistoryJSON)
                            break
                        }
                    }
                }

            }
        }
    }

    fun startConnection(billingClientStateListener: BillingClientStateListener) {
        // Registers this object as the purchases listener, which is how launchBillingFlow results
        // reach onPurchasesUpdated.
        val builder = BillingClient.newBuilder(context).setListener(this)

        // In this library, pending-purchase support must be enabled before build().
        builder.enablePendingPurchases()

        billingClient = builder.build()

        // Setup is asynchronous; the caller's listener is told when it finishes or when the
        // service disconnects.
        billingClient.startConnection(billingClientStateListener)
    }

    fun acknowledgePurchase(purchaseJSON: JSONObject, purchaseToken: String) {
        // The callback does not inspect billingResult. It builds a License from the purchase
        // JSON's productId and purchaseTime, a millisecond timestamp, and reports it with an empty
        // Product and false.
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()) { billingResult ->
            val license = License()
            license.productId = purchaseJSON.getString("productId")
            license.setReservedLong(purchaseJSON.getLong("purchaseTime"))

            purchaseResult?.onSuccess(arrayListOf(license), Product(), false)
        }
    }

    interface PurchaseHistoryListener {
        /**
         * The declared JSONException lets Java implementers pass JSON parsing errors out of the
         * callback.
         */
        @Throws(JSONException::class)
        fun onHistoryReceived(json: JSONObject?)
    }

    /**
     * Callback pair for queryProducts; onSuccess receives a list only when at least one product
     * detail came back.
     */
    interface FetchingProductsListener {
        fun onSuccess(products: ArrayList<Product>)

        fun onError(errorMessage: String)
    }
}
