/*
 * Keeps the app's settings as strings in one private SharedPreferences file, held in
 * companion-object state. init must run before any other call, because it sets the
 * sharedPreferences and editor fields that every read and write uses. It then overwrites the
 * locale and theme entries and gives each listed key that is absent its default from
 * getDefaultValue. Last, it rewrites stored "0"/"1" flags as "false"/"true". getString falls back
 * to the same default table whenever a key is absent.
 */
package com.prirevo.x_utils

import android.content.Context
import android.content.SharedPreferences

class X_ModulesPh {

    companion object {
        lateinit var sharedPreferences: SharedPreferences
        lateinit var editor: SharedPreferences.Editor

        fun init(context: Context, sharedFileName: String, appLocaleStr:String, isInDarkTheme:Boolean) {
            sharedPreferences = context.getSharedPreferences(sharedFileName, Context.MODE_PRIVATE)
            editor = sharedPreferences.edit()
            saveValue("APP_LOCALE" , appLocaleStr)
            saveValue("DARK_THEME" , isInDarkTheme.toString())
            putDefaultIfMissing("CASH_TYPE_INDEX")
            putDefaultIfMissing("APP_RUN_COUNT")
            putDefaultIfMissing("HELP_SHOWN")
            putDefaultIfMissing("APP_PIN")
            putDefaultIfMissing("FINGER_PRINT_IS_ENABLE")
            putDefaultIfMissing("APP_VERSION")
            putDefaultIfMissing("APP_VERSION_CODE")
            putDefaultIfMissing("TX_USER_NUMBER")
            putDefaultIfMissing("GOOGLE_DRIVE_AUTO_BACKUP")
            putDefaultIfMissing("BACKUP_IMAGE")
            putDefaultIfMissing("BACKUP_PERIOD")
            putDefaultIfMissing("BACKUP_MAXIMUM_FILE_COUNT")
            putDefaultIfMissing("BACKUP_LAST_TIME")
            putDefaultIfMissing("BAN_TIMER")
            putDefaultIfMissing("SAVED_LAST_PIN_TIME")
            putDefaultIfMissing("DATE_PICKER_MODE")
            putDefaultIfMissing("IRANIAN_STORE_PURCHASE_TOKEN")

            // Runs after the defaults are filled, so a flag that was absent already holds "false"
            // or "true" here, and only stored "0" or "1" values change.
            fixBooleanValue("HELP_SHOWN")
            fixBooleanValue("FINGER_PRINT_IS_ENABLE")
            fixBooleanValue("GOOGLE_DRIVE_AUTO_BACKUP")
            fixBooleanValue("BACKUP_IMAGE")
        }




        /**
         * apply() updates the in-memory map at once and writes to disk in the background, so a
         * getString right after this call sees the new value.
         */
        fun saveValue(key: String, value: String) {
            editor.putString(key, value)
            editor.apply()
        }

        // Converts legacy "0"/"1" flags to "false"/"true"
        private fun fixBooleanValue(key: String) {
            when (getString(key)) {
                "0" -> saveValue(key, "false")
                "1" -> saveValue(key, "true")
            }
        }

        /**
         * An existing value is left alone, even an empty one, so settings the user saved survive
         * every later init call.
         */
        private fun putDefaultIfMissing(key: String) {
            if (!sharedPreferences.contains(key)) {
                saveValue(key, getDefaultValue(key))
            }
            editor.apply()
        }

        /**
         * All values are text, so callers parse numbers and flags themselves. PIN_WRONG_ATTEMPTS
         * is not seeded by init, so it reads as "0" through getString until it is saved. Any key
         * not listed gives an empty string.
         */
        private fun getDefaultValue(key: String) = when (key) {
            "APP_VERSION"                      -> ""
            "APP_VERSION_CODE"                 -> ""
            "CASH_TYPE_INDEX"                  -> "0"
            "APP_RUN_COUNT"                    -> "0"
            "HELP_SHOWN"                       -> "false"
            "APP_PIN"                          -> ""
            "FINGER_PRINT_IS_ENABLE"           -> "true"
            "TX_USER_NUMBER"                   -> ""
            "GOOGLE_DRIVE_AUTO_BACKUP"         -> "true"
            "BACKUP_IMAGE"                     -> "false"
            "BACKUP_PERIOD"                    -> "Daily"
            "BACKUP_MAXIMUM_FILE_COUNT"        -> "5"
            "BACKUP_LAST_TIME"                 -> "0"
            "BAN_TIMER"                        -> "20000"
            "SAVED_LAST_PIN_TIME"              -> "0"
            "PIN_WRONG_ATTEMPTS"               -> "0"
            "DATE_PICKER_MODE"                 -> "SELECT"
            "IRANIAN_STORE_PURCHASE_TOKEN"     -> ""
            else                               -> ""
        }

        /**
         * Throws if init has not run, since sharedPreferences is lateinit. An absent key yields
         * its table default, for example "20000" for BAN_TIMER.
         */
        fun getString(key: String): String {
            return sharedPreferences.getString(key, getDefaultValue(key))!!
        }
    }
}
