/*
 * Converts a check's state between an integer index, a string key, a Persian title and a hex
 * display color, using static lookups with no shared state. The index order 0 to 5 is REJECTED,
 * PASSED, PENDING, SPENT, REVOKED, GUARANTEE, so stored indexes depend on it staying fixed.
 */
package com.prirevo.yadavarecheck2.data.model.enums;

public class CheckState {

    /**
     * MUST MATCH THIS WITH [KEY][getStateKey][getStateTitle][getStateColor]
     */
    public static String getStateKey(int index) {
        // Any index outside 0 to 5 keeps "UNKNOWN". For example, 6 or -1 both return "UNKNOWN".
        String key = "UNKNOWN";
        switch (index) {
            case 0:
                key = "REJECTED";
                break;
            case 1:
                key = "PASSED";
                break;
            case 2:
                key = "PENDING";
                break;
            case 3:
                key = "SPENT";
                break;
            case 4:
                key = "REVOKED";
                break;
            case 5:
                key = "GUARANTEE";
                break;
        }
        return key;
    }

    /**
     * "UNKNOWN" and any other unlisted key give an empty title. A null key throws
     * NullPointerException, as any switch on a null String does.
     */
    public static String getStateTitle(String state) {
        String title;
        switch (state) {
            case "REJECTED":
                title = "برگشتی";
                break;
            case "PASSED":
                title = "پاس شده";
                break;
            case "PENDING":
                title = "در انتظار";
                break;
            case "SPENT":
                title = "خرج شده";
                break;
            case "REVOKED":
                title = "ابطال شده";
                break;
            case "GUARANTEE":
                title = "ضمانت";
                break;
            default:
                title = "";
        }
        return title;
    }

    /**
     * REJECTED uses the same red as PAY in CheckMode, and unknown keys fall back to gray.
     */
    public static String getStateColor(String state) {
        String color;
        switch (state) {
            case "REJECTED":
                color = "#FF3D00";
                break;
            case "PASSED":
                color = "#00C853";
                break;
            case "REVOKED":
                color = "#D0021B";
                break;
            case "PENDING":
                color = "#FF8B25";
                break;
            case "SPENT":
                color = "#512DA8";
                break;
            case "GUARANTEE":
                color = "#0F6EDB";
                break;
            default:
                color = "#808080";
                break;
        }
        return color;
    }


}
