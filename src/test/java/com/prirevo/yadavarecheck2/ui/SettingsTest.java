/*
 * Drives the app's main activity under Robolectric into its settings page and checks each setting
 * from the tap to its visible or stored effect: PIN creation, lock and ban, currency as seen on
 * the dashboard, data removal, reset, the default back number, sharing, support mail, the
 * walkthrough and the other-apps list. setUp builds MainActivity through its lifecycle and taps
 * the settings tab, so every test begins on that page. The click helpers drain the main looper
 * after each tap so posted work lands before assertions. started() takes the activity the app
 * launched from the shadow application's queue and builds it so the test can drive it.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prirevo.lib_modules.ui.act.OtherAppsAct;
import com.prirevo.lib_modules.ui.act.PassAct;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.ui.activity.CheckBackNoActivity;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.WalkThroughActivity;
import com.prirevo.yadavarecheck2.ui.fragment.main.DashboardFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import saman.zamani.persiandate.PersianDate;

/** The settings page, the PIN lock, the walkthrough, the default back number and the other-apps list. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Gives otherAppsListsTheServedApps a data root for its local server; JUnit deletes it after
     * each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so a test can move this same MainActivity through pause, stop, start and resume, as the
     * lock test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before the test touches its
        // views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Every test starts from the settings page opened here.
        click(main, R.id.act_main_nav_item_settings);
    }

    /**
     * Runs only the tasks already due on the main looper; work posted with a delay needs
     * ShadowLooper.idleMainLooper with a duration.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Performs the click, then idles so handlers the click posted have run before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Builds the last activity of this class that the app started. */
    private static <T extends Activity> T started(Class<T> cls) {
        // Drains the whole started-activity queue and keeps the last matching intent, so earlier
        // matches and other activities' intents are dropped for later calls.
        Intent found = null;
        // The condition both takes the next started intent and stops the loop once the queue
        // returns null.
        for (Intent i; (i = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        assertTrue(cls.getSimpleName() + " started", found != null);
        // A fresh instance is built from the found intent so its extras reach the activity under
        // test.
        return Robolectric.buildActivity(cls, found).setup().get();
    }

    /**
     * Each PassAct digit key is found by a tag equal to its digit, so "1234" presses the keys
     * tagged "1", "2", "3" and "4"; the looper is idled once after the last key.
     */
    private static void type(PassAct pass, String pin) {
        for (char c : pin.toCharArray())
            pass.getWindow().getDecorView().findViewWithTag(String.valueOf(c)).performClick();
        idle();
    }

    /**
     * Sets the current Jalali date to month 1, day 1 at 00:00:00 and returns that instant in epoch
     * milliseconds, the line between this year and past years.
     */
    private static long jalaliYearStart() {
        PersianDate d = new PersianDate();
        d.setShMonth(1);
        d.setShDay(1);
        d.setHour(0);
        d.setMinute(0);
        d.setSecond(0);
        return d.getTime();
    }

    @Test
    public void pinIsCreatedFromSettings() {
        // With no PIN stored the password row starts PassAct; with one stored it opens an options
        // dialog instead, as pinIsDeletedFromTheOptionsDialog shows.
        click(main, R.id.setting_activity_password_layout);
        PassAct pass = started(PassAct.class);
        type(pass, "1234");
        assertEquals("1234", X_ModulesPh.Companion.getString("APP_PIN"));
        // PassAct finishes after a delay, so the clock is moved one second before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pass.isFinishing());
    }

    @Test
    public void appLocksThirtySecondsAfterLeavingAndUnlocksWithThePin() {
        X_ModulesPh.Companion.saveValue("APP_PIN", "1234");
        ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow ActivityManager is given an empty process list before the app goes to the
        // background.
        shadowOf(am).setProcesses(new ArrayList<>());
        // Leaves the app, then moves the clock thirty seconds before returning, so the lock has
        // its full delay to expire.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        controller.start().resume();
        idle();
        PassAct pass = started(PassAct.class);
        type(pass, "1111");
        // Two seconds after a wrong PIN the lock screen is still open.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(pass.isFinishing());
        type(pass, "1234");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pass.isFinishing());
    }

    @Test
    public void fourWrongPinsBanTheEntry() {
        X_ModulesPh.Companion.saveValue("APP_PIN", "1234");
        // PassAct is opened directly in its enter mode through the uiPasswordEnum extra rather
        // than through the lock.
        Intent intent = new Intent(main, PassAct.class).putExtra("uiPasswordEnum", PassAct.PasswordEnum.ENTER_PASSWORD);
        PassAct pass = Robolectric.buildActivity(PassAct.class, intent).setup().get();
        // Four wrong PINs in a row show the ban text.
        for (int i = 0; i < 4; i++)
            type(pass, "1111");
        assertEquals(View.VISIBLE, pass.findViewById(R.id.act_pass_ban_textview).getVisibility());
        // During the ban even the right PIN leaves the screen open.
        type(pass, "1234");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(pass.isFinishing());
        // Twenty seconds later the ban text is gone and the right PIN is accepted again.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(View.GONE, pass.findViewById(R.id.act_pass_ban_textview).getVisibility());
        type(pass, "1234");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pass.isFinishing());
    }

    @Test
    public void wrongPinsCountOnAcrossAReopenedLockScreen() {
        X_ModulesPh.Companion.saveValue("APP_PIN", "1234");
        Intent intent = new Intent(main, PassAct.class).putExtra("uiPasswordEnum", PassAct.PasswordEnum.ENTER_PASSWORD);
        // Three wrong PINs, the screen destroyed, then one more on a new instance: the ban
        // appears, so the count outlives the activity instance.
        ActivityController<PassAct> first = Robolectric.buildActivity(PassAct.class, intent).setup();
        for (int i = 0; i < 3; i++)
            type(first.get(), "1111");
        first.pause().stop().destroy();
        PassAct pass = Robolectric.buildActivity(PassAct.class, intent).setup().get();
        type(pass, "1111");
        assertEquals(View.VISIBLE, pass.findViewById(R.id.act_pass_ban_textview).getVisibility());
    }

    @Test
    public void pinIsDeletedFromTheOptionsDialog() {
        X_ModulesPh.Companion.saveValue("APP_PIN", "1234");
        click(main, R.id.setting_activity_password_layout);
        click(ShadowDialog.getLatestDialog(), R.id.pop_edit_or_delete_password_delete_password_layout);
        assertEquals("", X_ModulesPh.Companion.getString("APP_PIN"));
    }

    @Test
    public void currencySwitchShowsDollarsOnTheDashboard() throws InterruptedException {
        click(main, R.id.setting_activity_currency_layout);
        click(ShadowDialog.getLatestDialog(), R.id.pop_currency_usd);
        assertEquals(main.getString(R.string.usd_full), ((TextView) main.findViewById(R.id.setting_activity_currency_textview)).getText().toString());
        click(main, R.id.act_main_nav_item_check_list);
        // The dashboard fragment is found by its tag and its turnOverList field read directly.
        RecyclerView grid = ((DashboardFragment) main.getSupportFragmentManager().findFragmentByTag("DashboardFragment")).turnOverList;
        // The grid's adapter is set asynchronously, so the test waits for it.
        await(() -> grid.getAdapter() != null);
        // Robolectric runs no layout pass on its own; measuring and laying out the grid binds and
        // attaches its rows so getChildAt(0) has a view to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 200);
        grid.getChildAt(0).performClick();
        idle();
        // Tapping the first tile opens a summary dialog whose remaining-price symbol and
        // paid-price text must both use the dollar strings.
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.usd_symbol), ((TextView) summary.findViewById(R.id.pop_turn_over_item_summary_remaining_price_currency)).getText().toString());
        assertTrue(((TextView) summary.findViewById(R.id.pop_turn_over_item_summary_paid_price)).getText().toString().contains(main.getString(R.string.usd_full)));
    }

    @Test
    public void removePastYearsKeepsThisYearsCheques() {
        // One cheque lies a day (86,400,000 ms) before the year start and one a day after, so only
        // the first counts as a past year's cheque.
        long yearStart = jalaliYearStart();
        new Check(1000.0, yearStart - 86400000L, 23, "PAY", "PENDING").insert(false);
        new Check(2000.0, yearStart + 86400000L, 23, "PAY", "PENDING").insert(false);
        // Counted before removal so the test can prove exactly one cheque, the past year's, was
        // deleted.
        int before = Check.getChecks("ALL").size();
        click(main, R.id.setting_activity_remove_last_year_data_layout);
        click(ShadowDialog.getLatestDialog(), R.id.remove_data);
        assertTrue(Check.getOldChecks().isEmpty());
        assertEquals(before - 1, Check.getChecks("ALL").size());
    }

    @Test
    public void clearDatabaseLeavesBanksAndNoCheques() {
        click(main, R.id.setting_activity_clear_database_layout);
        click(ShadowDialog.getLatestDialog(), R.id.remove_data);
        assertTrue(Check.getChecks("ALL").isEmpty());
        // Clearing the database removes every cheque but leaves the bank list filled.
        assertFalse(Bank.getAllBanks().isEmpty());
    }

    @Test
    public void resetSettingsKeepsLicenceData() {
        // A purchase flag and a PIN are stored, and the licence data is read, before the reset so
        // each can be compared after it.
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "true");
        X_ModulesPh.Companion.saveValue("APP_PIN", "1234");
        String licences = PaymentPH.Companion.getStoredValue("LICENSES_DATA_2");
        click(main, R.id.setting_activity_reset_setting_layout);
        click(ShadowDialog.getLatestDialog(), R.id.reset_data);
        // The reset clears the PIN but leaves the purchase flag and licence data as they were, and
        // the buy-full-version row stays visible.
        assertEquals("", X_ModulesPh.Companion.getString("APP_PIN"));
        assertEquals("true", PaymentPH.Companion.getStoredValue("PURCHASE_STATUS"));
        assertEquals(licences, PaymentPH.Companion.getStoredValue("LICENSES_DATA_2"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_activity_buy_complete_version_layout).getVisibility());
    }

    @Test
    public void backNumberIsUsedForTheNextCheque() {
        click(main, R.id.setting_activity_chk_back_no_setting_layout);
        CheckBackNoActivity backNo = started(CheckBackNoActivity.class);
        ((EditText) backNo.findViewById(R.id.act_begin_check_back_no_edit_text)).setText("250");
        click(backNo, R.id.act_begin_check_back_no_submit_and_continue_text);
        assertTrue(backNo.isFinishing());
        assertEquals(250, Check.getNextBackNo());
    }

    @Test
    public void shareSendsTheStoreLink() {
        click(main, R.id.setting_activity_share_link_layout);
        // The share goes out through a chooser; the real share intent is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must end with the store address built from this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    // the mail app reads the database copy through the app's own provider, not from shared storage
    @Test
    public void supportMailAttachesTheDatabaseCopyThroughTheAppsProvider() throws Exception {
        // Storage permissions are granted first so the mail path does not stop at a permission
        // request.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.setting_activity_send_message_layout);
        // More than one dialog may be showing; only the one holding the email container is tapped.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.findViewById(R.id.pop_send_bug_and_message_email_container) != null)
                click(dialog, R.id.pop_send_bug_and_message_email_container);
        Intent mail = shadowOf(main.getApplication()).getNextStartedActivity();
        Uri database = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment must be a content URI carrying a read grant for the receiving app.
        assertEquals("content", database.getScheme());
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reads the attachment's first 15 bytes through the content resolver; they must spell the
        // SQLite file header text, showing the stream is a real database file.
        byte[] head = new byte[15];
        try (InputStream in = main.getContentResolver().openInputStream(database)) {
            assertEquals(15, in.read(head));
        }
        assertEquals("SQLite format 3", new String(head, StandardCharsets.US_ASCII));
    }

    @Test
    public void walkthroughPagesThroughToTheApp() {
        // The app has already started the walkthrough by this point, so it is taken from the
        // started intents.
        WalkThroughActivity walk = started(WalkThroughActivity.class);
        // Five taps reach the last page; this stores HELP_SHOWN and disables the next button until
        // loading ends ten seconds later, after which a tap closes the walkthrough.
        for (int i = 0; i < 5; i++)
            click(walk, R.id.act_walk_through_next_btn);
        assertEquals("true", X_ModulesPh.Companion.getString("HELP_SHOWN"));
        assertFalse(walk.findViewById(R.id.act_walk_through_next_btn).isEnabled());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        click(walk, R.id.act_walk_through_next_btn);
        assertTrue(walk.isFinishing());
    }

    // the loading page keeps its button and callback in fields: a rotation builds the pages again
    @Test
    public void walkthroughRotatedBeforeTheLoadingPageStillLoads() {
        ActivityController<WalkThroughActivity> walk = Robolectric.buildActivity(WalkThroughActivity.class).setup();
        // Four taps stop one page before the loading page, so the rotation rebuilds the pages just
        // ahead of it.
        for (int i = 0; i < 4; i++)
            click(walk.get(), R.id.act_walk_through_next_btn);
        walk.recreate();
        idle();
        // The tap after recreate() must still start loading and re-enable the button after ten
        // seconds.
        click(walk.get(), R.id.act_walk_through_next_btn);
        assertEquals("true", X_ModulesPh.Companion.getString("HELP_SHOWN"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(walk.get().findViewById(R.id.act_walk_through_next_btn).isEnabled());
    }

    @Test
    public void otherAppsListsTheServedApps() throws Exception {
        // The temporary folder is the local server's data root; vendor/apps.json holds the two app
        // entries it serves.
        File data = folder.getRoot();
        new File(data, "vendor").mkdirs();
        Files.write(new File(data, "vendor/apps.json").toPath(), ("[" + app("One") + "," + app("Two") + "]")
                .getBytes(StandardCharsets.UTF_8));
        stubs.server.StubServer.start(data);
        click(main, R.id.setting_act_other_apps_container);
        OtherAppsAct other = started(OtherAppsAct.class);
        RecyclerView list = other.findViewById(R.id.act_other_apps_recycler_view);
        // Waits until the list has loaded both entries from the server.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The second row shows "Two", so the served order is kept.
        assertEquals("Two", ((TextView) list.getChildAt(1).findViewById(R.id.item_tx_apps_title_text_view)).getText().toString());
    }

    /**
     * Builds one app entry of the JSON list; the title is reused as appid, title, part of the
     * subtitle and the download path.
     */
    private static String app(String title) {
        return "{\"appid\": \"" + title + "\", \"title\": \"" + title + "\", \"subtitle\": \"About " + title
                + "\", \"image\": \"http://api.vendor.example/files/app1.png\", \"download\": \"https://vendor.example/"
                + title + "\", \"inapppurchase\": false, \"ios\": false, \"android\": true}";
    }
}
