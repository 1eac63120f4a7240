package com.prirevo.x_inappmessaing;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Preferences of in-app messaging: the stored campaigns and the campaign ids received by push,
 * each kept as a JSON array string.
 */
public class X_InAppMessagingPH {
    private static SharedPreferences sharedPreferences;

    /**
     * Must run before the other members.
     */
    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("X_InAppMessagingPref", Context.MODE_PRIVATE);
    }

    /**
     * An absent or unreadable value reads as an empty array.
     */
    public static JSONArray getJsonArray(String key) {
        try {
            return new JSONArray(sharedPreferences.getString(key, "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
