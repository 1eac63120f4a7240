/*
 * Robolectric tests that drive the app the way a user would: the splash hand-off, the dashboard
 * counts, adding, editing, changing state, archiving and deleting cheques, the month summary, PDF
 * export, rotation, form validation and the paid-limit sheet. Each test starts a stub server in a
 * fresh temporary folder and stores one payee before anything else. Most tests then build
 * MainActivity, click views by id, and reach into dialogs and lists through the helpers below.
 * After each click the main looper is advanced, so posted UI work is done before the next step or
 * assertion.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.x_payment3.api.PaymentApis;
import com.prirevo.x_payment3.views.bottomsheet_fragment.PaymentBtmShFrg;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.SplashAct;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import modules.PublicModules;
import modules.localization.xCurrency;
import saman.zamani.persiandate.PersianDate;

/** The main screen, the dashboard, the cheque list and the cheque form, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Indexed by digit value, so typeAmount maps a character such as '7' to DIGITS[7], the
     * keypad's seven button.
     */
    private static final int[] DIGITS = {R.id.keypad_btn0, R.id.keypad_btn1, R.id.keypad_btn2, R.id.keypad_btn3, R.id.keypad_btn4,
            R.id.keypad_btn5, R.id.keypad_btn6, R.id.keypad_btn7, R.id.keypad_btn8, R.id.keypad_btn9};
    /**
     * Gives each test its own empty directory, which setUp hands to the stub server.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;
    /**
     * Stored before every test; the payee pickers in the tests take row 0 and the assertions
     * expect this payee's id there.
     */
    private Payee payee;

    @Before
    public void setUp() {
        // The server must be running before any activity starts, so it comes first in every test.
        stubs.server.StubServer.start(folder.getRoot());
        payee = new Payee("علی رضایی", "");
        payee.insert();
    }

    private void startMain() {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before idle() runs their posted work.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Moves the paused main looper's clock on by 100 ms, so posted and briefly delayed tasks
        // run before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(View view) {
        // A missing view fails here with an assertion rather than a later NullPointerException.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private String text(int id) {
        // Throws if the id is not on screen or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest shown dialog that holds the view. */
    private static View inDialog(int id) {
        // Robolectric keeps every dialog ever shown, including closed ones, so the loop walks from
        // newest to oldest and skips any that are no longer showing. Without the isShowing check,
        // a closed dialog from an earlier step could supply a stale view. Returns null when no
        // showing dialog has the id.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null)
                return dialogs.get(i).findViewById(id);
        return null;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches
     * exactly, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static RecyclerView laidOut(View list) {
        // A RecyclerView only creates and binds rows during layout, so the list is measured and
        // laid out at a 720 by 1280 pixel size first; before that, getChildCount and
        // findViewHolderForAdapterPosition find nothing. Only the rows that fit in that height
        // exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return (RecyclerView) list;
    }

    private static void clickRow(View list, int position) {
        // Throws a NullPointerException if the position was not laid out.
        click(laidOut(list).findViewHolderForAdapterPosition(position).itemView);
    }

    private static String amount(double price, xCurrency.CurrencyForm form) {
        // The text is built with the same currency formatter the screens use, so comparisons
        // follow its separators and digits rather than hard-coded strings.
        return YadAvareCheck.currency.format(price, null, form).getSeparated();
    }

    private static Check stored(int id) {
        // Linear search by id. The null result is what the permanent-delete test checks for.
        for (Check check : Check.getChecks(""))
            if (check.getId() == id)
                return check;
        return null;
    }

    private CheckListFragment list() {
        // Null until a list has been shown, which openList asserts against.
        return (CheckListFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckListFragment");
    }

    /** The list row that shows this price. */
    private SwipeLayout row(double price) {
        // Matches rows by their price text in the None currency form. Returns null when no
        // laid-out row shows that amount, for example a row below the 1280 pixel height.
        RecyclerView list = laidOut(activity.findViewById(R.id.frg_check_expandable_list_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            View priceText = list.getChildAt(i).findViewById(R.id.itm_chk_child_price);
            if (priceText != null && ((TextView) priceText).getText().toString().equals(amount(price, xCurrency.CurrencyForm.None)))
                return (SwipeLayout) list.getChildAt(i);
        }
        return null;
    }

    /** Types the digits and then 000 on the keypad. */
    private void typeAmount(String digits) {
        // Opening the price field shows the keypad dialog, whose buttons are then found through
        // inDialog.
        click(R.id.new_and_edit_check_activity_check_price_text_container);
        for (char c : digits.toCharArray())
            click(inDialog(DIGITS[c - '0']));
        // The trailing 000 multiplies the typed value by a thousand: "750" becomes 750000, the
        // price the add test then looks for.
        click(inDialog(R.id.keypad_btn000));
        click(inDialog(R.id.keypad_btn_ok));
    }

    /** Fills the form with the keypad, the date picker, the bank and payee pickers, and saves it. */
    private void addCheck(boolean received, String digits) {
        click(R.id.act_main_floating_btn);
        click(received ? R.id.new_and_edit_check_activity_check_mode_receive_container : R.id.new_and_edit_check_activity_check_mode_paid_container);
        typeAmount(digits);
        click(R.id.new_and_edit_check_activity_check_due_date_text_container);
        // The date picker is a DialogFragment found by tag, so its OK button is taken from the
        // fragment's own view, not through inDialog.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker");
        click(picker.getView().findViewById(R.id.pop_date_picker_ok));
        click(R.id.new_and_edit_check_activity_t_check_bank_container);
        // Row 0 of each picker is taken; the tests do not choose a particular bank.
        clickRow(inDialog(R.id.pop_bank_recycler), 0);
        click(R.id.new_and_edit_check_activity_recipient_container);
        clickRow(inDialog(R.id.pop_payee_recycler), 0);
        click(R.id.new_and_edit_check_header_save_text);
    }

    private void openList(String type) {
        // Any type other than RECEIVE or PAY opens the list of all cheques.
        click(type.equals("RECEIVE") ? R.id.dashboard_activity_received_check_button
                : type.equals("PAY") ? R.id.dashboard_activity_paid_check_button : R.id.dashboard_activity_all_check_button);
        assertNotNull(list());
    }

    @Test
    public void startReachesTheDashboardWithTheSampleCheques() {
        // The splash is started with the launcher intent for the app's package, as the launcher
        // would start it.
        SplashAct splash = Robolectric.buildActivity(SplashAct.class,
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.prirevo.yadavarecheck2")).setup().get();
        // Idling for the splash delay plus 100 ms lets its timed hand-off fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getResources().getInteger(R.integer.splash_time) + 100));
        // Robolectric only records started activities, so the test builds MainActivity itself from
        // the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        // The tests expect two sample cheques on a fresh start, one received and one paid, hence
        // the counts 2, 1 and 1.
        assertEquals(PublicModules.toPersianDigits("2 فقره"), text(R.id.frg_dashboard_all_checks_count));
        assertEquals(PublicModules.toPersianDigits("1 فقره"), text(R.id.frg_dashboard_received_checks_count));
        assertEquals(PublicModules.toPersianDigits("1 فقره"), text(R.id.frg_dashboard_paid_checks_count));
    }

    @Test
    public void anUpgradeShowsTheLatestChangesOnce() {
        // A stored version older than the running one makes the start count as an upgrade.
        X_ModulesPh.Companion.saveValue("APP_VERSION", "0.9");
        startMain();
        TextView version = (TextView) inDialog(R.id.pop_latest_change_version_text_view);
        assertEquals("بروز رسانی به نسخه " + PublicModules.toPersianDigits(YadAvareCheck.versionName), version.getText().toString());

        // Closing the dialog is what should mark the changes as seen, so the second start must not
        // show it again.
        version.getRootView().findViewById(R.id.pop_latest_change_close).performClick();
        startMain();
        // inDialog ignores the closed dialog from the first start, so null here means no new one
        // was shown.
        assertNull(inDialog(R.id.pop_latest_change_version_text_view));
    }

    @Test
    public void addsReceivedAndPaidChequesThroughTheForm() {
        startMain();
        addCheck(true, "750");
        addCheck(false, "420");

        Check received = null, paid = null;
        for (Check check : Check.getChecks("ALL")) {
            // The typed "750" and "420" plus the keypad's 000 give 750000 and 420000.
            if (check.getPrice() == 750000) received = check;
            if (check.getPrice() == 420000) paid = check;
        }
        assertEquals("RECEIVE", received.getCheckMode());
        assertEquals("PAY", paid.getCheckMode());
        assertEquals(payee.getId(), received.getRecipOrPayer());
        assertTrue(received.getBankId() != 0 && received.getDueDate() != 0);
        // Two samples plus two new cheques give 4.
        assertEquals(PublicModules.toPersianDigits("4 فقره"), text(R.id.frg_dashboard_all_checks_count));
        openList("RECEIVE");
        assertNotNull(row(750000));
        // The received list holds the sample received cheque and the new 750000 one, so 2.
        assertEquals(PublicModules.toPersianDigits("2 فقره چک"), text(R.id.frg_check_chk_Count));
    }

    @Test
    public void editsAChequeFromItsInfoSheet() {
        startMain();
        openList("ALL");
        // The tests take the 2000000 sample as the received cheque and the 1500000 sample as the
        // paid one.
        click(row(2000000).getSurfaceView());
        click(row(2000000).getSurfaceView());
        click(inDialog(R.id.pop_check_info_chk_edit_text));
        typeAmount("3000");
        click(R.id.new_and_edit_check_header_save_text);

        // With only one received cheque stored, index 0 is the edited sample: typing "3000" plus
        // 000 gives 3000000.
        assertEquals(3000000, Check.getChecks("RECEIVE").get(0).getPrice(), 0);
        assertNotNull(row(3000000));
    }

    @Test
    public void changesTheStateToPassedAndToSpentWithAPayee() {
        startMain();
        openList("ALL");
        // The status view on a row opens the state dialog.
        click(row(1500000).findViewById(R.id.itm_check_child_status));
        click(inDialog(R.id.pop_status_passed));
        assertEquals("PASSED", Check.getChecks("PAY").get(0).getState());

        click(row(2000000).findViewById(R.id.itm_check_child_status));
        click(inDialog(R.id.pop_status_spent_to));
        // Choosing spent opens the payee picker, and the state is saved once a payee is picked.
        clickRow(inDialog(R.id.pop_payee_recycler), 0);
        Check received = Check.getChecks("RECEIVE").get(0);
        assertEquals("SPENT", received.getState());
        assertEquals(payee.getId(), received.getSpentTo());
        // Extra idle so the list rebinds the row before its status text is read.
        idle();
        assertTrue(((TextView) row(2000000).findViewById(R.id.itm_check_child_status)).getText().toString().contains("خرج شده به " + payee.getName()));
    }

    @Test
    public void deletesToTheArchiveRestoresAndDeletesForGood() {
        startMain();
        openList("ALL");
        int paidId = Check.getChecks("PAY").get(0).getId();
        int receivedId = Check.getChecks("RECEIVE").get(0).getId();
        click(row(1500000).findViewById(R.id.itm_check_child_remove_text));
        click(row(2000000).findViewById(R.id.itm_check_child_remove_text));
        // Removing from the list only flags the cheque as deleted; it stays in storage, and the
        // count of listed cheques drops to 0.
        assertTrue(stored(paidId).isDeleted() && stored(receivedId).isDeleted());
        assertEquals(PublicModules.toPersianDigits("0 فقره چک"), text(R.id.frg_check_chk_Count));

        // This list is built with a second argument of 5. The steps below find the flagged cheques
        // in it, restore one and delete the other for good.
        activity.showFragment(new CheckListFragment("ALL", 5), false);
        idle();
        click(row(1500000).findViewById(R.id.itm_check_child_copy_text));
        // Restoring first asks for confirmation in a dialog.
        click(inDialog(R.id.pop_allways_deny_go_to_setting));
        assertFalse(stored(paidId).isDeleted());

        click(row(2000000).findViewById(R.id.itm_check_child_remove_text));
        click(inDialog(R.id.pop_remove_remove_text));
        // A second removal, once confirmed, takes the cheque out of storage altogether, so stored
        // finds nothing.
        assertNull(stored(receivedId));
        assertEquals(PublicModules.toPersianDigits("0 فقره چک"), text(R.id.frg_check_chk_Count));
    }

    @Test
    public void monthGridSummaryShowsTheMonthsSums() throws Exception {
        Check sample = Check.getChecks("RECEIVE").get(0);
        // A second received cheque of 500000 on the sample's due date makes that month's received
        // sum 2000000 + 500000 = 2500000 over 2 cheques.
        new Check(500000, sample.getDueDate(), 23, "RECEIVE", "PENDING").insert(false);
        startMain();
        RecyclerView grid = activity.findViewById(R.id.dashboard_activity_recycler_months);
        // Polls until the grid has an adapter, before the cells are searched.
        await(() -> grid.getAdapter() != null);
        PersianDate due = new PersianDate(sample.getDueDate());
        // Each cell's label is the month name and the year on two lines, in Persian digits.
        View cell = withText(laidOut(grid), PublicModules.toPersianDigits(due.monthName() + "\n" + due.getShYear()));
        // The click goes to the parent of the label, the cell's container.
        click((View) cell.getParent());

        TextView received = (TextView) inDialog(R.id.pop_turn_over_item_summary_received_price);
        assertEquals(amount(2500000, xCurrency.CurrencyForm.Full) + " (" + PublicModules.toPersianDigits("2") + " فقره)", received.getText().toString());
        click(inDialog(R.id.pop_turn_over_item_summary_see_check_list));
        // The list opened from the summary must include the sample cheque from that month.
        assertTrue(list().allChecks.contains(sample));
    }

    @Test
    public void exportsTheListAsAPdf() throws Exception {
        // The storage permissions are granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        startMain();
        openList("ALL");
        click(R.id.frg_check_list_options);
        click(withText(inDialog(R.id.btn_public_dynamic_container), "خروجی PDF"));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The export is expected to start a chooser whose wrapped intent carries the file's Uri in
        // EXTRA_STREAM.
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] head = new byte[4];
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(pdf.getPath()))) {
            in.read(head);
        }
        // Every PDF file begins with the bytes %PDF, so the first four bytes are enough to tell
        // that the file is a PDF.
        assertEquals("%PDF", new String(head, "US-ASCII"));
    }

    // the form and its date picker keep their callbacks in fields: a rotation starts again on the dashboard
    @Test
    public void rotatingWithTheDatePickerOpenStartsAgainOnTheDashboard() {
        // The controller is kept so that the same activity can be recreated, as a rotation would
        // do.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        click(R.id.act_main_floating_btn);
        click(R.id.new_and_edit_check_activity_check_due_date_text_container);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DatePicker"));
        controller.recreate();
        activity = controller.get();
        idle();
        // After recreation the dashboard fragment is back and the picker is gone.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DashboardFragment"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DatePicker"));
    }

    @Test
    public void savingWithoutAnAmountShowsTheWarning() {
        startMain();
        click(R.id.act_main_floating_btn);
        click(R.id.new_and_edit_check_header_save_text);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_and_edit_check_activity_check_price_warning_text).getVisibility());
        // The count stays at the two sample cheques, so nothing was saved.
        assertEquals(2, Check.getCount("ALL", false));
    }

    @Test
    public void theSixthChequeWithoutActivationOpensThePaymentSheet() throws Exception {
        PaymentApis.Companion.checkPaymentStatus(RuntimeEnvironment.getApplication());
        // Waits until the payment check has stored "true" for the purchase status before the
        // cheques are added.
        await(() -> PaymentPH.Companion.getStoredValue("PURCHASE_STATUS").equals("true"));
        // Three more cheques on top of the two samples make five, so the add button asks for a
        // sixth.
        for (int i = 0; i < 3; i++)
            new Check(100000, System.currentTimeMillis(), 23, "PAY", "PENDING").insert(false);
        startMain();
        click(R.id.act_main_floating_btn);

        boolean sheet = false;
        // The sheet is found by type, since the test looks it up without a tag.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            sheet |= fragment instanceof PaymentBtmShFrg;
        assertTrue(sheet);
        // The form is not opened while the payment sheet is shown.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AddAndEditCheckFragment"));
    }
}
