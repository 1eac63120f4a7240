/*
 * Shows a titled list of feature strings inside a payment bottom sheet and routes the user's
 * choices back to that sheet. Each interaction goes through the parent fragment, which must be a
 * PaymentBtmShFrg. Creating the view hides the sheet's header. The activate button and the
 * "already purchased" link each ask the parent to show another fragment. The refund switch sets a
 * flag shared by every instance. Turning it on starts a refunded-license check, which dismisses
 * the sheet if a license is removed.
 */
package com.prirevo.x_payment3.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.LicenseRemoveListener
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * featuresStringArray is read by index on every bind, so the adapter shows whatever the list holds
 * at bind time.
 */
class LimitsAndActivationFrg(private val title: String, val featuresStringArray: ArrayList<String>) : Fragment() {

    companion object {
        /**
         * Kept in the companion so one value is shared across every instance and can be read
         * without a fragment reference; only the switch below writes it.
         */
        var refundMode: Boolean = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.frg_limits_and_activation, container, false)

        root.findViewById<TextView>(R.id.FrgLimitsAndActivationFeaturesTitle).text = title

        root.findViewById<RecyclerView>(R.id.FrgLimitsAndActivationFeaturesRecyclerView).layoutManager = LinearLayoutManager(context)
        OverScrollDecoratorHelper.setUpOverScroll(root.findViewById<RecyclerView>(R.id.FrgLimitsAndActivationFeaturesRecyclerView), OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // The same RecyclerView gets its layout manager, over-scroll effect and adapter, in that
        // order.
        root.findViewById<RecyclerView>(R.id.FrgLimitsAndActivationFeaturesRecyclerView).adapter = FeatureAdapter()

        (parentFragment as PaymentBtmShFrg).updateHeaderVisibility(false)

        root.findViewById<AppCompatButton>(R.id.FrgLimitsAndActivationActivateButton).setOnClickListener {
            (parentFragment as PaymentBtmShFrg).showFragment(StoreWaiting())
        }

        root.findViewById<TextView>(R.id.FrgLimitsAndActivationAlreadyPurchased).setOnClickListener {
            (parentFragment as PaymentBtmShFrg).showFragment(InfoRecoveryModeFrg())
        }

        root.findViewById<SwitchCompat>(R.id.FrgLimitsAndActivationRefundSwitch).setOnCheckedChangeListener { _, isChecked ->
            Toast.makeText(context, if(isChecked) "Refund mode is enable" else "Refund mode is disable", Toast.LENGTH_SHORT).show()
            refundMode = isChecked
            // Only enabling runs the check; disabling just clears the shared flag.
            if (refundMode) {
                // When the fragment has no context, the check is skipped even though refundMode is
                // already true.
                context?.let { safeContext ->
                    Payment.checkRefundedLicenses(safeContext, object : LicenseRemoveListener {
                        // Called when the check removes a license. It shows a notice, then closes
                        // the whole payment sheet through the parent.
                        override fun onLicenseRemoved() {
                            Toast.makeText(context, "اپ رو ببند باز کن", Toast.LENGTH_SHORT).show()
                            (parentFragment as PaymentBtmShFrg).dismiss()
                        }
                    })
                }
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class FeatureAdapter : RecyclerView.Adapter<FeatureAdapter.FeatureVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureVH = FeatureVH(layoutInflater.inflate(R.layout.itm_feature, parent, false))

        override fun getItemCount(): Int = featuresStringArray.size

        override fun onBindViewHolder(holder: FeatureVH, position: Int) {
            holder.bind(position)
        }

        inner class FeatureVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(position: Int) {
                // The position maps directly to the same index in featuresStringArray.
                itemView.findViewById<TextView>(R.id.ItmFeatureTV).text = featuresStringArray[position]
            }
        }
    }
}
