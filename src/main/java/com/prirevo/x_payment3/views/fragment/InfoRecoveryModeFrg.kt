/*
 * A two-step recovery screen: the user enters a phone number, and the server is asked which
 * licenses belong to it. The screen then switches to pin entry, and an SMS pin is sent
 * automatically. Once that pin is approved, each license found is reactivated and reported through
 * Payment.purchaseResult. The single pageMode field drives setupPage, which rewrites the header,
 * hint and visible group, while onClick moves between modes and issues the PaymentApis calls. The
 * checkLicense response is kept in licenseResultJson until the pin step reads its "licenses"
 * array.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.prirevo.x_language_helper.X_LanguageHelper
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_utils.X_Utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own TextWatcher and click listener, so the same instance is registered on
 * every view and onClick tells the views apart by id.
 */
class InfoRecoveryModeFrg : Fragment(), TextWatcher, View.OnClickListener {
    enum class PageMode {
        EnterPhone, EnterPin
    }

    private lateinit var rootView: View
    private lateinit var hostContext: Context
    /**
     * Starts in phone entry; it is changed only in onClick, and each change is followed by
     * setupPage.
     */
    private var pageMode = PageMode.EnterPhone
    /**
     * Holds the number in English digits for API calls, while the field shows Persian digits;
     * afterTextChanged updates it only in EnterPhone mode.
     */
    private var phoneNumber = ""
    /**
     * Replaced with the checkLicense response when its status is 0, and read again after pin
     * approval.
     */
    private var licenseResultJson = JSONObject()
    private lateinit var inputEditText: TextInputEditText
    /**
     * A 60 000 ms countdown ticking every 1000 ms, used to keep the resend link disabled for one
     * minute.
     */
    private val resendCodeTimer = object : CountDownTimer(1000 * 60, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCodeTimerTV).visibility =
                View.VISIBLE
            // For example, 45 300 ms remaining gives 45 300 / 1000 = 45, shown in Persian digits.
            rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCodeTimerTV).text =
                X_LanguageHelper.toPersianDigits((millisUntilFinished / 1000).toString())
        }

        // When the minute runs out, the resend link becomes clickable and blue again, and the
        // countdown text is hidden.
        override fun onFinish() {
            rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode).isEnabled = true
            rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode)
                .setTextColor(hostContext.resources.getColor(R.color.payment_blue))
            rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCodeTimerTV).visibility =
                View.INVISIBLE
        }
    }

    private lateinit var inputLayout: TextInputLayout
    /**
     * Reconfigures the shared views for the current pageMode; it needs rootView, inputLayout and
     * inputEditText to be assigned first.
     */
    private fun setupPage() {
        rootView.findViewById<AppCompatButton>(R.id.FrgInfoRecoveryModeContinueBtn)
            .setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeEditNum).setOnClickListener(this)

        when (pageMode) {
            PageMode.EnterPhone -> {
                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeHeaderTv).text =
                    getString(R.string.please_enter_phone_recovery_mode)
                rootView.findViewById<Group>(R.id.FrgInfoRecoveryPinModeGroup).visibility =
                    View.GONE

                inputLayout.hint = getString(R.string.phone_number_title)
                // Puts back the last typed number when returning from pin mode through the edit
                // link.
                inputEditText.setText(phoneNumber)
                inputEditText.addTextChangedListener(this)
            }
            PageMode.EnterPin -> {
                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeHeaderTv).text =
                    X_LanguageHelper.toPersianDigits(
                        getString(R.string.enter_your_received_pin).replace("#", phoneNumber)
                    )

                // Clears the phone number so the same field can take the pin; the watcher still
                // attached from phone mode ignores pin mode.
                inputEditText.setText("")
                inputLayout.error = null
                inputLayout.hint = getString(R.string.activation_code_title)

                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeEditNum).text =
                    X_LanguageHelper.toPersianDigits(
                        getString(R.string.edit_phone_number).replace("#", phoneNumber)
                    )

                rootView.findViewById<Group>(R.id.FrgInfoRecoveryPinModeGroup).visibility =
                    View.VISIBLE

                // Simulates a tap on resend, so entering pin mode sends the first SMS and starts
                // the countdown through the same onClick path.
                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode).callOnClick()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The input views are looked up before setupPage runs, because setupPage writes to both of
        // them.
        rootView = inflater.inflate(R.layout.frg_info_recovery_mode, container, false)
        inputEditText = rootView.findViewById(R.id.FrgInfoRecoveryModeEd)
        inputEditText.setText(Payment.userNumber)
        inputLayout = rootView.findViewById(R.id.FrgInfoRecoveryModeInputLayout)

        setupPage()
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the API calls, toasts and timer colour; onAttach runs before onCreateView, so
        // it is set by the time setupPage or any click uses it.
        hostContext = context
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Converts what the user types to Persian digits in place and records the English-digit form;
     * empty text is skipped.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            if (it.isNotEmpty()) {
                // The listener is removed around setText, because setText would otherwise call
                // afterTextChanged again and recurse.
                inputEditText.removeTextChangedListener(this)
                when (pageMode) {
                    PageMode.EnterPhone -> {
                        val persian = X_LanguageHelper.toPersianDigits(it.toString())
                        inputEditText.setText(persian)
                        inputEditText.setSelection(persian.length)
                        // For example, typing 0912 shows it in Persian digits in the field while
                        // phoneNumber becomes "0912".
                        phoneNumber = X_LanguageHelper.toEnglishDigits(it.toString())
                    }
                    else -> {}
                }
                inputEditText.addTextChangedListener(this)
            }
        }
    }

    override fun onClick(clickedView: View?) {
        clickedView?.let { view ->
            when (view.id) {
                rootView.findViewById<AppCompatButton>(R.id.FrgInfoRecoveryModeContinueBtn).id -> {
                    when (pageMode) {
                        PageMode.EnterPhone -> {
                            // An invalid number makes no request and only shows an error under the
                            // field.
                            if (X_Utils.isValidPhoneNumber(phoneNumber)) {
                                rootView.findViewById<ProgressBar>(R.id.FrgInfoRecoveryModeLoading).visibility =
                                    View.VISIBLE
                                PaymentApis.checkLicense(hostContext,
                                    phoneNumber,
                                    Response.Listener {
                                        // Status 0 means licenses were found: the response is
                                        // stored and the page switches to pin entry. A negative
                                        // status shows a failure toast and stays on the phone
                                        // page.
                                        if (it.getInt("status") == 0) {
                                            rootView.findViewById<ProgressBar>(R.id.FrgInfoRecoveryModeLoading).visibility =
                                                View.GONE
                                            licenseResultJson = it
                                            pageMode = PageMode.EnterPin
                                            setupPage()
                                        } else if (it.getInt("status") < 0) {
                                            rootView.findViewById<ProgressBar>(R.id.FrgInfoRecoveryModeLoading).visibility =
                                                View.GONE
                                            Toast.makeText(
                                                hostContext,
                                                R.string.recovery_license_failed,
                                                Toast.LENGTH_LONG
                                            ).apply {
                                                setGravity(Gravity.CENTER, 0, 0)
                                                show()
                                            }
                                        }
                                    },
                                    Response.ErrorListener {
                                        Toast.makeText(
                                            hostContext,
                                            R.string.error_in_fetching_products,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    })

                            } else {
                                inputLayout.error = getString(R.string.phone_number_error_message)
                            }
                        }
                        PageMode.EnterPin -> {
                            // The pin is read from the same edit text used for the phone number.
                            val pin = rootView.findViewById<TextInputEditText>(R.id.FrgInfoRecoveryModeEd).text.toString()
                            if (pin.isNotEmpty()) {
                                PaymentApis.verifySmsPin(hostContext, pin, phoneNumber, {
                                    // The licenses are reactivated only when the server answers
                                    // status 0 and approved is true.
                                    if (it.get("status") == 0 && it.getBoolean("approved")) {
                                        val licenses = licenseResultJson.getJSONArray("licenses")
                                        val parsedLicenses = License.parseLicenses(licenses)
                                        val jsonArray = JSONArray()

                                        // Reactivate every license found for the phone number and report the verified ones
                                        for (licence in parsedLicenses) {
                                            // Each reactivation is a separate request, and
                                            // jsonArray collects the licenses confirmed so far.
                                            // With three licenses, onSuccess can run three times,
                                            // with 1, then 2, then 3 entries.
                                            PaymentApis.reactivateLicense(hostContext,
                                                licence.licenseId,
                                                phoneNumber,
                                                Response.Listener {
                                                    if (it.get("status") == 0) {
                                                        val gson = Gson()
                                                        licence.isVerified = true
                                                        // Each entry is the Gson JSON string of the license
                                                        // after it is marked verified, and it is parsed back
                                                        // by License.parseLicenses.
                                                        jsonArray.put(gson.toJson(licence))
                                                        val licenses =
                                                            License.parseLicenses(jsonArray)

                                                        Payment.purchaseResult
                                                            .onSuccess(licenses, null, false)
                                                    }
                                                },
                                                Response.ErrorListener {
                                                    // A failed reactivation reports onFailure even if
                                                    // other licenses have already been reported through
                                                    // onSuccess.
                                                    Payment.purchaseResult
                                                        .onFailure(getString(R.string.frg_error_server_error_text))
                                                })
                                        }
                                    }
                                }, {
                                    // This runs when the pin verification request itself fails,
                                    // not when the pin is rejected.
                                    Payment.purchaseResult
                                        .onFailure(getString(R.string.frg_error_server_error_text))
                                })
                            } else {
                                // An empty pin makes no request.
                                Toast.makeText(
                                    hostContext,
                                    R.string.please_enter_pin,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                }

                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode).id -> {
                    // Asks the server to send a new SMS pin to the current number.
                    PaymentApis.generateSms(hostContext, phoneNumber)
                    // Cancelling first makes the countdown restart from 60 seconds instead of
                    // continuing an earlier run.
                    resendCodeTimer.cancel()
                    resendCodeTimer.start()
                    // The link stays disabled and grey until the timer's onFinish turns it back
                    // on.
                    rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode).isEnabled =
                        false
                    rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeResendCode)
                        .setTextColor(resources.getColor(R.color.gray_3))
                }
                rootView.findViewById<TextView>(R.id.FrgInfoRecoveryModeEditNum).id -> {
                    // Returns to phone entry, where setupPage puts the stored number back into the
                    // field.
                    pageMode = PageMode.EnterPhone
                    setupPage()
                }
            }
        }
    }
}
