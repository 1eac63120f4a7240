/*
 * Connects to an in-app billing service for Store.CharKhoone or Store.IranApps, chosen by
 * Payment.appSource, and starts purchases through it. Binding starts in the constructor. The
 * connection callback stores the service interface and forwards each event to the optional
 * delegate. startPurchase can only reach the service after onServiceConnected has run, and
 * unbindBillingService releases that same connection.
 */
package com.prirevo.x_payment3.models.charkhoone_and_iranapps

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.fragment.app.Fragment
import com.android.vending.billing.IInAppBillingService
import com.prirevo.x_payment3.models.Payment
import com.prirevo.x_payment3.models.enums.Store

class CharkhooneAndIranappsClient(private val mContext: Context, delegate: ServiceConnection?) {
    /**
     * Set on connect and cleared on disconnect, so it is null until binding completes; calls on it
     * are null-safe for that reason.
     */
    private var billingService: IInAppBillingService? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            billingService = IInAppBillingService.Stub.asInterface(service)
            delegate?.onServiceConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            billingService = null
            delegate?.onServiceDisconnected(name)
        }
    }

    init {
        bindBillingService()
    }

    private fun bindBillingService() {
        // For any other store the method returns before building an intent, so nothing is bound
        // and billingService stays null.
        val SERVICE_BIND_STRING = when (Payment.appSource) {
            Store.CharKhoone ->
                "net.jhoobin.jhub.InAppBillingService.BIND"
            Store.IranApps   ->
                "ir.tgbs.iranapps.billing.InAppBillingService.BIND"
            else             -> return
        }
        val serviceIntent = Intent(SERVICE_BIND_STRING)
        when (Payment.appSource) {
            // With no package set, the query below may match a service from any installed package.
            Store.CharKhoone -> serviceIntent.setPackage(null)
            Store.IranApps   -> serviceIntent.setPackage("ir.tgbs.android.iranapp")
            else             -> {}
        }
        // Bind to the first installed service that answers the store's billing intent
        val resolveInfo = mContext.packageManager.queryIntentServices(serviceIntent, 0)
        // With no match nothing is bound, and the delegate is never called.
        if (resolveInfo.isNotEmpty()) {
            // Pinning the resolved package makes the intent explicit before bindService.
            serviceIntent.setPackage(resolveInfo[0].serviceInfo.packageName)
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbindBillingService() {
        mContext.unbindService(serviceConnection)
    }

    fun startPurchase(frg: Fragment, productID: String) {
        // Requests API version 3 with type "inapp" and an empty developer payload; it yields null
        // while the service is not connected.
        val buyIntentBundle = billingService?.getBuyIntent(3, mContext.packageName, productID, "inapp", "")

        val pendingIntent = buyIntentBundle?.getParcelable<PendingIntent>("BUY_INTENT")

        // The result returns to the fragment's onActivityResult with request code 1000; the empty
        // Intent adds no fill-in extras, and all flag arguments are zero.
        frg.startIntentSenderForResult(pendingIntent?.intentSender, 1000, Intent(), 0, 0, 0, null)
    }
}
