/*
 * Binds to the Bazaar login-check service and reports the login state once, when the connection is
 * made. A disconnect only clears the stored service reference.
 */
package com.prirevo.x_payment3.models.bazaar

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.farsitel.bazaar.ILoginCheckService

class LoginCheckServiceConnection(private val userLoginListener: UserLoginListener) :
    ServiceConnection {
    private var service: ILoginCheckService? = null

    /**
     * The listener hears the state only on connection, not on later changes.
     */
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        service = ILoginCheckService.Stub.asInterface(iBinder as IBinder)
        if (service != null) {
            userLoginListener.onLoginStatusChanged(service!!.isLoggedIn)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        service = null
    }

    interface UserLoginListener {
        fun onLoginStatusChanged(isLoggedIn: Boolean)
    }
}
