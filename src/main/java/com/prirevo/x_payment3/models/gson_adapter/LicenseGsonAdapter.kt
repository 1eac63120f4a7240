/*
 * Turns a JSON object describing a license into a License through Gson's streaming reader. read
 * walks the keys once, maps each known key onto a License setter or property, and skips unknown
 * keys. Timestamp fields go through parseTime, which accepts the text pattern, a raw millisecond
 * count or "0". write leaves the output untouched.
 */
package com.prirevo.x_payment3.models.gson_adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.prirevo.x_payment3.models.License
import com.prirevo.x_payment3.models.enums.AppModuleType
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LicenseGsonAdapter : TypeAdapter<License>() {
    override fun write(out: JsonWriter?, value: License?) {
    }


    // "0" means no date; values that don't match the pattern are read as epoch millis.
    private fun parseTime(
        s: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ss",
        zone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Long {
        if (s == "0") {
            return 0
        }
        var timeValue: Long = 0
        try {
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            // The pattern is read in the given zone, UTC unless another is passed, so the same
            // text gives the same millis on any device.
            format.timeZone = zone
            timeValue = format.parse(s).time
        } catch (e: ParseException) {
            // For example "1500" fails the pattern and becomes 1500. Text that neither matches nor
            // is numeric makes toLong throw NumberFormatException, which nothing in read catches.
            timeValue = Date(s.toLong()).time
        }
        return timeValue
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): License {
        // name keeps the last key read, so the when below matches each value against the key
        // before it.
        var name = ""
        val license = License()
        // A null reader returns a License with only its default field values.
        if (reader != null) {
            reader.beginObject()

            while (reader.hasNext()) {
                if (reader.peek() === JsonToken.NAME) {
                    name = reader.nextName()
                }
                reader.peek()
                // Each branch must consume exactly one value, or the reader falls out of step with
                // the key/value pairs. A JSON null in a string, int or boolean field makes the
                // next call throw IllegalStateException.
                when (name) {
                    "license_title" -> {
                        license.setReservedTextTwo(reader.nextString())
                    }

                    "active" -> {
                        license.setReservedFlag(reader.nextBoolean())
                    }

                    "app_id" -> {
                        license.appId = reader.nextString()
                    }

                    "mobile" -> {
                        license.mobile = reader.nextString()
                    }

                    "last_activation_at" -> {
                        license.setReservedLongTwo(parseTime(reader.nextString()))
                    }

                    "revoked_at" -> {
                        license.setReservedLongThree(parseTime(reader.nextString()))
                    }

                    "last_activation_device_id" -> {
                        license.setReservedText(reader.nextString())
                    }

                    "expire_date" -> {
                        license.expireDate = parseTime(reader.nextString())
                    }

                    "is_offline" -> {
                        license.isOffline = reader.nextBoolean()
                    }

                    "id" -> {
                        license.licenseId = reader.nextInt()
                    }

                    "app_module" -> {
                        // The text is upper-cased and looked up by constant name, so "x" must
                        // match a constant named X, or IllegalArgumentException is thrown. The
                        // enum's value is stored, not the constant.
                        license.appModule =
                            AppModuleType.valueOf(reader.nextString().uppercase(Locale.getDefault()))
                                .value
                    }

                    "activation_count" -> {
                        license.setReservedInt(reader.nextInt())
                    }

                    "created_at" -> {
                        license.setReservedLong(parseTime(reader.nextString()))
                    }

                    "client_activated" -> {
                        license.setReservedFlagTwo(reader.nextBoolean())
                    }

                    "is_verified" -> {
                        license.isVerified = reader.nextBoolean()
                    }

                    "product_id" -> {
                        license.productId = reader.nextString()
                    }

                    "is_migrated" -> {
                        license.setReservedFlagThree(reader.nextBoolean())
                    }

                    else -> reader.skipValue()
                }
            }
        }

        // Closes the object once hasNext reports no more pairs. This is skipped when reader is
        // null.
        reader?.endObject()

        return license
    }
}
