/*
 * Converts digits between Persian and ASCII forms with ten chained replacements and leaves every
 * other character unchanged.
 */
package com.prirevo.x_language_helper

class X_LanguageHelper {
    companion object{
        /**
         * Each Persian digit becomes its ASCII counterpart, so ۱۲a becomes 12a. The order of the
         * replacements does not matter, because no output character is also an input digit.
         */
        fun toEnglishDigits(persianDigit: String): String {
            var persianDigit = persianDigit
            persianDigit = persianDigit.replace("۰", "0")
            persianDigit = persianDigit.replace("۱", "1")
            persianDigit = persianDigit.replace("۲", "2")
            persianDigit = persianDigit.replace("۳", "3")
            persianDigit = persianDigit.replace("۴", "4")
            persianDigit = persianDigit.replace("۵", "5")
            persianDigit = persianDigit.replace("۶", "6")
            persianDigit = persianDigit.replace("۷", "7")
            persianDigit = persianDigit.replace("۸", "8")
            persianDigit = persianDigit.replace("۹", "9")
            return persianDigit
        }

        /**
         * Works as the mirror of toEnglishDigits: 305 becomes ۳۰۵, and an empty string comes back
         * empty.
         */
        fun toPersianDigits(englishDigit: String): String {
            var englishDigit = englishDigit
            englishDigit = englishDigit.replace("0", "۰")
            englishDigit = englishDigit.replace("1", "۱")
            englishDigit = englishDigit.replace("2", "۲")
            englishDigit = englishDigit.replace("3", "۳")
            englishDigit = englishDigit.replace("4", "۴")
            englishDigit = englishDigit.replace("5", "۵")
            englishDigit = englishDigit.replace("6", "۶")
            englishDigit = englishDigit.replace("7", "۷")
            englishDigit = englishDigit.replace("8", "۸")
            englishDigit = englishDigit.replace("9", "۹")
            return englishDigit
        }
    }
}
