/*
 * Purchase outcome: the licenses and bought product on success, else a message.
 */
package com.prirevo.x_payment3.interfaces

import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.Product

interface PurchaseResult {
    fun onSuccess(licenses: ArrayList<License>, purchase: Product?, playStoreLicense: Boolean)

    fun onFailure(msg: String)
}
