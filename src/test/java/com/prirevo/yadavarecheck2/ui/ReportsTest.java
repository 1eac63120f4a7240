/*
 * Drives the reports screen of MainActivity under Robolectric against five stored cheques spread
 * over this Jalali month and the next, and checks the counts, sums, exports, search results and
 * chart it shows; the last two tests call the Excel writer directly. setUp stores the cheques and
 * hides months without cheques, and most tests then call openReports, which builds a fresh
 * activity and waits for the loading view to go. The helpers find views, click and idle the main
 * looper, page through the month pager, type on the keypad dialog and read the last share chooser.
 * Expected amounts go through the app's own currency formatter and Persian digits, so they match
 * the displayed text character for character.
 */
package com.prirevo.yadavarecheck2.ui;

import static com.prirevo.yadavarecheck2.TestLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.prirevo.x_csv_xlsx_helper.X_CSV_XLSX_Writer;
import com.prirevo.x_csv_xlsx_helper.interfaces.WriteCallBack;
import com.prirevo.x_csv_xlsx_helper.models.X_CellStruct;
import com.prirevo.x_csv_xlsx_helper.models.X_Column;
import com.prirevo.x_csv_xlsx_helper.models.X_Row;
import com.prirevo.x_csv_xlsx_helper.models.X_Sheet;
import com.prirevo.x_payment3.PaymentPH;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Bank;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.SearchOptions;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.fragment.AdvancedSearchFragment;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;

