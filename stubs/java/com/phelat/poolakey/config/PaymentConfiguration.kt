/*
 * Stand-in for com.phelat.poolakey.config.PaymentConfiguration (Poolakey, not served by any
 * registry): the billing client's settings.
 */
package com.phelat.poolakey.config

class PaymentConfiguration(val localSecurityCheck: SecurityCheck)
