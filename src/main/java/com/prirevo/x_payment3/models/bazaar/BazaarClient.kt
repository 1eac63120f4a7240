/*
 * Wraps the Poolakey payment library for checking refunds and starting purchases. A single Payment
 * is built when the client is created, using a purchase-signature check keyed by
 * Payment.currencyBase64. connect keeps the returned connection so that disconnect can close it.
 * checkRefundedProducts reads the stored licenses first, then connects, lists purchased products,
 * removes the first matching license and tells the listener.
 */
package com.prirevo.x_payment3.models.bazaar

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.phelat.poolakey.Connection
import com.phelat.poolakey.Payment
import com.phelat.poolakey.callback.ConnectionCallback
import com.phelat.poolakey.config.PaymentConfiguration
import com.phelat.poolakey.config.SecurityCheck
import com.phelat.poolakey.entity.PurchaseState
import com.phelat.poolakey.request.PurchaseRequest
import com.prirevo.x_payment3.PaymentPH
import com.prirevo.x_payment3.interfaces.LicenseRemoveListener
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.views.fragment.LimitsAndActivationFrg
import org.json.JSONArray

class BazaarClient(val mContext: Context) {

    /**
     * Null until connect is first called; each later call replaces it, so disconnect closes only
     * the latest connection.
     */
    private var connection: Connection? = null

    private val securityCheck =
        SecurityCheck.Enable(com.prirevo.x_payment3.models.Payment.currencyBase64)

    private val paymentConfiguration = PaymentConfiguration(securityCheck)

    val payment = Payment(mContext, paymentConfiguration)

    /**
     * The stored licenses are parsed synchronously before connecting, so a stored value that is
     * not a JSON array throws here instead of in a callback.
     */
    fun checkRefundedProducts(licenseRemoveListener: LicenseRemoveListener) {
        val readString = PaymentPH.getStoredValue("LICENSES_DATA_2")
        val arrayData = JSONArray(readString)
        val data = License.parseLicenses(arrayData)

        connect { disposableConnection ->
            disposableConnection.connectionSucceed {
                payment.getPurchasedProducts {
                    querySucceed { purchasedProducts ->
                        for (productInfo in purchasedProducts) {
                            // When refundMode is set, every purchased product is treated as
                            // refunded, whatever its state.
                            if (LimitsAndActivationFrg.refundMode || productInfo.purchaseState == PurchaseState.REFUNDED) {
                                // Licenses are matched by productId; if several share one, only
                                // the first is taken.
                                val foundedLicense =
                                    data.firstOrNull { it.productId == productInfo.productId }

                                if (foundedLicense != null) {
                                    License.removeLicense(
                                        mContext,
                                        foundedLicense.licenseId,
                                        true
                                    )
                                    licenseRemoveListener.onLicenseRemoved()
                                    // Leaves the query callback after the first removal, so each
                                    // call removes at most one license and calls the listener at
                                    // most once; the log line below is skipped.
                                    return@querySucceed
                                }
                            }
                        }

                        // Reached only when no license was removed.
                        Log.i("Test", "checkRefundedProducts: querySucceed")
                    }
                    queryFailed { error -> Log.i("Test", "checkRefundedProducts: queryFailed") }
                }
            }
            // Failures and disconnects are only logged; the listener is not called.
            disposableConnection.connectionFailed { error -> Log.i("Test", "connectionFailed") }
            disposableConnection.disconnected { Log.i("Test", "disconnected") }
        }
    }

    fun connect(connectionCallback: (ConnectionCallback) -> Unit) {
        connection = payment.connect(connectionCallback)
    }

    fun disconnect() = connection?.disconnect()

    fun purchaseProduct(frg: Fragment, productID: String) {
        // Request code 1000 and an empty payload are passed for every purchase.
        val purchaseRequest = PurchaseRequest(productID, 1000, "")

        payment.purchaseProduct(frg, purchaseRequest) {
            purchaseFlowBegan {
            }
            failedToBeginFlow {
            }
        }
    }
}
