/*
 * Prompts for a discount code in an untitled dialog and checks it with
 * PaymentApis.getDiscountCode. An empty field shows an error on the input layout, and any edit
 * clears that error. When the server answers status 0 with a code that is not expired, the entered
 * code and the returned amount go to OnSubmitListener and the dialog closes. In every other case
 * the dialog stays open.
 */
package com.prirevo.x_payment3.views.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.Response
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis

class OffPinPop(mContext: Context, amount: String?, private val submitListener: OnSubmitListener) : Dialog(mContext), View.OnClickListener {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pop_off_pin)
        // A non-null amount is written into the code field as its starting text.
        if (amount != null) findViewById<TextInputEditText>(R.id.PopOffPinET).setText(amount)

        // The window background is made transparent so only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<TextInputEditText>(R.id.PopOffPinET).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextInputLayout>(R.id.PopOffPinTL).error = null
            }

        })

        findViewById<TextView>(R.id.PopOffPinCancelTV).setOnClickListener(this)
        findViewById<TextView>(R.id.PopOffPinSubmitTV).setOnClickListener(this)

        // clipToOutline exists only from API 21, so older devices skip clipping the children to
        // the parent's outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ConstraintLayout>(R.id.popOffPinParentLayout).clipToOutline = true
        }
    }

    /**
     * Receives the code as it was typed and the amount string from the server's discount_code
     * object.
     */
    interface OnSubmitListener {
        fun onDiscountApplied(discountCode: String, amountText: String)
    }

    /**
     * Click targets are matched by looking up each button's id again on every click.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            findViewById<TextView>(R.id.PopOffPinCancelTV).id -> {
                dismiss()
            }
            findViewById<TextView>(R.id.PopOffPinSubmitTV).id -> {
                val discountCode = findViewById<TextInputEditText>(R.id.PopOffPinET).text.toString()
                when (discountCode.isEmpty()) {
                    true -> {
                        findViewById<TextInputLayout>(R.id.PopOffPinTL).error = context.getString(R.string.discount_code_is_empty)
                    }
                    false -> {
                        PaymentApis.getDiscountCode(context, discountCode, Response.Listener {
                            if (it != null) {
                                // Status 0 leads to the expiry check, a negative status shows the
                                // invalid code error, and a positive status changes nothing. An
                                // expired code also leaves the dialog open with no message.
                                when (it.getInt("status") == 0) {
                                    true -> {
                                        val dcObject = it.getJSONObject("discount_code")
                                        // Check if is not expired
                                        if (!dcObject.getBoolean("expired")) {
                                            // The field is read again here, so text edited while
                                            // the request ran is what the listener receives.
                                            submitListener.onDiscountApplied(findViewById<TextInputEditText>(R.id.PopOffPinET).text.toString(), it.getJSONObject("discount_code").getString("amount"))
                                            dismiss()
                                        }
                                    }
                                    else -> {
                                        when (it.getInt("status") < 0) {
                                            true -> {
                                                findViewById<TextInputLayout>(R.id.PopOffPinTL).error = context.getString(R.string.discount_code_is_not_valid)
                                            }
                                            false -> {}
                                        }
                                    }
                                }
                            }
                        }, Response.ErrorListener {
                            // Any Volley error shows a short toast and keeps the dialog open for
                            // another try.
                            Toast.makeText(context, R.string.discount_code_error_network, Toast.LENGTH_SHORT).show()
                        })
                    }
                }
            }
        }
    }

}