/** Reports, multi-month summary and its exports, advanced search, monthly chart; the Excel writer. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * One day in milliseconds, 86,400,000; issued and due dates below are offsets in whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Reassigned by every openReports call, so a second call in the same test reads a new activity
     * that has picked up any changed preference.
     */
    private MainActivity main;
    /**
     * Due date used for month m: index 0 is this month, index 1 the next.
     */
    private final long[] dueDates = new long[2];

    /** Two months of cheques: this Jalali month and the next. */
    @Before
    public void setUp() {
        // Clears stored cheques so every test starts from exactly the five added below.
        Check.deleteAll();
        for (int m = 0; m < 2; m++)
            dueDates[m] = PublicModules.getMonthTimeRange(System.currentTimeMillis(), m)[0] + 9 * DAY;
        // Fixture by back number: 11 receive 1,000,000 pending, 12 pay 300,000 pending, 13 receive
        // 50,000 rejected in this month; 14 pay 2,000,000 pending, 15 receive 400,000 passed next
        // month. Only 11 has the colour #fc635a.
        add(1000000, 0, "RECEIVE", "PENDING", 11, "#fc635a");
        add(300000, 0, "PAY", "PENDING", 12, "#b6b6b6");
        add(50000, 0, "RECEIVE", "REJECTED", 13, "#b6b6b6");
        add(2000000, 1, "PAY", "PENDING", 14, "#b6b6b6");
        add(400000, 1, "RECEIVE", "PASSED", 15, "#b6b6b6");
        // Hides months without cheques, so the pager holds just the two fixture months.
        PreferencesHelper.putString("SHOW_WITHOUT_CHECK_MONTHS", "false");
    }

    private void add(double price, int month, String mode, String state, int backNo, String color) {
        Check check = new Check(price, dueDates[month], 28, mode, state);
        check.setBackNo(backNo);
        check.setColor(color);
        check.setCheckNo("55" + backNo);
        check.setDescription("note " + backNo);
        // Pay cheques are in favour of "Ali" and receipts "Reza"; the in-favour-of search for
        // "Ali" therefore finds 12 and 14.
        check.setPyeInCase(mode.equals("PAY") ? "Ali" : "Reza");
        // Issued dates differ by back number: cheque n is issued n days before the first due date,
        // so the issued-date searches can pick cheques by day.
        check.setIssuedDate(dueDates[0] - backNo * DAY);
        // Cheque 11 refers to payee 7 as recipient or payer and cheque 14 as spent-to, so the
        // payee search for id 7 must match either field.
        if (backNo == 11)
            check.setRecipOrPayer(7);
        if (backNo == 14)
            check.setSpentTo(7);
        check.insert();
    }

    /**
     * Generic so callers get the view typed without a cast; a wrong type fails at the assignment.
     */
    private <T extends View> T view(int id) {
        return main.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling runs the work the click posted to the main looper before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole decor view, so it also finds text outside the current fragment.
     */
    private String shown(int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    /**
     * The screen shows Persian digits, so expected counts and labels are converted the same way
     * before comparing.
     */
    private static String fa(String text) {
        return PublicModules.toPersianDigits(text);
    }

    private Fragment current() {
        // The fragment now shown in the main container; the search tests use it to see which
        // screen is open.
        return main.getSupportFragmentManager().findFragmentById(R.id.act_main_fragment_container);
    }

    /** Starts the app's main screen and opens the reports page, its month pager loaded. */
    private ViewPager openReports() throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the first-run walkthrough
        // Each launch opens the reports page from the navigation bar.
        click(R.id.act_main_nav_item_reports);
        // The page loads its data off the main thread; it is ready once the loading view exists
        // and is GONE.
        await(() -> view(R.id.report_activity_loading) != null && view(R.id.report_activity_loading).getVisibility() == View.GONE);
        return view(R.id.report_activity_monthly_summary_view_pager);
    }

    /** The pager's page for month m (0: this month), shown. */
    private View monthPage(ViewPager pager, int m) {
        // Pages are matched by their month label, such as the month name plus the Jalali year, in
        // Persian digits, because the page order is not fixed here.
        String label = fa(new PersianDate(dueDates[m]).monthName() + " " + new PersianDate(dueDates[m]).getShYear());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Switching without animation and then idling lets the pager create that page's
            // fragment view.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // instantiateItem returns the fragment the adapter holds for position i; its view is
            // null until created.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
            if (page != null && text(page, R.id.itm_report_frg_view_pager_month_text).equals(label))
                return page;
        }
        // Fails the test when no page carries that month's label.
        throw new AssertionError("no page " + label);
    }

    private static String money(double amount) {
        // Full form includes the currency name, as the month pages and the summary sheet show it.
        return YadAvareCheck.currency.format(amount, null, xCurrency.CurrencyForm.Full).getSeparated();
    }

    @Test
    public void reportsPageShowsCountsAndPendingBalance() throws Exception {
        // Turns payment on with nothing bought, which is what makes the buy button visible.
        PaymentPH.Companion.saveValue("PURCHASE_STATUS", "true"); // payment on, nothing bought
        new Payee("Ali", "0012345678").insert();
        new Payee("Reza", "0098765432").insert();
        // Inserted and then deleted, it counts as one deleted cheque and adds nothing to the
        // pending balance.
        Check archived = new Check(70000, dueDates[0], 28, "PAY", "PENDING");
        archived.insert();
        archived.delete();
        openReports();
        assertEquals(fa("2 نفر"), shown(R.id.report_activity_payee_list_layout_payee_count));
        assertEquals(fa("1 فقره"), shown(R.id.report_activity_deleted_checks_count_text));
        // Pending receipts minus pending payments: 1,000,000 - 300,000 - 2,000,000 = -1,300,000.
        // The rejected 50,000, the passed 400,000 and the deleted 70,000 do not count.
        assertEquals(YadAvareCheck.currency.format(1000000 - 300000 - 2000000, null, xCurrency.CurrencyForm.None).getSeparated(),
                shown(R.id.report_activity_remaining_checks_price));
        assertEquals(YadAvareCheck.currency.currentCurrency().getFullName(), shown(R.id.report_activity_remaining_checks_currency));
        assertEquals(View.VISIBLE, view(R.id.report_activity_buy_btn).getVisibility());
    }

    @Test
    public void monthPagesShowEachMonthsSumsAndCounts() throws Exception {
        ViewPager pager = openReports();
        // Two pages only, because setUp hid months without cheques.
        assertEquals(2, pager.getAdapter().getCount());
        View thisMonth = monthPage(pager, 0);
        // Received sum is 1,000,000 and leaves out rejected cheque 13's 50,000.
        assertEquals(money(1000000), text(thisMonth, R.id.itm_report_frg_view_pager_received_sum_txt));
        assertEquals(money(300000), text(thisMonth, R.id.itm_report_frg_view_pager_paid_sum_txt));
        assertEquals(fa("2"), text(thisMonth, R.id.itm_report_frg_view_pager_pending_count_text));
        assertEquals(fa("1"), text(thisMonth, R.id.itm_report_frg_view_pager_rejected_count_text));
        View nextMonth = monthPage(pager, 1);
        // Next month's received sum is 0 although cheque 15 receives 400,000, so passed cheques
        // stay out of this sum.
        assertEquals(money(0), text(nextMonth, R.id.itm_report_frg_view_pager_received_sum_txt));
        assertEquals(money(2000000), text(nextMonth, R.id.itm_report_frg_view_pager_paid_sum_txt));
        assertEquals(fa("0"), text(nextMonth, R.id.itm_report_frg_view_pager_rejected_count_text));

        // Showing empty months as well: the reopened pager must hold more pages than the two
        // fixture months.
        PreferencesHelper.putString("SHOW_WITHOUT_CHECK_MONTHS", "true");
        assertTrue(openReports().getAdapter().getCount() > 2);
    }

    @Test
    public void tickedMonthsAreSummedSharedAndExported() throws Exception {
        // The PDF and Excel exports write files, so storage permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewPager pager = openReports();
        for (int m = 0; m < 2; m++) {
            // Tapping the tick image on each month page adds that month to the multi-month
            // selection.
            monthPage(pager, m).findViewById(R.id.itm_report_frg_view_pager_is_selected_image).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Selection label with its count of two ticked months.
        assertEquals(fa("جمع ( 2مورد )"), shown(R.id.report_frg_monthly_summary_selected_count));
        click(R.id.report_frg_monthly_summary_selected_count);
        // Tapping the count opens the summary sheet as a dialog, the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(money(1000000), ((TextView) sheet.findViewById(R.id.pop_multi_month_summary_chk_received_sum)).getText().toString());
        // Paid sum over both months: 300,000 + 2,000,000 = 2,300,000; received stays 1,000,000 as
        // on the single pages.
        assertEquals(money(2300000), ((TextView) sheet.findViewById(R.id.pop_multi_month_summary_chk_paid_sum)).getText().toString());
        // Remaining is received minus paid: 1,000,000 - 2,300,000 = -1,300,000.
        assertEquals(money(1000000 - 2300000), ((TextView) sheet.findViewById(R.id.pop_multi_month_summary_remaining)).getText().toString());

        sheet.findViewById(R.id.pop_multi_month_summary_share_btn).performClick();
        // sharedIntent consumes the chooser, so the later export checks see only their own
        // chooser.
        String shared = sharedIntent().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("جمع دریافتی: " + money(1000000)) && shared.contains("جمع پرداختی: " + money(2300000)));

        // Exports land in a Reports folder under the app directory kept in preferences, in Pdf and
        // Excel subfolders.
        File reports = new File(PreferencesHelper.getString("APP_DIRECTORY"), "Reports");
        sheet.findViewById(R.id.pop_multi_month_summary_export_pdf).performClick();
        // Waits until exactly one PDF exists and a share chooser has started; peek leaves the
        // chooser queued for sharedIntent.
        await(() -> new File(reports, "Pdf").list() != null && new File(reports, "Pdf").list().length == 1 && shadowOf(main).peekNextStartedActivity() != null);
        File pdf = new File(reports, "Pdf").listFiles()[0];
        // The shared stream's URI ends with the written file's name, tying the share to this file.
        assertTrue(sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(pdf.getName()));
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without loss for the
        // header and font checks.
        String pdfBytes = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdfBytes.startsWith("%PDF") && pdfBytes.contains("DejaVuSans")); // the app's Persian font, embedded

        sheet.findViewById(R.id.pop_multi_month_summary_export_excel).performClick();
        // The Excel file's name is not known beforehand, so the wait is on the share chooser
        // alone.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        File xlsx = new File(reports, "Excel").listFiles()[0];
        assertTrue(sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(xlsx.getName()));
        Sheet written = read(xlsx).getSheetAt(0);
        // One header row plus one summary row for all ticked months together.
        assertEquals(2, written.getPhysicalNumberOfRows());
        Row row = written.getRow(1);
        // First cell labels the row with the number of ticked months.
        assertEquals(fa("2") + " ماه", row.getCell(0).getStringCellValue());
        // Received and paid sums are stored as numbers, in the third and fourth cells.
        assertEquals(1000000, row.getCell(2).getNumericCellValue(), 0);
        assertEquals(2300000, row.getCell(3).getNumericCellValue(), 0);
        // Sixth cell names every ticked month.
        String months = row.getCell(5).getStringCellValue();
        for (long due : dueDates)
            assertTrue(months, months.contains(new PersianDate(due).monthName()));
    }

    @Test
    public void highestChequePriceIsTheSelectedMonthsOwn() throws Exception {
        // Replaces the fixture with three cheques so that the highest price lies in the month not
        // ticked.
        Check.deleteAll();
        add(500000, 0, "RECEIVE", "PENDING", 11, "#b6b6b6");
        add(100000, 1, "PAY", "PENDING", 12, "#b6b6b6");
        add(200000, 1, "RECEIVE", "PENDING", 13, "#b6b6b6");
        // Only next month is ticked.
        monthPage(openReports(), 1).findViewById(R.id.itm_report_frg_view_pager_is_selected_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.report_frg_monthly_summary_selected_count);
        // The highest price comes from the ticked month's cheques, 100,000 and 200,000, so 200,000
        // and not this month's 500,000.
        assertEquals(money(200000), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pop_multi_month_summary_high_chk_price)).getText().toString());
    }

    /** The content of the chooser the last share started. */
    private Intent sharedIntent() {
        // Pops the last started activity; an assertion failure here means nothing was shared.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull(chooser);
        // The chooser wraps the actual share intent in its EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void keypad(int... keys) {
        // The keypad opens as the newest dialog after a price container is tapped.
        Dialog pad = ShadowDialog.getLatestDialog();
        for (int key : keys)
            pad.findViewById(key).performClick();
        // OK hands the typed number back to the search screen; idling then updates it.
        pad.findViewById(R.id.keypad_btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchByAmountAndStateListsTheMatchesAndNothingFoundShowsTheDialog() throws Exception {
        openReports();
        click(R.id.report_activity_advanced_search_layout);
        assertTrue(current() instanceof AdvancedSearchFragment);
        click(R.id.advanced_search_activity_from_price_container);
        // Keys 1, 0, 0 then the triple-zero key type 100,000 as the lowest price.
        keypad(R.id.keypad_btn1, R.id.keypad_btn0, R.id.keypad_btn0, R.id.keypad_btn000);
        click(R.id.advanced_search_activity_to_price_container);
        // Keys 1, 5, 0, 0 then 000 type 1,500,000 as the highest price.
        keypad(R.id.keypad_btn1, R.id.keypad_btn5, R.id.keypad_btn0, R.id.keypad_btn0, R.id.keypad_btn000);
        // After these five toggles only pending cheques match: passed cheque 15 (400,000) lies
        // inside the price range but is missing from the result.
        for (int state : new int[]{R.id.advanced_search_activity_passed_check_container, R.id.advanced_search_activity_rejected_check_container,
                R.id.advanced_search_activity_spent_to_check_container, R.id.advanced_search_activity_revoked_check_container,
                R.id.advanced_search_activity_guarantee_check_container})
            click(state);
        // The floating button runs the search and, with matches, opens the result list.
        click(R.id.act_main_floating_btn);

        CheckListFragment list = (CheckListFragment) current();
        List<Double> prices = new ArrayList<>();
        for (Check check : list.allChecks)
            prices.add(check.getPrice());
        Collections.sort(prices);
        // Pending cheques within 100,000 to 1,500,000 are 12 (300,000) and 11 (1,000,000); 14's
        // 2,000,000 is above the range.
        assertEquals(Arrays.asList(300000.0, 1000000.0), prices);
        String subtitle = shown(R.id.frg_check_result_text);
        // The result subtitle repeats the price range in the app's money format.
        assertTrue(subtitle, subtitle.contains(" از مبلغ " + money(100000)) && subtitle.contains(" تا مبلغ " + money(1500000)));

        // Back returns to the reports page; the search screen is then opened again.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.report_activity_advanced_search_layout);
        ((EditText) view(R.id.advanced_search_activity_check_description_edit_text)).setText("nowhere");
        click(R.id.act_main_floating_btn);
        // With no match a dialog opens instead of the result list.
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("موردی یافت نشد!", ((TextView) none.findViewById(R.id.pop_ok_title)).getText().toString());
        none.findViewById(R.id.pop_ok_ok).performClick();
        // Closing the not-found dialog leaves the search screen in place.
        assertTrue(current() instanceof AdvancedSearchFragment);
    }

    /** Runs the search fragment's own filter over the stored cheques with the given options. */
    @SuppressWarnings("unchecked")
    private List<Integer> search(AdvancedSearchFragment fragment, SearchOptions options) throws Exception {
        // The options are set on the private field and the private filter invoked by reflection,
        // so each case skips the UI and the asynchronous flow.
        Field field = AdvancedSearchFragment.class.getDeclaredField("searchOptions");
        field.setAccessible(true);
        field.set(fragment, options);
        Method filter = AdvancedSearchFragment.class.getDeclaredMethod("filterChecks");
        filter.setAccessible(true);
        // Back numbers are collected and sorted so the checks do not depend on the filter's order.
        List<Integer> backNos = new ArrayList<>();
        for (Check check : (List<Check>) filter.invoke(fragment))
            backNos.add(check.getBackNo());
        Collections.sort(backNos);
        return backNos;
    }

    /**
     * A fresh options object; the first case below shows it filters nothing out.
     */
    private static SearchOptions options() {
        return new SearchOptions();
    }

    @Test
    public void searchFiltersEachNarrowTheResult() throws Exception {
        openReports();
        click(R.id.report_activity_advanced_search_layout);
        AdvancedSearchFragment fragment = (AdvancedSearchFragment) current();
        assertEquals(Arrays.asList(11, 12, 13, 14, 15), search(fragment, options()));

        SearchOptions o = options();
        o.setInFavorOf("Ali");
        assertEquals(Arrays.asList(12, 14), search(fragment, o));
        o = options();
        Payee payee = new Payee();
        payee.setId(7);
        o.setPayee(payee);
        // Payee 7 matches 11 through recipient or payer and 14 through spent-to.
        assertEquals(Arrays.asList(11, 14), search(fragment, o));
        o = options();
        o.setBank(Bank.getBankById(23));
        // No stored cheque matches bank 23.
        assertEquals(Collections.emptyList(), search(fragment, o));
        o = options();
        // Stored cheque numbers use Latin digits, "55" plus the back number, yet a query in
        // Persian digits still finds cheque 13.
        o.setCheckNumber(fa("5513"));
        assertEquals(Collections.singletonList(13), search(fragment, o));
        o = options();
        o.setFromBackNumber("12");
        o.setToBackNumber("14");
        // Both back-number bounds are inclusive: 12 to 14 gives 12, 13, 14.
        assertEquals(Arrays.asList(12, 13, 14), search(fragment, o));
        o.setFromBackNumber("");
        // An empty lower bound leaves that side open.
        assertEquals(Arrays.asList(11, 12, 13, 14), search(fragment, o));
        o.setToBackNumber("");
        o.setFromBackNumber("14");
        assertEquals(Arrays.asList(14, 15), search(fragment, o));
        o = options();
        // Description "note 15" matches only cheque 15.
        o.setDescription("note 15");
        assertEquals(Collections.singletonList(15), search(fragment, o));
        o = options();
        // Issued date window: issued dates are the first due date minus n days, so minus 13 to
        // minus 12 days holds cheques 13 and 12, both ends inclusive.
        o.setDateFrom(dueDates[0] - 13 * DAY);
        o.setDateTo(dueDates[0] - 12 * DAY);
        assertEquals(Arrays.asList(12, 13), search(fragment, o));
        // A zero lower bound is open: issued no later than minus 12 days keeps back numbers 12 and
        // above.
        o.setDateFrom(0);
        assertEquals(Arrays.asList(12, 13, 14, 15), search(fragment, o));
        o.setDateTo(0);
        // Only a lower bound: issued no earlier than minus 12 days keeps 11 and 12.
        o.setDateFrom(dueDates[0] - 12 * DAY);
        assertEquals(Arrays.asList(11, 12), search(fragment, o));
        o = options();
        // fromDate and toDate filter the due date: from next month's due date keeps 14 and 15.
        o.setFromDate(dueDates[1]);
        assertEquals(Arrays.asList(14, 15), search(fragment, o));
        o.setFromDate(0);
        // Up to this month's due date, inclusive, keeps 11, 12 and 13.
        o.setToDate(dueDates[0]);
        assertEquals(Arrays.asList(11, 12, 13), search(fragment, o));
        o = options();
        o.setMinAmount(300000);
        o.setMaxAmount(1000000);
        // Amount bounds are inclusive: 300,000 (12) and 1,000,000 (11) match, as does 400,000
        // (15).
        assertEquals(Arrays.asList(11, 12, 15), search(fragment, o));
        o = options();
        o.setTypes(new ArrayList<>(Collections.singletonList("RECEIVE")));
        o.setStatuses(new ArrayList<>(Arrays.asList("PASSED", "REJECTED")));
        // Filters combine: receipts that are passed or rejected are 13 and 15.
        assertEquals(Arrays.asList(13, 15), search(fragment, o));
        o.setColors(new ArrayList<>(Collections.singletonList("#fc635a")));
        // Adding colour #fc635a leaves none, since cheque 11, the only one with that colour, is
        // pending.
        assertEquals(Collections.emptyList(), search(fragment, o));
        o.setStatuses(null);
        // A null status list drops that filter, so the receipt with that colour, 11, matches.
        assertEquals(Collections.singletonList(11), search(fragment, o));
    }

    @Test
    public void chartShowsBothMonthsAndTheTappedBar() throws Exception {
        openReports();
        click(R.id.report_activity_monthly_chart_layout);
        // The chart also loads off the main thread and is ready when its loading view is GONE.
        await(() -> view(R.id.frg_chart_loading) != null && view(R.id.frg_chart_loading).getVisibility() == View.GONE);
        BarChart chart = view(R.id.frg_chart_bar_chart);
        List<BarDataSet> sets = chart.getData().getDataSets();
        // Set 0 holds receipts and set 1 payments per month, every state counted: this month
        // 1,000,000 + 50,000 = 1,050,000 received, 300,000 paid.
        assertEquals(1050000, sets.get(0).getEntries().get(0).getY(), 0);
        assertEquals(300000, sets.get(1).getEntries().get(0).getY(), 0);
        // Next month: 400,000 received (cheque 15, passed), 2,000,000 paid.
        assertEquals(400000, sets.get(0).getEntries().get(1).getY(), 0);
        assertEquals(2000000, sets.get(1).getEntries().get(1).getY(), 0);
        // A third month without cheques appears with a zero bar.
        assertEquals(0, sets.get(0).getEntries().get(2).getY(), 0);

        Field viewX = BarChart.class.getDeclaredField("viewX"); // the stand-in's scroll position
        viewX.setAccessible(true);
        // Converts the paid bar's x value to a pixel position, taking the visible window as 12 x
        // units wide starting at the chart's scroll position.
        float x = (sets.get(1).getEntries().get(1).getX() - viewX.getFloat(chart)) / 12 * chart.getWidth();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap on that bar.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        String summary = shown(R.id.frg_chart_summary_text);
        // The summary names the tapped bar's month and ends with its amount, 2,000,000.
        assertTrue(summary, summary.contains(new PersianDate(dueDates[1]).monthName()) && summary.endsWith(money(2000000)));

        click(R.id.frg_chart_header_share_btn);
        // The chooser's wrapped intent carries the chart's text; it lists next month's paid
        // amount.
        String shared = shadowOf(main).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(" - پرداختی:  " + money(2000000)));
    }

    /** Collects what the writer hands back. */
    static class Result implements WriteCallBack {
        /**
         * Files and exceptions in the order the writer reported them, so the tests can count the
         * callbacks.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onWritten(File file) {
            got.add(file);
        }

        @Override
        public void onException(Exception e) {
            got.add(e);
        }
    }

    /**
     * The stream closes once the workbook is loaded.
     */
    private static XSSFWorkbook read(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return new XSSFWorkbook(in);
        }
    }

    @Test
    public void excelWriterWritesHeaderRowsAndCellKinds() throws Exception {
        X_Sheet persian = new X_Sheet("چک ها");
        persian.setColumns(Arrays.asList(new X_Column("نام"), new X_Column("مبلغ"), new X_Column("رنگ")));
        // Cells pair a value with a kind: kind 0 text, 1 a numeric string, 2 a number.
        persian.setRows(Arrays.asList(
                new X_Row(Arrays.asList(new X_CellStruct("اول", 0), new X_CellStruct(1500000.0, 2), new X_CellStruct("#fa0", 0))),
                new X_Row(Arrays.asList(new X_CellStruct("", 0), new X_CellStruct("42", 1), new X_CellStruct("#FFF", 0)))));
        // A second sheet with a Latin name and no columns or rows.
        X_Sheet latin = new X_Sheet("Checks");
        Result result = new Result();
        X_CSV_XLSX_Writer writer = new X_CSV_XLSX_Writer("report");
        writer.exportSheets(Arrays.asList(persian, latin), folder.getRoot().getPath(), result);
        // A second export with the same name writes the same file, and its callback reports that
        // path again.
        writer.exportSheets(Collections.singletonList(latin), folder.getRoot().getPath(), result);

        assertEquals(Arrays.asList(new File(folder.getRoot(), "report.xlsx"), new File(folder.getRoot(), "report.xlsx")), result.got);
        // The second export left only the Latin sheet in the file, so both sheets are written
        // again before reading.
        writer.exportSheets(Arrays.asList(persian, latin), folder.getRoot().getPath(), result);
        XSSFWorkbook book = read(new File(folder.getRoot(), "report.xlsx"));
        assertEquals(2, book.getNumberOfSheets());
        Sheet sheet = book.getSheet("چک ها");
        // The Persian-named sheet is written right to left, the Latin one is not.
        assertTrue(sheet.isRightToLeft());
        assertFalse(book.getSheet("Checks").isRightToLeft());
        // One header row from the columns plus the two data rows.
        assertEquals(3, sheet.getPhysicalNumberOfRows());
        Row header = sheet.getRow(0);
        assertEquals("نام", header.getCell(0).getStringCellValue());
        assertEquals("رنگ", header.getCell(2).getStringCellValue());

        Row first = sheet.getRow(1);
        assertEquals("اول", first.getCell(0).getStringCellValue());
        assertEquals(CellType.NUMERIC, first.getCell(1).getCellTypeEnum());
        assertEquals(1500000.0, first.getCell(1).getNumericCellValue(), 0);
        // A kind 2 value becomes a numeric cell with the whole-number format "0".
        assertEquals("0", first.getCell(1).getCellStyle().getDataFormatString());
        XSSFCell colour = (XSSFCell) first.getCell(2);
        assertEquals(CellType.BLANK, colour.getCellTypeEnum());
        assertEquals(FillPatternType.SOLID_FOREGROUND, colour.getCellStyle().getFillPatternEnum());
        // The colour text #fa0 becomes an empty cell with a solid fill, written out as FFFFAA00.
        assertEquals("FFFFAA00", colour.getCellStyle().getFillForegroundXSSFColor().getARGBHex());

        Row second = sheet.getRow(2);
        // The empty string becomes a blank cell, still centred.
        assertEquals(CellType.BLANK, second.getCell(0).getCellTypeEnum());
        assertEquals(HorizontalAlignment.CENTER, second.getCell(0).getCellStyle().getAlignmentEnum());
        // The kind 1 string "42" is stored as the number 42.
        assertEquals(42.0, second.getCell(1).getNumericCellValue(), 0);
        // Here #FFF stays as plain text and is not turned into a fill.
        assertEquals("#FFF", second.getCell(2).getStringCellValue());
    }

    @Test
    public void excelWriterStopsAfterAnException() {
        Result noSheet = new Result();
        // An empty sheet list ends in exactly one exception and writes no file.
        new X_CSV_XLSX_Writer("none").exportSheets(new ArrayList<>(), folder.getRoot().getPath(), noSheet);
        assertEquals(1, noSheet.got.size());
        assertTrue(noSheet.got.get(0) instanceof Exception);
        assertFalse(new File(folder.getRoot(), "none.xlsx").exists());

        Result noFolder = new Result();
        // A target folder that does not exist also ends in exactly one callback, an exception.
        new X_CSV_XLSX_Writer("lost.xlsx").exportSheets(Collections.singletonList(new X_Sheet("s")), new File(folder.getRoot(), "missing").getPath(), noFolder);
        assertEquals(1, noFolder.got.size());
        assertTrue(noFolder.got.get(0) instanceof Exception);
    }
}
