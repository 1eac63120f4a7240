/*
 * Shows the product list in a vertical RecyclerView and handles each row tap that ProductAdapter
 * passes back through ProductItemClickListener. A Google Play tap starts a purchase through
 * Payment.googleClient. A bundle or product tap asks the parent PaymentBtmShFrg to show a detail
 * fragment.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.ProductItemClickListener
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.views.adapter.ProductAdapter
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg
import com.prirevo.x_utils.X_Utils
import com.prirevo.x_utils.enums.FirebaseEventType

internal class ProductListFrg(private val ProductArray: ArrayList<Product>) : Fragment(), ProductItemClickListener {

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the adapter and the
     * support handler are built.
     */
    private lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val frgView: View = inflater.inflate(R.layout.frg_product_list, container, false)

        frgView.findViewById<RecyclerView>(R.id.FrgProductListProductRecycler).layoutManager = LinearLayoutManager(context)
        // This fragment is passed as the adapter's listener, so taps on rows reach the click
        // callbacks below.
        frgView.findViewById<RecyclerView>(R.id.FrgProductListProductRecycler).adapter = ProductAdapter(mContext, ProductArray, this)

        frgView.findViewById<ConstraintLayout>(R.id.frg_product_list_support_container).setOnClickListener {
            Payment.callSupport(mContext)
        }

        // Runs each time the view is created, so a view rebuilt from the back stack logs one more
        // attempt.
        X_Utils.logFirebaseEvent(mContext, FirebaseEventType.xPaymentAttempt)

        return frgView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the same list object given to the constructor, so the caller's list is also
        // empty afterwards.
        ProductArray.clear()
    }

    override fun onGoogleProductClick(prd: Product) {

        // A product without SKU details is ignored. A null googleClient skips the flow without
        // notice, and activity!! throws if the fragment is detached.
        if (prd.skuDetails != null) {
            Payment.googleClient?.launchPurchaseFlow(
                    activity!!,
                    prd.skuDetails!!

            )
        }
    }

    /**
     * The cast requires PaymentBtmShFrg as the parent fragment; any other parent throws.
     */
    override fun onBundleClick(prd: Product) {
        (parentFragment as PaymentBtmShFrg).showFragment(BundleAppsFrg(prd))
    }

    override fun onProductClick(prd: Product) {
        (parentFragment as PaymentBtmShFrg).showFragment(InfoPurchaseModeFrg(prd))
    }

    override fun onOfflineActivate(phone: String, code: String) {

    }

}
