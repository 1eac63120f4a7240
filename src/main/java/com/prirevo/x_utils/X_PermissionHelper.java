/*
 * Asks for a set of runtime permissions with an explanation step in front. The constructor does
 * all the work: it collects the permissions not yet granted and runs the granted listener at once
 * if there are none. Otherwise it shows an explanation dialog whose OK button starts the system
 * request through the Permissions library. The library's outcome goes to the optional denied,
 * blocked and just-blocked listeners, with built-in dialogs as the fallback for denied and
 * blocked. showExplainDialog builds that styled dialog and can also be called on its own.
 */
package com.prirevo.x_utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.prirevo.x_language_helper.X_LanguageHelper;

import java.util.ArrayList;

public class X_PermissionHelper {
    /**
     * Kept so that listener callbacks and fallback dialogs use the caller's context rather than
     * the one the library passes in.
     */
    Context context;

    /**
     * grantedListener must not be null, since both the all-granted path and the library's
     * onGranted call it without a check; the other three listeners may be null. Null entries in
     * permissions are skipped.
     */
    public X_PermissionHelper(Context context, String title, String message, String[] permissions, OnGrantedListener grantedListener, OnDeniedListener deniedListener, OnJustBlockedListener justBlockedListener, OnBlockedListener blockedListener) {
        this.context = context;
        ArrayList<String> permissionsTemp = new ArrayList<>();
        for (String permission : permissions) {
            if (permission == null) continue;
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsTemp.add(permission);
            }
        }
        // Moves the permissions not yet granted to the front of the array
        for (int i = 0; i < permissionsTemp.size(); i++)
            permissions[i] = permissionsTemp.get(i);

        // For example, with CAMERA granted and two storage permissions missing, only the two
        // storage permissions are requested.
        if (permissionsTemp.size() > 0) {
            Dialog permissionExplainDialog = showExplainDialog(context, title, () -> Permissions.check(context, permissionsTemp.toArray(new String[0]), null, null, new PermissionHandler() {
                @Override
                public void onGranted() {
                    grantedListener.onGranted();
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermission) {
                    // Without a denied listener the explanation dialog is shown again, but its OK
                    // does nothing, so the request is not repeated.
                    if (deniedListener != null)
                        deniedListener.onDenied(X_PermissionHelper.this.context, deniedPermission);
                    else
                        showExplainDialog(X_PermissionHelper.this.context, title, () -> {
                        }).show();
                }

                @Override
                public boolean onBlocked(Context context, ArrayList<String> permanentlyDeniedPermissions) {
                    // Without a blocked listener an X_AcceptDialog shows the message. The dark
                    // theme flag is true only when the stored DARK_THEME string parses as true,
                    // and a missing value gives false.
                    if (blockedListener != null)
                        blockedListener.onBlocked(X_PermissionHelper.this.context, permanentlyDeniedPermissions);
                    else
                        new X_AcceptDialog(X_PermissionHelper.this.context, title, "", message, Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME"))).show();
                    return true;
                }

                @Override
                public void onJustBlocked(Context context, ArrayList<String> grantedPermission, ArrayList<String> deniedPermission) {
                    if (justBlockedListener != null)
                        justBlockedListener.onJustBlocked(X_PermissionHelper.this.context, grantedPermission, deniedPermission);
                }
            }));
            // Tapping outside the dialog dismisses it without calling the callback, so in that
            // case the request never starts.
            permissionExplainDialog.show();
        } else
            grantedListener.onGranted();
    }

    /**
     * The title argument is the text that gets highlighted. The
     * formatted description must contain both this text and "ALLOW", or setSpan is given a -1
     * offset.
     */
    public static Dialog showExplainDialog(Context context, String title, X_Utils.Companion.PermissionExplainCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.x_pop_permission_explain);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent dialog window fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView descText = dialog.findViewById(R.id.pop_permission_explain_desc);
        TextView okButton = dialog.findViewById(R.id.pop_permission_explain_ok_btn);
        // The string resource is a format pattern filled with title. indexOf finds only the first
        // occurrence of title and of ALLOW.
        String desc = String.format(context.getResources().getString(R.string.permission_explain_desc), title);
        Spannable spannable = new SpannableString(X_LanguageHelper.Companion.toPersianDigits(desc));
        // The offsets come from desc but are applied to the localized text, so both must place
        // title and ALLOW at the same positions.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#36B19E")), desc.indexOf(title), desc.indexOf(title) + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 5 is the length of ALLOW.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#36B19E")), desc.indexOf("ALLOW"), desc.indexOf("ALLOW") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descText.setText(spannable);

        // The callback runs only from this button, after the dialog is dismissed.
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onPermissionExplain();
        });
        return dialog;
    }

    public interface OnGrantedListener {
        void onGranted();
    }

    public interface OnDeniedListener {
        void onDenied(Context context, ArrayList<String> deniedPermissions);
    }

    public interface OnJustBlockedListener {
        void onJustBlocked(Context context, ArrayList<String> justBlockedList,
                           ArrayList<String> deniedPermissions);
    }

    public interface OnBlockedListener {
        void onBlocked(Context context, ArrayList<String> blockedList);
    }
}
