/*
 * Factory methods that build ready-to-show Dialogs for common screens: loading, rating, change
 * notes, update prompt, bug report, server and plain messages, and the permission-blocked notice.
 * Each method inflates a layout, picks the dark or default style from its flag, wires button
 * listeners and returns the dialog without showing it, leaving show() to the caller. Buttons that
 * leave the app build view Intents, which can be pinned to a store app's package chosen by the
 * storeName key. Rating and bug-report clicks go to RateUsClickListener and SendBugClickListener,
 * and the callback interfaces declared here carry results back to callers.
 */
package modules;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aurelhubert.simpleratingbar.SimpleRatingBar;
import com.prirevo.lib_modules.R;
import com.prirevo.x_language_helper.X_LanguageHelper;

public class PublicDialogs {
    /**
     * Uses the platform default style and ignores taps outside, so it stays up until the caller
     * dismisses it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_loading);
        dialog.setCanceledOnTouchOutside(false);

        // Transparent window background so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Builds the rating dialog; the submission and server request are handled by
     * RateUsClickListener, which reports the chosen rating through rateUsCallBack.
     */
    public static Dialog createRateUsDialog(Context context, int prevRate, String appId,
            String versionName, String storeName, String deviceId, String userNumber, String baseUrl,
            RateUsCallBack rateUsCallBack, boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;
        Dialog dialog;
        dialog = new Dialog(context, theme);
        dialog.setContentView(R.layout.pop_rate_us);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SimpleRatingBar ratingBar = dialog.findViewById(R.id.dialog_rate_us_ratingbar);
        TextView submit = dialog.findViewById(R.id.dialog_rate_us_submit);
        TextView cancel = dialog.findViewById(R.id.dialog_rate_us_cancel);

        // A stored rating of 0 is shown as 3 stars; any other value, such as 4, is shown
        // unchanged.
        ratingBar.setRating(prevRate == 0 ? 3 : prevRate);

        // One listener serves both buttons and tells them apart by view identity.
        RateUsClickListener listener = new RateUsClickListener(cancel, dialog, submit, context,
                ratingBar, appId, storeName, versionName, deviceId, userNumber, baseUrl,
                rateUsCallBack);
        cancel.setOnClickListener(listener);
        submit.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Uses the platform default style; the close button only dismisses.
     */
    public static Dialog createLatestChangeDialog(Context context, String message,
            String versionName) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.pop_latest_change);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView close = dialog.findViewById(R.id.pop_latest_change_close);
        TextView version = dialog.findViewById(R.id.pop_latest_change_version_text_view);
        TextView messageTV = dialog.findViewById(R.id.pop_latest_change_text);

