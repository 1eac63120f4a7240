/*
 * Drives the screen that recovers cheques from the older app's cloud backup, end to end under
 * Robolectric. setUp starts StubServer on a fresh temp folder, writes a two-cheque JSON backup
 * under vendor/backups, opens settings in MainActivity, taps the restore row and rebuilds
 * RecoveryOldYadavar from the intent that tap started. The helpers build on each other: type fills
 * a field, taps a button and drains the main looper; pinSentTo submits a number and reads the PIN
 * file the server writes; openBackup enters that PIN and waits for the found-backup page; restore
 * confirms the dialog and waits for the result page. Tests then check the screen state and the
 * database through Check and Payee.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryOldYadavar;
import com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery.BackUpFoundedFragment;
import com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery.BackUpNotFoundFragment;
import com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery.PinCodeFragment;
import com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery.UserNumberFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recovering the older app's cheques from its cloud backup, against the vendor stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldAppRecoveryTest {
    /**
     * Both server files are named after this number, the backup in setUp and the PIN in pinSentTo,
     * so a changed value still keeps the two in step.
     */
    private static final String NUMBER = "09121234567";
    /**
     * A new folder per test, used as the server's root, so backups and PINs never leak between
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so a test can rewrite the backup before opening it or delete it between opening and
     * restoring.
     */
    private File backup;
    /**
     * Kept so tests can recreate or destroy the screen; after recreate, screen must be fetched
     * again from it.
     */
    private ActivityController<RecoveryOldYadavar> controller;
    private RecoveryOldYadavar screen;

    @Before
    public void setUp() throws Exception {
        // Started before any screen opens, rooted where this test writes backups and reads PINs.
        stubs.server.StubServer.start(folder.getRoot());
        // Two cheques, modes "0" and "1", with numbers 111 and 222; the restore test expects
        // exactly these numbers in this order and the payee names taken from them.
        JSONArray cheques = new JSONArray().put(cheque("0", "111", "Ali", 1700000000000L)).put(cheque("1", "222", "Reza", 1700086400000L));
        // The backup file lives at vendor/backups/<number>.json; a number with no such file leads
        // to the not-found page.
        backup = new File(folder.getRoot(), "vendor/backups/" + NUMBER + ".json");
        // The found page reads backup_date_fa for its date line and the length of
        // backup_data.cheqs for its count line.
        Files.writeString(backup.toPath(), new JSONObject().put("backup_date_fa", "1402/05/01")
                .put("backup_data", new JSONObject().put("cheqs", cheques)).toString());
        // from settings
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening settings commits a fragment transaction, so the looper is drained before the
        // restore row can be found.
        main.findViewById(R.id.act_main_nav_item_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting_activity_restore_old_yadavar_data_layout).performClick();
        // Pulls started intents one by one until the recovery screen's one, skipping any others
        // MainActivity started; if none matches, the list runs out, start is null and the loop
        // throws NullPointerException.
        Intent start;
        do start = shadowOf(main).getNextStartedActivity();
        while (!start.getComponent().getClassName().equals(RecoveryOldYadavar.class.getName()));
        // Built from the captured intent so the screen sees the same extras it would get from
        // settings; setup runs create, start and resume.
        controller = Robolectric.buildActivity(RecoveryOldYadavar.class, start).setup();
        screen = controller.get();
    }

    /**
     * Fills every text field with an empty string first, then the identifying ones; the name goes
     * into both Recipient and Payer, and ChequeStat is put as an int while the other values are
     * strings.
     */
    private static JSONObject cheque(String mode, String number, String name, long due) throws Exception {
        JSONObject cheque = new JSONObject();
        for (String key : new String[]{"AccountNum", "IssuedDate", "About", "Branch", "City", "FrontImage", "BackImage"})
            cheque.put(key, "");
        return cheque.put("ChequeMode", mode).put("ChequeNo", number).put("Recipient", name).put("Payer", name)
                .put("Price", "1000").put("DueDate", String.valueOf(due)).put("BankID", "23").put("Color", "#FF0000")
                .put("ChequeStat", 0).put("HasNotification", "1").put("RowAddedDate", "2023-01-01 10:00:00");
    }

    /**
     * Drains the looper first so a pending page switch is committed before the fragment in the
     * frame is read.
     */
    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.act_recovery_old_yadavar_frameLayout);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only the looper's ready tasks run here; work that finishes later, such as a server reply,
     * still needs await.
     */
    private void type(int field, String text, int button) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the PIN page asks for a PIN when it opens; the stand-in writes it to a file instead of an SMS
    private String pinSentTo(String number) throws Exception {
        // Submitting a valid number opens the PIN page, which triggers the PIN request.
        type(R.id.frg_roy_user_number_edit_text, number, R.id.frg_roy_user_number_submit_and_continue_text);
        // The PIN file is read only after the toast for the sent SMS appears, since the file is
        // written by the request behind it.
        await(() -> "پیامک فعالسازی ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        return Files.readString(new File(folder.getRoot(), "vendor/pins/" + number + ".txt").toPath());
    }

    private void openBackup() throws Exception {
        // Runs the whole path from number to found page, so tests that call it start on
        // BackUpFoundedFragment.
        type(R.id.frg_roy_pin_code_edit_text, pinSentTo(NUMBER), R.id.frg_roy_pin_code_submit_and_continue);
        await(() -> page() instanceof BackUpFoundedFragment);
    }

    private void restore() throws Exception {
        // Sample cheques exist on a fresh start, so this tap shows a confirm dialog rather than
        // restoring at once.
        screen.findViewById(R.id.frg_roy_information_founded_recovery_btn).performClick();
        // the start's sample cheques are there: restore only after a confirm
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_allways_deny_go_to_setting).performClick();
        // The null check comes first because the sort checkbox only exists once the restore page
        // is inflated.
        await(() -> screen.findViewById(R.id.frg_roy_restore_sort_checks_check) != null
                && screen.findViewById(R.id.frg_roy_restore_sort_checks_check).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shortNumberShowsTheNumberError() {
        // Seven digits are too short: the error shows and the number page stays.
        type(R.id.frg_roy_user_number_edit_text, "0912123", R.id.frg_roy_user_number_submit_and_continue_text);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frg_roy_user_number_error_message).getVisibility());
        assertTrue(page() instanceof UserNumberFragment);
    }

    @Test
    public void fullNumberIsKeptAndGetsAPin() throws Exception {
        // The PIN read from the server's file has five characters, and the submitted number is
        // stored under TX_USER_NUMBER.
        assertEquals(5, pinSentTo(NUMBER).length());
        assertTrue(page() instanceof PinCodeFragment);
        assertEquals(NUMBER, X_ModulesPh.Companion.getString("TX_USER_NUMBER"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        pinSentTo(NUMBER);
        // The single digit "1" can never match a five-character PIN.
        type(R.id.frg_roy_pin_code_edit_text, "1", R.id.frg_roy_pin_code_submit_and_continue);
        // The first toast is the SMS confirmation, so the refusal is the second; the count waits
        // for it before the latest toast is read.
        await(() -> ShadowToast.shownToastCount() == 2);
        // The refusal uses a custom toast view, so its text is read from custom_toast_description
        // instead of the toast text.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_description);
        assertEquals("کد فعالسازی صحیح نیست", message.getText().toString());
        assertTrue(page() instanceof PinCodeFragment);
    }

    @Test
    public void rightPinShowsTheBackupDateAndCount() throws Exception {
        openBackup();
        // The date and the count 2 (from the two cheques in setUp) are shown with Persian digits.
        assertEquals("تاریخ پشتیبانگیری: ۱۴۰۲/۰۵/۰۱", text(R.id.frg_roy_information_founded_backup_date));
        assertEquals("شامل ۲ فقره چک", text(R.id.frg_roy_information_founded_backup_check_count));
    }

    // the found backup lives in a field of its page: a rotation starts again at the number
    @Test
    public void rotatingOnTheFoundBackupStartsAgainAtTheNumber() throws Exception {
        openBackup();
        // recreate builds a new activity instance, so screen must be reassigned or later lookups
        // hit the destroyed one.
        controller.recreate();
        screen = controller.get();
        assertTrue(page() instanceof UserNumberFragment);
    }

    // the hidden exit is tapped while the steps tick: they stop with the screen, the cheques stay
    @Test
    public void leavingDuringTheRestoreStepsStopsThem() throws Exception {
        // Read before opening the backup so the final count can be compared with the sample
        // cheques present at start.
        int before = Check.getCount("ALL", false);
        openBackup();
        screen.findViewById(R.id.frg_roy_information_founded_recovery_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_allways_deny_go_to_setting).performClick();
        // Two seconds of fake time lets the restore steps start before the exit is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.findViewById(R.id.frg_roy_restore_exit_text).performClick();
        // Destroying the screen right after the exit, then running ten more seconds, shows that no
        // delayed step writes cheques afterwards.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before, Check.getCount("ALL", false));
    }

    @Test
    public void restoreReplacesTheLocalChequesWithTheBackups() throws Exception {
        openBackup();
        restore();
        List<String> numbers = new ArrayList<>();
        // The restored list holds only the backup's cheques, so any cheque left over from before
        // would break the expected list.
        for (Check check : Check.getChecks("ALL")) numbers.add(check.getCheckNo());
        assertEquals(Arrays.asList("111", "222"), numbers);
        // The mode "0" cheque is the one found under PAY, and its payer id leads back to the payee
        // named from the backup.
        assertEquals("Ali", Payee.getById(Check.getChecks("PAY").get(0).getRecipOrPayer()).getName());
        // One payee per distinct backup name, two here, and no payees from before the restore.
        assertEquals(2, Payee.getAll().size());
    }

    // the backup is gone by the restore: the error shows, the screen does not hang, the cheques stay
    @Test
    public void failedRestoreShowsTheErrorAndKeepsTheCheques() throws Exception {
        int before = Check.getCount("ALL", false);
        openBackup();
        // The found page has already been shown, so only the later restore request finds the file
        // gone.
        assertTrue(backup.delete());
        restore();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("بازیابی اطلاعات با خطا مواجه شد", ((TextView) error.findViewById(R.id.dialog_error_msg_description)).getText().toString());
        assertEquals(before, Check.getCount("ALL", false));
    }

    @Test
    public void restoreWithABadRowShowsTheErrorAndKeepsTheLocalCheques() throws Exception {
        int before = Check.getCount("ALL", false);
        // Relies on the sample cheques present at start; with zero, an unchanged count would prove
        // nothing.
        assertTrue(before > 0);
        // Only the second row has a non-numeric Price; the first is valid, yet the count stays
        // unchanged, so one bad row rejects the whole restore.
        JSONArray cheques = new JSONArray().put(cheque("0", "111", "Ali", 1700000000000L)).put(cheque("1", "222", "Reza", 1700086400000L).put("Price", "abc"));
        Files.writeString(backup.toPath(), new JSONObject().put("backup_date_fa", "1402/05/01")
                .put("backup_data", new JSONObject().put("cheqs", cheques)).toString());
        openBackup();
        restore();
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("بازیابی اطلاعات با خطا مواجه شد", ((TextView) error.findViewById(R.id.dialog_error_msg_description)).getText().toString());
        assertEquals(before, Check.getCount("ALL", false));
    }

    @Test
    public void numberWithoutBackupShowsTheNotFoundPage() throws Exception {
        // No backup file was written for this number, so the valid PIN leads to the not-found page
        // instead.
        type(R.id.frg_roy_pin_code_edit_text, pinSentTo("09350000000"), R.id.frg_roy_pin_code_submit_and_continue);
        await(() -> page() instanceof BackUpNotFoundFragment);
    }
}
