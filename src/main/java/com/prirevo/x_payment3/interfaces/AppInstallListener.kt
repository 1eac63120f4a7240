/*
 * Callback told once an app-install status check has finished.
 */
package com.prirevo.x_payment3.interfaces

interface AppInstallListener {
    fun onInstallStatusChecked()
}
