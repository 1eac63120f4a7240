/*
 * Stand-in for com.phelat.poolakey.config.SecurityCheck (Poolakey, not served by any registry):
 * whether purchases are checked against the store's public key.
 */
package com.phelat.poolakey.config

sealed class SecurityCheck {
    class Enable(val rsaPublicKey: String) : SecurityCheck()
    object Disable : SecurityCheck()
}
