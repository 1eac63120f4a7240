/*
 * Hosts the app's main screen: a fragment container driven by a four-item bottom navigation bar,
 * plus a floating action button that fragments reconfigure through setFloatingButton. Every
 * fragment change goes through showFragment. showFragment first asks updateUnsavedChangesState
 * whether an add/edit form holds edits that differ from the original check, and shows a
 * confirmation dialog before discarding them. onCreate runs one-time startup work: the PIN prompt,
 * the walkthrough, an update notice, popups, and scheduling a repeating daily broadcast. Intents
 * from notifications are routed in both onCreate and onNewIntent. onResume starts a Google Drive
 * auto-backup that trims old automatic backups. The back button follows the same unsaved-changes
 * guard and needs a double press to exit.
 */
package com.prirevo.yadavarecheck2.ui.activity;

import com.prirevo.x_utils.enums.FirebaseEventType;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.service.ScheduleDaily;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckFragment;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;
import com.prirevo.yadavarecheck2.ui.fragment.main.DashboardFragment;
import com.prirevo.yadavarecheck2.ui.fragment.main.NotificationFragment;
import com.prirevo.yadavarecheck2.ui.fragment.main.ReportsFragment;
import com.prirevo.yadavarecheck2.ui.fragment.main.SettingFragment;
import com.prirevo.yadavarecheck2.ui.welcome_popup.PopUpWelcomeManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import modules.AcceptDialog;
import modules.Backup.BackupManager;
import modules.Backup.GoogleMetaData;
import modules.Backup.GoogleServices;
import modules.PublicDialogs;
import modules.PublicModules;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;

public class MainActivity extends BaseActivity {
    @BindView(R.id.act_main_floating_btn)
    public ImageView floatingButton;
    @BindView(R.id.act_main_fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.act_main_navigation_bar)
    ConstraintLayout navigationBar;
    @BindView(R.id.act_main_nav_item_notification)
    LinearLayout notificationNavItem;
    @BindView(R.id.act_main_nav_item_check_list)
    LinearLayout checkListNavItem;
    @BindView(R.id.act_main_nav_item_reports)
    LinearLayout reportsNavItem;
    @BindView(R.id.act_main_nav_item_settings)
    public LinearLayout settingsNavItem;
    @BindView(R.id.act_main_nav_check_list_img)
    ImageView checkListImg;
    @BindView(R.id.act_main_nav_notification_img)
    ImageView notificationImg;
    @BindView(R.id.act_main_nav_reports_img)
    ImageView reportsImg;
    @BindView(R.id.act_main_nav_settings_img)
    ImageView settingsImg;
    /**
     * Recomputed by updateUnsavedChangesState just before each navigation decision, so its stored
     * value is only meaningful right after that call.
     */
    public boolean noUnsavedChanges = true;
    /**
     * Set to true when the user accepts the discard dialog, which lets the retried navigation pass
     * the guard; this class only ever sets it to true.
     */
    public boolean discardConfirmed = false;
    private FragmentTransaction transaction;
    /**
     * True for three seconds after the first back press on the last back-stack entry; a second
     * press in that window exits.
     */
    private boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        promptPin();
        showWalkThroughIfFirstRun();
        // Passing true clears the back stack, so the dashboard starts as the single entry that
        // onBackPressed treats as the exit point.
        showFragment(DashboardFragment.newInstance(MainActivity.this), true);
        handleNotificationIntent();
        scheduleDailyAlarm();
        // Integer.parseInt throws NumberFormatException if the stored run count is empty or not
        // numeric, so that value must already be set before this activity starts.
        PopUpWelcomeManager.showForNumber(Integer.parseInt(X_ModulesPh.Companion.getString("APP_RUN_COUNT")), this);
        PublicModules.fetchAndShowPopup(this, YadAvareCheck.appId, YadAvareCheck.store.getCode(), YadAvareCheck.versionName, YadAvareCheck.sharedKeyPrefix, YadAvareCheck.apiBaseUrl);
        // Runs on every fifth launch; for example, run counts 5, 10 and 15 empty the temp
        // directory, while 6 through 9 do not.
        if (Integer.parseInt(X_ModulesPh.Companion.getString("APP_RUN_COUNT")) % 5 == 0)
            YadAvareCheck.emptyTempDirectory(this);
        checkAppVersionUpdate();
        // The Handler is bound to the main looper, so the app-start event is logged on the UI
        // thread ten seconds after creation.
        new Handler().postDelayed(() -> {
            YadAvareCheck.logFirebaseEvent(MainActivity.this, FirebaseEventType.xAppStart);
        }, 10000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first created the
        // activity, and handleNotificationIntent would reread the old extras.
        setIntent(intent);
        handleNotificationIntent();
    }

