/*
 * Stand-in for com.nabinbhandari.android.permissions.Permissions (Android Permissions library,
 * not served by any registry): checks runtime permissions for real and asks the system for the
 * missing ones through a headless fragment of the calling activity, then answers the handler:
 * onGranted when all are granted, onJustBlocked for permissions blocked in this request, onDenied
 * for plain refusals, onBlocked when all refused ones were blocked before. The rationale text and
 * Options are not used (callers pass null).
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class Permissions {

    public static class Options {
    }

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        Context base = context;
        while (!(base instanceof FragmentActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof FragmentActivity)) {
            // Only an activity can show the system request.
            handler.onDenied(context, missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.handler = handler;
        ((FragmentActivity) base).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permissions-request").commitAllowingStateLoss();
    }

    /** Asks for the permissions once it is created and reports the answer to the handler. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;
        private final ArrayList<String> noRationale = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) {
                // Recreated by the system after the request's owner was gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            for (String permission : permissions) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    noRationale.add(permission);
                }
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
            Context context = requireContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (asked.length == 0) {
                denied.add(permissions[0]);
            }
            if (denied.isEmpty()) {
                handler.onGranted();
                return;
            }
            ArrayList<String> blocked = new ArrayList<>();
            ArrayList<String> justBlocked = new ArrayList<>();
            ArrayList<String> justDenied = new ArrayList<>();
            for (String permission : denied) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    justDenied.add(permission);
                } else {
                    blocked.add(permission);
                    if (!noRationale.contains(permission)) {
                        justBlocked.add(permission);
                    }
                }
            }
            if (!justBlocked.isEmpty()) {
                handler.onJustBlocked(context, justBlocked, denied);
            } else if (!justDenied.isEmpty()) {
                handler.onDenied(context, denied);
            } else if (!handler.onBlocked(context, blocked)) {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)));
            }
        }
    }
}
