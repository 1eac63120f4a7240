/*
 * Shows a waiting screen while the app connects to the store it was installed from, then passes a
 * product list to the parent payment bottom sheet. On each resume it checks the network and
 * fetches products from the server through PaymentApis. It then sets up the billing client for
 * Payment.appSource, and on success each store path shows ProductListFrg with the shared products
 * list. Without network, or when the server call fails, a placeholder Product is added and the
 * offline approach fragment is shown after a delay. The products list, productsFetched flag and
 * timer are fields shared by these callbacks and are reset in onResume.
 */
package com.prirevo.x_payment3.views.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.models.bazaar.BazaarClient
import com.prirevo.x_payment3.models.bazaar.LoginCheckServiceConnection
import com.prirevo.x_payment3.models.charkhoone_and_iranapps.CharkhooneAndIranappsClient
import com.prirevo.x_payment3.models.enums.Store
import com.prirevo.x_payment3.models.google.GoogleClient
import com.prirevo.x_payment3.models.myket.MyketClient
import com.prirevo.x_payment3.models.util.IabHelper
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg
import com.prirevo.x_utils.X_Utils

/**
 * Implements UserLoginListener so the Bazaar login-check connection can report back through
 * onLoginStatusChanged.
 */
class StoreWaiting : Fragment(), LoginCheckServiceConnection.UserLoginListener {

    private lateinit var mContext: Context
    private lateinit var frgView: View
    /**
     * Replaces "#" in the connecting, login and open-store strings; it stays empty until onAttach
     * runs.
     */
    private var storeName = ""

    private var loginConnection: LoginCheckServiceConnection? = null
    private var countDownTimer: CountDownTimer? = null
    private var loggedIn = false
    /**
     * Set by the Google query callbacks and polled by the countdown timer; it is the only link
     * between the two.
     */
    private var productsFetched = false

    /**
     * Filled first with the server products, then on Google Play the queried store products are
     * appended; this same list instance is passed to the next fragment.
     */
    private val products = ArrayList<Product>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        storeName = Store.getLocalizedName(context, Payment.appSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        frgView = inflater.inflate(R.layout.frg_store_waiting, container, false)
        showConnecting()

        return frgView
    }

