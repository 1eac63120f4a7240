/*
 * Callback told once a license removal has completed.
 */
package com.prirevo.x_payment3.interfaces

interface LicenseRemoveListener {
    fun onLicenseRemoved()
}
