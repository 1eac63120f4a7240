/*
 * Runs a product checkout screen: it shows the product price, lets the user apply a discount code,
 * and creates an order on the server when the pay button is pressed. A successful order response
 * is dispatched by Payment.appSource. Google Play either finishes on the server or opens a payment
 * web view. Bazaar, Myket, CharKhoone and IranApps launch their own billing clients, and their
 * outcomes come back through onActivityResult or a Myket listener. Store purchase tokens then go
 * to submitPurchaseToken, which pairs them with the order token kept in the token field. That
 * field must therefore be set by the createOrder response before any store result arrives.
 */
package com.prirevo.x_payment3.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyError
import com.prirevo.x_language_helper.X_LanguageHelper
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.models.enums.Store
import com.prirevo.x_payment3.models.util.IabHelper
import com.prirevo.x_payment3.views.dialog.OffPinPop
import com.prirevo.x_payment3.views.dialog.PaymentWebView
import com.prirevo.x_utils.X_CurrencyManager

import net.cachapa.expandablelayout.ExpandableLayout

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows the product price, lets the user apply a discount code and starts a purchase through the
 * store set in Payment.appSource. All result callbacks report through Payment.purchaseResult.
 */
class PayFrg(val prd: Product) : Fragment() , OffPinPop.OnSubmitListener {

    /**
     * Inflated in onCreateView; onDiscountApplied and setupRolesText look up views through it, so
     * they must not run before onCreateView.
     */
    private lateinit var frgView: View

    /**
     * Discount code chosen in OffPinPop, or null when none is applied; it is sent with createOrder
     * and used to prefill the dialog.
     */
    private var pin: String? = null
    /**
     * Order token from the last successful createOrder response; it stays empty until then and is
     * sent by submitPurchaseToken.
     */
    private var token: String = ""
    /**
     * Set in onAttach; reading it before the fragment is attached throws because it is lateinit.
     */
    private lateinit var mContext: Context


    /**
     * Connects the Bazaar client and, only once the connection succeeds, starts the purchase of
     * prd.id with this fragment as host; the outcome is read in onActivityResult's Bazaar branch.
     */
    private fun startBazaarBilling() {
        Payment.bazaarClient?.connect {
            it.connectionSucceed {
                Payment.bazaarClient?.purchaseProduct(this@PayFrg, prd.id)
            }
            // A failed connection only shows a toast; no result is sent to Payment.purchaseResult
            // from here.
            it.connectionFailed {
                Log.i("Test", "connectionFailed")
                Toast.makeText(mContext, getString(R.string.bazaar_service_disconnected), Toast.LENGTH_SHORT).show()

            }
            it.disconnected {
                Log.i("Test", "disconnected")
            }
        }
    }

    /**
     * Used for both CharKhoone and IranApps; the outcome is parsed in onActivityResult from the
     * RESPONSE_CODE and INAPP_PURCHASE_DATA extras.
     */
    private fun startCharkhooneBilling() {
        Payment.charkhooneClient?.startPurchase(this, prd.id)
    }

    /**
     * Unlike the other stores, Myket reports through this listener; onActivityResult only forwards
     * the raw result to handleActivityResult.
     */
    private fun startMyketPurchase() {
        Payment.myketClient?.launchPurchase(
            this,
            prd,
            IabHelper.OnIabPurchaseFinishedListener { result, purchase ->
                if (result.isSuccess) {
                    submitPurchaseToken(purchase.token)
                } else {
                    Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                }
            }
        )

    }

    /**
     * Sends the stored order token together with the store's purchase token; the reply is HTML,
     * from which a license JSON array is extracted. A null or empty extraction is reported as
     * failure, otherwise the parsed licenses are reported with the flag true (the Google Play path
     * passes false).
     */
    private fun submitPurchaseToken(purchaseToken: String) {
        PaymentApis.payWithToken(mContext, token, purchaseToken, object : Response.Listener<String> {
            override fun onResponse(response: String) {
                val extractLicensesFromHtml = License.extractLicensesFromHtml(response)
                if (extractLicensesFromHtml.isNullOrEmpty()) {
                    Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                } else {
                    Payment.purchaseResult.onSuccess(License.parseLicenses(JSONArray(extractLicensesFromHtml)), prd, true)
                }
            }
        }, object : Response.ErrorListener {
            override fun onErrorResponse(error: VolleyError?) {
                Log.i("Test", "ErrorListener: ")
            }
        })
    }

