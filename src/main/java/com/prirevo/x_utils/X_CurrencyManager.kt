/*
 * Formats monetary amounts with an optional currency label. A Currency is an inner class so it can
 * use the manager's context, and it looks up its full and short labels from string resources when
 * constructed. formatCurrency passes the amount to X_Utils.formatNumber, using "fa" for Rial and
 * Toman and "en" for the other currencies. It then appends a space and either the full or the
 * short label, depending on CurrencyForm.
 */
package com.prirevo.x_utils

import android.content.Context

class X_CurrencyManager(val context: Context) {

    /**
     * Example: 1500.0 with Full and USD gives formatNumber(1500.0, true, "en") followed by a space
     * and the usd_full string. None gives the formatted number alone, with no trailing space.
     */
    fun formatCurrency(amount: Double, currencyForm: CurrencyForm, currency: Currency): CurrencyResult {
        val result = CurrencyResult(amount)
        when (currencyForm) {
            X_CurrencyManager.CurrencyForm.None -> result.text = X_Utils.formatNumber(result.amount, true,
                    if (currency.type == CurrencyType.Rial || currency.type == CurrencyType.Toman) "fa" else "en")
            X_CurrencyManager.CurrencyForm.Full -> result.text = X_Utils.formatNumber(result.amount, true,
                    if (currency.type == CurrencyType.Rial || currency.type == CurrencyType.Toman) "fa" else "en") + " " + currency.fullName
            X_CurrencyManager.CurrencyForm.Short -> result.text = X_Utils.formatNumber(result.amount, true,
                    if (currency.type == CurrencyType.Rial || currency.type == CurrencyType.Toman) "fa" else "en") + " " + currency.shortName

        }

        return result

    }

    enum class CurrencyForm {
        None,
        Short,
        Full
    }

    enum class CurrencyType(value: Int) {
        Rial(0), Toman(1), AED(2), USD(3), EUR(4), TRY(5), CNY(6), AFN(7);

        /**
         * Each currency has its own full-name and symbol resource. For None the result is an empty
         * string, whatever the currency.
         */
        fun getLabel(context: Context, currencyForm: CurrencyForm): String {
            when (currencyForm) {
                X_CurrencyManager.CurrencyForm.Full -> {
                    when (this) {
                        Rial -> return context.getString(R.string.rial_full)
                        AED -> return context.getString(R.string.aed_full)
                        Toman -> return context.getString(R.string.toman_full)
                        USD -> return context.getString(R.string.usd_full)
                        EUR -> return context.getString(R.string.eur_full)
                        TRY -> return context.getString(R.string.tryy_full)
                        CNY -> return context.getString(R.string.cny_full)
                        AFN -> return context.getString(R.string.afn_full)
                    }
                }
                X_CurrencyManager.CurrencyForm.Short -> {
                    when (this) {
                        Rial -> return context.getString(R.string.rial_symbol)
                        AED -> return context.getString(R.string.aed_symbol)
                        Toman -> return context.getString(R.string.toman_symbol)
                        USD -> return context.getString(R.string.usd_symbol)
                        EUR -> return context.getString(R.string.eur_symbol)
                        TRY -> return context.getString(R.string.tryy_symbol)
                        CNY -> return context.getString(R.string.cny_symbol)
                        AFN -> return context.getString(R.string.afn_symbol)
                    }
                }
                X_CurrencyManager.CurrencyForm.None -> {
                    return ""
                }
            }
        }
    }

    /**
     * amount is fixed at creation. text stays empty until formatCurrency fills it.
     */
    class CurrencyResult(val amount: Double) {
        var text = ""
    }

    inner class Currency(currencyType: CurrencyType) {
        val type: CurrencyType = currencyType
        /**
         * Both labels are read once, when the Currency is built, using the manager's context.
         */
        val fullName = type.getLabel(context, CurrencyForm.Full)
        val shortName = type.getLabel(context, CurrencyForm.Short)
    }
}
