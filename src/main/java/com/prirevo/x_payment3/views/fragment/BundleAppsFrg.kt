/*
 * Lists the apps of the product's first bundle, checks through PackageManager whether each one is
 * installed and at what version, and lets the user continue only when every available app meets
 * its required version. The adapter is rebuilt in onResume, so coming back from the store rebinds
 * every row and refreshes the installed state. Binding a row writes the install result back into
 * its BundleProduct. Binding the last row calls onInstallStatusChecked, which reads those fields
 * to enable or disable the Continue button. Continue hands control to the parent PaymentBtmShFrg,
 * which shows InfoPurchaseModeFrg.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.AppInstallListener
import com.prirevo.x_payment3.models.BundleProduct
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg

class BundleAppsFrg(private val prd: Product) :
    Fragment(), AppInstallListener, View.OnClickListener {


    /**
     * Evaluated when the fragment is constructed, so the product must have at least one bundle or
     * the indexing throws.
     */
    private val bundleProducts = prd.bundles[0].products
    private lateinit var mContext: Context
    private lateinit var frgView: View
    private lateinit var adapter: BundleAppsAdapter


    /**
     * Uses isSelected as the installed flag and label as the installed versionName. A missing
     * package sets them to false and an empty string, and the row then renders as not installed.
     */
    private fun checkInstalled(product: BundleProduct) {
        val pm = mContext.packageManager
        try {
            pm.getPackageInfo(product.bundle, PackageManager.GET_ACTIVITIES).apply {
                product.isSelected = true
                product.label = versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            product.isSelected = false
            product.label = ""
        }
    }


    private fun setContinueEnabled(isEnabled: Boolean) {
        frgView.findViewById<AppCompatButton>(R.id.FrgBundleAppsContinueBtn).isEnabled = isEnabled
        if (isEnabled)
            frgView.findViewById<AppCompatButton>(R.id.FrgBundleAppsContinueBtn).setBackgroundResource(R.drawable.sh_blue_btn_operation)
        else if (!isEnabled)
            frgView.findViewById<AppCompatButton>(R.id.FrgBundleAppsContinueBtn).setBackgroundResource(R.drawable.sh_disable_gray)
    }

    /**
     * Unavailable products are skipped, so an empty or fully unavailable list leaves the flag true
     * and enables Continue. Versions compare as strings, character by character, so an installed
     * "2.1" against a required "2.0" passes.
     */
    override fun onInstallStatusChecked() {
        var everyIsInstalled = true
        bundleProducts.forEach {
            if (it.isAvailable)
                everyIsInstalled = everyIsInstalled and (it.isSelected and (it.label >= it.requiredVersion))
        }
        setContinueEnabled(everyIsInstalled)
    }

    //////////////// Fragment Overrides ////////////////
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Assumes the fragment is hosted as a child of PaymentBtmShFrg; any other parent fails the
     * cast.
     */
    override fun onClick(v: View?) {
        (parentFragment as PaymentBtmShFrg).showFragment(InfoPurchaseModeFrg(prd))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        frgView = inflater.inflate(R.layout.frg_bundle_apps, container, false).apply {
            this.findViewById<RecyclerView>(R.id.FrgBundleAppsRecyclerView).layoutManager = LinearLayoutManager(mContext)
            this.findViewById<AppCompatButton>(R.id.FrgBundleAppsContinueBtn).setOnClickListener(this@BundleAppsFrg)
        }
        return frgView
    }

    override fun onResume() {
        super.onResume()
        // A new adapter on each resume forces every row to rebind and run checkInstalled again,
        // which picks up apps installed while the user was away.
        adapter = BundleAppsAdapter(this@BundleAppsFrg)
        frgView.findViewById<RecyclerView>(R.id.FrgBundleAppsRecyclerView).adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /////////////////// RecyclerView ///////////////////
    inner class BundleAppsAdapter(val appInstallListener: AppInstallListener) : RecyclerView.Adapter<BundleAppsAdapter.BundleAppVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleAppVH =
            BundleAppVH(layoutInflater.inflate(R.layout.itm_bundle_app, parent, false))

        override fun getItemCount(): Int = bundleProducts.size

        override fun onBindViewHolder(holder: BundleAppVH, position: Int) = holder.bind(bundleProducts[position])

        inner class BundleAppVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun bind(bundleProduct: BundleProduct) {
                itemView.findViewById<TextView>(R.id.itmBundleAppTitleTV).text = bundleProduct.title
                itemView.findViewById<TextView>(R.id.itmBundleAppDescriptionTV).text = bundleProduct.slogan
                Picasso.get()
                    .load(bundleProduct.icon)
                    .into(itemView.findViewById<ImageView>(R.id.itmBundleAppImgV))
                // Must run before the reads below, because it overwrites the isSelected and label
                // values that decide the button text, color and status line.
                checkInstalled(bundleProduct)

                // Installed rows get a green button background and other rows get the payment
                // blue; the button's drawable must be a GradientDrawable for that cast to succeed.
                itemView.findViewById<AppCompatButton>(R.id.ItmBundleAppsDownloadBtn).text = when {
                    bundleProduct.isSelected -> {
                        if (bundleProduct.requiredVersion > bundleProduct.label) getString(R.string.update)
                        else getString(R.string.installed)
                    }
                    else -> getString(R.string.download)
                }

                (itemView.findViewById<AppCompatButton>(R.id.ItmBundleAppsDownloadBtn).background as GradientDrawable).setColor(
                    if (bundleProduct.isSelected)
                        Color.parseColor("#00dd80")
                    else
                        mContext.resources.getColor(R.color.payment_blue)
                )

                // Opens the product's smartLink with ACTION_VIEW, so the system picks a browser or
                // store app to handle it.
                val downloadOnClick = View.OnClickListener {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(bundleProduct.smartLink))
                    startActivity(browserIntent)
                }
                when {
                    bundleProduct.isSelected -> {
                        // For an app that is installed but older than required, the status line
                        // shows the upgrade text with "#" replaced by the required version, and
                        // the button opens the link.
                        if (bundleProduct.requiredVersion > bundleProduct.label) {
                            itemView.findViewById<TextView>(R.id.itmBundleAppStatusTV).visibility = View.VISIBLE
                            itemView.findViewById<TextView>(R.id.itmBundleAppStatusTV).text =
                                getString(R.string.upgrade_to_x_version).replace("#", bundleProduct.requiredVersion)
                            itemView.findViewById<AppCompatButton>(R.id.ItmBundleAppsDownloadBtn).setOnClickListener(downloadOnClick)
                        } else itemView.findViewById<TextView>(R.id.itmBundleAppStatusTV).visibility = View.GONE
                    }

                    else -> {
                        itemView.findViewById<TextView>(R.id.itmBundleAppStatusTV).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.itmBundleAppStatusTV).text = getString(R.string.not_installed)
                        itemView.findViewById<AppCompatButton>(R.id.ItmBundleAppsDownloadBtn).setOnClickListener(downloadOnClick)
                    }
                }
                // With three products this fires when position 2 is bound. RecyclerView binds rows
                // as they become visible, so Continue is re-evaluated only once the last row is
                // bound.
                if (absoluteAdapterPosition == itemCount - 1)
                    appInstallListener.onInstallStatusChecked()
            }
        }
    }


}