    /**
     * Runs only after createOrder returned status 0 and token was stored. Stores not listed here
     * fall to the empty branch and nothing happens.
     */
    private fun handlePaymentResult(orderJson: JSONObject) {
        when (Payment.appSource) {
            Store.GooglePlay -> {
                // org.json getString throws JSONException if the key is absent, so the server must
                // send result_type and token for Google Play orders.
                val result_type = orderJson.getString("result_type")
                // The "json" case completes on the server with the order token and no store
                // purchase token; "webpage" opens a web view instead; any other value does
                // nothing.
                if (result_type == "json") {
                    PaymentApis.payWithToken(
                        mContext,
                        orderJson.getString("token"),
                        null,
                        object : Response.Listener<String> {
                            override fun onResponse(response: String) {
                                val extractLicensesFromHtml =
                                    License.extractLicensesFromHtml(response)
                                if (extractLicensesFromHtml.isNullOrEmpty()) {
                                    Payment.purchaseResult.onFailure(
                                        getString(R.string.purchase_failed)
                                    )
                                } else {
                                    Payment.purchaseResult.onSuccess(
                                        License.parseLicenses(
                                            JSONArray(
                                                extractLicensesFromHtml
                                            )
                                        ), prd, false
                                    )
                                }
                            }
                        }, object : Response.ErrorListener {
                            override fun onErrorResponse(error: VolleyError?) {
                                Log.i("Test", "ErrorListener: ")
                            }
                        }
                    )
                } else if (result_type == "webpage") {
                    Log.i("Test PayToken", orderJson.getString("token"))
                    PaymentWebView(
                        mContext, prd, PaymentApis.buildPaymentUrl(
                            orderJson.getString(
                                "token"
                            )
                        )
                    ).show()
                }
            }
            Store.Myket -> startMyketPurchase()
            Store.Bazaar -> startBazaarBilling()
            Store.CharKhoone, Store.IranApps -> startCharkhooneBilling()
            else->{}
        }
    }

