/*
 * Stand-in for com.nabinbhandari.android.permissions.PermissionHandler (Android Permissions
 * library, not served by any registry): the answers to one Permissions.check call.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some permissions were refused; by default a short notice is shown. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every refused permission had been blocked ("don't ask again") before this request. Return
     * true when handled; false opens the app's settings page.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /** The user has just blocked some permissions in this request; by default treated as denied. */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        onDenied(context, deniedPermissions);
    }
}
