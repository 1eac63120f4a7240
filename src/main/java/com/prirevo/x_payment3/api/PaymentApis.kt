/*
 * Static helpers for a payment backend's HTTP endpoints, built on Volley. Most methods put their
 * arguments and values read from Payment into a map, wrap it in a JSONObject and pass it to
 * sendRequest, which POSTs it with the shared retry policy. getSupportStatus and payWithToken
 * build GET requests themselves, and buildPaymentUrl only returns a URL. Some methods pass the raw
 * JSON reply to the caller. checkPaymentStatus, getProducts, verifyLicense and generateSms instead
 * treat "status" 0 as success, and the first three then parse the reply or store it in PaymentPH
 * or License. Payment.appId, appVersion, appSource and appSignature are read at call time, so they
 * must be set before these calls.
 */
package com.prirevo.x_payment3.api

import android.content.Context
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.google.gson.Gson
import com.prirevo.x_payment3.PaymentPH
import com.prirevo.x_payment3.models.Bundle
import com.prirevo.x_payment3.models.BundleProduct
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.Product
import com.prirevo.x_payment3.models.enums.AppModuleType
import com.prirevo.x_utils.X_ModulesPh
import com.prirevo.x_utils.X_Utils
import org.json.JSONObject
import java.util.ArrayList

class PaymentApis {

    companion object {

        /**
         * Volley reads these as a 6000 ms timeout, 2 retries and a backoff multiplier of 1, so
         * each retry waits the same 6000 ms. One instance is created here and shared by every
         * request that asks for it.
         */
        private val retryPolicy = DefaultRetryPolicy(
            6000,
            2,
            1f
        )

        /**
         * Returns the same shared instance on every call, not a new policy per request.
         */
        fun defaultRetryPolicy(): DefaultRetryPolicy {
            return retryPolicy
        }

        /**
         * Joins the entries as key=value pairs after a "?", with "&" only between pairs. For
         * example, "u" with {token:"a", thirdparty_token:""} gives "u?token=a&thirdparty_token=".
         * An empty map gives "u?". Pairs follow the map's iteration order, which for mapOf is
         * insertion order.
         */
        private fun buildUrl(url:String, params: Map<String, String>):String {
            var fullUrl = "$url?"
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                fullUrl += entry.key + "=" + entry.value
                fullUrl += if (iterator.hasNext()) "&" else ""
            }
            return fullUrl
        }

        /**
         * POSTs params as the JSON body. Either listener may be null, in which case Volley has
         * nobody to notify for that outcome. Every caller that routes through here gets
         * defaultRetryPolicy.
         */
        private fun sendRequest(context: Context, params: JSONObject, url: String, responseListener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
            val requestQueue = X_Utils.getRequestQueue(context)
            val request = JsonObjectRequest(
                Request.Method.POST,
                url,
                params,
                responseListener,
                errorListener
            )
            request.retryPolicy = defaultRetryPolicy()

            requestQueue.add(request)
        }

