/*
 * Collects the buyer's phone number and an optional referral phone number, checks them, and then
 * moves the parent bottom sheet on to the online payment step. Text watchers clear each field's
 * error whenever it is edited. The phone field starts out filled from Payment.userNumber. The
 * activation button either marks a field with an error or stores the values in Payment and swaps
 * the parent's content. Both swaps cast parentFragment to PaymentBtmShFrg, so this fragment must
 * be hosted as that sheet's child or the click throws.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg
import com.prirevo.x_utils.X_Utils

/**
 * prd is never read here; it is only handed on to PaymentOnlineApproachFrg.
 */
class InfoPurchaseModeFrg(val prd: Product) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val frgView = inflater.inflate(R.layout.frg_info_purchase_mode, container, false)

        frgView.findViewById<TextInputEditText>(R.id.FrgInfoPurchaseModePhoneNumEt).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clearing on every edit removes the error left by the last button press as soon
                // as the user starts correcting the field.
                override fun afterTextChanged(s: Editable?) {
                    frgView.findViewById<TextInputLayout>(R.id.FrgInfoPurchaseModePhoneNum).error = null
                }
            }
        )

        frgView.findViewById<TextInputEditText>(R.id.FrgInfoPurchaseModeIntroducingPhoneNumEt).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    frgView.findViewById<TextInputLayout>(R.id.FrgInfoPurchaseModeIntroducingPhoneNum).error = null
                }
            }
        )

        // The watcher is already attached, so this prefill also runs afterTextChanged and clears
        // any error.
        frgView.findViewById<TextInputEditText>(R.id.FrgInfoPurchaseModePhoneNumEt).setText(Payment.userNumber)

        frgView.findViewById<AppCompatButton>(R.id.FrgInfoPurchaseModeActivationBtn).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val phoneStr = frgView.findViewById<TextInputEditText>(R.id.FrgInfoPurchaseModePhoneNumEt).text.toString()
                    val referralPhoneStr = frgView.findViewById<TextInputEditText>(R.id.FrgInfoPurchaseModeIntroducingPhoneNumEt).text.toString()

                    // The infix and does not short-circuit, so checkPhoneValid runs even on an
                    // empty string. Either check failing sends control to the phone-field error
                    // branch.
                    if (phoneStr.isNotEmpty() and checkPhoneValid(phoneStr)) {
                        // The phone is saved before the referral is checked, so it stays saved
                        // even if the referral is then rejected.
                        Payment.savePhoneNumber(phoneStr)

                        // The referral number is optional; when given it must be valid and differ from the user's own
                        if (referralPhoneStr.isEmpty()) {
                            (parentFragment as PaymentBtmShFrg).showFragment(PaymentOnlineApproachFrg(prd))
                        } else if (phoneStr == referralPhoneStr) {
                            // Equality is exact string comparison, so the same number typed with
                            // different formatting is not caught here.
                            frgView.findViewById<TextInputLayout>(R.id.FrgInfoPurchaseModeIntroducingPhoneNum)
                                .error = getString(R.string.payment_online_approach_frg_mobile_cant_be_same_as_referral_error)
                        } else if (checkPhoneValid(referralPhoneStr)) {
                            // Payment.referral is written only on this path. An empty referral
                            // leaves any earlier value untouched.
                            Payment.referral = referralPhoneStr
                            (parentFragment as PaymentBtmShFrg).showFragment(PaymentOnlineApproachFrg(prd))
                        } else {
                            frgView.findViewById<TextInputLayout>(R.id.FrgInfoPurchaseModeIntroducingPhoneNum)
                                .error = getString(R.string.payment_online_approach_frg_mobile_invalid_error)
                        }
                    } else {
                        frgView.findViewById<TextInputLayout>(R.id.FrgInfoPurchaseModePhoneNum).error = getString(R.string.payment_online_approach_frg_mobile_invalid_error)
                    }
                }
            }
        )

        frgView.findViewById<TextView>(R.id.FrgInfoPurchaseModeMakeMoneyTv).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The target address comes from a string resource and is opened by whatever
                    // app handles ACTION_VIEW for it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.payment_online_approach_frg_referral_d1p_link)))
                    startActivity(intent)
                }
            }
        )

        return frgView
    }

    /**
     * Both fields go through this one wrapper, so the phone and referral numbers share the rules
     * of X_Utils.isValidPhoneNumber.
     */
    private fun checkPhoneValid(phone: String): Boolean {
        return X_Utils.isValidPhoneNumber(phone)
    }
}
