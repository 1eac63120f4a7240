/*
 * Holds the payment module's process-wide settings and drives license purchase, recovery and
 * refund checks. Constructing a Payment copies its arguments into companion fields, computes a
 * device signature and, when online, migrates and verifies stored licenses. startPurchase then
 * opens a payment bottom sheet and installs the shared purchaseResult callback, which records the
 * outcome: it schedules notifications, saves or forwards licenses and passes the result to the
 * caller. The companion's other methods read the same shared fields, so they depend on a Payment
 * having been built first.
 */
package com.prirevo.x_payment3.models

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdInfo
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.volley.Response
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.gson.Gson
import com.prirevo.x_bottomsheet.X_BottomSheet
import com.prirevo.x_bottomsheet.model.X_BottomSheetTextView
import com.prirevo.x_notification.X_NotificationUtils
import com.prirevo.x_payment3.R
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.interfaces.LicenseRemoveListener
import com.prirevo.x_payment3.interfaces.PurchaseResult
import com.prirevo.x_payment3.models.bazaar.BazaarClient
import com.prirevo.x_payment3.models.charkhoone_and_iranapps.CharkhooneAndIranappsClient
import com.prirevo.x_payment3.models.enums.AppModuleType
import com.prirevo.x_payment3.models.enums.Store
import com.prirevo.x_payment3.models.google.GoogleClient
import com.prirevo.x_payment3.models.myket.MyketClient
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg
import com.prirevo.x_payment3.views.fragment.ResultFrg
import com.prirevo.x_utils.X_CurrencyManager
import com.prirevo.x_utils.X_MailComposer
import com.prirevo.x_utils.X_ModulesPh
import com.prirevo.x_utils.X_Utils
import com.prirevo.x_utils.enums.FirebaseEventType
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Constructor parameters are not declared as properties, so member functions that use appId or
 * notificationUtils resolve to the companion fields set in init.
 */
