/*
 * Shows a Material bottom sheet with an app header and swaps child fragments into a container
 * below it. The dialog opens expanded, and a layout listener keeps the peek height equal to the
 * sheet's measured height. showFragment toggles the header, replaces the container and adds a back
 * stack entry, which the back key handler later unwinds. Store billing clients kept in Payment are
 * released when the fragment is destroyed.
 */
package com.prirevo.x_payment3.views.bottomsheet_fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prirevo.x_language_helper.X_LanguageHelper
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.enums.Store
import com.prirevo.x_payment3.views.fragment.LimitsAndActivationFrg
import com.prirevo.x_payment3.views.fragment.StoreWaiting

/**
 * parentContext is used only to build the default first fragment, a LimitsAndActivationFrg given
 * the features_title string and Payment.features.
 */
class PaymentBtmShFrg(parentContext: Context, private val initialFragment: Fragment = LimitsAndActivationFrg(parentContext.getString(R.string.features_title), Payment.features)) : BottomSheetDialogFragment() {

    private lateinit var mContext: Context
    /**
     * Inflated in onCreateView; updateHeaderVisibility and showFragment read it, so calling either
     * of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Once the dialog is shown, the Material sheet frame is forced to STATE_EXPANDED so it
            // opens fully instead of at its peek height.
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog?.setCanceledOnTouchOutside(true)
        // Only ACTION_UP of the back key is consumed. With more than one child back stack entry,
        // one is popped, but at exactly three two pops are queued, so 3 entries go back to 1. With
        // one entry or none, the sheet is dismissed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (childFragmentManager.backStackEntryCount > 1) {
                    if (childFragmentManager.backStackEntryCount == 3) childFragmentManager.popBackStack()
                    childFragmentManager.popBackStack()
                } else dismiss()
                true
            } else false
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        paymentView = inflater.inflate(R.layout.btm_frg_payment, container, false)

        paymentView.findViewById<ImageView>(R.id.ActPaymentAppIconImgV).setImageResource(Payment.appCode)

        // The #app_name#, #app_version# and #app_source# placeholders are filled from Payment,
        // with the version in Persian digits and the store name localized.
        paymentView.findViewById<TextView>(R.id.ActPaymentHeaderDescriptionTV).text = getString(R.string.payment_header_description).replace("#app_name#", Payment.appName).replace("#app_version#", X_LanguageHelper.toPersianDigits(Payment.appVersion)).replace("#app_source#", Store.getLocalizedName(mContext, Payment.appSource))

        return paymentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three clients share one try, so an exception from an earlier call skips the later
        // ones and is ignored. Null clients are passed over by the safe calls.
        try {
            Payment.bazaarClient?.disconnect()
            Payment.myketClient?.dispose()
            Payment.charkhooneClient?.unbindBillingService()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //SetUpp height
        view.viewTreeObserver?.addOnGlobalLayoutListener {
            // Needed so the height is calculated before getting the height of the Bottom Sheet
            val bottomSheet = (dialog as BottomSheetDialog?)?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.peekHeight = bottomSheet.measuredHeight
        }

        showFragment(initialFragment)
    }

    /** Shows or hides the header and sets the matching container background */
    fun updateHeaderVisibility(isVisible: Boolean) {
        // Only the visibility change is posted with a 50 ms delay, while the container background
        // changes at once. Hidden uses the sh_white_only_top_radius drawable and visible uses
        // plain white.
        when (isVisible) {
            false -> {
                paymentView.findViewById<ConstraintLayout>(R.id.ActPaymentHeaderContainer).postDelayed({
                    paymentView.findViewById<ConstraintLayout>(R.id.ActPaymentHeaderContainer).visibility = View.GONE
                }, 50)

                paymentView.findViewById<FrameLayout>(R.id.ActPaymentFragmentContainer).setBackgroundResource(R.drawable.sh_white_only_top_radius)
            }
            true -> {
                paymentView.findViewById<ConstraintLayout>(R.id.ActPaymentHeaderContainer).postDelayed({
                    paymentView.findViewById<ConstraintLayout>(R.id.ActPaymentHeaderContainer).visibility = View.VISIBLE
                }, 50)

                paymentView.findViewById<FrameLayout>(R.id.ActPaymentFragmentContainer).setBackgroundResource(android.R.color.white)
            }
        }
    }

    /** This function show fragment in container */
    fun showFragment(fragment: Fragment) {
        // The header is hidden only for LimitsAndActivationFrg and shown for any other fragment.
        updateHeaderVisibility(fragment !is LimitsAndActivationFrg)
        // The tag is the simple class name, for example StoreWaiting. StoreWaiting gets a null
        // back stack name, yet every call still adds one back stack entry, which the back key
        // handler counts.
        childFragmentManager.beginTransaction().replace(paymentView.findViewById<FrameLayout>(R.id.ActPaymentFragmentContainer).id, fragment, fragment.javaClass.name.substringAfterLast(".")).addToBackStack(if (fragment is StoreWaiting) null else fragment.javaClass.name.substringAfterLast(".")).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
