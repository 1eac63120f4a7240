/*
 * Groups Android helpers in a companion object whose only kept state is a lazily built Volley
 * queue; every other method works only on its arguments, system services or storage. Sharing an
 * image chains three steps: the temp-folder lookup calls back synchronously, the image is copied
 * there under a time-stamped name, and a chooser intent is started only if the copy succeeded.
 * Event logging and the settings it reads depend on X_ModulesPh, so that class must be initialised
 * first. The device id comes from the Wi-Fi MAC address, rewritten character by character through
 * a fixed alphabet.
 */
package com.prirevo.x_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

import com.google.firebase.analytics.FirebaseAnalytics
import com.prirevo.x_utils.enums.FirebaseEventType

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class X_Utils {
    companion object{

        /**
         * Null until getRequestQueue first runs; after that it is reused for the rest of the
         * process.
         */
        private var requestQueue: RequestQueue? = null

        /**
         * The one Volley queue of the app, made on first use from the application context, so no
         * call leaves a queue with its dispatcher threads behind.
         */
        @Synchronized
        fun getRequestQueue(context: Context): RequestQueue =
            requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }
        /**
         * Returns the MAC of the interface named wlan0 as colon-separated lowercase hex, so bytes
         * 0x0A and 0xFF give "0a:ff". If wlan0 has no hardware address the result is an empty
         * string. A missing wlan0 or any exception ends in the fixed fallback at the bottom.
         */
        private fun getWlanMacAddress(): String {
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    if (!intf.name.equals("wlan0", ignoreCase = true)) continue
                    val mac = intf.hardwareAddress ?: return ""
                    val buf = StringBuilder()
                    for (idx in mac.indices) {
                        // two lowercase hex digits per byte
                        var hex = "00" + Integer.toHexString(mac[idx].toInt() and 0xFF)
                        // Keeps only the last two digits: "00" + "a" = "00a" becomes "0a", and
                        // "00" + "ff" = "00ff" becomes "ff".
                        if (hex.length > 2) hex = hex.substring(hex.length - 2)
                        buf.append("$hex:")
                    }
                    // Drops the trailing colon that the loop leaves after the last byte.
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            } catch (ex: java.lang.Exception) {
            }
            return "02:00:00:00:00:00"
        }
        /**
         * getTempDirectory calls this synchronously on the caller's thread, passing the folder's
         * absolute path.
         */
        interface TempDirectoryCallBack{
            fun onDirectoryReady(path: String)
        }

        /**
         * Swaps the placeholders PERMISSION_NAME, APP_NAME and FEATURE in the always_deny_desc
         * string for the given texts, replacing every occurrence. Regex.replace treats the
         * replacement as a pattern, so a $ or a backslash in an argument gets special meaning.
         */
        fun buildPermissionMessage(context: Context, PermissionName: String, appName: String, feature: String): String {
            val rawMessage = context.resources.getString(R.string.always_deny_desc)
            return rawMessage
                .replace(Regex("PERMISSION_NAME"), PermissionName)
                .replace(Regex("APP_NAME"), appName)
                .replace(Regex("FEATURE"), feature)
        }

        fun setAppLocale(activity: Activity, language: String) {
            val sdkVersion = Build.VERSION.SDK_INT
            // On API 24 exactly, the activity's own resources are updated. On every other level,
            // the base context's and the application context's resources are updated instead. Both
            // branches also set the JVM default locale, which changes every later
            // Locale.getDefault() call in the process.
            if (sdkVersion == Build.VERSION_CODES.N) {
                val locale = Locale(language)
                Locale.setDefault(locale)

                val resources = activity.resources
                val configuration = resources.configuration
                configuration.setLocale(locale)

                activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
            } else {
                val locale = Locale(language)
                Locale.setDefault(locale)

                val config = activity.baseContext.resources.configuration
                config.setLocale(locale)

                activity.baseContext.resources.updateConfiguration(config, activity.baseContext.resources.displayMetrics)

                activity.baseContext.applicationContext.resources.updateConfiguration(config, activity.baseContext.resources.displayMetrics)
                // The context returned here is not kept, so only the updateConfiguration calls
                // above change the shown language.
                activity.baseContext.createConfigurationContext(config)
            }
        }

        // Null when the file is missing or cannot be decoded.
        fun loadBitmap(filePath: String): Bitmap? {
            return BitmapFactory.decodeFile(filePath)
        }

        /**
         * Copies in 1 KB chunks and overwrites any existing destFile. use closes both streams even
         * when a read or write throws, and the IOException then reaches the caller.
         */
        @Throws(IOException::class)
        fun copyFile(sourceFile: File, destFile: File) {
            val inStream = FileInputStream(sourceFile) //create file input stream
            inStream.use {
                val outStream = FileOutputStream(destFile) // Create output stream
                outStream.use {
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of file, which ends the loop; a 0 return, possible
                    // only for an empty buffer, would end it as well.
                    while (inStream.read(buffer).also { length = it } > 0) {
                        // write the bytes just read
                        outStream.write(buffer, 0, length)
                    }
                }
            }
        }

        /**
         * context must be an Activity, or the cast throws ClassCastException. isSuccess only picks
         * the success or error background. The toast shows for the short duration at the bottom,
         * 25 pixels up.
         */
        fun showCustomToast(context: Context, description:String, isSuccess:Boolean){
            val layoutInflater = (context as Activity).layoutInflater
            val customToast = layoutInflater.inflate(R.layout.x_custom_toast, context.findViewById(R.id.custom_toast_layout_root))
            if (isSuccess)
                customToast.findViewById<ConstraintLayout>(R.id.custom_toast_layout_root).setBackgroundResource(R.drawable.sh_toast_success)
            else
                customToast.findViewById<ConstraintLayout>(R.id.custom_toast_layout_root).setBackgroundResource(R.drawable.sh_toast_error)

            customToast.findViewById<TextView>(R.id.custom_toast_description).text = description
            with(Toast(context)) {
                setGravity(Gravity.BOTTOM, 0, 25)
                duration = Toast.LENGTH_SHORT
                view = customToast
                show()
            }
        }

        /**
         * The event name is the enum's value. Every event carries the app source, the stored
         * TX_USER_NUMBER and the app version.
         */
        fun logFirebaseEvent(context: Context, firebaseEventType: FirebaseEventType){
            FirebaseAnalytics.getInstance(context).logEvent(firebaseEventType.value, Bundle().apply {
                putString("source", X_App.appSource)
                putString("username", X_ModulesPh.getString("TX_USER_NUMBER") )
                putString("version", X_App.appVersion)
            })
        }

        /**
         * Builds the pattern from floatDigit: 2 with grouping gives "#,###.##", so 1234.5 prints
         * as "1,234.5" in an English locale. Trailing zeros are dropped because # marks an
         * optional digit. A floatDigit of 0 or less gives "#,###" or "#", so values round to whole
         * numbers. A null locale uses the default locale's symbols.
         */
        fun formatNumber(
            value: Double,
            groupedDigit: Boolean,
            locale: String?,
            floatDigit: Int = 2
        ): String {
            val decimalFormat =
                if (locale != null) NumberFormat.getNumberInstance(Locale(locale)) as DecimalFormat
                else DecimalFormat.getInstance() as DecimalFormat

            var floatFormat = ""
            for (i in 0 until floatDigit) {
                if (i == 0) floatFormat += "."
                floatFormat += "#"
            }
            val zeroFloatCount = floatFormat.isEmpty()
            val groupedDigitFormat = if (groupedDigit) "#,###" else "#"
            decimalFormat.applyPattern(if (zeroFloatCount) groupedDigitFormat else groupedDigitFormat + floatFormat)
            return decimalFormat.format(value)
        }

        /**
         * Uses the fixed folder Document/Temp under the external storage root. The result of
         * mkdirs is not checked, so the callback runs whether or not the folder now exists.
         */
        fun getTempDirectory(tempDirectoryCallBack: X_Utils.Companion.TempDirectoryCallBack){
            var directory =  File(Environment.getExternalStorageDirectory(), "Document/Temp")
            if (!directory.exists())
                directory.mkdirs()
            tempDirectoryCallBack.onDirectoryReady(directory.absolutePath)
        }

        /**
         * True only when an active network exists and reports itself both available and connected.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
        }

        /**
         * The result is appNameUpperCase followed by the MAC with its colons removed. Each
         * remaining character is replaced by the character at the same index in visibleChars,
         * where the index is its position in the lowercase string of a to z, then 0 to 9. An empty
         * MAC yields just appNameUpperCase. All devices whose MAC falls back to the fixed value
         * get the same id.
         */
        fun generateDeviceId(context: Context, appNameUpperCase:String): String {
            val visibleChars: String = "012345abcdef6789ghmrijklstuvwnopqxyz".uppercase(Locale.getDefault())
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wm.connectionInfo
            var id = getWlanMacAddress()
            id = id.lowercase(Locale.getDefault())
            Log.i("mac address" , id)
            id = id.replace(":", "")
            Log.i("mac address 2" , id)
            // map each character onto the scrambled alphabet
            for (i in 0 until id.length) {
                val c = id[i]
                val `in` = "abcdefghijklmnopqrstuvwxyz0123456789".indexOf(c)
                val sb = StringBuilder(id)
                sb.setCharAt(i, visibleChars[`in`])
                id = sb.toString()
            }
            Log.i("mac address" , id)
            return appNameUpperCase + id
        }
        interface PermissionExplainCallBack{
            fun onPermissionExplain()
        }

        /**
         * True only for a 0 followed by exactly ten ASCII digits, eleven characters in all, such
         * as "01234567890". A leading +, spaces or dashes make it false.
         */
        fun isValidPhoneNumber(phoneNumber: String): Boolean {
            val regex = Regex("^0\\d{10}\$")
            return regex.matches(phoneNumber)
        }

        fun shareImage(context: Context, imagePath: String) {
            getTempDirectory(object : TempDirectoryCallBack{
                override fun onDirectoryReady(path: String) {
                    val builder = StrictMode.VmPolicy.Builder()
                    StrictMode.setVmPolicy(builder.build())

                    val root = File(path)
                    val file = File(imagePath)
                    // The millisecond timestamp gives each shared copy a new name, so earlier
                    // copies are not overwritten.
                    val shareFile = File(root, "shareImage_" + Date().time + ".png")
                    try {
                        copyFile(file, shareFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // If the copy fails, nothing is shared; only the stack trace is printed.
                        return
                    }
                    // The intent is sent only if the copy above succeeded.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile))
                    intent.type = "image/*"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, "Share by"))
                }
            })
        }
        fun shareFile(context: Context, filePath: String) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://$filePath"))
            intent.type = "application/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, "Share by"))
        }

    }
}