class Payment(
    mContext: Context,
    appCode: Int,
    appId: String,
    appSource: Store,
    appVersion: String,
    appName: String,
    currBase64: String,
    featuresList: ArrayList<String>,
    locale: Locale,
    notificationUtils: X_NotificationUtils
) {

    /**
     * Kept as a property because the member functions and the advertising-id callback need the
     * context after construction.
     */
    val context = mContext

    /**
     * Sets appSignature. Without an ad-id provider it is set at once to the device id. With one,
     * it is set later on a background thread to "deviceId ; adId", for example "D1 ; A2". If the
     * lookup fails or returns no id, appSignature keeps its earlier value, which starts as "".
     */
    private fun fetchAdvertisingId() {

        if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(context)) {

            val advertisingIdInfoListenableFuture = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // This single-thread executor runs the callback, and each branch shuts it down so that
            // its thread does not stay alive.
            val callbackExecutor = Executors.newSingleThreadExecutor()
            Futures.addCallback(advertisingIdInfoListenableFuture,
                object : FutureCallback<AdvertisingIdInfo> {
                    override fun onSuccess(result: AdvertisingIdInfo?) {
                        callbackExecutor.shutdown()
                        var adId = result?.id
                        // Here appId is Companion.appId, which init has already filled in from the
                        // constructor argument.
                        if (adId != null) appSignature = "${X_Utils.generateDeviceId(context, appId.uppercase(Locale.getDefault()))} ; $adId"
                        val provider = result?.providerPackageName
                        val isTrackingEnabled = result?.isLimitAdTrackingEnabled

                        Log.i("Test", "id: $adId")
                        Log.i("Test", "providerPackageName: $provider")
                        Log.i("Test", "isLimitTrackingEnabled: $isTrackingEnabled")
                    }

                    override fun onFailure(t: Throwable) {
                        callbackExecutor.shutdown()
                        Log.i("Test", "Failed to connect to Advertising ID provider.")
                    }
                },
                callbackExecutor)

        } else appSignature = X_Utils.generateDeviceId(context,appId.uppercase(Locale.getDefault()))
    }

    /**
     * Opens the payment sheet only if License.hasLicenseForModule returns true for the module.
     * Otherwise it shows a toast. In both cases it first replaces the shared moduleType and
     * purchaseResult, so the most recent call decides where results are sent.
     */
    fun startPurchase(
        appModuleType: AppModuleType,
        resultListener: PurchaseResult?,
        fragmentManager: FragmentManager
    ) {
        val paymentFragment = PaymentBtmShFrg(context)

        moduleType = appModuleType

        // Wraps the optional caller listener. Each outcome updates the sheet and schedules
        // notifications before the caller is told.
        purchaseResult = object : PurchaseResult{
            override fun onFailure(msg: String) {

                notificationUtils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_30Min_Fail)

                // Shows a failed ResultFrg inside the sheet created by this call.
                paymentFragment.showFragment(ResultFrg(false, msg))
                resultListener?.onFailure(msg)
            }

            override fun onSuccess(
                licenses: ArrayList<License>,
                purchase: Product?,
                playStoreLicense: Boolean
            ) {

                notificationUtils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_1H_Succ)
                notificationUtils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_1D_Succ)

                // The text depends on the flag: true means a new purchase and false means a
                // recovered license.
                paymentFragment.showFragment(
                    ResultFrg(
                        true,
                        if (playStoreLicense) context.getString(R.string.purchase_license_success)
                        else context.getString(R.string.recovery_license_success)


                    )
                )

                // The analytics event is logged only for new purchases, not recoveries.
                if (playStoreLicense) X_Utils.logFirebaseEvent(context, FirebaseEventType.xPaymentSucc)

                val gson = Gson()
                //update license; licenses of other apps are handed to them through their content providers
                licenses.forEach { license ->

                    if(license.appId == appId){
                        // Only this app's own license is saved locally. It is reported to the
                        // server only when a purchased product is present, using the license id,
                        // the current userNumber and appSignature.
                        License.saveLicense(license)
                        purchase?.let {
                            PaymentApis.sendPurchase(
                                context,
                                license.licenseId,
                                userNumber,
                                purchase.id,
                                appSignature
                            )
                        }

                    }else
                        when(license.appId){
                            // These branches compare against string resources at run time. A
                            // license whose id matches none of the four listed ids, and is not
                            // this app's own, is skipped.
                            context.getString(R.string.rasgir_app_id)->{
                                // The license is sent as JSON to the other app's content provider
                                // through the shared add-license method name. The extras bundle is
                                // null.
                                context.contentResolver.call(
                                    Uri.parse(context.getString(R.string.Rasgir3ProviderUri)),
                                    context.getString(R.string.cp_add_license_method),
                                    gson.toJson(license,License::class.java).toString(),
                                    null)

                            }
                            context.getString(R.string.dakhlokharj_app_id)->{
                                context.contentResolver.call(
                                    Uri.parse(context.getString(R.string.DakhlokharjProviderUri)),
                                    context.getString(R.string.cp_add_license_method),
                                    gson.toJson(license,License::class.java).toString(),
                                    null)
                            }
                            context.getString(R.string.yadavarecheck2_app_id)->{
                                context.contentResolver.call(
                                    Uri.parse(context.getString(R.string.YadavareCheck2ProviderUri)),
                                    context.getString(R.string.cp_add_license_method),
                                    gson.toJson(license,License::class.java).toString(),
                                    null)
                            }
                            context.getString(R.string.froosha_app_id)->{
                                context.contentResolver.call(
                                    Uri.parse(context.getString(R.string.FrooshaProviderUri)),
                                    context.getString(R.string.cp_add_license_method),
                                    gson.toJson(license,License::class.java).toString(),
                                    null)
                            }
                        }

                }

                // The caller hears about success only after every license has been saved or
                // forwarded.
                resultListener?.onSuccess(licenses, purchase, playStoreLicense)

            }

        }

        // The caller's fragment manager hosts the sheet, and the fixed tag "X_Payment" identifies
        // it.
        if (License.hasLicenseForModule(appModuleType))
            paymentFragment.show(fragmentManager, "X_Payment")
        else
            Toast.makeText(context, "We need app activation license", Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The constructor overwrites these companion values, so their defaults apply only before
         * the first Payment is created.
         */
        var appId = ""
        var appSource = Store.GooglePlay
        var appVersion = ""
        var appName = ""
        var appCode = 0
        var userToken = ""
        /**
         * Read once, when the companion is first loaded, from the same key that savePhoneNumber
         * writes.
         */
        var userNumber = X_ModulesPh.getString("TX_USER_NUMBER")
        var currencyBase64 = ""
        /** The referral (introducing) phone number sent with the next order. */
        var referral = ""


        /**
         * Accessing these lateinit fields before they are assigned throws. The constructor's init
         * assigns notificationUtils, currencyManager and features. purchaseResult is assigned only
         * by startPurchase.
         */
        lateinit var notificationUtils:X_NotificationUtils
        lateinit var currencyManager: X_CurrencyManager
        lateinit var features : ArrayList<String>
        lateinit var purchaseResult: PurchaseResult
        var moduleType = AppModuleType.APP_ACTIVATION


        /**
         * The store clients start as null and are not assigned anywhere in this class.
         */
        var googleClient: GoogleClient? = null
        var bazaarClient: BazaarClient? = null
        var myketClient: MyketClient? = null
        var charkhooneClient: CharkhooneAndIranappsClient? = null

        /**
         * Filled in by fetchAdvertisingId. It may still be "" when a purchase is sent if the
         * asynchronous lookup has not finished.
         */
        var appSignature = ""

        /** The user's phone number, kept in X_ModulesPh TX_USER_NUMBER. */
        fun savePhoneNumber(phone: String) {
            // The in-memory value and the persisted value are updated together so that later sends
            // and the next process start agree.
            userNumber = phone
            X_ModulesPh.saveValue("TX_USER_NUMBER", phone)
        }

        /**
         * Fetches support contacts from the server. On success it shows a bottom sheet with three
         * entries: call, WhatsApp and email. On any request error it opens the dialer with the
         * support_phone resource instead.
         */
        fun callSupport(mContext: Context) {

            PaymentApis.getSupportStatus(mContext, Response.Listener<JSONObject> { response ->

                val callListener = View.OnClickListener {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // The number comes from the response's "call" field.
                    callIntent.data = Uri.parse("tel:${response.get("call")}")
                    mContext.startActivity(callIntent)
                }

                val whatsappListener = View.OnClickListener {

                    val url = "https://api.whatsapp.com/send?phone=${
                        response.getString("whatsapp")
                    }"

                    try {
                        // This checks whether WhatsApp is installed. If the package is not found,
                        // the NameNotFoundException falls through to dialing the "call" number.
                        mContext.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        mContext.startActivity(intent)
                    } catch (e: PackageManager.NameNotFoundException) {

                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:${response.get("call")}")
                        mContext.startActivity(callIntent)
                    }

                }

                val emailListener = View.OnClickListener {
                    X_MailComposer.customEmail(mContext)
                }

                X_BottomSheet(
                    mContext,
                    ArrayList(listOf(
                        X_BottomSheetTextView(
                            mContext,
                            "تماس تلفنی",
                            callListener
                        ),
                        X_BottomSheetTextView(
                            mContext,
                            "پیام در WhatsApp",
                            whatsappListener
                        ),
                        X_BottomSheetTextView(
                            mContext,
                            "ایمیل",
                            emailListener
                        )
                    )), "تماس با پشتیبانی"
                ).show()

            }, Response.ErrorListener {

                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${mContext.getString(R.string.support_phone)}")
                mContext.startActivity(callIntent)

            })

        }

        fun onLocaleChanged(newLocale: Locale) {
        }

        fun setEnglishPlayStore(isEng: Boolean) {
        }

        /**
         * The first argument is true only when the language matches English and the app source is
         * Store.GooglePlay. For example, an English locale with Store.Myket yields false.
         */
        fun setLocale(newLocale: Locale) {
            setEnglishPlayStore(newLocale.language == Locale.ENGLISH.language && appSource == Store.GooglePlay)
            onLocaleChanged(newLocale)
        }


        /**
         * Only Store.Bazaar and Store.Myket are checked, and any other source does nothing. The
         * context must be a FragmentActivity, because the refund result sheet is shown through its
         * supportFragmentManager.
         */
        fun checkRefundedLicenses(context: Context,licenseRemoveListener : LicenseRemoveListener){

            val publicListenerForAllStores = object : LicenseRemoveListener{
                override fun onLicenseRemoved() {

                    // Each "#" in the message is replaced by the localized name of the current
                    // store.
                    val msg = context.getString(R.string.license_refunded_message)
                        .replace("#",Store.getLocalizedName(context, appSource))

                    val resultFragment = ResultFrg(
                        false,
                        msg
                    )

                    PaymentBtmShFrg(context,resultFragment).show((context as FragmentActivity).supportFragmentManager,null)
                    // The caller's listener runs only after the result sheet has been shown.
                    licenseRemoveListener.onLicenseRemoved()
                }

            }

            when(appSource){
                Store.Bazaar->{
                    BazaarClient(context).checkRefundedProducts(publicListenerForAllStores)
                }
                Store.Myket->{
                    MyketClient(context, null).checkLicenses(publicListenerForAllStores)
                }
                else->{

                }
            }

        }


    }

    /**
     * The companion fields are assigned before setLocale, fetchAdvertisingId and the License
     * calls, because those read appSource and appId from the companion.
     */
    init {
        Companion.appId = appId
        Companion.appSource = appSource
        Companion.appVersion = appVersion
        Companion.appName = appName
        Companion.appCode = appCode
        currencyBase64 = currBase64
        Payment.features = featuresList
        setLocale(locale)
        currencyManager = X_CurrencyManager(context)
        Companion.notificationUtils = notificationUtils
        fetchAdvertisingId()
        PaymentApis.checkPaymentStatus(context)

        // When no network is available, the legacy license migration, sync and offline
        // verification are skipped until a later construction.
        if(X_Utils.isNetworkAvailable(context)){
            License.migrateLegacyLicense()
            License.syncUnverifiedLicenses(context)
            License.verifyOfflineLicenses(context)
        }


    }

}
