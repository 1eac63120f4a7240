/*
 * Holds one SharedPreferences file and its editor in static fields, fills in default values on
 * first start, and offers string and string-list reads and writes over them. init must run before
 * any other method, because both fields stay null until then. init also starts the shared module
 * and payment preference helpers under the same file name.
 */
package com.prirevo.yadavarecheck2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_utils.X_ModulesPh;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class PreferencesHelper {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences preferences;

    /**
     * Returns the stored set as a list. A missing key gives an empty list, and the order follows
     * the set, not the order the values were saved in.
     */
    public static ArrayList<String> getStringList(String key) {
        ArrayList<String> strings = new ArrayList<>();
        Set<String> set = preferences.getStringSet(key, new HashSet<String>());
        strings.addAll(set);
        return strings;
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, so callers cannot tell it apart from a stored
        // empty value.
        return preferences.getString(key, "");
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getResources().getString(R.string.yadavar_shared_preferences), 0);
        editor = preferences.edit();
        // Each default is written only when its key is absent, so values saved on earlier runs
        // survive every later call to init.
        if (!preferences.contains("LAST_CHECK_SORT_SAVED")) putString("LAST_CHECK_SORT_SAVED", "OLDEST_CHECK");
        if (!preferences.contains("LAST_DATE_PICKER_TYPE")) putString("LAST_DATE_PICKER_TYPE", "");
        if (!preferences.contains("SHOW_WITHOUT_CHECK_MONTHS")) putString("SHOW_WITHOUT_CHECK_MONTHS", "true");
        if (!preferences.contains("APP_AMOUNT")) putString("APP_AMOUNT", "");
        if (!preferences.contains("CLOUD_ERROR")) putString("CLOUD_ERROR", "1");
        if (!preferences.contains("CHECK_TYPE")) putString("CHECK_TYPE", "RECEIVE");
        if (!preferences.contains("APP_DIRECTORY"))
            putString("APP_DIRECTORY", new File(Environment.getExternalStorageDirectory(), "Document/Yadavar_Reports").getAbsolutePath());
        if (!preferences.contains("TURN_OVER_MODE"))
            putString("TURN_OVER_MODE", String.valueOf(1));
        if (!preferences.contains("CHECK_BACK_NUMBER"))
            putString("CHECK_BACK_NUMBER", "100");
        if (!preferences.contains("CHECK_BACK_NUMBER_SHOWED"))
            putString("CHECK_BACK_NUMBER_SHOWED", "0");

        if (!preferences.contains("DASHBOARD_FIRST_ATTEMPT"))
            putString("DASHBOARD_FIRST_ATTEMPT", "0");
        if (!preferences.contains("CHECK_REMINDER_FIRST_ATTEMPT"))
            putString("CHECK_REMINDER_FIRST_ATTEMPT", "0");
        if (!preferences.contains("CHECK_lIST_FIRST_ATTEMPT"))
            putString("CHECK_lIST_FIRST_ATTEMPT", "0");
        if (!preferences.contains("REPORT_FIRST_ATTEMPT"))
            putString("REPORT_FIRST_ATTEMPT", "0");
        if (!preferences.contains("SPENT_TO_STATE_FIRST_ATTEMPT"))
            putString("SPENT_TO_STATE_FIRST_ATTEMPT", "0");
        if (!preferences.contains("DASHBOARD_FIRST_ATTEMPT_FINISHED"))
            putString("DASHBOARD_FIRST_ATTEMPT_FINISHED", "0");
        if (!preferences.contains("SCHEDULED_NOTIFICATIONS"))
            putString("SCHEDULED_NOTIFICATIONS", new JSONObject().toString());

        if (!preferences.contains("LAST_FILTER_SAVED"))
            putStringList("LAST_FILTER_SAVED", new ArrayList<String>(Arrays.asList("PENDING", "PASSED", "REVOKED", "REJECTED", "SPENT", "GUARANTEE")));

        // Passes the same preference file name to the module helper, with "fa" as its language
        // argument.
        X_ModulesPh.Companion.init(context, context.getResources().getString(R.string.yadavar_shared_preferences), "fa", false);
        PaymentPH.Companion.init(context, null);
        editor.apply();

    }

    /**
     * Values are stored as a set, so duplicates collapse and order is lost: ["A","A","B"] reads
     * back as two entries.
     */
    public static void putStringList(String key, ArrayList<String> values) {
        Set<String> set = new HashSet<>(values);
        editor.putStringSet(key, set);
        editor.apply();
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so each
        // put is visible to the next read without blocking.
        editor.putString(key, value);
        editor.apply();
    }
}
