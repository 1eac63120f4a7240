/*
 * Lists purchasable products and accepts an offline activation PIN checked against a locally
 * computed code. The products go to ProductAdapter with this fragment as the click listener; only
 * the offline-activation callback does anything. A matching PIN saves the phone number and reports
 * a single offline License to Payment.purchaseResult; a wrong PIN only shows a toast. mContext is
 * set in onAttach, so onCreateView and onOfflineActivate depend on the fragment being attached
 * first.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.ProductItemClickListener
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.views.adapter.ProductAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentOfflineApproachFrg(private val products: ArrayList<Product>) : Fragment(), ProductItemClickListener {

    private lateinit var mContext: Context

    // Expected pin: phone prefix + day of month + signature prefix, each char shifted and scaled
    private fun generatePin(phoneNumber: String): String {
        // take(4) returns fewer characters for a shorter input. "dd" reads the device clock, so a
        // PIN only matches on the calendar day it was computed for.
        val pin = phoneNumber.take(4) + SimpleDateFormat("dd", Locale.US).format(Date()) + Payment.appSignature.take(4)
        var code = ""
        // Each character becomes a decimal number appended as text, so entries have no fixed
        // width: '0' (code 48) gives 9 and '9' (code 57) gives 36, so "09" yields "936".
        // Characters with codes below 45 produce negative numbers.
        for (i in 0 until pin.length) code += (pin[i].code - 45) * 3
        return code
    }

    override fun onOfflineActivate(phoneNumber: String, userInputPin: String) {
        // The comparison is exact string equality, so any extra characters in the input make it
        // fail.
        if (generatePin(phoneNumber) == userInputPin) {
            Payment.savePhoneNumber(phoneNumber)
            val license = License()
            license.isOffline = true
            // The License is created with only isOffline set before being reported as a successful
            // purchase.
            Payment.purchaseResult.onSuccess(arrayListOf(license), null, true)
        } else Toast.makeText(mContext, R.string.payment_offline_approach_frg_transfer_entered_pin_error_validation, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.frg_payment_offline_approach, container, false)

        root.findViewById<RecyclerView>(R.id.FrgPaymentOfflineProductList).layoutManager = LinearLayoutManager(mContext)
        root.findViewById<RecyclerView>(R.id.FrgPaymentOfflineProductList).adapter = ProductAdapter(mContext, products, this)

        root.findViewById<ConstraintLayout>(R.id.FrgPaymentOfflineApproachSupportContainer).setOnClickListener { Payment.callSupport(mContext) }

        return root
    }

    /**
     * The product click callbacks are left empty.
     */
    override fun onGoogleProductClick(product: Product) {}

    override fun onBundleClick(product: Product) {}

    override fun onProductClick(product: Product) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