        version.setText(versionName);
        messageTV.setText(message);
        close.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Prompt for a new version; the update button opens url, pinned to the store app named by
     * storeName when that key is known.
     */
    public static Dialog createUpdateDialog(Context context, String storeName, String versionName,
            String description, String url, boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;
        Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_update);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Bottom gravity, the slide-up animation and full width make the dialog appear as a sheet
        // along the screen's lower edge.
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.normalSlideUpDialogAnimation);
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView update = dialog.findViewById(R.id.dialog_update_update);
        TextView cancel = dialog.findViewById(R.id.dialog_update_cancel);
        TextView latestVersion = dialog.findViewById(R.id.dialog_update_title);
        TextView updateDesc = dialog.findViewById(R.id.dialog_update_description);
        // The version is run through toPersianDigits before being appended to the localized update
        // label.
        latestVersion.setText(context.getString(R.string.update) + " " + X_LanguageHelper
                .Companion.toPersianDigits(versionName));
        // Every "#" in the localized text is replaced by description; "Version # is out" with
        // "2.1" becomes "Version 2.1 is out".
        updateDesc.setText(
                context.getString(R.string.update_text).replace("#", description));
        // Fixed label that replaces whatever text the layout gives this button.
        update.setText("بروزرسانی");
        View.OnClickListener listener = view -> {
            // One listener serves both buttons by comparing the clicked view with each.
            if (view.equals(cancel)) {
                dialog.dismiss();
            }
            if (view.equals(update)) {
                // A blank or whitespace-only url just closes the dialog.
                if (url.trim().equals("")) {
                    dialog.dismiss();
                } else {
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Known store keys pin the intent to that store's package; any other key
                    // leaves it unpinned, so the system chooses a handler for the url.
                    switch (storeName) {
                        case "google" :
                            intent.setPackage("com.android.vending");
                            break;
                        case "bazaar" :
                            intent.setPackage("com.farsitel.bazaar");
                            break;
                        case "myket" :
                            intent.setPackage("ir.mservices.market");
                            break;
                    }
                    // When the pinned app is absent, startActivity throws
                    // ActivityNotFoundException, which is only logged; the dialog is dismissed
                    // either way.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }
        };
        cancel.setOnClickListener(listener);
        update.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Bug-report dialog offering email, chat or cancel; all three containers share one
     * SendBugClickListener, which holds the app details needed to compose the report.
     */
    public static Dialog createSendBugDialog(Context context, String appName, String userNumber,
            String versionCode, String versionName, String storeCode, String dbName,
            boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;
        Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_send_bug_and_message);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        ConstraintLayout sendEmail =
                dialog.findViewById(R.id.pop_send_bug_and_message_email_container);
        ConstraintLayout sendChatWhatsapp = dialog.findViewById(
                R.id.pop_send_bug_and_message_chat_in_whatsapp_container);
        ConstraintLayout cancel = dialog.findViewById(R.id.pop_send_bug_and_message_cancel_layout);
        SendBugClickListener listener = new SendBugClickListener(context, appName, userNumber,
                versionCode, versionName, storeCode, dbName, sendEmail, sendChatWhatsapp, cancel,
                dialog);
        sendChatWhatsapp.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        sendEmail.setOnClickListener(listener);
        return dialog;
    }

    /**
     * Bottom sheet showing a title and description passed in by the caller; close only dismisses.
     */
    public static Dialog createServerMessageDialog(Context context, String title, String description,
            boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;

        Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_server_message);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.normalSlideUpDialogAnimation);
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        TextView titleTV = dialog.findViewById(R.id.dialog_server_message_title);
        TextView messageTV = dialog.findViewById(R.id.dialog_server_message_description);
        TextView close = dialog.findViewById(R.id.dialog_server_message_close);

        titleTV.setText(title);
        messageTV.setText(description);

        close.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * Single-button dialog; onOk runs before the dismiss, and callBack is called without a null
     * check, so a caller must supply one.
     */
    public static Dialog createOkDialog(Context context, String title, String desc,
            OkDialogCallBack callBack, boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;

        Dialog dialog = new Dialog(context, theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_ok);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleTV = dialog.findViewById(R.id.pop_ok_title);
        TextView descriptionTV = dialog.findViewById(R.id.pop_ok_desc);

        TextView ok = dialog.findViewById(R.id.pop_ok_ok);

        titleTV.setText(title);
        descriptionTV.setText(desc);

        ok.setOnClickListener(view -> {
            callBack.onOk();
            dialog.dismiss();
        });
        return dialog;
    }

    public interface OkDialogCallBack {
        void onOk();
    }

    /**
     * Receives the bar's rating once the server returns a successful reply to a submission.
     */
    public interface RateUsCallBack {
        void onRated(int rating);
    }

    /**
     * Called by the explanation dialog's button after the dialog has dismissed itself.
     */
    public interface PermissionExplainCallBack {
        void onConfirm();
    }

    /**
     * Message dialog whose one button closes it and then, when uriString is not empty, opens that
     * URI.
     */
    public static Dialog createMessageDialog(Context context, MessageDialogTypes messageType,
            String titleText, String descriptionText, String uriString, String storeName,
            boolean isDarkTheme) {
        @StyleRes int theme =
                isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme;

        Dialog dialog = new Dialog(context, theme);
        dialog.setContentView(R.layout.pop_error_msg);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cancel = dialog.findViewById(R.id.dialog_error_msg_cancel);

        TextView title = dialog.findViewById(R.id.dialog_error_msg_title);
        TextView description = dialog.findViewById(R.id.dialog_error_msg_description);

        // ERROR and SUCCESS each set their own title colour and SUCCESS also recolours the
        // description; NORMAL and WARNING both fall to a black title.
        switch (messageType) {
            case ERROR :
                title.setTextColor(Color.parseColor("#f44336"));
                break;
            case SUCCESS :
                title.setTextColor(Color.parseColor("#29bf91"));
                description.setTextColor(Color.parseColor("#a5a5a5"));
                break;
            default :
                title.setTextColor(Color.BLACK);
        }
        title.setText(titleText);
        description.setText(descriptionText);

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            // An empty uriString means no follow-up, so the button only closes the dialog.
            if (!uriString.equals("")) {
                Intent intent = null;
                if (uriString.equals("market://details?id=" + context.getPackageName())) {
                    Log.i("Test", context.getPackageName());

                    switch (storeName) {
                        case "google" :
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.vending");
                            intent.setData(Uri.parse(uriString));
                            break;
                        case "bazaar" :
                            // This store key uses ACTION_EDIT where the other keys use
                            // ACTION_VIEW.
                            intent = new Intent(Intent.ACTION_EDIT);
                            intent.setPackage("com.farsitel.bazaar");
                            intent.setData(Uri.parse(uriString));
                            break;
                        case "myket" :
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("ir.mservices.market");
                            intent.setData(Uri.parse(uriString));
                            break;
                        default :
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(uriString));
                            break;
                    }

                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uriString));
                }
                // A missing handler is only logged; the dialog is already dismissed by then.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        return dialog;
    }

    /**
     * Message kinds that choose the colours in createMessageDialog, each printing its label
     * through toString.
     */
    public enum MessageDialogTypes {
        ERROR("Error"), NORMAL("Normal"), SUCCESS("Success"), WARNING("Warning");

        private final String label;

        MessageDialogTypes(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Shown when a permission stays blocked, offering a button that opens this app's system
     * details page, where permissions can be granted by hand.
     */
    public static class AlwaysDeny extends Dialog {
        public AlwaysDeny(@NonNull Context context, String title, String explain,
                boolean isDarkTheme) {
            super(context, isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.pop_allways_deny);
            setCanceledOnTouchOutside(true);

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView cancel = findViewById(R.id.pop_allways_deny_cancel);
            TextView GoToSettings = findViewById(R.id.pop_allways_deny_go_to_setting);
            TextView Titletv = findViewById(R.id.pop_always_deny_title);
            TextView Descriptiontv = findViewById(R.id.pop_always_deny_description);

            Titletv.setText(title);
            Descriptiontv.setText(explain);

            View.OnClickListener listener = view -> {
                if (view.equals(cancel)) {
                    dismiss();
                }
                if (view.equals(GoToSettings)) {
                    dismiss();
                    Intent i = new Intent();
                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package-scheme URI with this app's package name selects whose details page
                    // the settings screen opens.
                    i.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(i);
                }
            };
            cancel.setOnClickListener(listener);
            GoToSettings.setOnClickListener(listener);
        }
    }
}