    /**
     * Backs up only when activation is active, a Google account is signed in, and the database has
     * user data. BackupManager receives the database path, the preferences name and the stored
     * auto-backup and image flags. Once the backup completes, the saved last-backup time is
     * updated and surplus automatic backups are pruned.
     */
    private void runAutoBackup() {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this);
        if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION) && lastSignedInAccount != null && DBManager.hasUserData()) {
            BackupManager backupManager = new BackupManager(this,
                    getDatabasePath("yadavarecheck.db").getAbsolutePath(),
                    "yadavarecheck.db",
                    "yadavarecheck.db",
                    getString(R.string.yadavar_shared_preferences),
                    YadAvareCheck.versionName,
                    YadAvareCheck.fileExtension,
                    null,
                    YadAvareCheck.imagesDirectory.getAbsolutePath(),
                    Boolean.parseBoolean(X_ModulesPh.Companion.getString("GOOGLE_DRIVE_AUTO_BACKUP")),
                    Boolean.parseBoolean(X_ModulesPh.Companion.getString("BACKUP_IMAGE")));
            GoogleServices googleServices = new GoogleServices(this, getResources().getString(R.string.app_name_en));
            // createCredential is called before GoogleServices.driveServiceHelper is read on the
            // next lines, so the static helper is used only after a credential exists for the
            // signed-in account.
            googleServices.createCredential(lastSignedInAccount);
            // The due check uses the stored last-backup time and period strings; the success
            // callback runs only when a backup was actually performed by BackupManager.
            backupManager.runAutoBackupIfDue(GoogleServices.driveServiceHelper,
                    X_ModulesPh.Companion.getString("BACKUP_LAST_TIME"),
                    X_ModulesPh.Companion.getString("BACKUP_PERIOD"), aBoolean -> {
                        // Stored as epoch milliseconds in string form; this is the value passed as
                        // the last-backup time on the next run.
                        X_ModulesPh.Companion.saveValue("BACKUP_LAST_TIME", String.valueOf(new Date().getTime()));
                        backupManager.listBackups(GoogleServices.driveServiceHelper, file -> {
                            ArrayList<GoogleMetaData> filteredList = new ArrayList<>();
                            for (int i = 0; i < file.size(); i++) {
                                // Only files whose names end with "_AUTO_android" plus the backup
                                // extension count toward the limit, so manual backups are never
                                // pruned here.
                                if (file.get(i).getName().endsWith("_AUTO_android" + YadAvareCheck.fileExtension)) {
                                    filteredList.add(file.get(i));
                                }
                            }
                            // drop the last automatic backup once the configured maximum is exceeded
                            if (filteredList.size() > Integer.parseInt(X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT"))) {
                                // Only one file is deleted per run: with a maximum of 3 and 5
                                // automatic backups, one is removed and 4 remain until the next
                                // backup. Which file counts as last depends on the order
                                // listBackups returns.
                                GoogleServices.driveServiceHelper.deleteFile(filteredList.get(filteredList.size() - 1).getFileId());
                            }
                        });
                    }, schedulePeriodError -> {
                    });
        }
    }

    /**
     * Every case sets all four icons, so exactly one selected icon is shown; the dashboard
     * highlights the check-list icon because the dashboard sits behind that navigation item.
     */
    private void updateNavigationIcons(PagesType page) {
        switch (page) {
            case DASHBOARD:
                settingsImg.setImageResource(R.drawable.nav_item_setting);
                notificationImg.setImageResource(R.drawable.nav_item_notification);
                checkListImg.setImageResource(R.drawable.nav_item_check_list_selected);
                reportsImg.setImageResource(R.drawable.nav_item_reports);
                break;
            case NOTIFICATION:
                settingsImg.setImageResource(R.drawable.nav_item_setting);
                notificationImg.setImageResource(R.drawable.nav_item_notification_selected);
                checkListImg.setImageResource(R.drawable.nav_item_check_list);
                reportsImg.setImageResource(R.drawable.nav_item_reports);
                break;
            case REPORTS:
                settingsImg.setImageResource(R.drawable.nav_item_setting);
                notificationImg.setImageResource(R.drawable.nav_item_notification);
                checkListImg.setImageResource(R.drawable.nav_item_check_list);
                reportsImg.setImageResource(R.drawable.nav_item_reports_selected);
                break;
            case SETTING:
                settingsImg.setImageResource(R.drawable.nav_item_setting_selected);
                notificationImg.setImageResource(R.drawable.nav_item_notification);
                checkListImg.setImageResource(R.drawable.nav_item_check_list);
                reportsImg.setImageResource(R.drawable.nav_item_reports);
                break;
        }
    }

    @OnClick({R.id.act_main_nav_item_check_list, R.id.act_main_nav_item_notification, R.id.act_main_nav_item_reports, R.id.act_main_nav_item_settings, 2131362038})
    public void onViewClicked(View view) {
        // Only the four navigation ids have cases; a click from any other bound id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.act_main_nav_item_check_list:
                // Each navigation item passes true, so switching tabs resets history to a single
                // back-stack entry.
                showFragment(DashboardFragment.newInstance(MainActivity.this), true);
                break;
            case R.id.act_main_nav_item_notification:
                showFragment(NotificationFragment.newInstance(), true);
                break;
            case R.id.act_main_nav_item_reports:
                showFragment(ReportsFragment.newInstance(MainActivity.this), true);
                break;
            case R.id.act_main_nav_item_settings:
                showFragment(SettingFragment.newInstance(false), true);
                break;
        }
    }

    /**
     * The dialog appears only when some previous version was stored and either the version name
     * compares greater with String.compareTo, or the code string compares greater. For example,
     * stored "2.4.0" with current "2.5.0" gives a positive result and shows it. On the very first
     * run both stored values are empty, so no dialog appears.
     */
    private void checkAppVersionUpdate() {
        String lastVersion = X_ModulesPh.Companion.getString("APP_VERSION");
        String lastVersionCode = X_ModulesPh.Companion.getString("APP_VERSION_CODE");
        if (!lastVersion.isEmpty() || !lastVersionCode.isEmpty())
            if (YadAvareCheck.versionName.compareTo(lastVersion) > 0 ||
                    String.valueOf(2005000).compareTo(lastVersionCode) > 0)
                PublicDialogs.createLatestChangeDialog(this, getResources().getString(R.string.pop_latest_changes_desc), "بروز رسانی به نسخه " + PublicModules.toPersianDigits(YadAvareCheck.versionName)).show();
        // Both values are saved on every launch, so the latest-changes dialog shows once per
        // upgrade and not on later starts.
        X_ModulesPh.Companion.saveValue("APP_VERSION", YadAvareCheck.versionName);
        X_ModulesPh.Companion.saveValue("APP_VERSION_CODE", String.valueOf(2005000));
    }

    /**
     * A positive id is looked up in the SCHEDULED_NOTIFICATIONS JSON, which maps each key to a
     * ";"-separated list of ids, and the matching key is opened as a check list. For example,
     * {"12":"3;7"} with id 7 opens CheckListFragment("ALL", 1, 12). Negative ids select fixed
     * actions; an id of 0 does nothing.
     */
    private void handleNotificationIntent() {
        if (getIntent().hasExtra(getResources().getString(R.string.notification_put_id))) {
            int id = getIntent().getIntExtra(getResources().getString(R.string.notification_put_id), -1);
            if (id > 0) {
                try {
                    // Malformed JSON is caught and printed, but a non-numeric id or key makes
                    // Integer.parseInt throw NumberFormatException, which this catch does not
                    // handle.
                    JSONObject schedule = new JSONObject(PreferencesHelper.getString("SCHEDULED_NOTIFICATIONS"));
                    Iterator<String> keysInSchedule = schedule.keys();
                    while (keysInSchedule.hasNext()) {
                        String key = keysInSchedule.next();
                        String[] idsInSchedule = schedule.getString(key).split(";");
                        for (String idInSchedule : idsInSchedule) {
                            if (Integer.parseInt(idInSchedule) == id) {
                                showFragment(new CheckListFragment("ALL", 1, Integer.parseInt(key)), false);
                                // The break leaves only the inner loop over ids, so the remaining
                                // keys are still scanned and a later match would show another
                                // fragment.
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (id < 0) {
                switch (id) {
                    case -42:
                        // With activation already active, this notification action does nothing.
                        if (!License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
                            YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getSupportFragmentManager());
                        break;
                    case -7:
                        // The settings fragment is opened with true here, while the navigation bar
                        // opens it with false.
                        showFragment(SettingFragment.newInstance(true), true);
                        break;
                }
            }
        }
    }

    private void updateUnsavedChangesState() {
        // The lookup relies on the fragment having been added with the tag
        // "AddAndEditCheckFragment", which showFragment sets from the fragment's title.
        AddAndEditCheckFragment addAndEditCheckFragment = (AddAndEditCheckFragment) getSupportFragmentManager().findFragmentByTag("AddAndEditCheckFragment");
        if (addAndEditCheckFragment != null && !discardConfirmed) {
            // The form counts as unchanged only when its check exists and equals the snapshot
            // taken as originalCheck; a null check counts as unsaved.
            this.noUnsavedChanges = addAndEditCheckFragment.check != null && addAndEditCheckFragment.check.equals(addAndEditCheckFragment.originalCheck);
        } else this.noUnsavedChanges = true;
    }

    /**
     * Either performs the replacement at once or, if the form has unsaved edits, asks for
     * confirmation. On accept it sets discardConfirmed and repeats the same call, which then
     * passes the guard.
     */
    public void showFragment(BaseFragment fragment, boolean clearBackStack) {
        updateUnsavedChangesState();
        if (discardConfirmed || noUnsavedChanges) {
            if (clearBackStack)
                for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++)
                    getSupportFragmentManager().popBackStack();

            transaction = getSupportFragmentManager().beginTransaction();
            // The fragment's title is used as its tag, and findFragmentByTag lookups elsewhere in
            // this class depend on these titles.
            transaction.replace(fragmentContainer.getId(), fragment, fragment.getTitle());
            // Every fragment goes onto the back stack, so after a cleared navigation the stack
            // holds exactly one entry, which is the count onBackPressed checks for exit.
            transaction.addToBackStack(null);
            // commitAllowingStateLoss lets navigation triggered after onSaveInstanceState, such as
            // from a callback, proceed instead of throwing; the transaction may then be lost if
            // the state is restored.
            transaction.commitAllowingStateLoss();

            // A check list highlights the same icon as the dashboard; titles with no case leave
            // the icons as they were.
            switch (fragment.getTitle()) {
                case "DashboardFragment":
                case "CheckListFragment":
                    updateNavigationIcons(PagesType.DASHBOARD);
                    break;
                case "NotificationFragment":
                    updateNavigationIcons(PagesType.NOTIFICATION);
                    break;
                case "ReportsFragment":
                    updateNavigationIcons(PagesType.REPORTS);
                    break;
                case "SettingFragment":
                    updateNavigationIcons(PagesType.SETTING);
                    break;
                default:
                    break;
            }
        } else new AcceptDialog(this, getResources().getString(R.string.attention),
                getResources().getString(R.string.check_not_saved_warning_message),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.accept),
                new AcceptDialog.AcceptDialogBooleanCallBack() {
                    @Override
                    public boolean onAccept() {
                        discardConfirmed = true;
                        showFragment(fragment, clearBackStack);
                        return false;
                    }

                    @Override
                    public boolean cancel() {
                        return false;
                    }
                }, false).show();
    }

    /**
     * An unrecognised type keeps the current icon but still replaces the click listener with one
     * that runs the callback.
     */
    public void setFloatingButton(String type, @Nullable MainButtonCallBack callBack) {
        switch (type) {
            case "MAIN_FAB_ADD":
                floatingButton.setImageResource(R.drawable.btn_circle_main);
                break;
            case "MAIN_FAB_REMOVE_DISABLE":
                floatingButton.setImageResource(R.drawable.btn_delete_checks_disabled);
                break;
            case "MAIN_FAB_REMOVE_ENABLE":
                floatingButton.setImageResource(R.drawable.btn_delete_checks_enabled);
                break;
            case "MAIN_FAB_SEARCH":
                floatingButton.setImageResource(R.drawable.btn_search_checks);
                break;
            case "MAIN_FAB_SAVE":
                floatingButton.setImageResource(R.drawable.btn_save_check);
                break;
        }
        floatingButton.setOnClickListener(v -> {
            // without activation, adding is limited to fewer than 5 checks
            if (type.equals("MAIN_FAB_ADD"))
                if (Check.getCount("ALL", false) < 5) {
                    if (callBack != null)
                        callBack.call();
                } else if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)) {
                    if (callBack != null)
                        callBack.call();
                } else YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getSupportFragmentManager());
            else if (callBack != null)
                callBack.call();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the check list with 4 on top of the current stack, since clearBackStack is false.
        if (requestCode == 4435 && resultCode == RESULT_OK)
            showFragment(new CheckListFragment("ALL", 4), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // runAutoBackup repeats this activation check along with its other conditions, so the
        // outer test only skips the method call.
        if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
            runAutoBackup();
    }

    @Override
    public void onBackPressed() {
        // One entry means the user is at a top-level page, because tab navigation clears the stack
        // to a single entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // a second back press within 3 seconds exits the app
            if (exitPending)
                System.exit(0);
            exitPending = true;
            Toast.makeText(this, "برای خروج بار دیگر دکمه بازگشت را بزنید.", Toast.LENGTH_SHORT).show();
            // Clears the pending flag after 3000 ms, so a second press later than that starts the
            // exit prompt again.
            new Handler().postDelayed(() -> exitPending = false, 3000);
        } else {
            CheckListFragment checkListFragment = (CheckListFragment) getSupportFragmentManager().findFragmentByTag("CheckListFragment");
            if (checkListFragment != null && checkListFragment.adapter != null) {
                // In selection mode, back leaves selection mode and restores the add button
                // instead of navigating.
                if (checkListFragment.adapter.selectionMode) {
                    checkListFragment.adapter.setSelectionMode(false);
                    checkListFragment.adapter.notifyDataSetChanged();
                    // The restored add button opens a new add/edit form using the check type
                    // stored in preferences.
                    setFloatingButton("MAIN_FAB_ADD", () -> showFragment(new AddAndEditCheckFragment(this, null, PreferencesHelper.getString("CHECK_TYPE")), false));
                } else super.onBackPressed();
            } else {
                // Applies the same unsaved-changes guard as showFragment; accepting sets
                // discardConfirmed and calls onBackPressed again, which then pops the entry.
                updateUnsavedChangesState();
                if (discardConfirmed || noUnsavedChanges)
                    super.onBackPressed();
                else new AcceptDialog(this, getResources().getString(R.string.attention),
                        getResources().getString(R.string.check_not_saved_warning_message),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.accept),
                        new AcceptDialog.AcceptDialogBooleanCallBack() {
                            @Override
                            public boolean onAccept() {
                                discardConfirmed = true;
                                onBackPressed();
                                return false;
                            }

                            @Override
                            public boolean cancel() {
                                return false;
                            }
                        }, false).show();
            }
        }
    }

    private void scheduleDailyAlarm() {
        // The alarm is set off the main thread. Because the same intent and request code 0 are
        // used each time, AlarmManager replaces the earlier alarm instead of adding another on
        // every launch.
        Thread thread = new Thread(() -> {
            AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(MainActivity.this, ScheduleDaily.class);
            PendingIntent alarmIntent = PendingIntent.getBroadcast(MainActivity.this, 0, intent, 0);
            // Alarm will repeat every 24 hours
            PersianDate calendar = new PersianDate();
            calendar.setMinute(calendar.getMinute() + 1);
            // The first broadcast fires about a minute from now and then every day. RTC does not
            // wake a sleeping device, so delivery can wait until it wakes.
            alarmMgr.setRepeating(AlarmManager.RTC, calendar.getTime(), AlarmManager.INTERVAL_DAY, alarmIntent);
        });
        thread.start();
    }

    private void showWalkThroughIfFirstRun() {
        // Boolean.parseBoolean returns false for a missing or empty value, so the walkthrough
        // shows until "true" is stored.
        if (!Boolean.parseBoolean(X_ModulesPh.Companion.getString("HELP_SHOWN")))
            startActivity(new Intent(this, WalkThroughActivity.class));
    }

    /**
     * Action that the floating button runs on click, supplied by the fragment that configures the
     * button.
     */
    public interface MainButtonCallBack {
        void call();
    }

    /**
     * Selects which navigation icon updateNavigationIcons highlights.
     */
    public enum PagesType {
        SETTING("Setting"),
        NOTIFICATION("Notification"),
        DASHBOARD("DASHBOARD"),
        REPORTS("Reports");

        PagesType(String value) {
        }
    }

}
