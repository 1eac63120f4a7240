/*
 * Wraps an IabHelper to set up billing, launch purchases and remove stored licenses whose store
 * purchase no longer qualifies. Setup starts as soon as the client is built. Callers route
 * activity results through handleActivityResult and call dispose when finished. checkLicenses runs
 * its own asynchronous setup and query, so its result arrives only through the listener.
 */
package com.prirevo.x_payment3.models.myket

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.prirevo.x_payment3.PaymentPH
import com.prirevo.x_payment3.interfaces.LicenseRemoveListener
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.models.util.IabHelper
import com.prirevo.x_payment3.models.util.IabResult
import com.prirevo.x_payment3.models.util.Inventory
import com.prirevo.x_payment3.models.util.Purchase
import com.prirevo.x_payment3.views.fragment.LimitsAndActivationFrg
import org.json.JSONArray

class MyketClient(val context: Context, listener: IabHelper.OnIabSetupFinishedListener?) {
    private var helper: IabHelper

    init {
        helper = IabHelper(context, Payment.currencyBase64)
        // The setup result goes to the constructor's listener, which may be null.
        helper.startSetup(listener)
    }

    fun dispose() {
        helper.dispose()
    }

    fun checkLicenses(licenseRemoveListener: LicenseRemoveListener) {
        // Setup runs again so the query starts only after a fresh successful setup. If setup
        // fails, licenseRemoveListener is never called.
        helper.startSetup(object : IabHelper.OnIabSetupFinishedListener {
            override fun onIabSetupFinished(result: IabResult) {
                if (result.isSuccess()) {
                    helper.queryInventoryAsync(object : IabHelper.QueryInventoryFinishedListener {
                        override fun onQueryInventoryFinished(result: IabResult, inv: Inventory) {
                            if (result.isSuccess()) {
                                val licenses =
                                    License.parseLicenses(JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2")))
                                Log.i("Test", "result.isSuccess")
                                for (license in licenses) {
                                    val purchase: Purchase? =
                                        inv.getPurchase(license.productId)
                                    // A license is removed when the store holds a purchase for its
                                    // productId and either refundMode is set or the purchase state
                                    // is anything but 0.
                                    if (purchase != null && (LimitsAndActivationFrg.refundMode || purchase.getPurchaseState() != 0)) {
                                        License.removeLicense(context, license.licenseId, true)
                                        licenseRemoveListener.onLicenseRemoved()
                                        // Only the first matching license is removed per call, so
                                        // onLicenseRemoved fires at most once.
                                        break
                                    }
                                }
                            } else {
                                Log.i("Test", "result.isFailed")
                            }
                        }
                    })
                }
            }
        })
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        helper.handleActivityResult(requestCode, resultCode, data)
    }

    fun launchPurchase(
        frg: Fragment,
        prd: Product,
        purchaseFinishedListener: IabHelper.OnIabPurchaseFinishedListener
    ) {
        helper.flagEndAsync()
        // 1000 is the request code that the helper later checks in handleActivityResult.
        helper.launchPurchaseFlow(frg, prd.id, 1000, purchaseFinishedListener)
    }
}