    /**
     * Cancels the timer and unbinds the Bazaar connection if one is bound, clearing the reference
     * so it is not unbound a second time.
     */
    override fun onDestroy() {
        if (countDownTimer != null)
            countDownTimer!!.cancel()
        super.onDestroy()
        if (loginConnection != null) {
            activity?.unbindService(loginConnection!!)
            loginConnection = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs again on every resume, for example after returning from the store's login screen, so
     * the list and flag are reset first and loading starts over instead of appending to an earlier
     * result.
     */
    override fun onResume() {
        super.onResume()
        products.clear()
        countDownTimer?.cancel()
        productsFetched = false
        if (X_Utils.isNetworkAvailable(mContext))
            loadStoreProducts()
        else
            showOfflineApproach()
    }

    /**
     * On login, creates the BazaarClient and moves to the product list; otherwise shows the error
     * with the open-store button, which for Bazaar opens the store's login page.
     */
    override fun onLoginStatusChanged(loggedIn: Boolean) {
        this.loggedIn = loggedIn
        if (loggedIn) {
            showConnecting()
            Payment.bazaarClient = BazaarClient(mContext)
            (parentFragment as? PaymentBtmShFrg)?.showFragment(ProductListFrg(products))
        } else {
            showError(resources.getString(R.string.shouldLogin).replace("#", storeName), true)
        }
    }

    private fun showConnecting() {
        frgView.findViewById<TextView>(R.id.FrgStoreWaitingConnectionDescriptionTV).text = mContext.getString(R.string.connecting_to_store).replace("#", storeName)
        frgView.findViewById<TextView>(R.id.FrgStoreWaitingConnectionDescriptionTV).setTextColor(mContext.resources.getColor(R.color.black))
        frgView.findViewById<ImageView>(R.id.FrgStoreWaitingLoadingImgV).setImageResource(R.drawable.ic_loading)
        // This when is used as an expression, so it must cover every Store value; a new store
        // constant needs a logo here.
        frgView.findViewById<ImageView>(R.id.FrgStoreWaitingStoreLogo).setImageResource(when (Payment.appSource) {
            Store.GooglePlay -> R.drawable.img_logo_google_play
            Store.Bazaar -> R.drawable.img_logo_bazaar
            Store.Myket -> R.drawable.img_logo_myket
            Store.IranApps -> R.drawable.img_logo_iran_apps
            Store.CharKhoone -> R.drawable.img_logo_charkhoone
        })
        // Hidden while connecting; showError makes it visible again.
        frgView.findViewById<AppCompatButton>(R.id.FrgStoreWaitingOpenStore).visibility = View.INVISIBLE
        startLoadingAnimation()
    }

    private fun startLoadingAnimation() {
        // A half turn around the icon's centre over 500 ms, so with the restart below a full turn
        // takes one second.
        val rotation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 500
        rotation.interpolator = LinearInterpolator()
        // Restarts the half turn when it ends so the loading icon keeps spinning
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                frgView.findViewById<ImageView>(R.id.FrgStoreWaitingLoadingImgV).startAnimation(rotation)
            }
        })
        frgView.findViewById<ImageView>(R.id.FrgStoreWaitingLoadingImgV).startAnimation(rotation)
    }

    private fun showError(error: String, showBtn: Boolean) {
        frgView.findViewById<TextView>(R.id.FrgStoreWaitingConnectionDescriptionTV).setTextColor(mContext.resources.getColor(R.color.error))
        frgView.findViewById<TextView>(R.id.FrgStoreWaitingConnectionDescriptionTV).text = error
        // Removes the rotation so the error icon is shown without spinning.
        frgView.findViewById<ImageView>(R.id.FrgStoreWaitingLoadingImgV).animation = null
        frgView.findViewById<ImageView>(R.id.FrgStoreWaitingLoadingImgV).setImageResource(R.drawable.ic_error_triangle)
        if (showBtn) {
            frgView.findViewById<AppCompatButton>(R.id.FrgStoreWaitingOpenStore).visibility = View.VISIBLE
            frgView.findViewById<AppCompatButton>(R.id.FrgStoreWaitingOpenStore).text = getString(R.string.open_store).replace("#", storeName)
            // The click listener is set only for Bazaar; for the other stores this method sets no
            // listener.
            if (Payment.appSource == Store.Bazaar)
                frgView.findViewById<AppCompatButton>(R.id.FrgStoreWaitingOpenStore).setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("bazaar://login")
                    intent.setPackage("com.farsitel.bazaar")
                    startActivity(intent)
                }
        }
    }

    private fun loadStoreProducts() {
        // Takes a success lambda, whose server products are added before any store setup, and a
        // failure lambda that falls back to the offline approach.
        PaymentApis.getProducts(mContext, Payment.moduleType, {
            products.addAll(it)
            when (Payment.appSource) {
                Store.GooglePlay -> {
                    Payment.googleClient = GoogleClient(mContext, Payment.purchaseResult)
                    fetchGoogleProducts()
                }
                Store.Bazaar -> bindBazaarLoginService()
                // On a failed setup only a toast asking to update Myket is shown, and the waiting
                // screen stays in place.
                Store.Myket -> Payment.myketClient = MyketClient(mContext, IabHelper.OnIabSetupFinishedListener { result ->
                    if (result.isSuccess()) {
                        (parentFragment as? PaymentBtmShFrg)?.showFragment(ProductListFrg(products))
                    } else
                        Toast.makeText(mContext, R.string.please_update_myket, Toast.LENGTH_SHORT).show()
                })
                // CharKhoone and IranApps share one client; the product list is shown once its
                // service connects.
                Store.CharKhoone, Store.IranApps -> Payment.charkhooneClient = CharkhooneAndIranappsClient(mContext, object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                        (parentFragment as? PaymentBtmShFrg)?.showFragment(ProductListFrg(products))
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {}
                })
            }
        }, { showOfflineApproach() })
    }

    private fun fetchGoogleProducts() {
        Payment.googleClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Code 0 is the Billing Library's OK response. On any other code no query runs and
                // the flag stays false, so the timer runs the full five seconds.
                if (billingResult.responseCode == 0) {
                    Payment.googleClient?.queryProducts(object : GoogleClient.FetchingProductsListener {
                        override fun onSuccess(products: ArrayList<Product>) {
                            this@StoreWaiting.products.addAll(products)
                            productsFetched = true
                        }

                        override fun onError(error: String) {
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show()
                            productsFetched = true
                        }
                    })
                }
            }

            override fun onBillingServiceDisconnected() {}
        })

        // Waits up to five seconds for the products, finishing early once the query has answered
        countDownTimer = object : CountDownTimer(5 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (productsFetched) {
                    cancel()
                    onFinish()
                }
            }

            override fun onFinish() {
                // If neither the server nor Google gave any products, nothing is shown and the
                // waiting screen remains.
                if (products.isNotEmpty()) {
                    (parentFragment as? PaymentBtmShFrg)?.showFragment(ProductListFrg(products))
                }
            }
        }.start()
    }

    private fun showOfflineApproach() {
        // Appends an empty Product before handing the list to the offline fragment; the 2000 ms
        // delay keeps the waiting screen visible for two seconds first.
        products.add(Product())
        Handler().postDelayed({ (parentFragment as? PaymentBtmShFrg)?.showFragment(PaymentOfflineApproachFrg(products)) }, 2000)
    }

    /**
     * Releases any earlier binding before creating a new connection, so repeated resumes hold at
     * most one binding to the Bazaar login-check service.
     */
    private fun bindBazaarLoginService() {
        if (loginConnection != null)
            activity?.unbindService(loginConnection!!)
        loginConnection = LoginCheckServiceConnection(this)
        val intent = Intent("com.farsitel.bazaar.service.LoginCheckService.BIND")
        intent.setPackage("com.farsitel.bazaar")
        if (loginConnection != null)
            activity?.bindService(intent, loginConnection!!, Context.BIND_AUTO_CREATE)
    }


}
