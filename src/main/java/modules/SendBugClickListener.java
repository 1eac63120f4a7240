/*
 * Click handler shared by the bug-report dialog's email, chat and cancel containers, telling them
 * apart by view identity. Email asks for storage permissions through PermissionHelper and sends
 * the support email once they are granted; chat opens a messaging link when the chat app is
 * installed and otherwise opens the dialer.
 */
package modules;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirevo.lib_modules.R;

public final class SendBugClickListener implements View.OnClickListener {
    public SendBugClickListener(Context context, String appName, String userNumber,
            String versionCode, String versionName, String storeCode, String dbName,
            ConstraintLayout sendEmail,
            ConstraintLayout sendChatWhatsapp, ConstraintLayout cancel, Dialog dialog) {
        this.context = context;
        this.appName = appName;
        this.userNumber = userNumber;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.storeCode = storeCode;
        this.dbName = dbName;
        this.emailLayout = sendEmail;
        this.chatLayout = sendChatWhatsapp;
        this.cancelLayout = cancel;
        this.dialog = dialog;
    }

    private final Context context;
    private final String appName;
    private final String userNumber;
    private final String versionCode;
    private final String versionName;
    private final String storeCode;
    private final String dbName;
    private final ConstraintLayout emailLayout;
    private final ConstraintLayout chatLayout;
    private final ConstraintLayout cancelLayout;
    private final Dialog dialog;

    public final void onClick(View view) {
        if (view.equals(emailLayout)) {
            // Both storage permissions are requested; if both are already granted,
            // PermissionHelper calls sendSupportEmail straight away without any dialog.
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The three null listeners make PermissionHelper use its own dialogs for denied and
            // blocked outcomes and ignore the just-blocked one.
            new PermissionHelper(context, context.getString(R.string.pop_send_bug_and_message_title),
                    PublicModules.buildPermissionDeniedMessage(context, "Storage", appName,
                            context.getString(R.string.pop_send_bug_and_message_title)),
                    permissions, () -> PublicModules.sendSupportEmail(context, appName,
                    userNumber, versionCode, versionName, storeCode, dbName), null, null,
                    null);
        }
        if (view.equals(chatLayout)) {
            String url = "https://api.whatsapp.com/send?phone=" + "+98 9000000000";
            try {
                PackageManager pm = context.getPackageManager();
                // Serves only as an installed check: getPackageInfo throws NameNotFoundException
                // when the chat app's package is absent, which switches to the dial intent.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent chatIntent = new Intent(Intent.ACTION_VIEW);
                chatIntent.setData(Uri.parse(url));
                context.startActivity(chatIntent);
            } catch (PackageManager.NameNotFoundException e) {
                // The fallback dials the same number instead of opening a chat.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + "+98 9000000000"));
                context.startActivity(phoneIntent);
            }
        }
        // Cancel only dismisses; the email and chat choices leave the dialog open.
        if (view.equals(cancelLayout))
            dialog.dismiss();
    }
}
