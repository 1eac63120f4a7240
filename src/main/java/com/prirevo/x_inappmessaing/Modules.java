package com.prirevo.x_inappmessaing;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number helpers of the message screens, which are Persian: digits are shown as Persian digits.
 */
public class Modules {

    /**
     * Replaces every ASCII digit with its Persian digit; "1402/05/01" becomes "۱۴۰۲/۰۵/۰۱".
     */
    public static String localizeDigits(String text) {
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < builder.length(); i++) {
            char c = builder.charAt(i);
            if (c >= '0' && c <= '9') builder.setCharAt(i, (char) ('\u06f0' + (c - '0')));
        }
        return builder.toString();
    }

    /**
     * Groups the digits of a whole number by thousands and localizes them; "12345" becomes
     * "۱۲,۳۴۵".
     */
    public static String formatNumber(String number) {
        return localizeDigits(NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(number)));
    }
}
