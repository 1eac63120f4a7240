/*
 * Shows a full-screen dialog that hosts a payment page in a WebView and copies each URL it loads
 * into an address-bar field. The page reports its outcome by calling sendData through the
 * JavaScript bridge named "Android". sendData closes the dialog, which restores the app locale. It
 * then passes either the parsed licenses or a cancellation message to Payment.purchaseResult.
 */
package com.prirevo.x_payment3.views.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import com.prirevo.x_notification.X_NotificationUtils
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_utils.X_ModulesPh
import com.prirevo.x_utils.X_Utils
import org.json.JSONObject

class PaymentWebView(private val mContext: Context, val prd: Product, url: String) : Dialog(mContext) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pop_payment_web_view)
        this.window!!.attributes = this.window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<WebView>(R.id.PopPaymentWV).settings.setSupportZoom(false)
        findViewById<WebView>(R.id.PopPaymentWV).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.PopPaymentWV).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.PopPaymentWV).settings.domStorageEnabled = true
        // Exposes this dialog to the page's scripts as window.Android, so the page can call only
        // the methods marked @JavascriptInterface, which here is sendData.
        findViewById<WebView>(R.id.PopPaymentWV).addJavascriptInterface(this, "Android")
        findViewById<WebView>(R.id.PopPaymentWV).loadUrl(url)
        findViewById<WebView>(R.id.PopPaymentWV).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.PopPaymentWV).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, pageUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(view, pageUrl, favicon)
                // Runs on every page start, so each navigation inside the payment flow schedules
                // the Payment_30Min_Fail notification again.
                Payment.notificationUtils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_30Min_Fail)
                if (pageUrl!!.contains("https")) {
                    val spanText = SpannableString(pageUrl)
                    spanText.setSpan(ForegroundColorSpan(Color.parseColor("#28C87D")), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    findViewById<EditText>(R.id.PopPaymentWebViewAddressBarET).setText(spanText)
                } else {
                    findViewById<EditText>(R.id.PopPaymentWebViewAddressBarET).setText(pageUrl)
                }
            }

        }
    }

    override fun dismiss() {
        super.dismiss()
        // The cast needs the dialog to have been built with an Activity context; any other Context
        // throws ClassCastException here.
        X_Utils.setAppLocale(mContext as Activity, X_ModulesPh.getString("APP_LOCALE"))
    }

    /**
     * The page sends JSON with an integer "status". A status of 0 posts the success callback to
     * the main thread, with licenses parsed from the "licenses" array. Any negative value reports
     * cancellation directly on the calling thread, and positive values report nothing.
     */
    @JavascriptInterface
    fun sendData(data: String) {
        Log.i("Test", "sendData: ")
        dismiss()
        JSONObject(data).apply {
            when (getInt("status")) {
                0 -> {
                    Handler(Looper.getMainLooper()).post {
                        Payment.purchaseResult.onSuccess(License.parseLicenses(getJSONArray("licenses")), prd, true)
                    }
                }
                in Int.MIN_VALUE until 0 -> Payment.purchaseResult.onFailure(mContext.getString(R.string.purchase_cancelled))
            }
        }
    }
}
