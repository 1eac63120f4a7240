/*
 * Offers two ways to pay for one product: an online gateway and a transfer confirmed by an
 * activation code. Each option's container is shown only when the product's matching flag is set.
 * Tapping the gateway option asks the parent bottom sheet to show a PayFrg. Tapping the transfer
 * option expands its panel. Accepting a code runs three requests in a chain (code lookup, order
 * creation, token payment), each started from the previous success callback. The chain ends by
 * reporting parsed licenses or a failure message to Payment.purchaseResult. onAttach must set
 * mContext and onCreateView must set frgView before initViews or onClick read them.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prirevo.x_language_helper.X_LanguageHelper
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg

import org.json.JSONArray

import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Every flag, title, description and id used below is read from product, so its values decide
 * which options appear and what the requests send.
 */
class PaymentOnlineApproachFrg(val product: Product) : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var frgView: View
    /**
     * Set in onAttach and used later for the package lookup, intents, toasts and every PaymentApis
     * call.
     */
    private lateinit var mContext: Context
    private fun initViews() {
        // GONE removes an inactive option from the layout entirely, so the remaining one takes its
        // place.
        frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachBankContainer).visibility = if (product.isPaymentIpgActive) View.VISIBLE else View.GONE
        frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachTransferContainer).visibility = if (product.isPaymentTransferActive) View.VISIBLE else View.GONE

        // All three clickable views share this fragment as their listener; onClick tells them
        // apart by view id.
        frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachTransferContainer).setOnClickListener(this)
        frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachBankContainer).setOnClickListener(this)
        frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachAcceptTV).setOnClickListener(this)

        frgView.findViewById<TextInputEditText>(R.id.FrgPaymentOnlineApproachTransferEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Any edit clears the error shown for an empty or unknown code, so a stale message
            // disappears as soon as the user types.
            override fun afterTextChanged(p0: Editable?) {
                frgView.findViewById<TextInputLayout>(R.id.FrgPaymentOnlineApproachTransferInputLayout).error = ""
            }

        })


        // Texts are filled only for options that are shown.
        if (product.isPaymentIpgActive) {
            frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachBankHeaderTV).setText(product.paymentIpgTitle);
            frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachBankDescriptionTV).setText(product.paymentIpgDescription);
        }

        if (product.isPaymentTransferActive) {
            frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachTransferHeaderTV).setText(product.paymentTransferTitle);
            // The transfer description is built separately because part of it has to be clickable.
            setupTransferDescription()
        }
    }

    private fun setupTransferDescription() {

        // Digits are converted to Persian before the search below, so specificText must use the
        // same digits to be found inside this string.
        val transferDescriptionStr = X_LanguageHelper.toPersianDigits(product.paymentTransferDescription)

        val specificText = getString(R.string.frg_payment_approach_specificText)


        val spannableString = SpannableString(transferDescriptionStr)

        // Opens a WhatsApp chat with support, or the dialer if WhatsApp isn't installed
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The chat link targets the number stored in the support_phone_number resource.
                val url = "https://api.whatsapp.com/send?phone=" + getString(R.string.support_phone_number)
                val pm: PackageManager = mContext.packageManager
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, which sends control to the dialer branch instead.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse(url))
                    mContext.startActivity(i)
                } catch (e: PackageManager.NameNotFoundException) {
                    // The dialer reuses specificText with its digits turned back to English, so
                    // the linked phrase itself serves as the dialed number.
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${X_LanguageHelper.toEnglishDigits(specificText)}")
                    )
                    mContext.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour from the default drawing but drops the underline.
                ds.isUnderlineText = false
            }
        }

        // The span covers only the first occurrence. For example, if specificText starts at index
        // 12 and is 11 characters long, the span runs from 12 up to, but not including, 23.
        val start = transferDescriptionStr.indexOf(specificText)
        spannableString.setSpan(clickableSpan, start, start + specificText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachTransferDescriptionTV).text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachTransferDescriptionTV).movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            // Each case compares against an id looked up from frgView at click time. The gateway
            // case swaps the parent's content to PayFrg for the same product.
            frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachBankContainer).id -> {
                (parentFragment as PaymentBtmShFrg).showFragment(PayFrg(product))
            }

            frgView.findViewById<ConstraintLayout>(R.id.FrgPaymentOnlineApproachTransferContainer).id -> {
                // Expands only while collapsed, so repeated taps have no further effect; nothing
                // in this class collapses it.
                if (!frgView.findViewById<ExpandableLayout>(R.id.FrgPaymentOnlineApproachExpandableLayout).isExpanded) {
                    frgView.findViewById<ExpandableLayout>(R.id.FrgPaymentOnlineApproachExpandableLayout).setExpanded(true)
                }
            }

            frgView.findViewById<TextView>(R.id.FrgPaymentOnlineApproachAcceptTV).id -> {
                val activationCode = frgView.findViewById<TextInputEditText>(R.id.FrgPaymentOnlineApproachTransferEt).text.toString()
                // An empty code never reaches the network; it only sets the input error in the
                // else branch.
                if (activationCode.isNotEmpty()) {
                    frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.VISIBLE
                    PaymentApis.getActivationCode(mContext, activationCode, product.id, Response.Listener {

                        // Status 0 continues the chain and a negative status means the code was
                        // not found; a positive status matches neither branch.
                        if (it.getInt("status") == 0) {
                            // The order is created with the product id and the entered code; its
                            // response carries the token used for payment.
                            PaymentApis.createOrder(mContext, product.id, false, activationCode, null, Response.Listener {

                                if (it.getInt("status") == 0) {
                                    // The token is passed straight into payWithToken; the chain
                                    // proceeds only while each step reports status 0.
                                    val token = it.getString("token")

                                    PaymentApis.payWithToken(mContext, token, null, Response.Listener {
                                        frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.GONE
                                        // The payment response is handed to
                                        // License.extractLicensesFromHtml, which yields a string
                                        // of license JSON; a null or empty result is reported as a
                                        // failed purchase.
                                        val licensesJson = License.extractLicensesFromHtml(it)

                                        if (licensesJson.isNullOrEmpty()) {
                                            Payment.purchaseResult.onFailure(getString(R.string.purchase_failed))
                                        } else {
                                            // The extracted string is parsed as a JSON array of
                                            // licenses and reported together with this product,
                                            // with playStoreLicense set to true.
                                            Payment.purchaseResult.onSuccess(
                                                licenses = License.parseLicenses(JSONArray(licensesJson)),
                                                purchase = product,
                                                playStoreLicense = true
                                            )
                                        }

                                    }, Response.ErrorListener {
                                        frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.GONE
                                        // On this error the progress bar is hidden and a log line
                                        // written; purchaseResult is not called.
                                        Log.i("TAG", "Response.ErrorListener: ")
                                    })

                                } else if (it.getInt("status") < 0) {
                                    frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.GONE
                                    Toast.makeText(mContext, getString(R.string.server_unknown_error), Toast.LENGTH_SHORT).show()
                                }

                            }, Response.ErrorListener {
                                Toast.makeText(mContext, getString(R.string.server_unknown_error), Toast.LENGTH_SHORT).show()
                            })

                        } else if (it.getInt("status") < 0) {
                            frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.GONE
                            // The not-found message sits on the input layout until the next edit
                            // clears it.
                            frgView.findViewById<TextInputLayout>(R.id.FrgPaymentOnlineApproachTransferInputLayout).error = getString(R.string.payment_online_approach_frg_activation_code_not_found_error)
                        }

                    }, Response.ErrorListener {
                        frgView.findViewById<ProgressBar>(R.id.FrgPaymentOnlineApproachLoading).visibility = View.GONE
                        Toast.makeText(mContext, getString(R.string.server_unknown_error), Toast.LENGTH_SHORT).show()
                    })
                } else {
                    // This error is cleared by the TextWatcher as soon as the user starts typing.
                    frgView.findViewById<TextInputLayout>(R.id.FrgPaymentOnlineApproachTransferInputLayout).error = getString(R.string.payment_online_approach_frg_activation_code_is_empty)
                }
            }


        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view; initViews
        // runs only after frgView is assigned.
        frgView = inflater.inflate(R.layout.frg_payment_online_approach, container, false)
        initViews()
        return frgView
    }
}