        /**
         * Fetches the products for one module and turns each entry into a Product. Bundle data is
         * rebuilt by hand rather than taken from Gson.
         */
        fun getProducts(context: Context,appModule: AppModuleType, responseListener: Response.Listener<ArrayList<Product>>, errorListener: Response.ErrorListener){
            val params = mapOf(
                "appid" to Payment.appId,
                "app_module" to appModule.value,
                "source" to Payment.appSource.code,
                "version" to Payment.appVersion,
            )
            val url = "https://api.paymentservice.example/v1/payment/products"
            val jsonObject = JSONObject(params)
            sendRequest(context,jsonObject,url,Response.Listener {
                // If "status" is missing or not 0, the method returns quietly, so neither listener
                // hears about it.
                if (!it.has("status") || it.getInt("status") != 0) return@Listener
                val jsonArray = it.getJSONArray("products")
                // An empty "products" array also skips responseListener, so callers see no reply
                // in that case either.
                if (jsonArray.length() > 0) {
                    val allProducts = ArrayList<Product>()
                    for (i in 0 until jsonArray.length()) {
                        val prd =
                            Gson().fromJson(
                                jsonArray.getJSONObject(i).toString(),
                                Product::class.java)
                        // Any bundles Gson filled in are thrown away. Only BundleProduct types get
                        // a bundle back, built below from the raw JSON.
                        prd.bundles.clear()

                        if (prd.getType() == Product.ProductTYPE.BundleProduct) {
                            // only the first bundle of the product is read
                            val jsonObj = jsonArray.getJSONObject(i)
                            val bundlesArr = jsonObj.getJSONArray("bundle")
                            // Reading index 0 requires the "bundle" array to be non-empty for
                            // bundle products.
                            val bnd = bundlesArr.getJSONObject(0)
                            val doParse = Bundle(
                                bnd.getInt("id"),
                                bnd.getString("image")
                            )

                            // The Bundle constructor may have filled products, so the list is
                            // cleared before the "apps" entries are added.
                            doParse.products.clear()
                            val appItems = bnd.getJSONArray("apps")
                            for (a in 0 until appItems.length()) {
                                val item = appItems.getJSONObject(a)
                                val bProduct = BundleProduct(
                                    item.getInt("id"),
                                    item.getInt("bundle_id"),
                                    item.getString("app_id"),
                                    item.getBoolean("required"),
                                    item.getString("required_version"),
                                    item.getString("icon"),
                                    item.getString("title"),
                                    item.getString("slogan"),
                                    item.getString("bundle"),
                                    item.getString("smart_download_link")
                                )
                                doParse.products.add(bProduct)
                            }
                            prd.bundles.add(doParse)
                        }
                        allProducts.add(prd)
                    }
                    responseListener.onResponse(allProducts)
                }
            },errorListener)
        }

        /**
         * Asks the server whether payment is enabled, but only if nothing is stored yet. Once a
         * non-empty value is saved, later calls return without any request.
         */
        fun checkPaymentStatus(context: Context) {
            val paymentStatusKey = PaymentPH.getStoredValue("PURCHASE_STATUS")
            if (paymentStatusKey.isNotEmpty()) return

            // fetch payment status from API
            val params = mapOf(
                "appid" to Payment.appId,
                "source" to Payment.appSource.code,
                "version" to Payment.appVersion
            )
            val url = "https://api.paymentservice.example/v1/payment/status"
            val jsonObject = JSONObject(params)
            sendRequest(
                context,
                jsonObject,
                url,
                Response.Listener { resp ->
                    val status = resp.get("status")
                    // get returns an untyped value, so this matches only when the reply holds the
                    // integer 0. A string "0" would not match.
                    if (status == 0) {
                        // store the payment status
                        val paymentStatus = resp.getString("payment_enabled")
                        // The string saved here is what makes the check at the top skip future
                        // requests.
                        PaymentPH.saveValue("PURCHASE_STATUS", paymentStatus)
                    }
                },
                Response.ErrorListener {
                    Log.i("Test", "paymentStatus ErrorListener")
                }
            )
        }

        /**
         * Unlike the other calls, this is a GET with no body. It still uses the shared retry
         * policy.
         */
        fun getSupportStatus(context: Context,responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val reqQueue = X_Utils.getRequestQueue(context)
            val jsReq = JsonObjectRequest(Request.Method.GET,"https://api.paymentservice.example/v1/support/status",null,responseListener,errorListener)
            jsReq.retryPolicy = defaultRetryPolicy()
            reqQueue.add(jsReq)
        }