    /**
     * Callback from OffPinPop. An empty pin clears the discount and collapses the detail panel;
     * otherwise the panel expands and shows the code and the reduced price.
     */
    override fun onDiscountApplied(pin: String, percent: String) {
        if (pin.isNotEmpty()) {
            this.pin = pin
            frgView.findViewById<ExpandableLayout>(R.id.FrgPayExpandableLayout).expand()
            var price = prd.price.toDouble()
            var discountMoneyLong =
                (price * percent.replace("%", "").toDouble()) / 100L
            var payable = price - discountMoneyLong
            (frgView.findViewById<TextView>(R.id.FrgPayContainerDiscountCodeValueTv))
                .text = X_LanguageHelper.toPersianDigits(pin)
            (frgView.findViewById<TextView>(R.id.FrgPayContainerPayableValueTv))
                .text = Payment.currencyManager.formatCurrency(payable / 10,
                X_CurrencyManager.CurrencyForm.Full,
                Payment.currencyManager.Currency(X_CurrencyManager.CurrencyType.Toman)
            ).text
        } else {
            this.pin = null
            frgView.findViewById<ExpandableLayout>(R.id.FrgPayExpandableLayout)
                .setExpanded(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled; results with any other code are ignored.
        if (requestCode == 1000) {
            when (Payment.appSource) {
                Store.Bazaar -> {
                    Payment.bazaarClient?.payment?.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    ) {
                        purchaseSucceed {
                            submitPurchaseToken(it.purchaseToken)
                        }
                        purchaseCanceled {
                            Payment.purchaseResult.onFailure(getString(R.string.user_cancelled_the_purchase_for_bazaar))
                        }
                        purchaseFailed {
                            Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                        }

                    }
                }
                Store.Myket -> {
                    Payment.myketClient?.handleActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
                Store.CharKhoone, Store.IranApps -> {
                    if (resultCode == Activity.RESULT_OK) {
                        data?.let {
                            // A missing RESPONSE_CODE defaults to -100 and counts as failure; only
                            // 0 leads on to reading the purchase data.
                            if (it.getIntExtra("RESPONSE_CODE", -100) == 0) {
                                if (it.hasExtra("INAPP_PURCHASE_DATA")) {
                                    // This local token shadows the field; it is passed as the
                                    // purchase token, while submitPurchaseToken still sends the
                                    // field as the order token.
                                    val token = JSONObject(it.getStringExtra("INAPP_PURCHASE_DATA")).getString("purchaseToken")
                                    submitPurchaseToken(token)
                                }
                            } else {
                                Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                            }
                        }
                    }else{
                        Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                    }
                }
                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored once here and reused by toasts, dialogs and every PaymentApis call.
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        frgView = inflater.inflate(R.layout.frg_pay, container, false)
        (frgView.findViewById<TextView>(R.id.FrgPayContainerPriceValueTv))
            .text = Payment.currencyManager.formatCurrency(prd.price.toDouble() / 10,
            X_CurrencyManager.CurrencyForm.Full,
            Payment.currencyManager.Currency(X_CurrencyManager.CurrencyType.Toman)
        ).text
        // Discount codes are only offered on the Google Play store
        frgView.findViewById<TextView>(R.id.FrgPayDiscountTv).visibility =
            if (Payment.appSource == Store.GooglePlay) View.VISIBLE else View.GONE
        frgView.findViewById<TextView>(R.id.FrgPayDiscountTv)
            .setOnClickListener {
                // Passing the current pin lets the dialog show an applied code; this fragment
                // receives the outcome in onDiscountApplied.
                OffPinPop(mContext, pin, this).show()
            }
        frgView.findViewById<AppCompatButton>(R.id.FrgPayGoToPaymentBtn)
            .setOnClickListener {
                // The boolean is true for every store except Google Play; pin is null when no
                // discount is applied.
                PaymentApis.createOrder(
                    mContext,
                    prd.id,
                    Payment.appSource != Store.GooglePlay, null, pin,
                    object : Response.Listener<JSONObject> {
                        override fun onResponse(orderRes: JSONObject) {
                            // token must be assigned before handlePaymentResult, because later
                            // store results are submitted with it. A status below zero shows a
                            // toast; a positive status is not handled.
                            if (orderRes.getInt("status") == 0) {
                                token = orderRes.getString("token")
                                handlePaymentResult(orderRes)
                            } else if (orderRes.getInt("status") < 0) {
                                Toast.makeText(
                                    mContext,
                                    R.string.discount_code_error_network,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    },
                    object : Response.ErrorListener {
                        override fun onErrorResponse(error: VolleyError?) {
                            Log.i("Test", "ErrorListener submitOrder: ")
                            // Network or server errors on order creation are reported as a failure
                            // through Payment.purchaseResult.
                            Payment.purchaseResult.onFailure(getString(R.string.frg_error_server_error_text))
                        }
                    }
                )
            }
        setupRolesText()
        return frgView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Turns the part of the roles text that matches pay_frg_roles into a link that opens
     * role_agreement_link in an external viewer.
     */
    private fun setupRolesText() {
        val rolesText = getString(R.string.pay_frg_roles_text)
        val linkText = getString(R.string.pay_frg_roles)

        val spannableString = SpannableString(rolesText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = getString(R.string.role_agreement_link)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link's colour from the default span drawing but removes the underline.
                ds.isUnderlineText = false
            }
        }

        // The link covers only the first occurrence of linkText inside rolesText.
        val startIndex = rolesText.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val roleTextView = frgView.findViewById<TextView>(R.id.FrgPayRoles)
        roleTextView.text = spannableString
        // Without LinkMovementMethod, a TextView does not pass taps to ClickableSpan, so the link
        // would not respond.
        roleTextView.movementMethod = LinkMovementMethod.getInstance()
    }


}
