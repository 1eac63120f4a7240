/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric crash reporting, a remote service not
 * served by any registry): keys and caught exceptions go to the device log instead.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }
}