        /**
         * Failures are only logged, so responseListener is called only when a response arrives.
         */
        fun addOfflineLicense(context: Context,appModule: AppModuleType, mobile: String,responseListener: Response.Listener<JSONObject>) {
            val params = mapOf(
                "appid" to Payment.appId,
                "mobile" to mobile,
                "app_module" to appModule.value,
                "source" to Payment.appSource.code,
                "device_id" to Payment.appSignature
            )
            val url = "https://api.paymentservice.example/v1/user/license/addoffline"
            val jsonObject = JSONObject(params)
            sendRequest(context,jsonObject,url,responseListener,Response.ErrorListener {
                Log.i("Test", "addOfflineLicense: failed")
            })
        }

        fun getActivationCode(context: Context,activationCode: String, prdID:String, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf(
                "activation_code" to activationCode,
                "product_id" to prdID
            )
            val url = "https://api.paymentservice.example/v1/activationcode/get"
            val jsonObject = JSONObject(params)
            sendRequest(context,jsonObject,url,responseListener,errorListener)
        }

        fun getDiscountCode(context: Context,discountCodeID: String, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf("discount_code" to discountCodeID)
            val url = "https://api.paymentservice.example/v1/discountcode/get"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url,responseListener,errorListener)
        }

        /**
         * Null activation or discount codes are sent as empty strings. The mobile number comes
         * from Payment.userNumber, and the install referrer comes from PaymentPH.
         */
        fun createOrder(context: Context,prdID:String,needPull: Boolean,activationCodeID: String?,discountCodeID: String?, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf(
                "mobile" to Payment.userNumber,
                "product_id" to prdID,
                "version" to Payment.appVersion,
                "source" to Payment.appSource.code,
                "install_referrer" to PaymentPH.getStoredValue("INSTALL_REFERRER"),
                "needs_thirdparty_gateway" to needPull,
                "activation_code_id" to (activationCodeID ?: ""),
                "discount_code_id" to (discountCodeID ?: ""),
                "referral" to Payment.referral,
                "device_id" to Payment.appSignature
            )
            val url = "https://api.paymentservice.example/v1/payment/order"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url,responseListener,errorListener)
        }

        /**
         * Builds the same URL that payWithToken requests, so a caller can open it elsewhere.
         * thirdToken defaults to empty, which still adds a "thirdparty_token=" pair.
         */
        fun buildPaymentUrl(token: String, thirdToken: String = ""): String {
            val url = "https://api.paymentservice.example/v1/payment/pay"
            val params: Map<String, String> = mapOf("token" to token,"thirdparty_token" to thirdToken)
            return buildUrl(url, params)
        }

        /**
         * Sends a GET and delivers the reply as a plain string. No retry policy is set here, so
         * Volley's default applies instead of defaultRetryPolicy.
         */
        fun payWithToken(context: Context,token: String, thirdParty: String?, responseListener: Response.Listener<String>, errorListener: Response.ErrorListener) {
            val requestQueue = X_Utils.getRequestQueue(context)
            val url = "https://api.paymentservice.example/v1/payment/pay"
            val params: Map<String, String> = mapOf("token" to token,"thirdparty_token" to (thirdParty ?: ""))
            val fullUrl = buildUrl(url, params)
            val strReq = StringRequest(com.android.volley.Request.Method.GET, fullUrl, responseListener, errorListener)
            requestQueue.add(strReq)
        }

        /**
         * Both listeners are optional and come after the data arguments, so callers usually pass
         * them by name.
         */
        fun verifyLicense(context: Context, licenseId: Int,mobile: String,productID: String,deviceID: String,errorListener:Response.ErrorListener? = null, responseListener:Response.Listener<JSONObject>? = null) {
            val params = mapOf(
                "mobile" to mobile,
                "product_id" to productID,
                "license_id" to licenseId,
                "device_id" to deviceID
            )
            val url = "https://api.paymentservice.example/v1/user/license/verify"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url, Response.Listener {resp ->
                val status = resp.get("status")
                // On status 0 the license is parsed, marked verified and saved before
                // responseListener runs, so the listener already sees the stored license. Any
                // other status calls neither listener.
                if (status == 0) {
                    val licenseObj = resp.getJSONObject("license")
                    val parsedItem = License.parseLicenseObject(licenseObj)
                    parsedItem.isVerified = true
                    License.saveLicense(parsedItem)
                    responseListener?.onResponse(resp)
                    Log.i("Test", "license with id " + parsedItem.licenseId + " verified")
                }
            }, Response.ErrorListener {
                // The failure is always logged, then forwarded only if an errorListener was given.
                Log.i("Test", "verifyLicense failed")
                errorListener?.onErrorResponse(it)
            })
        }

        fun verifySmsPin(context: Context,sms: String, mobile: String, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf(
                "mobile" to mobile,
                "message" to sms
            )
            val url = "https://api.paymentservice.example/v1/auth/sms/pin/verify"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url,responseListener,errorListener)
        }

        /**
         * Fire and forget. Success is only logged, and failures are dropped by the empty error
         * listener.
         */
        fun generateSms(context: Context,mobile: String) {
            val params = mapOf(
                "module" to "payment3",
                "appid" to Payment.appId,
                "mobile" to mobile
            )
            val url = "https://api.paymentservice.example/v1/auth/sms/pin/generate"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url, Response.Listener {
                val status = it.get("status")
                if (status == 0) {
                    Log.i("Payment", "Pin SMS Sent")
                }
            }, Response.ErrorListener {

            })
        }

        /**
         * Passes the raw reply straight to the caller. Reading "status" and any license data is
         * the caller's job.
         */
        fun checkLicense(context: Context,mobile: String, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf(
                "mobile" to mobile,
                "appid" to Payment.appId
            )
            val url = "https://api.paymentservice.example/v1/user/license/check"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url,responseListener,errorListener)
        }

        /**
         * Sends this device's signature along with the license id, and leaves the reply for the
         * caller to read.
         */
        fun reactivateLicense(context: Context,licenseId: Int, mobile: String, responseListener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
            val params = mapOf(
                "mobile" to mobile,
                "license_id" to licenseId,
                "device_id" to Payment.appSignature
            )
            val url = "https://api.paymentservice.example/v1/user/license/reactivate"
            val jsObj = JSONObject(params)
            sendRequest(context,jsObj,url,responseListener,errorListener)
        }

        fun removeLicense(context: Context,licenseId: Int, productID: String, mobile: String, responseListener: Response.Listener<JSONObject>) {
            // The map literal holds "mobile" twice. mapOf keeps the last pair, so the mobile
            // argument is sent and the stored TX_USER_NUMBER value is dropped.
            val params = mapOf(
                "mobile" to X_ModulesPh.getString("TX_USER_NUMBER"),
                "product_id" to productID,
                "license_id" to licenseId,
                "mobile" to mobile
            )
            val url = "https://api.paymentservice.example/v1/user/license/revoke"
            val jsObj = JSONObject(params)
            // Errors are only logged, so responseListener hears only about replies that actually
            // arrive.
            sendRequest(context,jsObj,url,responseListener, Response.ErrorListener {
                Log.i("Test", "removeLicense failed")
            })
        }

        /**
         * Reports a store purchase and the license it gave. The reply is only logged.
         */
        fun sendPurchase(context: Context, licenseId: Int, mobile: String, productID: String, deviceID: String) {
            // deviceID is taken from the caller here, whereas addOfflineLicense and
            // reactivateLicense read Payment.appSignature themselves.
            val params = mapOf(
                "appid" to Payment.appId,
                "mobile" to mobile,
                "product_id" to productID,
                "license_id" to licenseId,
                "device_id" to deviceID
            )
            val url = "https://api.paymentservice.example/v1/payment/purchase"
            val jsObj = JSONObject(params)
            // Both outcomes end in a log line. Nothing is stored, and no caller is notified.
            sendRequest(context,jsObj,url, Response.Listener {
                Log.i("Test", "sendPurchase: $it")
            }, Response.ErrorListener {
                Log.i("Test", "sendPurchase failed")
            })
        }
    }

}
