/*
 * Shows payment products in a RecyclerView, giving each row one of four layouts based on the
 * product's type. getItemViewType returns the type's numeric value, onCreateViewHolder maps that
 * value to a layout and holder, and onBindViewHolder switches on the same type and casts the
 * holder, so the two mappings must stay in step. Every row reports taps through the one
 * ProductItemClickListener passed in. The product and bundle rows parse colors from strings and
 * format prices through Payment.currencyManager, and the offline row checks its input before
 * reporting it.
 */
package com.prirevo.x_payment3.views.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.prirevo.x_language_helper.X_LanguageHelper
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.interfaces.ProductItemClickListener
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_utils.X_CurrencyManager
import com.prirevo.x_utils.X_Utils

import me.grantland.widget.AutofitTextView

/**
 * The adapter reads productArray by position on every call and never calls notify itself, so
 * whoever changes the list must notify the adapter.
 */
class ProductAdapter(val context: Context, private val productArray: ArrayList<Product>, val itemClickListener: ProductItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return productArray.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value is the viewType that onCreateViewHolder later receives.
        return productArray[position].getType().value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes onCreateViewHolder built the matching holder for this type's value,
        // and a mismatch throws ClassCastException.
        when (productArray[position].getType()) {

            Product.ProductTYPE.Product -> {
                (holder as ProductVH).bindProduct(productArray[position])
            }
            Product.ProductTYPE.BundleProduct -> {
                (holder as BundleVH).bindBundle(productArray[position])
            }
            Product.ProductTYPE.GoogleIAP -> {
                (holder as GoogleProductVH).bindGoogleProduct(productArray[position])
            }
            // The offline row takes nothing from the product and uses only Payment.userNumber.
            Product.ProductTYPE.OfflineMode -> {
                (holder as OfflineProductVH).bindOffline()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Product.ProductTYPE.Product.value) {
            val view = inflater.inflate(R.layout.itm_payment_prd, parent, false)
            ProductVH(view)
        } else if (viewType == Product.ProductTYPE.BundleProduct.value) {
            val view = inflater.inflate(R.layout.itm_paymant_bundle, parent, false)
            BundleVH(view)
        } else if (viewType == Product.ProductTYPE.GoogleIAP.value) {
            val view = inflater.inflate(R.layout.itm_payment_google, parent, false)
            GoogleProductVH(view)
        } else if (viewType == Product.ProductTYPE.OfflineMode.value) {
            val view = inflater.inflate(R.layout.itm_payment_offline, parent, false)
            OfflineProductVH(view)
        }else {
            val view = inflater.inflate(R.layout.itm_payment_prd, parent, false)
            ProductVH(view)
        }
    }

    inner class ProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindProduct(product: Product) {
            itemView.findViewById<AutofitTextView>(R.id.ItmPrdTitle).text = product.title
            // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so
            // titleColor must be a valid color such as "#RRGGBB".
            itemView.findViewById<AutofitTextView>(R.id.ItmPrdTitle).setTextColor(Color.parseColor(product.titleColor))

            itemView.findViewById<TextView>(R.id.ItmPrdPercentPrice).text = X_LanguageHelper.toPersianDigits(product.strikethroughText)
            // The OR adds the strikethrough flag and keeps the other flags, so binding a recycled
            // row again changes nothing.
            itemView.findViewById<TextView>(R.id.ItmPrdPercentPrice).paintFlags = itemView.findViewById<TextView>(R.id.ItmPrdPercentPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            itemView.findViewById<AppCompatTextView>(R.id.ItmPrdDescription).text = product.description
            // With LinkMovementMethod, links inside the description text respond to taps.
            itemView.findViewById<AppCompatTextView>(R.id.ItmPrdDescription).movementMethod = LinkMovementMethod.getInstance()
            itemView.findViewById<AppCompatTextView>(R.id.ItmPrdDescription).setTextColor(Color.parseColor(product.descriptionColor))
            itemView.findViewById<TextView>(R.id.ItmPrdPrice).text = if (product.isGoogleIap) product.price else Payment.currencyManager.formatCurrency(product.price.toDouble() / 10, X_CurrencyManager.CurrencyForm.Full, Payment.currencyManager.Currency(X_CurrencyManager.CurrencyType.Toman)).text
            // The ribbon is hidden only when both its text and its background color are empty.
            // INVISIBLE keeps the space the ribbon takes, so the layout does not shift.
            if (product.ribbon.isEmpty() && product.ribbonBackColor.isEmpty()) {
                itemView.findViewById<TextView>(R.id.ItmPrdRibbonTV).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.ItmPrdRibbonTV).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.ItmPrdRibbonTV).text = product.ribbon
                // When ribbonTitleColor is empty, the view keeps the text color it already has.
                if (product.ribbonTitleColor.isNotEmpty()) itemView.findViewById<TextView>(R.id.ItmPrdRibbonTV).setTextColor(Color.parseColor(product.ribbonTitleColor))
                // The cast requires the ribbon's background to be a GradientDrawable, or it throws
                // ClassCastException.
                if (product.ribbonBackColor.isNotEmpty()) {
                    (itemView.findViewById<TextView>(R.id.ItmPrdRibbonTV).background as GradientDrawable).setColor(Color.parseColor(product.ribbonBackColor))
                }
            }
            // The listener is set again on each bind, so a tap reports the product most recently
            // bound to this holder.
            itemView.setOnClickListener { itemClickListener.onProductClick(product) }
        }
    }

    inner class GoogleProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindGoogleProduct(product: Product) {
            itemView.findViewById<AutofitTextView>(R.id.ItmGoogleTitle).text = product.title
            // This price is shown raw, with no currency formatting.
            itemView.findViewById<TextView>(R.id.ItmGooglePrice).text = product.price
            itemView.setOnClickListener { itemClickListener.onGoogleProductClick(product) }
        }
    }

    inner class OfflineProductVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The watchers are added once, when the holder is created, so a recycled holder does not
         * pile up duplicate watchers across binds.
         */
        init {
            itemView.findViewById<TextInputEditText>(R.id.ItmPaymentOfflinePhoneNumEt).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Any edit clears the error that the confirm tap set on this field.
                override fun afterTextChanged(editable: Editable) {
                    itemView.findViewById<TextInputLayout>(R.id.ItmPaymentOfflinePhoneNumInputLayout).error = null
                }
            })

            itemView.findViewById<TextInputEditText>(R.id.ItmPaymentOfflineActivateCodeEd).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    itemView.findViewById<TextInputLayout>(R.id.ItmPaymentOfflineActivateCodeInputLayout).error = null
                }
            })
        }

        fun bindOffline() {
            // Each "#" in the string resource is replaced by the last four characters of
            // Payment.userNumber, and takeLast returns the whole string if it is shorter.
            itemView.findViewById<TextView>(R.id.ItmPaymentOfflineDescriptionTv).text = context.getString(R.string.payment_offline_approach_frg_transfer_description_text).replace("#", Payment.userNumber.takeLast(4))
            // Setting the click listener on each bind replaces the previous one rather than adding
            // another.
            itemView.findViewById<TextView>(R.id.itmPaymentOfflineConfirmTV).setOnClickListener {
                val phoneNumber: String = itemView.findViewById<TextInputEditText>(R.id.ItmPaymentOfflinePhoneNumEt).text.toString()
                val transferCode: String = itemView.findViewById<TextInputEditText>(R.id.ItmPaymentOfflineActivateCodeEd).text.toString()


                // The checks run in order (empty phone, empty code, then phone format), so a tap
                // shows at most one new error. onOfflineActivate is called only when both fields
                // are filled and X_Utils accepts the phone number.
                if (phoneNumber.isEmpty())
                    itemView.findViewById<TextInputLayout>(R.id.ItmPaymentOfflinePhoneNumInputLayout).error = context.getString(R.string.payment_offline_approach_frg_transfer_phone_is_empty)
                else if (transferCode.isEmpty())
                    itemView.findViewById<TextInputLayout>(R.id.ItmPaymentOfflineActivateCodeInputLayout).error = context.getString(R.string.payment_offline_approach_frg_transfer_code_is_empty)
                else {
                    if (X_Utils.isValidPhoneNumber(phoneNumber)) {
                        itemClickListener.onOfflineActivate(phoneNumber, transferCode)
                    } else {
                        itemView.findViewById<TextInputLayout>(R.id.ItmPaymentOfflinePhoneNumInputLayout).error = context.getString(R.string.payment_offline_approach_frg_transfer_phone_error_validation)
                    }
                }
            }
        }
    }

    inner class BundleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindBundle(product: Product) {
            itemView.findViewById<AutofitTextView>(R.id.ItmBundleTitle).text = product.title
            // Color parsing here has the same valid-color requirement as the product row.
            itemView.findViewById<AutofitTextView>(R.id.ItmBundleTitle).setTextColor(Color.parseColor(product.titleColor))

            itemView.findViewById<TextView>(R.id.ItmBundlePercentPrice).text = X_LanguageHelper.toPersianDigits(product.strikethroughText)
            // This uses the same flag OR as the product row, so binding again leaves the
            // strikethrough in place.
            itemView.findViewById<TextView>(R.id.ItmBundlePercentPrice).paintFlags = itemView.findViewById<TextView>(R.id.ItmBundlePercentPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            itemView.findViewById<AppCompatTextView>(R.id.ItmBundleDescription).text = product.description
            // Unlike the product row, the description gets no LinkMovementMethod, so links in it
            // do not respond to taps.
            itemView.findViewById<AppCompatTextView>(R.id.ItmBundleDescription).setTextColor(Color.parseColor(product.descriptionColor))

            // Pricing works as in the product row: Google IAP prices as given, and other prices
            // divided by 10 and shown as Toman.
            itemView.findViewById<TextView>(R.id.ItmBundlePrice).text = if (product.isGoogleIap) product.price else Payment.currencyManager.formatCurrency(product.price.toDouble() / 10, X_CurrencyManager.CurrencyForm.Full, Payment.currencyManager.Currency(X_CurrencyManager.CurrencyType.Toman)).text

            // The ribbon follows the same show and hide rule as the product row, including the
            // GradientDrawable cast for the background color.
            if (product.ribbon.isEmpty() && product.ribbonBackColor.isEmpty()) {
                itemView.findViewById<TextView>(R.id.ItmBundleRibbonTV).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.ItmBundleRibbonTV).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.ItmBundleRibbonTV).text = product.ribbon
                if (product.ribbonTitleColor.isNotEmpty()) itemView.findViewById<TextView>(R.id.ItmBundleRibbonTV).setTextColor(Color.parseColor(product.ribbonTitleColor))
                if (product.ribbonBackColor.isNotEmpty()) (itemView.findViewById<TextView>(R.id.ItmBundleRibbonTV).background as GradientDrawable).setColor(Color.parseColor(product.ribbonBackColor))
            }

            // bundles[0] throws if the list is empty, so a bundle product needs at least one
            // bundle, and only the first bundle's image is used.
            val image = product.bundles[0].image
            if (!image.isNullOrEmpty()) {
                itemView.findViewById<ImageView>(R.id.ItmBundleImageImgV).visibility = View.VISIBLE
                // Picasso loads the image into the view asynchronously, from the URL or path
                // string it is given.
                Picasso.get().load(image).into(itemView.findViewById<ImageView>(R.id.ItmBundleImageImgV))
            } else {
                // GONE, unlike INVISIBLE, frees the image's space, so the row collapses when there
                // is no image.
                itemView.findViewById<ImageView>(R.id.ItmBundleImageImgV).visibility = View.GONE
            }

            // The tap hands the whole bundle product to onBundleClick, not only its first bundle.
            itemView.setOnClickListener { itemClickListener.onBundleClick(product) }
        }
    }
}
