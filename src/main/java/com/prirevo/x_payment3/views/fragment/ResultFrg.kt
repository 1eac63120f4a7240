/*
 * Shows the result of a payment inside PaymentBtmShFrg as a success or failure screen, with an
 * icon, a colored message and, on failure, a store logo. Both inputs are fixed when the fragment
 * is constructed. Payment.appSource picks the store name that goes into the text and the logo that
 * is shown. The back button closes the whole parent sheet rather than only this page.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.enums.Store
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg

internal class ResultFrg(private val success: Boolean, private val resultText: String) : Fragment() {

    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val frgView: View = inflater.inflate(R.layout.frg_result, container, false)

        // Success uses the check icon, green text and a hidden store logo. Failure uses the failed
        // icon and error color, and shows the logo.
        if (success) {
            frgView.findViewById<ImageView>(R.id.FrgResultImageV).setBackgroundResource(R.drawable.ic_result_success_check)
            frgView.findViewById<TextView>(R.id.FrgResultResultTV).setTextColor(resources.getColor(R.color.green_theme))
            frgView.findViewById<ImageView>(R.id.FrgResultStoreImageV).visibility = View.GONE
        } else {
            frgView.findViewById<ImageView>(R.id.FrgResultImageV).setBackgroundResource(R.drawable.ic_result_failed)
            frgView.findViewById<TextView>(R.id.FrgResultResultTV).setTextColor(resources.getColor(R.color.error))
            frgView.findViewById<ImageView>(R.id.FrgResultStoreImageV) .visibility= View.VISIBLE

        }


        // "#" in the result text stands for the current store's name
        frgView.findViewById<TextView>(R.id.FrgResultResultTV).text = resultText.replace("#", Store.getLocalizedName(mContext, Payment.appSource))

        // The logo is set in both cases, even though it is hidden on success. Because this when is
        // used as an expression over Store, it must cover every member, so a new store needs its
        // own drawable branch here.
        frgView.findViewById<ImageView>(R.id.FrgResultStoreImageV).setImageResource(
                when(Payment.appSource){
                    Store.GooglePlay ->R.drawable.img_logo_google_play
                    Store.Bazaar ->R.drawable.img_logo_bazaar
                    Store.Myket ->R.drawable.img_logo_myket
                    Store.IranApps ->R.drawable.img_logo_iran_apps
                    Store.CharKhoone ->R.drawable.img_logo_charkhoone
                }
        )

        // The cast requires PaymentBtmShFrg as the parent fragment, and dismissing it closes the
        // result page along with the rest of the sheet.
        frgView.findViewById<AppCompatButton>(R.id.FrgResultBackButton).setOnClickListener {
            (parentFragment as PaymentBtmShFrg).dismiss()
        }


        return frgView
    }


}
