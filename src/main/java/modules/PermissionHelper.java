/*
 * Asks the user for any runtime permissions not yet granted, showing an explanation dialog first
 * and only then starting the permission library's request. The constructor does all the work: it
 * filters the list, then either calls the granted listener at once or shows the dialog built by
 * createExplainDialog, whose confirm button starts Permissions.check. The library's outcomes go to
 * the optional listeners, and a built-in dialog takes the place of any null listener. The
 * dark-theme flag is read as a string from X_ModulesPh each time a dialog is built.
 */
package modules;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import java.util.ArrayList;

public class PermissionHelper {
    /**
     * Context passed to every listener and dialog, in place of the context the library hands to
     * its handler.
     */
    Context context;

    // Permission functions definition
    public interface OnGrantedListener {
        void onGranted();
    }

    /**
     * Receives the permissions refused in this request; when no listener is given, the explanation
     * dialog is shown again.
     */
    public interface OnDeniedListener {
        void onDenied(Context context, ArrayList<String> deniedPermissions);
    }

    /**
     * Optional; when null, the just-blocked outcome is ignored.
     */
    public interface OnJustBlockedListener {
        void onJustBlocked(Context context, ArrayList<String> justBlockedList,
                ArrayList<String> deniedPermissions);
    }

    /**
     * Optional; when null, an AlwaysDeny dialog with the title and explain text is shown instead.
     */
    public interface OnBlockedListener {
        void onBlocked(Context context, ArrayList<String> blockedList);
    }

    /**
     * Description : Use for getting Permissions
     *
     * @param context            :The Activity or context
     * @param title              :the title of permission request
     * @param explain            :the description shown if permission is always blocked
     * @param permissionList     :the permissions need to be check
     * @param grantedListener    :the callback that fire if permission is granted
     * @param deniedListener     :the callback that fire if permission is denied
     * @param justBlockedListener:the callback that fire if permission is just blocked
     * @param blockedListener    :the callback that fire if permission is always blocked
     */
    public PermissionHelper(Context context, String title, String explain,
            String[] permissionList, OnGrantedListener grantedListener,
            OnDeniedListener deniedListener, OnJustBlockedListener justBlockedListener,
            OnBlockedListener blockedListener) {
        this.context = context;
        // Keeps only non-null permissions that are still missing; with {CAMERA, null, STORAGE} and
        // CAMERA already granted, the list becomes {STORAGE}.
        ArrayList<String> validPermissionList = new ArrayList<>();
        for (String permission : permissionList) {
            if (permission != null && ContextCompat.checkSelfPermission(this.context,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                validPermissionList.add(permission);
            }
        }
        // Writes the filtered permissions over the front of the caller's array in place; entries
        // past the filtered count keep their earlier values.
        for (int i = 0; i < validPermissionList.size(); i++) {
            permissionList[i] = validPermissionList.get(i);
        }
        // With nothing missing, no dialog or request appears and grantedListener runs
        // synchronously, before the constructor returns.
        if (validPermissionList.size() > 0) {
            createExplainDialog(this.context, title, () -> {
                // The request starts only after the user taps the explanation dialog's button, and
                // asks only for the filtered permissions.
                Permissions.check(this.context, validPermissionList.toArray(new String[0]), null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        grantedListener.onGranted();
                    }

                    @Override
                    public void onJustBlocked(Context context,
                            ArrayList<String> justBlockedList,
                            ArrayList<String> deniedPermissions) {
                        if (justBlockedListener != null) {
                            // The helper's own context is forwarded rather than the one the
                            // library passes in.
                            justBlockedListener.onJustBlocked(PermissionHelper.this.context,
                                    justBlockedList, deniedPermissions);
                        }
                    }

                    @Override
                    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                        if (blockedListener != null) {
                            blockedListener.onBlocked(PermissionHelper.this.context, blockedList);
                        } else {
                            new PublicDialogs.AlwaysDeny(PermissionHelper.this.context, title,
                                    explain, Boolean.parseBoolean(X_ModulesPh.Companion.getString(
                                            "DARK_THEME"))).show();
                        }
                        return true;
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        if (deniedListener != null) {
                            deniedListener.onDenied(PermissionHelper.this.context,
                                    deniedPermissions);
                        } else {
                            // Re-shows the explanation with an empty confirm action, so its button
                            // only closes it and no new request is made.
                            createExplainDialog(PermissionHelper.this.context, title,
                                    () -> {
                                    }).show();
                        }
                    }
                });
            }).show();
        } else grantedListener.onGranted();
    }

    public static Dialog createExplainDialog(Context context, String title,
            PublicDialogs.PermissionExplainCallBack callBack) {
        // The setting is stored as a string; only the exact lowercase value "true" picks the dark
        // style, while Boolean.parseBoolean used elsewhere also accepts other casings.
        String mode = X_ModulesPh.Companion.getString("DARK_THEME");
        @StyleRes int theme =
                mode.equals("true") ? R.style.dialog_dark_theme : R.style.dialog_default_theme;
        Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_permission_explain);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background with full-screen layout leaves all visible drawing to
        // the layout itself.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);


        TextView descriptionTV = dialog.findViewById(R.id.pop_permission_explain_desc);
        TextView okTV = dialog.findViewById(R.id.pop_permission_explain_ok_btn);

        // The localized template takes the title through its format placeholder.
        String description =
                String.format(context.getResources().getString(R.string.permission_explain_desc),
                        title);

        // Span indices come from the unconverted description, so they line up only while digit
        // conversion keeps the length unchanged. Both the title and the literal ALLOW must appear
        // in the text, since indexOf returns -1 otherwise and setSpan refuses a negative start.
        // Example: a 7-character title at index 12 is coloured from 12 to 19; ALLOW always covers
        // five characters.
        Spannable fullDescription =
                new SpannableString(PublicModules.toPersianDigits(description));
        fullDescription.setSpan(new ForegroundColorSpan(Color.parseColor("#36B19E")),
                description.indexOf(title), description.indexOf(title) + title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fullDescription.setSpan(new ForegroundColorSpan(Color.parseColor("#36B19E")),
                description.indexOf("ALLOW"), description.indexOf("ALLOW") + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionTV.setText(fullDescription);
        // The dialog closes before onConfirm runs, so the work the callback starts happens with
        // this dialog already gone.
        okTV.setOnClickListener(v -> {
            dialog.dismiss();
            callBack.onConfirm();
        });
        return dialog;
    }
}
