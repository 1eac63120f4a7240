/*
 * Exercises the shared UI modules in a bare AppCompatActivity under Robolectric: the keypad
 * dialog's expression evaluation and limits, date-difference wording, the date picker in its three
 * modes, the permission helper's three outcomes, currency formatting, and the server popup and
 * rating dialog. setUp builds the activity and initialises X_ModulesPh with it before any module
 * is created, and tests set module behaviour through stored values such as DATE_PICKER_MODE and
 * CASH_TYPE_INDEX. Module callbacks append strings to the shared results list, and each test
 * asserts on that list's contents and order.
 */
package modules;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import modules.date_picker.DatePicker;
import modules.localization.xCurrency;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import saman.zamani.persiandate.PersianDate;

/** Keypad, date picker, permission helper, currency formatting and vendor popups of the shared modules. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Base address handed to both the popup fetch and the rating dialog.
     */
    private static final String API = "http://api.vendor.example/api/app";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppCompatActivity activity;
    /**
     * Synchronized so callbacks run on other threads can append to it too; each callback records
     * one string.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Initialises the module storage against this activity before any test reads or writes a
        // stored value.
        X_ModulesPh.Companion.init(activity, "modules_test", "fa", false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the ids in the given order without idling the looper between them.
     */
    private static void click(Dialog dialog, int... ids) {
        for (int id : ids) dialog.findViewById(id).performClick();
    }

    // keypad: "2*1500" gives 3000, a negative result gives 0, 1e12 and above is refused
    @Test
    public void keypadEvaluatesAndKeepsItsLimits() {
        // TRIPLE_ZERO gives the keypad a 000 key, used by the third case; the callback receives
        // the numeric result and its formatted text.
        KeyPadDialog keypad = new KeyPadDialog(activity, KeyPadDialog.KeyPadType.TRIPLE_ZERO,
                (result, text) -> results.add(result + " " + text));
        keypad.show();
        click(keypad, R.id.keypad_btn2, R.id.keypad_btn_multiply, R.id.keypad_btn1, R.id.keypad_btn5,
                R.id.keypad_btn0, R.id.keypad_btn0);
        // The display groups thousands inside the operand as it is typed, so 1500 shows as 1,500.
        assertEquals("2*1,500", ((EditText) keypad.findViewById(R.id.pop_keypad_user_number_entered)).getText().toString());
        click(keypad, R.id.keypad_btn_ok);
        // 2 × 1500 gives 3000.0 with text "3,000", and OK closes the dialog.
        assertEquals("[3000.0 3,000]", results.toString());
        assertFalse(keypad.isShowing());

        keypad = new KeyPadDialog(activity, KeyPadDialog.KeyPadType.TRIPLE_ZERO, (result, text) -> results.add(result + " " + text));
        keypad.show();
        // 5 − 9 is −4, which comes back clamped to 0.
        click(keypad, R.id.keypad_btn5, R.id.keypad_btn_minus, R.id.keypad_btn9, R.id.keypad_btn_ok);
        assertEquals("0.0 0", results.get(1));

        keypad = new KeyPadDialog(activity, KeyPadDialog.KeyPadType.TRIPLE_ZERO, (result, text) -> results.add(result + " " + text));
        keypad.show();
        // A 1 followed by four 000 keys is 1,000,000,000,000, equal to 1e12, so OK is refused: no
        // callback, the dialog stays open and an out-of-bounds toast shows.
        click(keypad, R.id.keypad_btn1, R.id.keypad_btn000, R.id.keypad_btn000, R.id.keypad_btn000, R.id.keypad_btn000,
                R.id.keypad_btn_ok);
        assertEquals(2, results.size());
        assertTrue(keypad.isShowing());
        assertEquals(activity.getString(R.string.keypad_dialog_out_of_bounds_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keypadOkOnAnIncompleteExpressionStaysOpenWithoutAResult() {
        KeyPadDialog keypad = new KeyPadDialog(activity, KeyPadDialog.KeyPadType.TRIPLE_ZERO,
                (result, text) -> results.add(result + " " + text));
        keypad.show();
        // "12+" ends on an operator; OK gives no result and keeps the dialog open.
        click(keypad, R.id.keypad_btn1, R.id.keypad_btn2, R.id.keypad_btn_plus, R.id.keypad_btn_ok);
        assertEquals("[]", results.toString());
        assertTrue(keypad.isShowing());
    }

    @Test
    public void dueDateOneDayAfterAPivotWithMillisecondsIsTomorrow() {
        // The start is pushed 500 ms past noon, so the span is 500 ms short of a whole day; the
        // assertion pins the day-level wording for that case.
        long noon = new GregorianCalendar(2024, Calendar.JULY, 15, 12, 0).getTimeInMillis();
        long nextNoon = new GregorianCalendar(2024, Calendar.JULY, 16, 12, 0).getTimeInMillis();
        assertEquals("فردا", xCalendar.diffBetween(noon + 500, nextNoon, true, false).format(new Locale("fa"),
                xCalendar.DateDiffFormat.Year_Month_Week_Day, xCalendar.AncoreMode.Ago_va_Remaining, false));
    }

    private View openDatePicker(String mode, long millis) {
        // The mode is stored before the picker is built so it opens in that mode.
        X_ModulesPh.Companion.saveValue("DATE_PICKER_MODE", mode);
        // The callback records the chosen Jalali year, month and day with the mode in use.
        new DatePicker(millis, DatePicker.DatePickerMode.SELECT, (date, m) ->
                results.add(date.getShYear() + "/" + date.getShMonth() + "/" + date.getShDay() + " " + m))
                .show(activity.getSupportFragmentManager(), "date");
        idle();
        // Returns the dialog's decor view so the test can find the picker's views.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // the picker opens in the last mode used and hands back the Jalali date chosen there
    @Test
    public void datePickerReturnsTheDateOfEachMode() throws InterruptedException {
        PersianDate start = new PersianDate().setShYear(1400).setShMonth(1).setShDay(20);
        View view = openDatePicker("SELECT", start.getTime());
        WheelPicker year = view.findViewById(R.id.frg_select_by_selecting_year);
        // The year wheel holds years as strings, so the entry is found by its text; the month and
        // day wheels are zero-based, so positions 1 and 30 give month 2 and day 31 in the result.
        year.setSelectedItemPosition(year.getData().indexOf(String.format("%d", 1401)));
        ((WheelPicker) view.findViewById(R.id.frg_select_by_selecting_month)).setSelectedItemPosition(1);
        ((WheelPicker) view.findViewById(R.id.frg_select_by_selecting_day)).setSelectedItemPosition(30);
        view.findViewById(R.id.pop_date_picker_ok).performClick();
        assertEquals("1401/2/31 SELECT", results.get(0));

        PersianDate inThreeDays = new PersianDate().addDay(3);
        View dayView = openDatePicker("DAY", inThreeDays.getTime());
        // The DAY mode shows a loading view first; OK is pressed only once it is hidden.
        await(() -> dayView.findViewById(R.id.pop_date_picker_loading).getVisibility() != View.VISIBLE);
        dayView.findViewById(R.id.pop_date_picker_ok).performClick();
        assertEquals(inThreeDays.getShYear() + "/" + inThreeDays.getShMonth() + "/" + inThreeDays.getShDay() + " DAY",
                results.get(1));

        // TYPE mode returns the typed date as given and leaves TYPE stored as the mode.
        view = openDatePicker("TYPE", 0);
        EditText typed = view.findViewById(R.id.frg_select_by_typing_date_edit_text);
        typed.setText("1399/12/30");
        view.findViewById(R.id.pop_date_picker_ok).performClick();
        assertEquals("1399/12/30 TYPE", results.get(2));
        assertEquals("TYPE", X_ModulesPh.Companion.getString("DATE_PICKER_MODE"));

        view = openDatePicker("SELECT", 0);
        // Switches to typing inside an open picker; with the field emptied, OK gives no result,
        // only a toast.
        view.findViewById(R.id.pop_date_picker_by_typing).performClick();
        idle();
        ((EditText) view.findViewById(R.id.frg_select_by_typing_date_edit_text)).setText("");
        view.findViewById(R.id.pop_date_picker_ok).performClick();
        assertEquals(3, results.size());
        assertEquals("تاریخی وارد نکردید!", ShadowToast.getTextOfLatestToast());
    }

    // typed digit by digit, a year of the 1400s keeps its "14"
    @Test
    public void typedDateMayBeInThe1400s() {
        View view = openDatePicker("TYPE", 0);
        EditText typed = view.findViewById(R.id.frg_select_by_typing_date_edit_text);
        typed.setText("");
        // Appending one digit at a time runs the field's as-you-type handling on each keystroke,
        // and the result must still split into year, month and day as typed.
        for (char digit : "14050920".toCharArray())
            typed.getText().append(digit);
        view.findViewById(R.id.pop_date_picker_ok).performClick();
        assertEquals("1405/9/20 TYPE", results.get(0));
    }

    private void askCamera() {
        // The permission array also holds a null entry; only CAMERA ends up in the request.
        new PermissionHelper(activity, "Camera", "explain", new String[]{Manifest.permission.CAMERA, null},
                () -> results.add("granted"), (c, denied) -> results.add("denied " + denied), null, null);
    }

    private void answerRequest(boolean rationale) {
        // The rationale flag picks the outcome after a refusal: true ends in the denied callback,
        // false in the AlwaysDeny dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        click(ShadowDialog.getLatestDialog(), R.id.pop_permission_explain_ok_btn);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("[android.permission.CAMERA]", java.util.Arrays.toString(request.requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED, fed back as the user's answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        idle();
    }

    // granted at once without a dialog; refused after the explanation; blocked shows AlwaysDeny
    @Test
    public void permissionHelperRoutesEachOutcome() {
        askCamera();
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.pop_permission_explain_desc);
        // The explanation dialog formats the permission's title into its description.
        assertEquals(activity.getString(R.string.permission_explain_desc, "Camera"), desc.getText().toString());
        answerRequest(true);
        assertEquals("[denied [android.permission.CAMERA]]", results.toString());

        askCamera();
        answerRequest(false);
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked instanceof PublicDialogs.AlwaysDeny);
        assertEquals("explain", ((TextView) blocked.findViewById(R.id.pop_always_deny_description)).getText().toString());

        // With CAMERA granted the helper calls back at once; dialogs are reset first so a null
        // latest dialog proves none was shown.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.reset();
        askCamera();
        assertEquals("granted", results.get(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // CASH_TYPE_INDEX picks the currency: Rial in Persian digits, US dollar in English ones
    @Test
    public void currencyFormatsByTheStoredCurrency() {
        xCurrency currency = new xCurrency(activity);
        // With no CASH_TYPE_INDEX stored the formatter uses the Rial or Toman family.
        assertEquals("۱٬۵۰۰٬۰۰۰ ریال", currency.format(1500000, null, xCurrency.CurrencyForm.Full).getSeparated());
        assertTrue(currency.isRialOrToman());
        X_ModulesPh.Companion.saveValue("CASH_TYPE_INDEX", "3");
        // Index "3" switches to dollars, and Persian-digit input is parsed and shown as 1,234.5 in
        // English digits.
        assertEquals("1,234.5 $", currency.formatString("۱۲۳۴.۵", null, xCurrency.CurrencyForm.Short).getSeparated());
        assertFalse(currency.isRialOrToman());
    }

    // the start-up popup shows the server's message; rate-us posts the rating and shows the answer
    @Test
    public void popupAndRatingGoThroughTheVendorApi() throws Exception {
        File data = folder.getRoot();
        stubs.server.StubServer.start(data);
        PublicModules.fetchAndShowPopup(activity, "appid", "google", "2.0", "KEY", API);
        // The popup is fetched asynchronously, so the test waits for its dialog.
        await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_server_message_description);
        assertEquals("Welcome! (message of the stand-in server)", message.getText().toString());

        // The callback records the rating the user submits.
        Dialog rate = PublicDialogs.createRateUsDialog(activity, 0, "appid", "2.0", "google", "KEY",
                "09120000000", API, rating -> results.add("rated " + rating), false);
        rate.show();
        ((com.aurelhubert.simpleratingbar.SimpleRatingBar) rate.findViewById(R.id.dialog_rate_us_ratingbar)).setRating(5);
        click(rate, R.id.dialog_rate_us_submit);
        // Waits for a dialog other than the rating one to be showing: the server's answer.
        await(() -> ShadowDialog.getLatestDialog() != rate && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[rated 5]", results.toString());
        TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_error_msg_description);
        assertEquals("Thank you for your rating", answer.getText().toString());
        // The server stores posted ratings in vendor/ratings.json; the first entry must carry the
        // rating, source and mobile number that were sent.
        JSONObject posted = new JSONArray(new String(Files.readAllBytes(new File(data, "vendor/ratings.json").toPath()),
                StandardCharsets.UTF_8)).getJSONObject(0);
        assertEquals("5 google 09120000000", posted.getString("rate") + " " + posted.getString("source") + " " + posted.getString("mobile"));
    }
}
