/*
 * Keeps payment-related strings in one private SharedPreferences file chosen by init, which must
 * run before any other call because the lateinit fields throw until they are set. init also seeds
 * three keys with defaults; saveValue writes through the single shared editor and applies
 * asynchronously, and getStoredValue reads a key, falling back to its default.
 */
package com.prirevo.x_payment3

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

class PaymentPH {
    companion object {
        private lateinit var sharedPreferences: SharedPreferences
        private lateinit var editor: SharedPreferences.Editor
        private val emptyJsonArray = JSONArray().toString()

        fun init(context: Context, prefName: String?) {
            // A null or empty name gives "PaymentPref"; "abc" gives "PaymentPref_abc".
            val prefName = if ((prefName?:"").isEmpty()) "PaymentPref" else "PaymentPref_$prefName"
            val sharedPref = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE
            )
            setSharedPreferences(sharedPref)
            setEditor(getSharedPreferences().edit())
            ensureDefault("LICENSES_DATA_2")
            ensureDefault("PURCHASE_STATUS")
            ensureDefault("INSTALL_REFERRER")
        }

        /**
         * LICENSES_DATA_2 defaults to the text "[]", and every other key defaults to an empty
         * string.
         */
        private fun getDefaultValue(key: String): String {
            return when (key) {
                "LICENSES_DATA_2" -> emptyJsonArray
                else -> ""
            }
        }

        /**
         * Writes the default only when the key is absent, so existing values survive repeated init
         * calls.
         */
        private fun ensureDefault(key: String) {
            if (!getSharedPreferences().contains(key)) {
                saveValue(key, getDefaultValue(key))
            }
            getEditor().apply()
        }

        fun getSharedPreferences(): SharedPreferences {
            return sharedPreferences
        }

        fun setSharedPreferences(sharedPref: SharedPreferences) {
            sharedPreferences = sharedPref
        }

        fun getEditor(): SharedPreferences.Editor {
            return editor
        }

        fun setEditor(edit: SharedPreferences.Editor) {
            editor = edit
        }

        fun saveValue(key: String, value: String) {
            getEditor().putString(key, value)
            getEditor().apply()
        }

        fun getStoredValue(key: String): String {
            return getSharedPreferences().getString(key, getDefaultValue(key)).toString()
        }
    }
}
