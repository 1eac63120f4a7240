/*
 * Tests Google Drive backup, restore and the backup list in Robolectric. Drive files are kept as
 * files under the per-test folder given to the stub server. seed writes a file's content and its
 * JSON metadata there, and driveFiles and driveNames read the metadata back. Most tests open
 * GoogleDriveBackupActivity through openBackupScreen, which hands the sign-in intent back as its
 * own result. They drive the activity or RecoveryActivity by clicks, and choose picks options from
 * bottom sheets. Other tests call BackupManager directly after signIn has built the shared
 * GoogleServices.driveServiceHelper. await and idle advance the main looper so the asynchronous
 * uploads and deletions can finish.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.prirevo.lib_modules.logic.model.xBottomSheetTextView;
import com.prirevo.lib_modules.ui.btmSheet.xBottomSheet;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.GoogleDriveBackupActivity;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryActivity;
import com.prirevo.yadavarecheck2.ui.adapter.RecoveryAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import modules.Backup.BackupManager;
import modules.Backup.GoogleMetaData;
import modules.Backup.GoogleServices;

/** Google Drive backup and restore against the Drive stand-in, signed in with the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Each test starts the server on its own temporary folder, so the drive directory begins
        // empty apart from seeded files.
        stubs.server.StubServer.start(folder.getRoot());
        app = ApplicationProvider.getApplicationContext();
        // This account property is a system-wide setting, so tearDown clears it.
        System.setProperty(GoogleSignInClient.ACCOUNT_PROPERTY, "user@example.com");
        // driveServiceHelper is static, and resetting it keeps a helper built by an earlier test
        // from being reused.
        GoogleServices.driveServiceHelper = null;
        // the payment stand-in's answer: payment is on and nothing is bought
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty(GoogleSignInClient.ACCOUNT_PROPERTY);
    }

    /**
     * A licence with only product id "app" set; the tests use it to make licence-gated actions
     * such as manual backup and image backup available.
     */
    private static void setPaid() {
        License license = new License();
        license.setProductId("app");
        License.Companion.saveLicense(license);
    }

    private static void idle() {
        // Advances the main looper 100 ms of clock time, enough for posted UI work but without
        // waiting on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static GoogleDriveBackupActivity openBackupScreen() {
        GoogleDriveBackupActivity screen = Robolectric.buildActivity(GoogleDriveBackupActivity.class).setup().get();
        // the sign-in intent has no screen here: hand it back as the picked account
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        // The sign-in intent itself is returned as the result data, so the activity receives an OK
        // result carrying it.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, signIn);
        idle();
        return screen;
    }

    private static RecoveryActivity openBackupList(GoogleDriveBackupActivity screen) throws Exception {
        screen.findViewById(R.id.act_google_drive_backup_recovery_text_container).performClick();
        // The recovery screen is started asynchronously, so the test waits until an intent is
        // queued before building RecoveryActivity from it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        RecoveryActivity list = Robolectric.buildActivity(RecoveryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }

    private static SwipeLayout item(RecoveryActivity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.act_recovery_recycler_view);
        // Expects the row at that position to be laid out; findViewHolderForAdapterPosition
        // returns null otherwise and this cast throws.
        return (SwipeLayout) recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the option of the latest bottom sheet that has the given tag. */
    private static void choose(String tag) {
        // Searches the whole decor view of the latest dialog, so it only finds options of the
        // sheet shown last.
        View option = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tag);
        option.performClick();
        idle();
    }

    private static View find(View view, String tag) {
        // Depth-first search that returns the first xBottomSheetTextView whose tag equals the
        // given one, or null if none matches.
        if (view instanceof xBottomSheetTextView && tag.equals(((xBottomSheetTextView) view).getTag())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) return found;
        }
        return null;
    }

    private List<JSONObject> driveFiles() throws Exception {
        List<JSONObject> files = new ArrayList<>();
        // Only the .json metadata files are read; the content files named by bare id are skipped
        // by the filter.
        for (File meta : new File(folder.getRoot(), "drive").listFiles((d, n) -> n.endsWith(".json")))
            files.add(new JSONObject(new String(Files.readAllBytes(meta.toPath()), "UTF-8")));
        return files;
    }

    private List<String> driveNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject file : driveFiles()) names.add(file.getString("name"));
        // Sorted so that assertions compare names regardless of the order listFiles returns.
        Collections.sort(names);
        return names;
    }

    /** Puts a file into the stand-in's appDataFolder, as an earlier upload would have. */
    private void seed(String id, String name, String modifiedTime) throws Exception {
        File drive = new File(folder.getRoot(), "drive");
        // The file's content is just its name in UTF-8, so its size matches the name length, and
        // it is not a valid backup archive.
        Files.write(new File(drive, id).toPath(), name.getBytes("UTF-8"));
        JSONObject meta = new JSONObject().put("kind", "drive#file").put("id", id).put("name", name)
                .put("parents", new JSONArray().put("appDataFolder")).put("createdTime", modifiedTime)
                .put("modifiedTime", modifiedTime).put("size", String.valueOf(name.length()));
        Files.write(new File(drive, id + ".json").toPath(), meta.toString().getBytes("UTF-8"));
    }

    private static int chequeCount() {
        DBManager.openReadableDatabase();
        // Counts every row of T_Checks directly, including soft-deleted ones, rather than using
        // the model's filtered counts.
        try (Cursor cursor = DBManager.database.rawQuery("SELECT COUNT(*) FROM T_Checks", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static Check cheque(String image) {
        // A receivable pending cheque dated one day ahead, with bank id 23.
        Check check = new Check(1000000.0, System.currentTimeMillis() + DAY, 23, "RECEIVE", "PENDING");
        check.setFrontImage(image);
        check.insert(false);
        return check;
    }

    private static File image(String name) throws Exception {
        File file = new File(YadAvareCheck.imagesDirectory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8×8 PNG under the images directory so backups and restores have a real
            // image file to carry.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private BackupManager manager(boolean autoBackup, boolean backupImages) {
        // Builds a BackupManager over the app database and preference file. The two flags choose
        // automatic backup and whether images go into the archive.
        return new BackupManager(app, app.getDatabasePath("yadavarecheck.db").getAbsolutePath(), "yadavarecheck.db", "yadavarecheck.db",
                app.getString(R.string.yadavar_shared_preferences), YadAvareCheck.versionName, YadAvareCheck.fileExtension, null,
                YadAvareCheck.imagesDirectory.getAbsolutePath(), autoBackup, backupImages);
    }

    /** Backups a, b and c (newest first) on a licensed copy, listed. */
    private RecoveryActivity threeBackupsListed() throws Exception {
        // Modified times give the list order newest first: a at position 0, b at 1, c at 2.
        seed("a1", "a_android.yad", "2024-01-03T00:00:00.000Z");
        seed("b2", "b_android.yad", "2024-01-02T00:00:00.000Z");
        seed("c3", "c_android.yad", "2024-01-01T00:00:00.000Z");
        setPaid();
        return openBackupList(openBackupScreen());
    }

    /** Signs the stand-in's account in, as picking it on the sign-in screen does, and builds the Drive helper. */
    private void signIn() {
        // Requesting the sign-in intent comes first so that getLastSignedInAccount has an account
        // for createCredential.
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        new GoogleServices(app, "YadAvareCheck").createCredential(GoogleSignIn.getLastSignedInAccount(app));
    }

    @Test
    public void manualBackupIsRestoredKeepingTheKeptPrefs() throws Exception {
        setPaid();
        DBManager.openWritableDatabase();
        // Clearing T_Checks first leaves exactly the three cheques created below, which the
        // restore check expects.
        DBManager.database.execSQL("DELETE FROM T_Checks");
        cheque("");
        cheque("");
        Check withImage = cheque("front.png");
        File image = image("front.png");
        X_ModulesPh.Companion.saveValue("BACKUP_IMAGE", "true");
        // A maximum of one file means the manual upload must prune the older of the two automatic
        // backups seeded next.
        X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", "1");
        seed("auto1", "a_AUTO_android.yad", "2024-01-02T00:00:00.000Z");
        seed("auto2", "b_AUTO_android.yad", "2024-01-01T00:00:00.000Z");
        GoogleDriveBackupActivity screen = openBackupScreen();

        screen.findViewById(R.id.act_google_drive_backup_static_backup_text_container).performClick();
        // The manual backup shows the activity's ProgressDialog straight away, before the upload
        // finishes.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoogleDriveBackupActivity.ProgressDialog);
        // the oldest automatic backup over the maximum goes
        await(() -> !new File(folder.getRoot(), "drive/auto2").exists());
        List<String> names = driveNames();
        // The newer automatic backup survives, and the only other file is the new manual one,
        // named without _AUTO.
        assertTrue(names.remove("a_AUTO_android.yad"));
        assertEquals(1, names.size());
        assertTrue(names.get(0).endsWith("_android.yad") && !names.get(0).contains("_AUTO"));
        assertTrue(((TextView) screen.findViewById(R.id.act_google_drive_backup_last_backup_date_text_view)).getText().length() > 0);

        withImage.delete();
        // Two deletes remove the cheque for good and with it front.png, so the restore has to
        // bring the image back.
        withImage.delete();
        assertFalse(image.exists());
        String lastBackup = X_ModulesPh.Companion.getString("BACKUP_LAST_TIME");
        // These changes after the backup show which preferences the restore overwrites and which
        // it keeps.
        X_ModulesPh.Companion.saveValue("APP_VERSION", "9.9");
        X_ModulesPh.Companion.saveValue("CHECK_TYPE", "PAY");
        PreferencesHelper.putStringList("LAST_FILTER_SAVED", new ArrayList<>(Collections.singletonList("PASSED")));

        RecoveryActivity list = openBackupList(screen);
        // Position 0 is the manual backup just uploaded, as it is the newest file.
        item(list, 0).getSurfaceView().performClick();
        idle();
        // Recover starts the restore; the success dialog's description appears only after it
        // completes.
        choose("Recover");
        await(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_google_drive_success_t_description)) != null);
        assertEquals(app.getString(R.string.pop_recovery_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_google_drive_success_t_description)).getText().toString());
        assertEquals(3, chequeCount());
        assertTrue(image.exists());
        // CHECK_TYPE and LAST_FILTER_SAVED come back from the backup; the single entry put above
        // is replaced by six.
        assertEquals("RECEIVE", X_ModulesPh.Companion.getString("CHECK_TYPE"));
        assertEquals(6, PreferencesHelper.getStringList("LAST_FILTER_SAVED").size());
        // APP_VERSION and BACKUP_LAST_TIME keep their values from before the restore.
        assertEquals("9.9", X_ModulesPh.Companion.getString("APP_VERSION"));
        assertEquals(lastBackup, X_ModulesPh.Companion.getString("BACKUP_LAST_TIME"));
    }

    @Test
    public void manualBackupWithoutLicenceOpensThePaymentSheet() throws Exception {
        GoogleDriveBackupActivity screen = openBackupScreen();
        screen.findViewById(R.id.act_google_drive_backup_static_backup_text_container).performClick();
        idle();
        boolean sheet = false;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments())
            sheet |= fragment instanceof PaymentBtmShFrg;
        assertTrue(sheet);
        // Without a licence nothing is uploaded; the drive folder holds no metadata files.
        assertEquals(0, driveFiles().size());
    }

    @Test
    public void periodAndMaximumAreSavedAndShownAgain() {
        GoogleDriveBackupActivity screen = openBackupScreen();
        screen.findViewById(R.id.act_google_drive_backup_period_backup_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_auto_backup_period_weekly).performClick();
        idle();
        screen.findViewById(R.id.act_google_drive_backup_maximum_backups_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_maximum_backup_file_counter_10_file).performClick();
        // Both choices are saved as soon as they are clicked.
        assertEquals("Weekly", X_ModulesPh.Companion.getString("BACKUP_PERIOD"));
        assertEquals("10", X_ModulesPh.Companion.getString("BACKUP_MAXIMUM_FILE_COUNT"));

        // A freshly built screen reads the saved values back and shows them in their texts.
        GoogleDriveBackupActivity again = openBackupScreen();
        assertEquals(app.getString(R.string.google_drive_weekly_back_up),
                ((TextView) again.findViewById(R.id.act_google_drive_backup_automatic_period_backup_text)).getText().toString());
        assertEquals(app.getString(R.string.google_drive_max_back_up_count_10_file),
                ((TextView) again.findViewById(R.id.act_google_drive_backup_maximum_backups_text_view)).getText().toString());
    }

    @Test
    public void imagesSwitchNeedsTheLicenceAutoSwitchRestartsThePeriod() {
        GoogleDriveBackupActivity screen = openBackupScreen();
        screen.findViewById(R.id.act_google_drive_backup_images_backup_switch).performClick();
        // Without a licence the images switch leaves BACKUP_IMAGE "false".
        assertEquals("false", X_ModulesPh.Companion.getString("BACKUP_IMAGE"));
        screen.findViewById(R.id.act_google_drive_backup_automatic_backup_switch).performClick();
        assertEquals("false", X_ModulesPh.Companion.getString("GOOGLE_DRIVE_AUTO_BACKUP"));
        // Turning automatic backup off also resets BACKUP_LAST_TIME to the current time, checked
        // here to within 5 s.
        assertTrue(System.currentTimeMillis() - Long.parseLong(X_ModulesPh.Companion.getString("BACKUP_LAST_TIME")) < 5000);

        setPaid();
        screen.findViewById(R.id.act_google_drive_backup_images_backup_switch).performClick();
        // After setPaid the same switch turns image backup on.
        assertEquals("true", X_ModulesPh.Companion.getString("BACKUP_IMAGE"));
    }

    @Test
    public void signOutForgetsTheAccount() {
        GoogleDriveBackupActivity screen = openBackupScreen();
        // The manual backup entry is visible while signed in and must be gone after signing out.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.act_google_drive_backup_static_backup_text_container).getVisibility());
        screen.findViewById(R.id.act_google_drive_sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_sign_out_google_account_sign_out_text).performClick();
        idle();
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        // Signing out clears both the signed-in account and the static Drive helper.
        assertNull(GoogleServices.driveServiceHelper);
        assertEquals(View.GONE, screen.findViewById(R.id.act_google_drive_backup_static_backup_text_container).getVisibility());
    }

    @Test
    public void renameAndDeleteOneChangeTheDriveFiles() throws Exception {
        seed("a1", "first_android.yad", "2024-01-02T00:00:00.000Z");
        seed("b2", "second_android.yad", "2024-01-01T00:00:00.000Z");
        RecoveryActivity list = openBackupList(openBackupScreen());

        item(list, 0).findViewById(R.id.item_recovery_swipe_option).performClick();
        idle();
        // ChangeName is chosen twice: the first opens a sheet with a text field, the second
        // confirms the name typed into it.
        choose("ChangeName");
        ((xBottomSheet) ShadowDialog.getLatestDialog()).getEditText().setText("monthly");
        choose("ChangeName");
        await(() -> {
            try {
                // The entered name gets the .yad extension; driveNames can throw while files
                // change, which is treated as not yet done.
                return driveNames().contains("monthly.yad");
            } catch (Exception e) {
                return false;
            }
        });

        item(list, 1).findViewById(R.id.item_recovery_swipe_delete).performClick();
        idle();
        choose("Remove");
        // Deleting removes the metadata file too, leaving only the renamed backup.
        await(() -> new File(folder.getRoot(), "drive/b2.json").exists() == false);
        assertEquals(Collections.singletonList("monthly.yad"), driveNames());
    }

    @Test
    public void chosenBackupsThenAllAreDeleted() throws Exception {
        RecoveryActivity list = threeBackupsListed();

        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        // Choose switches the list into selection mode, where tapping a row's surface selects it
        // instead of opening it.
        choose("Choose");
        item(list, 0).getSurfaceView().performClick();
        item(list, 2).getSurfaceView().performClick();
        idle();
        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("RemoveSelected");
        choose("Remove");
        // Two directory entries remain, the content and metadata of backup b, after a and c are
        // deleted.
        await(() -> new File(folder.getRoot(), "drive").list().length == 2);
        assertEquals(Collections.singletonList("b_android.yad"), driveNames());

        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("RemoveAll");
        choose("Remove");
        await(() -> new File(folder.getRoot(), "drive").list().length == 0);

        // the list is empty now: "remove all" again removes nothing and keeps the screen
        RecyclerView recyclerView = list.findViewById(R.id.act_recovery_recycler_view);
        // The adapter empties asynchronously after the files go; the test waits for it before
        // trying "remove all" again.
        await(() -> recyclerView.getAdapter().getItemCount() == 0);
        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("RemoveAll");
        choose("Remove");
        // With nothing listed, confirming "remove all" must not close the screen.
        assertFalse(list.isFinishing());
    }

    // after several chosen are swiped away, the next swipe deletes the one swiped
    @Test
    public void swipeDeleteAfterDeletingSeveralDeletesTheOneSwiped() throws Exception {
        RecoveryActivity list = threeBackupsListed();

        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("Choose");
        item(list, 0).getSurfaceView().performClick();
        item(list, 2).getSurfaceView().performClick();
        // With a and c chosen, the swipe delete on row 0 removes both chosen backups, leaving only
        // b.
        item(list, 0).findViewById(R.id.item_recovery_swipe_delete).performClick();
        idle();
        choose("Remove");
        RecyclerView recyclerView = list.findViewById(R.id.act_recovery_recycler_view);
        await(() -> recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("b_android.yad"), driveNames());

        // With nothing chosen any more, the next swipe deletes only the backup swiped.
        item(list, 0).findViewById(R.id.item_recovery_swipe_delete).performClick();
        idle();
        choose("Remove");
        await(() -> new File(folder.getRoot(), "drive").list().length == 0);
    }

    // a dismissed "remove all" leaves nothing chosen: choosing one then deletes that one alone
    @Test
    public void dismissedRemoveAllLeavesNothingChosen() throws Exception {
        RecoveryActivity list = threeBackupsListed();

        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("RemoveAll");
        // Dismissing the confirmation must clear the selection that "remove all" made.
        ShadowDialog.getLatestDialog().dismiss();
        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("Choose");
        item(list, 1).getSurfaceView().performClick();
        idle();
        list.findViewById(R.id.act_recovery_option_btn).performClick();
        idle();
        choose("RemoveSelected");
        choose("Remove");
        // Fewer than six entries means at least one of the three backups is gone; the next
        // assertion checks that only b went.
        await(() -> new File(folder.getRoot(), "drive").list().length < 6);
        idle();
        assertEquals(Arrays.asList("a_android.yad", "c_android.yad"), driveNames());
    }

    // a long press starts choosing with the pressed backup chosen; no click follows to unchoose it
    @Test
    public void longPressChoosesTheBackup() throws Exception {
        seed("a1", "a_android.yad", "2024-01-02T00:00:00.000Z");
        seed("b2", "b_android.yad", "2024-01-01T00:00:00.000Z");
        setPaid();
        RecoveryActivity list = openBackupList(openBackupScreen());

        View surface = item(list, 0).getSurfaceView();
        long down = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding the touch for one second of looper time triggers the long press before the up
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        surface.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        RecyclerView recyclerView = list.findViewById(R.id.act_recovery_recycler_view);
        // Exactly one backup is selected, so the up event did not toggle it off again.
        assertEquals(1, ((RecoveryAdapter) recyclerView.getAdapter()).selectedCount);
    }

    @Test
    public void iosBackupIsRestoredOnlyAfterTheWarning() throws Exception {
        seed("i1", "x_ios.yad", "2024-01-01T00:00:00.000Z");
        setPaid();
        RecoveryActivity list = openBackupList(openBackupScreen());
        item(list, 0).getSurfaceView().performClick();
        idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Cancelling the warning leaves it as the latest dialog, meaning no restore sheet opened.
        warning.findViewById(com.prirevo.lib_modules.R.id.pop_allways_deny_cancel).performClick();
        idle();
        assertEquals(warning, ShadowDialog.getLatestDialog());

        item(list, 0).getSurfaceView().performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(com.prirevo.lib_modules.R.id.pop_allways_deny_go_to_setting).performClick();
        idle();
        // Confirming the warning on the second tap opens the restore options bottom sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof xBottomSheet);
    }

    @Test
    public void automaticBackupOnResumeWhenDuePrunesPastTheMaximum() throws Exception {
        setPaid();
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent();
        // An automatic backup dated far in the past, which the maximum of one should prune once a
        // new one is made.
        seed("old", "1402-01-01_10-00_AUTO_android.yad", "2020-01-01T00:00:00.000Z");
        new Payee("علی رضایی", "").insert();
        // Two days since the last backup with a daily period makes an automatic backup due.
        String due = String.valueOf(System.currentTimeMillis() - 2 * DAY);
        X_ModulesPh.Companion.saveValue("BACKUP_LAST_TIME", due);
        X_ModulesPh.Companion.saveValue("BACKUP_PERIOD", "Daily");
        X_ModulesPh.Companion.saveValue("BACKUP_MAXIMUM_FILE_COUNT", "1");

        // Building MainActivity through resume triggers the due backup, and the test waits for
        // exactly one file that is not the old one.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> {
            try {
                return driveFiles().size() == 1 && !driveFiles().get(0).getString("id").equals("old");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(driveNames().get(0).endsWith("_AUTO_android.yad"));
        // A successful automatic backup stores a new BACKUP_LAST_TIME.
        assertNotEquals(due, X_ModulesPh.Companion.getString("BACKUP_LAST_TIME"));
    }

    @Test
    public void automaticBackupWaitsForItsPeriodAndSwitch() throws Exception {
        signIn();
        String twoDaysAgo = String.valueOf(System.currentTimeMillis() - 2 * DAY);
        List<Boolean> done = new ArrayList<>();
        // Two days is not yet a week, so this call does not run.
        manager(true, false).runAutoBackupIfDue(GoogleServices.driveServiceHelper, twoDaysAgo, "Weekly", done::add, e -> { });
        // The daily period is due, but automatic backup is off, so this call does not run.
        manager(false, false).runAutoBackupIfDue(GoogleServices.driveServiceHelper, twoDaysAgo, "Daily", done::add, e -> { });
        // Thirty-two days passes the monthly period, so only this call uploads and reports to
        // done.
        manager(true, false).runAutoBackupIfDue(GoogleServices.driveServiceHelper,
                String.valueOf(System.currentTimeMillis() - 32 * DAY), "Monthly", done::add, e -> { });
        // Exactly one completion and one uploaded file show that only the monthly call ran.
        await(() -> done.size() == 1);
        assertEquals(1, driveFiles().size());
    }

    @Test
    public void backupHoldsImagesOnlyWhenAskedAndRestoreNeedsItsDatabase() throws Exception {
        signIn();
        image("front.png");
        List<Object> results = new ArrayList<>();
        // The two callbacks both append to results, so its size counts finished uploads whether
        // they succeed or fail.
        manager(false, false).uploadBackup(GoogleServices.driveServiceHelper, results::add, results::add, null);
        await(() -> results.size() == 1);
        String id = driveFiles().get(0).getString("id");
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(folder.getRoot(), "drive/" + id))) {
            zip.stream().forEach(entry -> entries.add(entry.getName()));
        }
        // With backupImages false the archive holds only the database and the preference file,
        // even though front.png exists.
        assertEquals(Arrays.asList("yadavarecheck.db", "yadavar_shared_preferences.xml"), entries);

        seed("bad", "bad_android.yad", "2024-01-01T00:00:00.000Z");
        int cheques = chequeCount();
        // The seeded file is plain text, not an archive, so the download fails.
        manager(false, false).downloadBackup(GoogleServices.driveServiceHelper, new GoogleMetaData("bad_android.yad", "bad", 0, 0),
                new ArrayList<>(), null, results::add, results::add);
        await(() -> results.size() == 2);
        // The failure reaches the error callback as an Exception, and the cheque count shows the
        // database is unchanged.
        assertTrue(results.get(1) instanceof Exception);
        assertEquals(cheques, chequeCount());
    }
}
