/*
 * Screen for linking a Google account, choosing backup settings, uploading a backup to Drive and
 * opening the list of backups to restore. onCreate binds the views, registers this activity as the
 * GoogleServices callback and starts sign-in. The result comes back through onActivityResult, and
 * a successful account creates the BackupManager and reveals the backup controls. Settings are
 * stored as strings in X_ModulesPh under keys such as BACKUP_PERIOD, BACKUP_MAXIMUM_FILE_COUNT,
 * BACKUP_IMAGE and BACKUP_LAST_TIME. The pickers and switches write them, and setupBackupSettings
 * and createBackupManager read them back. Uploads and listings go through BackupManager with the
 * static GoogleServices.driveServiceHelper, while the nested ProgressDialog shows upload progress.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;

import java.util.ArrayList;
import java.util.Date;

import modules.AcceptDialog;
import modules.Backup.BackupManager;
import modules.Backup.GoogleMetaData;
import modules.Backup.GoogleServices;
import modules.PublicDialogs;
import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class GoogleDriveBackupActivity extends BaseActivity implements GoogleServices.GoogleAuthCallbacks {
    /**
     * Passed to startSignIn both in onCreate and on the connect click, and it is the only request
     * code onActivityResult acts on.
     */
    private final static int REQUEST_CODE_SIGN_IN = 1;
    @BindView(R.id.act_google_drive_backup_automatic_backup_switch)
    ShSwitchView autoBackupSwitch;
    @BindView(R.id.act_google_drive_backup_images_backup_switch)
    ShSwitchView imagesBackupSwitch;
    @BindView(R.id.act_google_drive_backup_maximum_backups_text_view)
    TextView maximumBackupFileCountText;
    @BindView(R.id.act_google_drive_backup_recovery_text)
    TextView recoveryText;
    @BindView(R.id.act_google_drive_backup_loading_progress)
    ConstraintLayout loading;
    @BindView(R.id.act_google_drive_backup_sign_in_footer_container)
    ConstraintLayout signInLayoutFooterContainer;
    @BindView(R.id.act_google_drive_backup_static_backup_text_container)
    ConstraintLayout signInLayoutHeaderContainer;
    @BindView(R.id.act_google_drive_backup_last_backup_date_text_view)
    TextView lastBackupTextView;
    @BindView(R.id.act_google_drive_backup_settings_title_text)
    TextView settingTitle;
    @BindView(R.id.act_google_drive_backup_connect_text)
    TextView signIn;
    @BindView(R.id.act_google_drive_backup_automatic_period_backup_text)
    TextView autoBackupPeriodText;
    /**
     * Registered in onCreate with this activity as its callback target, so onSuccess and onFailure
     * arrive here.
     */
    private GoogleServices googleServices;
    /**
     * Null until onSignInSuccess runs, and rebuilt when the images setting changes after sign-in.
     */
    private BackupManager backupManager;
    /**
     * Set only in onSignInSuccess, together with backupManager, so a non-null account also means a
     * backupManager exists.
     */
    private GoogleSignInAccount account;

    /**
     * Builds the picker but does not show it, and the caller calls show(). Each option writes
     * BACKUP_MAXIMUM_FILE_COUNT as a decimal string and updates the label with a literal text,
     * while setupBackupSettings later maps the stored value to string resources.
     */
    private BottomSheetDialog showMaximumBackupCountDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // The window feature has to be requested before setContentView adds content, or Android
        // rejects the request.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_maximum_backup_file_counter);

        TextView t1File = dialog.getWindow().getDecorView().findViewById(R.id.pop_maximum_backup_file_counter_1_file);
        TextView t5File = dialog.getWindow().getDecorView().findViewById(R.id.pop_maximum_backup_file_counter_5_file);
        TextView t10File = dialog.getWindow().getDecorView().findViewById(R.id.pop_maximum_backup_file_counter_10_file);
        TextView t50File = dialog.getWindow().getDecorView().findViewById(R.id.pop_maximum_backup_file_counter_50_file);
        TextView tCancel = dialog.getWindow().getDecorView().findViewById(R.id.pop_maximum_backup_file_counter_cancel);

        // One shared listener, dispatched by view id. Every branch dismisses the sheet, and cancel
        // changes nothing stored.
        View.OnClickListener onClick = view -> {
            switch (view.getId()) {
                case R.id.pop_maximum_backup_file_counter_1_file:
                    X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", String.valueOf(1));
                    maximumBackupFileCountText.setText("۱ فایل");
                    dialog.dismiss();
                    break;
                case R.id.pop_maximum_backup_file_counter_5_file:
                    X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", String.valueOf(5));
                    maximumBackupFileCountText.setText("۵ فایل");
                    dialog.dismiss();
                    break;
                case R.id.pop_maximum_backup_file_counter_10_file:
                    // The ten-file choice stores BackupManager.retryLimit and the fifty-file
                    // choice stores BackupManager.pageSize, not literals. setupBackupSettings
                    // compares against the same constants, so both places stay consistent if those
                    // constants change.
                    X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", String.valueOf(BackupManager.retryLimit));
                    maximumBackupFileCountText.setText("۱۰ فایل");
                    dialog.dismiss();
                    break;
                case R.id.pop_maximum_backup_file_counter_50_file:
                    X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", String.valueOf(BackupManager.pageSize));
                    maximumBackupFileCountText.setText("۵۰ فایل");
                    dialog.dismiss();
                    break;
                case R.id.pop_maximum_backup_file_counter_cancel:
                    dialog.dismiss();
                    break;
            }
        };

        t1File.setOnClickListener(onClick);
        t5File.setOnClickListener(onClick);
        t10File.setOnClickListener(onClick);
        t50File.setOnClickListener(onClick);
        tCancel.setOnClickListener(onClick);
        // On show, the Material sheet container is forced to the expanded state so every option is
        // visible without dragging it up.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        });
        return dialog;
    }

    /**
     * Builds, but does not show, a confirm dialog. Only the sign-out button calls
     * googleServices.signOut; close just dismisses.
     */
    private Dialog showSignOutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_sign_out_google_account);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tClose = dialog.getWindow().getDecorView().findViewById(R.id.pop_sign_out_google_account_close_text);
        TextView tSignOut = dialog.getWindow().getDecorView().findViewById(R.id.pop_sign_out_google_account_sign_out_text);

        tClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tSignOut.setOnClickListener(v -> {
            googleServices.signOut();
            dialog.dismiss();
        });
        return dialog;
    }

    /**
     * Reverses showSignedInAccount by hiding the backup header, footer and settings title and
     * restoring the connect prompt.
     */
    private void resetSignInState() {
        signInLayoutHeaderContainer.setVisibility(View.GONE);
        signInLayoutFooterContainer.setVisibility(View.GONE);
        settingTitle.setVisibility(View.GONE);
        signIn.setText(R.string.google_drive_connect_to_google_account_title);
    }

    /**
     * Same pattern as the maximum-count picker. The stored values "Daily", "Weekly" and "Monthly"
     * are exactly the cases setupBackupSettings switches on, so renaming one side breaks the label
     * restore on the other.
     */
    private BottomSheetDialog showAutoBackupPeriodDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_auto_backup_period);

        TextView tDaily = dialog.getWindow().getDecorView().findViewById(R.id.pop_auto_backup_period_daily);
        TextView tWeekly = dialog.getWindow().getDecorView().findViewById(R.id.pop_auto_backup_period_weekly);
        TextView tMonthly = dialog.getWindow().getDecorView().findViewById(R.id.pop_auto_backup_period_monthly);
        TextView tCancel = dialog.getWindow().getDecorView().findViewById(R.id.pop_auto_backup_period_cancel);

        View.OnClickListener onClick = view -> {
            switch (view.getId()) {
                case R.id.pop_auto_backup_period_daily:
                    X_ModulesPh.Companion.saveValue("BACKUP_PERIOD", "Daily");
                    autoBackupPeriodText.setText("روزانه");
                    dialog.dismiss();
                    break;
                case R.id.pop_auto_backup_period_weekly:
                    X_ModulesPh.Companion.saveValue("BACKUP_PERIOD", "Weekly");
                    autoBackupPeriodText.setText("هفتگی");
                    dialog.dismiss();
                    break;
                case R.id.pop_auto_backup_period_monthly:
                    X_ModulesPh.Companion.saveValue("BACKUP_PERIOD", "Monthly");
                    autoBackupPeriodText.setText("ماهانه");
                    dialog.dismiss();
                    break;
                case R.id.pop_auto_backup_period_cancel:
                    dialog.dismiss();
                    break;
            }
        };
        tDaily.setOnClickListener(onClick);
        tWeekly.setOnClickListener(onClick);
        tMonthly.setOnClickListener(onClick);
        tCancel.setOnClickListener(onClick);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    /**
     * Static so other screens can show the restore result. The context must be an Activity,
     * because the close button casts it to one and finishes it along with the dialog.
     */
    public static Dialog showDriveResultDialog(Context context, boolean isSuccessful) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_google_drive_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tClose = dialog.getWindow().getDecorView().findViewById(R.id.pop_google_drive_success_close);
        TextView tDescription = dialog.getWindow().getDecorView().findViewById(R.id.pop_google_drive_success_t_description);

        if (isSuccessful) {
            tDescription.setText(R.string.pop_recovery_success);
        } else {
            tDescription.setText(R.string.pop_recovery_failed);
            tDescription.setTextColor(Color.RED);
        }

        // Closing always finishes the host activity as well, whether the result was a success or a
        // failure.
        tClose.setOnClickListener(v -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });
        return dialog;
    }

    /**
     * BACKUP_LAST_TIME holds a millisecond timestamp from Date.getTime(). A stored "0" leaves the
     * label as it is, and a non-numeric value makes Long.valueOf throw.
     */
    private void showLastBackupDate() {
        String lastBackupDate = X_ModulesPh.Companion.getString("BACKUP_LAST_TIME");
        if (!lastBackupDate.equals("0")) {
            PersianDateFormat dateFormat = new PersianDateFormat("H:i Y/m/d");
            PersianDate pDate = new PersianDate(Long.valueOf(lastBackupDate));
            lastBackupDate = dateFormat.format(pDate);
            lastBackupDate = "آخرین تاریخ پشتیبانگیری: " + lastBackupDate;
            lastBackupTextView.setText(PublicModules.toPersianDigits(lastBackupDate));
        }
    }

    /**
     * Shows the backup controls and puts the account's e-mail, passed by onSignInSuccess, into the
     * connect label.
     */
    public void showSignedInAccount(String userName) {
        signInLayoutHeaderContainer.setVisibility(View.VISIBLE);
        signInLayoutFooterContainer.setVisibility(View.VISIBLE);
        settingTitle.setVisibility(View.VISIBLE);
        signIn.setText("متصل به اکانت " + userName);
    }

    /**
     * Clears the shared static Drive helper, so later list or upload calls no longer use the old
     * credential, and then returns the screen to its signed-out layout.
     */
    @Override
    public void onSuccess() {
        GoogleServices.driveServiceHelper = null;
        resetSignInState();
    }

    @Override
    public void onFailure() {
    }

    public void showSignInFailed() {
        Toast.makeText(this, getResources().getString(R.string.google_drive_sign_in_failed), Toast.LENGTH_SHORT).show();
    }

    public void onSignInSuccess(GoogleSignInAccount account) {
        // Stored first because the recovery click tests account != null before listing backups.
        this.account = account;
        googleServices.createCredential(account);
        // The image flag is read from the saved setting and passed as a plain boolean. Toggling the
        // images switch rebuilds this manager so it follows the new value.
        backupManager = createBackupManager();
        showSignedInAccount(account.getEmail());
    }

    /**
     * Builds a manager for the app database and images directory. The last argument re-reads
     * BACKUP_IMAGE on each call, and Boolean.parseBoolean gives true only for "true" in any case,
     * so a missing or other value means images are left out.
     */
    private BackupManager createBackupManager() {
        return new BackupManager(this,
                getDatabasePath("yadavarecheck.db").getAbsolutePath(),
                "yadavarecheck.db",
                "yadavarecheck.db",
                getString(R.string.yadavar_shared_preferences), YadAvareCheck.versionName, YadAvareCheck.fileExtension,
                null,
                YadAvareCheck.imagesDirectory.getAbsolutePath(), false, Boolean.parseBoolean(X_ModulesPh.Companion.getString("BACKUP_IMAGE")));
    }

    void setupBackupSettings() {
        // Restores both switches from the stored strings, where anything but "true" shows as off.
        autoBackupSwitch.setOn(Boolean.parseBoolean(X_ModulesPh.Companion.getString("GOOGLE_DRIVE_AUTO_BACKUP")));
        imagesBackupSwitch.setOn(Boolean.parseBoolean(X_ModulesPh.Companion.getString("BACKUP_IMAGE")));
        String period = X_ModulesPh.Companion.getString("BACKUP_PERIOD");

        // A value outside the three known names matches no case, and the label keeps whatever the
        // layout set.
        switch (period) {
            case "Daily":
                autoBackupPeriodText.setText(getResources().getString(R.string.google_drive_daily_back_up));
                break;
            case "Weekly":
                autoBackupPeriodText.setText(getResources().getString(R.string.google_drive_weekly_back_up));
                break;
            case "Monthly":
                autoBackupPeriodText.setText(getResources().getString(R.string.google_drive_monthly_back_up));
                break;
        }
        // Matches the same four values the picker writes, in the same order. An unmatched value
        // leaves the layout's default label.
        if (X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT").equals(String.valueOf(1)))
            maximumBackupFileCountText.setText(getResources().getString(R.string.google_drive_max_back_up_count_1_file));
        else if (X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT").equals(String.valueOf(5)))
            maximumBackupFileCountText.setText(getResources().getString(R.string.google_drive_max_back_up_count_5_file));
        else if (X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT").equals(String.valueOf(BackupManager.retryLimit)))
            maximumBackupFileCountText.setText(getResources().getString(R.string.google_drive_max_back_up_count_10_file));
        else if (X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT").equals(String.valueOf(BackupManager.pageSize)))
            maximumBackupFileCountText.setText(getResources().getString(R.string.google_drive_max_back_up_count_50_file));


        // Without the activation module, a notice is shown, but the toggle is still saved along
        // with the current time as BACKUP_LAST_TIME.
        autoBackupSwitch.setOnSwitchStateChangeListener(on -> {
            if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
                new AcceptDialog(this, "توجه", "پشتیبان گیری اتوماتیک فقط در نسخه نامحدود امکان پذیر است", "باشه", false).show();
            X_ModulesPh.Companion.saveValue("GOOGLE_DRIVE_AUTO_BACKUP", String.valueOf(on));
            X_ModulesPh.Companion.saveValue("BACKUP_LAST_TIME", String.valueOf(new Date().getTime()));
        });

        // Without activation, the switch is turned back off and nothing is saved. With activation,
        // the flag is saved and the manager is rebuilt only if sign-in has already created one;
        // otherwise onSignInSuccess will pick the saved value up later.
        imagesBackupSwitch.setOnSwitchStateChangeListener(on -> {
            if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)) {
                new AcceptDialog(this, "توجه", "پشتیبان گیری اتوماتیک فقط در نسخه نامحدود امکان پذیر است", "باشه", false).show();
                imagesBackupSwitch.setOn(false);
            } else {
                X_ModulesPh.Companion.saveValue("BACKUP_IMAGE", String.valueOf(on));
                if (backupManager != null)
                    backupManager = createBackupManager();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only the sign-in request is handled here, and other request codes are passed to super
        // only.
        switch (requestCode) {
            case REQUEST_CODE_SIGN_IN:
                // A successful result is decoded into an account task whose listeners route to
                // onSignInSuccess or showSignInFailed, while a cancelled or empty result only
                // shows a toast.
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    Task<GoogleSignInAccount> getAccountTask = GoogleSignIn.getSignedInAccountFromIntent(resultData);
                    getAccountTask.addOnSuccessListener(this::onSignInSuccess);
                    getAccountTask.addOnFailureListener(e -> showSignInFailed());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.google_drive_failed_error), Toast.LENGTH_SHORT).show();
                }
                // The loading view is hidden as soon as the result arrives, before the account
                // task's listeners run.
                loading.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setupBackupSettings touches them, and the callbacks are
        // registered before sign-in starts so no result is missed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_google_drive_backup);
        ButterKnife.bind(this);
        googleServices = new GoogleServices(this, getResources().getString(R.string.app_name_en));
        googleServices.setCallbacks(this);
        googleServices.startSignIn(REQUEST_CODE_SIGN_IN);
        setupBackupSettings();
        showLastBackupDate();
    }

    /**
     * One handler for all tapped containers on this screen, dispatched by view id.
     */
    @OnClick({R.id.act_google_drive_backup_connect_text_container, R.id.act_google_drive_backup_maximum_backups_container, R.id.act_google_drive_backup_period_backup_container, R.id.act_google_drive_backup_recovery_text_container, R.id.act_google_drive_backup_static_backup_text_container, R.id.act_google_drive_sign_out, R.id.act_google_drive_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_google_drive_back_btn:
                onBackPressed();
                break;
            case R.id.act_google_drive_backup_connect_text_container:
                googleServices.startSignIn(REQUEST_CODE_SIGN_IN);
                break;
            case R.id.act_google_drive_backup_maximum_backups_container:
                showMaximumBackupCountDialog().show();
                break;
            case R.id.act_google_drive_backup_period_backup_container:
                showAutoBackupPeriodDialog().show();
                break;
            case R.id.act_google_drive_backup_recovery_text_container:
                // The network check comes first, then the account check, and only then the backup
                // listing.
                if (!PublicModules.isNetworkConnected(this))
                    PublicDialogs.createMessageDialog(this, PublicDialogs.MessageDialogTypes.ERROR, "خطا", "لطفا از اتصال اینترنت خود مطمئن شوید", "", YadAvareCheck.store.getCode(), false).show();
                else if (account != null) {
                    loading.setVisibility(View.VISIBLE);
                    // Loading is hidden at the end of the callback whichever branch runs.
                    backupManager.listBackups(GoogleServices.driveServiceHelper, metadataList -> {
                        if (metadataList.size() > 0) {
                            for (int i = 0; i < metadataList.size(); i++) {
                                // RecoveryActivity opens only if at least one file name contains the
                                // extension, but it receives the full, unfiltered list. If the
                                // list is non-empty and nothing matches, no screen or dialog
                                // appears and loading is just hidden.
                                if (metadataList.get(i).getName().contains(YadAvareCheck.fileExtension)) {
                                    Intent recoveryIntent = new Intent(GoogleDriveBackupActivity.this, RecoveryActivity.class);
                                    recoveryIntent.putParcelableArrayListExtra("metadataArrayList", metadataList);
                                    startActivity(recoveryIntent);
                                    break;
                                }
                            }
                        } else
                            new AcceptDialog(this, getResources().getString(R.string.restore_title_text),
                                    getResources().getString(R.string.recovery_item_not_found), getResources().getString(R.string.accept), false).show();
                        loading.setVisibility(View.GONE);
                    });
                } else
                    Toast.makeText(this, getResources().getString(R.string.google_drive_first_login_to_your_google_account), Toast.LENGTH_SHORT).show();
                break;
            // Upload requires the activation module (otherwise the purchase flow starts), a
            // network connection, and user data in the database. backupManager was created in
            // onSignInSuccess before showSignedInAccount made this container visible.
            case R.id.act_google_drive_backup_static_backup_text_container:
                if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
                    YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getSupportFragmentManager());
                else if (!PublicModules.isNetworkConnected(this))
                    PublicDialogs.createMessageDialog(this, PublicDialogs.MessageDialogTypes.ERROR, "خطا", "لطفا از اتصال اینترنت خود مطمئن شوید", "", YadAvareCheck.store.getCode(), false).show();
                else {
                    if (DBManager.hasUserData()) {
                        // Unused images are deleted and old ones resized before uploading, so the
                        // archive holds only the current, smaller set.
                        YadAvareCheck.deleteUselessImages(this);
                        YadAvareCheck.resizeOldImages();
                        // The true flag selects the upload status text.
                        ProgressDialog progressDialog = new ProgressDialog(this, true);
                        progressDialog.show();
                        // The three callbacks are success, failure and progress, and the progress
                        // callback forwards each snapshot's fraction to the dialog.
                        backupManager.uploadBackup(GoogleServices.driveServiceHelper, aVoid -> {
                            PublicModules.clearCacheDirectory(this);
                            // The new time is saved and then re-read by showLastBackupDate, so the
                            // label reflects this upload.
                            X_ModulesPh.Companion.saveValue("BACKUP_LAST_TIME", String.valueOf(new Date().getTime()));
                            showLastBackupDate();

                            // delete the last listed auto backup when their count exceeds the chosen maximum
                            backupManager.listBackups(GoogleServices.driveServiceHelper, metadataList -> {
                                // After each successful upload the backups are listed again and
                                // only auto backups are collected for pruning.
                                ArrayList<GoogleMetaData> autoBackupMetaList = new ArrayList<>();
                                for (int i = 0; i < metadataList.size(); i++) {
                                    // Only files whose name ends in "_AUTO_android" plus the
                                    // extension count toward the limit. Other backups are never
                                    // pruned here.
                                    if (metadataList.get(i).getName().endsWith("_AUTO_android" + YadAvareCheck.fileExtension))
                                        autoBackupMetaList.add(metadataList.get(i));
                                }

                                // parseInt throws if BACKUP_MAXIMUM_FILE_COUNT is not numeric. The
                                // pickers only ever store decimal strings.
                                int maxBackupCount = Integer.parseInt(X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT"));
                                // At most one file is deleted per upload, namely the last one in
                                // the listing's order. For example, with a limit of 5 and 7
                                // matching files, one is removed, leaving 6.
                                if (autoBackupMetaList.size() > maxBackupCount) {
                                    GoogleServices.driveServiceHelper.deleteFile(autoBackupMetaList.get(autoBackupMetaList.size() - 1).getFileId());
                                }
                            });

                            // After success the dialog stays up for another 1.5 s before it is
                            // dismissed.
                            new Handler().postDelayed(progressDialog::dismiss, 1500);
                        }, e -> {
                            // On failure an error toast appears and the dialog closes at once,
                            // leaving BACKUP_LAST_TIME unchanged.
                            PublicModules.showCustomToast(this, getResources().getString(R.string.google_drive_failed_error), false);
                            progressDialog.dismiss();
                        }, taskSnapshot -> progressDialog.setProgress(taskSnapshot.getProgress()));
                    } else {
                        Toast.makeText(this, R.string.google_drive_backup_file_is_empty, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.act_google_drive_sign_out:
                showSignOutDialog().show();
                break;
        }
    }

    /**
     * Non-cancel-styled dialog with a numeric bar and a status line, used here for uploads. The
     * constructor flag chooses between upload and download text.
     */
    public static class ProgressDialog extends Dialog {
        @BindView(R.id.pop_google_drive_progress_progressbar)
        NumberProgressBar numberProgressBar;
        @BindView(R.id.pop_google_drive_progress_text)
        TextView statusText;
        /**
         * Kept so setProgress can post updates through the owning Activity, which means the
         * context must be an Activity.
         */
        private Context context;

        public ProgressDialog(@NonNull Context context, boolean isUploadTask) {
            super(context);
            this.context = context;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.pop_google_drive_progress);
            // Binding must follow setContentView, because the views are looked up in the dialog's
            // content by id.
            ButterKnife.bind(this);

            // The dialog is stretched to full width with a transparent background, so the layout's
            // own shape is what shows.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            statusText.setText(isUploadTask ? context.getResources().getString(R.string.google_drive_in_progress)
                    : context.getResources().getString(R.string.google_drive_download_in_progress));
            // The maximum is 100, so setProgress can treat its input as a percentage of the bar.
            numberProgressBar.setMax(100);
        }

        /**
         * Safe to call from a background callback, because the bar update is posted to the UI
         * thread.
         */
        public void setProgress(double progress) {
            // Treats progress as a fraction with 1 meaning complete, and computes 100 minus the
            // rounded-up remainder. For example, 0.456 gives a remainder of 54.4, which rounds up
            // to 55, so the bar shows 45; 1.0 gives 100 and 0 gives 0.
            int realProgress = numberProgressBar.getMax() - ((int) Math.ceil((1 - progress) * 100));
            ((Activity) context).runOnUiThread(() -> numberProgressBar.setProgress(realProgress));
        }
    }
}
