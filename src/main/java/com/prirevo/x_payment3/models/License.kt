/*
 * Models one license record and keeps every stored license as JSON array text under
 * "LICENSES_DATA_2" through PaymentPH. Reads use Gson with LicenseGsonAdapter, while saveLicense
 * writes with plain Gson, so the @SerializedName keys decide the stored field names. Entries are
 * matched by product_id on save and by id on removal, and the PaymentApis callbacks write back
 * only when the response status is 0. The stored value must parse as a JSON array, or the
 * JSONArray constructor throws.
 */
package com.prirevo.x_payment3.models

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.prirevo.x_payment3.PaymentPH
import com.prirevo.x_payment3.api.PaymentApis
import com.prirevo.x_payment3.models.enums.AppModuleType
import com.prirevo.x_payment3.models.gson_adapter.LicenseGsonAdapter
import com.prirevo.x_utils.X_ModulesPh
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class License {

    @SerializedName("id")
    var licenseId: Int = 0

    @SerializedName("expire_date")
    var expireDate: Long = 0

    @SerializedName("is_verified")
    var isVerified = false

    @SerializedName("is_offline")
    var isOffline = false

    /**
     * isModuleActive compares this string to an enum value exactly, while the other functions
     * uppercase it and look it up by constant name.
     */
    @SerializedName("app_module")
    var appModule: String = AppModuleType.APP_ACTIVATION.value

    /**
     * Read from Payment when the instance is built, like appId below.
     */
    @SerializedName("mobile")
    var mobile: String = Payment.userNumber

    @SerializedName("product_id")
    var productId: String = ""

    @SerializedName("app_id")
    var appId: String = Payment.appId

    init {
        Date().time
    }

    fun setReservedInt(reservedInt: Int) {

    }

    fun setReservedFlag(reservedFlag: Boolean) {

    }

    fun setReservedFlagTwo(reservedFlag: Boolean) {

    }

    fun setReservedLong(reservedLong: Long) {

    }

    fun setReservedLongTwo(reservedLong: Long) {

    }

    fun setReservedText(reservedLong: String) {

    }

    fun setReservedFlagThree(reservedFlag: Boolean) {

    }

    fun setReservedLongThree(reservedLong: Long) {

    }

    fun setReservedTextTwo(reservedLong: String) {

    }



    companion object {
        /**
         * Removes the first entry with the same product_id, then appends the new one; e.g. stored
         * entries for products a and b plus a new a give b followed by the new a.
         */
        fun saveLicense(license: License) {
            val licenses = JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2"))
            for (i in 0 until licenses.length()) {
                val _license = licenses.getJSONObject(i)

                // get throws JSONException for an entry without product_id.
                if (_license["product_id"] == license.productId) {
                    // The loop bound was fixed before removal, so going on would index past the
                    // shortened array.
                    licenses.remove(i)
                    break
                }
            }

            // Plain Gson writes the serialized names, such as product_id, that the comparison
            // above reads.
            licenses.put(JSONObject(Gson().toJson(license)))
            PaymentPH.saveValue("LICENSES_DATA_2", JSONArray().toString())
            PaymentPH.saveValue("LICENSES_DATA_2", licenses.toString())
        }

        fun parseLicenseString(licenseStr: String) {
            val license = GsonBuilder().apply {
                registerTypeAdapter(License::class.java, LicenseGsonAdapter())
            }.create().fromJson(licenseStr, License::class.java) as License
            saveLicense(license)
        }

        fun migrateLegacyLicense() {
            // The legacy text is only tested for emptiness; its content is not parsed.
            val licenseStr = X_ModulesPh.getString("LICENSE_DATA").replace("\\", "")
            if (licenseStr.isNotEmpty()) {
                // Default fields apply, so productId is empty and app_module is APP_ACTIVATION;
                // the offline flag lets verifyOfflineLicenses send it to the server.
                val license = License()
                license.isOffline = true

                saveLicense(license)
                X_ModulesPh.saveValue("LICENSE_DATA", "")
            }
        }

        fun parseLicenses(licenseJsonArr: JSONArray): ArrayList<License> {
            val licenses = ArrayList<License>()
            for (i in 0 until licenseJsonArr.length()) {
                // getString yields each object element's JSON text for Gson to parse.
                licenses.add(GsonBuilder().apply {
                    registerTypeAdapter(License::class.java, LicenseGsonAdapter())
                }.create().fromJson(licenseJsonArr.getString(i), License::class.java))
            }

            return licenses
        }

        fun parseLicenseObject(licenseJson: JSONObject): License {
            return GsonBuilder().apply {
                registerTypeAdapter(License::class.java, LicenseGsonAdapter())
            }.create().fromJson(licenseJson.toString(), License::class.java) as License
        }

        fun hasLicenseForModule(appModuleType: AppModuleType): Boolean {
            // Parsing comes before the early return, so unparseable storage throws even for
            // APP_ACTIVATION.
            val licenses = parseLicenses(JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2")))
            // This when has no else, so these three are all the constants; TEAM_ACTIVATION and
            // TEMPLATE_ACTIVATION need a stored app activation.
            val neededModuleType = when (appModuleType) {
                AppModuleType.APP_ACTIVATION -> null
                AppModuleType.TEAM_ACTIVATION, AppModuleType.TEMPLATE_ACTIVATION -> AppModuleType.APP_ACTIVATION
            } ?: return true

            return licenses.find {
                // valueOf throws IllegalArgumentException if the uppercased app_module names no
                // constant.
                AppModuleType.valueOf(it.appModule.uppercase()) == neededModuleType
            }?.run { true } ?: false
        }

        fun extractLicensesFromHtml(htmlStr: String): String? {
            // Group 1 runs from "var result = " to the first semicolon, so a semicolon inside that
            // JSON truncates it and JSONObject throws.
            val regex = "<script[\\s\\S]*?>[\\s\\S]*?var result = ([\\s\\S]*?);[\\s\\S]*?<\\/script>".toRegex()
            val match = regex.find(htmlStr, 0)
            if (match != null && match.groupValues.isNotEmpty()) {
                val json = JSONObject(match.groupValues[1])
                // JSONObject reads a bare 0 as Integer, so only a numeric 0 passes, not a quoted
                // "0".
                if (json.has("status") and (json["status"] == 0)) {
                    return json.getString("licenses")
                }

            }

            return null
        }

        fun isModuleActive(appModuleType: AppModuleType): Boolean {
            // Without a purchase status every module counts as active
            val purchaseStatus = PaymentPH.getStoredValue("PURCHASE_STATUS")
            // toBoolean is true only for "true" in any letter case.
            if (!purchaseStatus.toBoolean()) {
                return true
            }

            val licenses = parseLicenses(JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2")))

            // Exact, case-sensitive match on the first license for this module; no match reaches
            // the final return false.
            licenses.find {
                appModuleType.value == it.appModule
            }?.let {
                return if (hasLicenseForModule(appModuleType)) {
                    // An expire_date of 0 means no expiry; otherwise the current epoch
                    // milliseconds must be below it, e.g. expiry 1000 is active at 999 but not at
                    // 1000.
                    if (it.expireDate == 0L) {
                        true
                    } else {
                        val currentTime = Date().time
                        currentTime < it.expireDate
                    }
                } else {
                    false
                }
            } ?: return false
        }

        fun removeLicense(context: Context, licenseId: Int, remote: Boolean) {
            // Cleared on every call, whether or not licenseId is found.
            if (X_ModulesPh.getString("LICENSE_DATA").isNotEmpty()) {
                X_ModulesPh.saveValue("LICENSE_DATA", "")
            }

            val arr = JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2"))
            for (i in 0 until arr.length()) {
                val license = arr.getJSONObject(i)
                // getInt throws if an entry lacks id; only the first match is handled.
                if (license.getInt("id") == licenseId) {
                    if (remote) {
                        // The callback removes index i from this same array object and saves it
                        // only if the server returns status 0.
                        PaymentApis.removeLicense(
                            context, licenseId,
                            license.getString("product_id"),
                            license.getString("mobile"),
                            {
                                if (it.getInt("status") == 0) {
                                    Log.i("Test", "removeLicense: $it")
                                    arr.remove(i)
                                    PaymentPH.saveValue("LICENSES_DATA_2", arr.toString())
                                }
                            }
                        )
                    } else {
                        arr.remove(i)
                        PaymentPH.saveValue("LICENSES_DATA_2", arr.toString())
                    }

                    break
                }
            }
        }

        fun syncUnverifiedLicenses(context: Context) {
            val licenses = parseLicenses(JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2")))
            licenses.forEach { license ->
                if (!license.isVerified) {
                    // Only starts the requests; nothing is saved here.
                    PaymentApis.verifyLicense(context, license.licenseId, license.mobile,
                        license.productId, Payment.appName)
                }
            }
        }

        fun verifyOfflineLicenses(context: Context) {
            val licenses = parseLicenses(JSONArray(PaymentPH.getStoredValue("LICENSES_DATA_2")))
            licenses.forEach { license ->
                if (license.isOffline) {
                    PaymentApis.addOfflineLicense(context,
                        AppModuleType.valueOf(license.appModule.uppercase()), license.mobile) {
                        // On status 0 the returned license is marked verified and saved, replacing
                        // the stored entry with its product_id.
                        if (it.get("status") == 0) {
                            val verifiedLicense = parseLicenseObject(it.getJSONObject("license"))
                            verifiedLicense.isVerified = true
                            saveLicense(verifiedLicense)
                        }
                    }
                }
            }
        }
    }
}
