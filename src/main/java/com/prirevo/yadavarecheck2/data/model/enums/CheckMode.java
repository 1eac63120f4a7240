/*
 * Converts a check's mode between a string key, an integer index, a Persian title and a hex
 * display color. All four methods are static lookups with no shared state, and each maps inputs it
 * does not know to a fallback instead of failing.
 */
package com.prirevo.yadavarecheck2.data.model.enums;

public class CheckMode {

    /**
     * MUST MATCH THIS WITH [KEY][getModeKey][getModeTitle][getModeColor][getModeIndex]
     */
    public static int getModeIndex(String key) {
        // An unknown key such as "OTHER" returns -1. A null key throws NullPointerException,
        // because switching on a null String does that.
        int modeIndex = -1;
        switch (key) {
            case "PAY":
                modeIndex = 0;
                break;
            case "RECEIVE":
                modeIndex = 1;
                break;
            case "ALL":
                modeIndex = 2;
                break;
        }
        return modeIndex;
    }

    /**
     * Only 0 and 1 map to their own keys, -1 maps to "UNKNOWN", and every other index maps to
     * "ALL". For example, 2 and 7 both give "ALL", and -5 also gives "ALL".
     */
    public static String getModeKey(int index) {
        String key = "UNKNOWN";
        switch (index) {
            case 0:
                key = "PAY";
                break;
            case 1:
                key = "RECEIVE";
                break;
            case -1:
                key = "UNKNOWN";
                break;
            default:
                key = "ALL";
                break;
        }
        return key;
    }

    /**
     * An unknown key gives an empty title, so callers get blank text rather than an error.
     */
    public static String getModeTitle(String key) {
        String mode;

        switch (key) {
            case "PAY":
                mode = "پرداختی";
                break;
            case "RECEIVE":
                mode = "دریافتی";
                break;
            case "ALL":
                mode = "همه";
                break;

            default:
                mode = "";
        }

        return mode;
    }

    /**
     * "ALL" has no color of its own and falls to the same gray as unknown keys.
     */
    public static String getModeColor(String mode) {
        String color;
        switch (mode) {
            case "RECEIVE":
                color = "#64DD17";
                break;
            case "PAY":
                color = "#FF3D00";
                break;
            default:
                color = "#808080";
                break;
        }
        return color;
    }
}
