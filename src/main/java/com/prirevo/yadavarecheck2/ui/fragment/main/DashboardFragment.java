/*
 * Runs the dashboard screen: it shows a buy button that depends on the license, today's Persian
 * date, how long ago the last backup ran, check counts by mode, the number of due checks, an inbox
 * badge and a horizontal grid of monthly turnover cells. onResume drives everything by calling
 * refreshDashboard, refreshDueDateCount and checkAppVersion, then registers the floating add
 * button's action and consumes any "shortcut" intent extra. The turnover grid is built once per
 * resume: a layout listener measures the list width, sets a three-row horizontal grid and starts
 * MonthTurnOverAsync. That task runs buildMonthTurnOvers in the background and colors the cells
 * according to the stored TURN_OVER_MODE. The turnOverLoaded flag is cleared in onPause so the
 * next resume rebuilds the grid, and the shared context field is cast to MainActivity throughout.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.prirevo.x_inappmessaing.SetUnreadMessageText;
import com.prirevo.x_inappmessaing.X_InAppMessagingManager;
import com.prirevo.x_payment3.interfaces.PurchaseResult;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.Product;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.MonthTurnOver;
import com.prirevo.yadavarecheck2.ui.activity.GoogleDriveBackupActivity;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.activity.QRScannerActivity;
import com.prirevo.yadavarecheck2.ui.adapter.MonthAdapter;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckFragment;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.grantland.widget.AutofitTextView;

import modules.AcceptDialog;
import modules.PermissionHelper;
import modules.PublicDialogs;
import modules.PublicModules;
import modules.xCalendar;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Implements SetUnreadMessageText so the messaging manager can trigger a badge refresh, and
 * PurchaseResult so a successful purchase started from the buy button hides that button.
 */
public class DashboardFragment extends BaseFragment implements SetUnreadMessageText, PurchaseResult {

    @BindView(R.id.frg_dashboard_top_left_logo)
    ImageView logo;
    @BindView(R.id.dashboard_activity_loading)
    ProgressBar loadingSummary;
    @BindView(R.id.dashboard_activity_qr_code_btn)
    ImageView qrCodeImage;
    @BindView(R.id.dashboard_activity_buy_btn)
    ImageView buyBtn;
    @BindView(R.id.dashboard_activity_month_report_container)
    ConstraintLayout monthReportContainer;
    @BindView(R.id.dashboard_activity_all_check_button)
    ConstraintLayout allCheckButton;
    @BindView(R.id.dashboard_activity_received_check_button)
    ConstraintLayout receivedCheckButton;
    @BindView(R.id.dashboard_activity_paid_check_button)
    ConstraintLayout paidCheckButton;
    @BindView(R.id.dashboard_activity_barcode_title)
    TextView barcode_title;
    @BindView(R.id.frg_dashboard_all_checks_count)
    TextView allCheckCount;
    @BindView(R.id.frg_dashboard_received_checks_count)
    TextView receivedCheckCount;
    @BindView(R.id.frg_dashboard_paid_checks_count)
    TextView paidCheckCount;
    @BindView(R.id.frg_dashboard_last_back_up_title)
    TextView lastBackup;
    @BindView(R.id.frg_dashboard_last_back_up_text)
    AutofitTextView lastBackUpText;
    @BindView(R.id.frg_dashboard_last_backup_image)
    ImageView lastBackUpImageView;
    @BindView(R.id.frg_dashboard_today_date)
    TextView todayDateText;
    @BindView(R.id.dashboard_activity_due_date_check_count_text)
    TextView dueDateCheckTitle;
    @BindView(R.id.dashboard_activity_due_date_check_count)
    TextView dueDateCheckCount;
    @BindView(R.id.dashboard_activity_recycler_months)
    public RecyclerView turnOverList;
    @BindView(R.id.month_turn_over_report_ic_option)
    ImageView turnOverTableOption;
    @BindView(R.id.turn_over_guid_1)
    ConstraintLayout turnOverGuidNormal;
    @BindView(R.id.turn_over_guid_2)
    ConstraintLayout turnOverGuidDiff;
    /**
     * Replaced by a new adapter every time MonthTurnOverAsync finishes; it is not updated in
     * place.
     */
    private MonthAdapter monthAdapter;
    /**
     * Set both in onAttach and in newInstance, so it is available before attachment as well.
     */
    private Context context;
    /**
     * Measured list width in pixels; each month cell gets a quarter of it and the remainder
     * becomes padding.
     */
    private int turnOverListWidth;
    /**
     * Guards the layout listener so the grid manager and background build are set up once per
     * resume, not on every layout pass.
     */
    private boolean turnOverLoaded = false;
    private X_InAppMessagingManager inAppMessagingManager;
    /**
     * Assigned only when one of the backup views is clicked.
     */
    private Intent lastBackupIntent;
    /**
     * Last horizontal scroll direction: 1 after a scroll with dx above zero, 2 after one below
     * zero, 0 before any scroll.
     */
    private int scrollDirection = 0;
    /**
     * False while a touch gesture is in progress; set true after the snap scroll starts, so the
     * snap's own scroll events don't restart the timer.
     */
    private boolean userTouchingTurnOver = false;
    /**
     * Inbox badge views are looked up by id in onCreateView rather than bound by ButterKnife.
     */
    private TextView inboxCountText;
    private ImageView inboxBadgeImage;

    /**
     * Check mode requested by a launcher shortcut; the floating button action reads it once and
     * then clears it.
     */
    private String pendingShortcutType = null;

    public DashboardFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Every later cast to MainActivity and every resource lookup goes through this context.
        this.context = context;
    }


    //  -------------------------------------------   Create Barcode Help Dialog  ------------------------------------------------

    private Dialog createBarcodeHelpDialog() {
        // The dialog has no title and a transparent window, so only the popup layout itself is
        // visible; tapping outside or the OK text closes it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_barcode_help);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView ok = dialog.findViewById(R.id.pop_barcode_help_ok);

        ok.setOnClickListener(view -> dialog.dismiss());

        return dialog;
    }

    //  -------------------------------------------   Check App Version Update  ------------------------------------------------

    private void checkAppVersion() {
        // Reads the version string saved on the previous run; the current version is written back
        // unconditionally below.
        String localVersion = X_ModulesPh.Companion.getString("APP_VERSION");
        // With no previously saved version, the comparison is skipped, so the changes dialog
        // doesn't appear on the first run.
        if (!localVersion.equals("")) {
            // Both versions are reduced to their digits and parsed, so "2.3.1" becomes 231, and
            // the numbers are then compared.
            int thisVersion = Integer.parseInt(YadAvareCheck.versionName.replaceAll("\\D", ""));
            int appVersion = Integer.parseInt(localVersion.replaceAll("\\D", ""));
            // The changes dialog appears only after an upgrade and only once the first-attempt
            // flag has been stored as "1", so it won't overlap the first-run guide.
            if (thisVersion > appVersion && PreferencesHelper.getString("DASHBOARD_FIRST_ATTEMPT_FINISHED").equals("1")) {
                PublicDialogs.createLatestChangeDialog(context, getResources().getString(R.string.pop_latest_changes_desc), "بروز رسانی به نسخه " + PublicModules.toPersianDigits(YadAvareCheck.versionName)).show();
            }
        }
        // Saving the current version means the next launch compares equal, so the dialog shows at
        // most once per upgrade.
        X_ModulesPh.Companion.saveValue("APP_VERSION", YadAvareCheck.versionName);
    }

    //  -------------------------------------------   Show First Attempt ShowCase  ------------------------------------------------

    private void showFirstAttemptShowcase() {

        // The guides form a chain: each onShowcaseDismissed callback opens the next one, going first-attempt, then
        // QR code, then month report, then settings.
        final MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        // Entry point of the guide chain, pointing at MainActivity's floating add button with a
        // circular highlight.
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setShapePadding(30);
        builder.setTarget(((MainActivity) context).floatingButton);
        builder.withCircleShape();
        builder.setContentText("برای اضافه کردن چک در هر کجا از برنامه این دکمه را فشار دهید");
        builder.setDismissOnTouch(true);

        // The library keys single-use showcases by this id and shows them only once, so the whole
        // chain that follows runs only on the first attempt.
        builder.singleUse("DASHBOARD_FIRST_ATTEMPT");
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showQrCodeShowcase();
            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }

        });
        // Delays the guide by the splash time resource so it appears after the splash.
        builder.setDelay(context.getResources().getInteger(R.integer.splash_time));
        builder.show();
    }

    /**
     * Last guide in the chain; it targets MainActivity's settings navigation item, and dismissing
     * it starts nothing further.
     */
    private void showSettingsShowcase() {
        final MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(getActivity());
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(((MainActivity) context).settingsNavItem);
        builder.withCircleShape();
        builder.setContentText("تنظیمات بیشتر در این قسمت می باشد");
        builder.setDismissOnTouch(true);

        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }

        });
        builder.show();
    }

    // -------------------------------------------   Inbox Badge UI  ------------------------------------------------

    private void updateInboxBadge() {
        // Shows the unread count in Persian digits.
        inboxCountText.setText(PublicModules.toPersianDigits(String.valueOf(inAppMessagingManager.getUnreadCount())));

        // Hides both badge views when the count is zero or negative, so an empty inbox shows no
        // badge.
        if (inAppMessagingManager.getUnreadCount() <= 0) {
            inboxBadgeImage.setVisibility(View.GONE);
            inboxCountText.setVisibility(View.GONE);
        } else {
            inboxBadgeImage.setVisibility(View.VISIBLE);
            inboxCountText.setVisibility(View.VISIBLE);
        }
    }

    // -------------------------------------------   Dashboard Logic Functions  ------------------------------------------------

    /**
     * Refresh Dashboard elements
     */
    private void refreshDashboard() {
        //  --------------------  X-Payment buy button state  ------------------------
        buyBtn.setVisibility(License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)
                ? View.GONE
                : View.VISIBLE);

        //  --------------------  Set Today Date  ------------------------
        todayDateText.setText("امروز " + PublicModules.toPersianDigits(PersianDateFormat.format(new PersianDate(), "l j F Y")));

        //  --------------------  Get Last BackUp Time  ------------------------
        final long lastBackupDate = Long.parseLong(X_ModulesPh.Companion.getString("BACKUP_LAST_TIME"));
        // A stored value of zero means no backup has run, so a failure text and icon are shown
        // instead of an elapsed time.
        if (lastBackupDate == 0) {
            lastBackUpText.setText("انجام نشده است.");
            lastBackUpImageView.setImageResource(R.drawable.ic_backup_failed);
        } else {
            PersianDate lastBackupPersianDate = new PersianDate(lastBackupDate);
            // Otherwise the elapsed time since the backup is formatted by xCalendar in years,
            // months, weeks and days, and a green checkmark is shown.
            lastBackUpText.setText(xCalendar.diffFromNow(lastBackupPersianDate.getTime(), false, false).format(null, xCalendar.DateDiffFormat.Year_Month_Week_Day, xCalendar.AncoreMode.Ago_va_Remaining, false));
            lastBackUpImageView.setImageResource(R.drawable.ic_checkmark_green);
        }

        //  --------------------  Number Of Checks Texts  ------------------------
        new Handler().post(() -> {
            int allChecks = Check.getCount("ALL", false);
            // A count of zero is written as the literal "0"; all three counts get the same suffix
            // after conversion to Persian digits.
            allCheckCount.setText(PublicModules.toPersianDigits((allChecks == 0 ? "0" : String.valueOf(allChecks))) + " فقره");
            paidCheckCount.setText(PublicModules.toPersianDigits(Check.getCount("PAY", false) + " فقره"));
            receivedCheckCount.setText(PublicModules.toPersianDigits(Check.getCount("RECEIVE", false) + " فقره"));
        });

        //  --------------------  Due Date Check Text State  ------------------------
        boolean hasDueDatesChecks = Check.getDueChecks().size() > 0;
        // The due-checks title becomes clickable and link-colored only when there is at least one
        // due check; otherwise it stays black and disabled.
        dueDateCheckTitle.setEnabled(hasDueDatesChecks);
        dueDateCheckTitle.setTextColor(hasDueDatesChecks ? getResources().getColor(R.color.linkColor) : getResources().getColor(R.color.black));

        //  --------------------  Turn Over List  ------------------------

        // Snaps the list to the nearest visible month after scrolling stops
        final CountDownTimer countDownTimer = new CountDownTimer(500, 100000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                int currentPosition = 0;
                // After a forward scroll it snaps to the first visible cell; after a backward
                // scroll it snaps to the last visible one.
                switch (scrollDirection) {
                    case 1:
                        currentPosition = ((LinearLayoutManager) turnOverList.getLayoutManager()).findFirstVisibleItemPosition();
                        break;
                    case 2:
                        currentPosition = ((LinearLayoutManager) turnOverList.getLayoutManager()).findLastVisibleItemPosition();
                        break;
                }
                turnOverList.smoothScrollToPosition(currentPosition);
                // Setting this before the smooth scroll produces its own scroll events keeps those
                // events from starting the timer again.
                userTouchingTurnOver = true;
            }
        };

        turnOverList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Any touch on the list clears the flag, so the next scroll started by the user
                // can arm the snap timer.
                userTouchingTurnOver = false;
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        turnOverList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only horizontal movement counts; a scroll with dx of zero leaves both the
                // direction and the timer unchanged.
                if (dx > 0) {
                    scrollDirection = 1;
                    if (!userTouchingTurnOver)
                        countDownTimer.start();
                } else if (dx < 0) {
                    scrollDirection = 2;
                    if (!userTouchingTurnOver)
                        countDownTimer.start();
                }
            }
        });

        // Global layout fires on every layout pass; posting defers the width read until the list
        // has been measured.
        turnOverList.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            turnOverList.post(() -> {
                turnOverListWidth = turnOverList.getWidth();
                if (!turnOverLoaded) {
                    // Three rows laid out horizontally, so each column holds three consecutive
                    // months in the sorted list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.HORIZONTAL, false);
                    turnOverList.setLayoutManager(gridLayoutManager);
                    // The width left over after splitting into four equal cells is used as
                    // padding; for example, a width of 1082 gives cells of 270 and a padding of 2.
                    int padding = turnOverListWidth % 4;
                    turnOverList.setPadding(padding, padding, padding, padding);
                    // The background build is started only here and from the type dialog's dismiss
                    // listener.
                    new MonthTurnOverAsync().execute();
                    turnOverLoaded = true;
                }


            });
        });
    }

    /**
     * Refresh Due date checks Count
     */
    private void refreshDueDateCount() {
        // Posted like the summary counts; the due-check list is fetched again just to read its
        // size.
        new Handler().post(() -> {
            int checkCount = Check.getDueChecks().size();
            dueDateCheckCount.setText(PublicModules.toPersianDigits(String.valueOf(checkCount)));
        });
    }

    /**
     * Background operation for building month turn overs
     */
    private ArrayList<MonthTurnOver> buildMonthTurnOvers() {
        // Months are collected in a map keyed by month name plus year, then copied into this list
        // and sorted.
        ArrayList<MonthTurnOver> months = new ArrayList<>();
        ArrayList<Check> allChecks = Check.getChecks("ALL");
        HashMap<String, MonthTurnOver> map = new HashMap<>();

        //  Find Start and End index of months
        PersianDate start, end;
        // With no checks at all, the range runs from month 1 to month 12 of the current Persian
        // year, so the grid still shows a full year of empty cells.
        if (allChecks.size() == 0) {
            start = new PersianDate();
            start.setShMonth(1);

            end = new PersianDate();
            end.setShDay(1);
            end.setShMonth(12);
        } else {
            // Takes the first and last check as the range ends, so this relies on getChecks
            // returning checks ordered by due date.
            start = new PersianDate(allChecks.get(0).getDueDate());
            end = new PersianDate(allChecks.get(allChecks.size() - 1).getDueDate());
        }

        // Pinning both ends to day 1 keeps the month-by-month stepping below on a day that every
        // month has.
        start.setShDay(1);
        end.setShDay(1);

        int minMonth = start.getShMonth();
        // Rounds the first month down to the start of its quarter: month 5 gives 4 and month 6
        // gives 4, while 4 stays as it is.
        switch (minMonth % 3) {
            case 0:
                minMonth = minMonth - 2;
                break;
            case 2:
                minMonth = minMonth - 1;
                break;
        }

        int maxMonth = end.getShMonth();
        // Rounds the last month up to the end of its quarter: 4 and 5 both give 6.
        switch (maxMonth % 3) {
            case 1:
                maxMonth = maxMonth + 2;
                break;
            case 2:
                maxMonth = maxMonth + 1;
                break;
        }

        // Number of years between the first and last due dates; when both are in the same year the
        // range starts at month 1.
        int maxYear = end.getShYear() - start.getShYear();
        if (maxYear == 0) {
            minMonth = 1;
        }

        // Counts months from month 1 of the start year; for example, an end in month 5 one year
        // later gives 12 + 6 = 18, and the minimum is 12, so at least one full year is produced.
        int max = (maxYear * 12) + maxMonth;

        if (max < 12) {
            max = 12;
        }

        switch (max % 3) {
            case 1:
                max = max + 2;
                break;
            case 2:
                max = max + 1;
                break;
        }

        if (minMonth < 12) {
            minMonth = 1;
        } else {
            minMonth = 12;
        }

        // Each check gets a cell for its due month, but only PENDING checks add to the cell's
        // amount and count, split by RECEIVE and PAY; other states or modes leave the cell at
        // zero.
        for (Check c : allChecks) {
            PersianDate d = new PersianDate(c.getDueDate());
            // Key example: month name plus year, such as the seventh month's name followed by
            // 1402, so the same month in different years gets separate cells.
            String key = d.monthName() + d.getShYear();
            MonthTurnOver monthTurnOver = map.get(key);
            if (monthTurnOver == null) {
                monthTurnOver = new MonthTurnOver(d.monthName(), d.getShYear(), d.getShMonth());
                if (c.getState().equals("PENDING")) {
                    switch (c.getCheckMode()) {
                        case "RECEIVE":
                            monthTurnOver.setReceivedAmount(c.getPrice());
                            monthTurnOver.setReceivedCount(1);
                            break;
                        case "PAY":
                            monthTurnOver.setPaidAmount(c.getPrice());
                            monthTurnOver.setPaidCount(1);
                            break;
                    }
                }
                map.put(key, monthTurnOver);
            } else {
                if (c.getState().equals("PENDING")) {
                    switch (c.getCheckMode()) {
                        case "RECEIVE":
                            monthTurnOver.setReceivedAmount(monthTurnOver.getReceivedAmount() + c.getPrice());
                            monthTurnOver.setReceivedCount(monthTurnOver.getReceivedCount() + 1);
                            break;
                        case "PAY":
                            monthTurnOver.setPaidAmount(monthTurnOver.getPaidAmount() + c.getPrice());
                            monthTurnOver.setPaidCount(monthTurnOver.getPaidCount() + 1);
                            break;
                    }
                }
            }
        }

        // Adds an empty cell for every month in the range that has no check, so the grid shows
        // consecutive months with no gaps.
        for (int i = minMonth; i <= max; i++) {
            try {
                // Past 12, the value passed comes from start.getShMonth() plus one instead of i. If the
                // call throws, the value is capped at 12 and passed again.
                start.setShMonth(i > 12 ? start.getShMonth() + 1 : i);
            } catch (Exception ex) {
                int currentMonth = start.getShMonth() + 1;
                if (currentMonth > 12) {
                    currentMonth = 12;
                }
                start.setShMonth(currentMonth);
            }
            try {
                // Cells already created from checks are kept, so their totals aren't overwritten
                // by an empty cell.
                if (map.get(start.monthName() + start.getShYear()) == null) {
                    MonthTurnOver turnOver = new MonthTurnOver(start.monthName(), start.getShYear(), start.getShMonth());
                    map.put((start.monthName() + start.getShYear()), turnOver);
                }
            } catch (Exception ex) {
            }
        }
        // HashMap order is arbitrary, so the list has to be sorted before it is shown.
        months.addAll(map.values());


        // Sorts by year followed by a two-digit month; year 1402 month 7 becomes 140207, which
        // sorts before 140210, giving chronological order.
        Collections.sort(months,
                (MonthTurnOver lhs, MonthTurnOver rhs) -> {
                    DecimalFormat formatter = new DecimalFormat("00");

                    String lhsDate = lhs.getYear() + formatter.format(lhs.getMonth());
                    String rhsDate = rhs.getYear() + formatter.format(rhs.getMonth());

                    return Long.compare(Long.valueOf(lhsDate), Long.valueOf(rhsDate));
                });

        return months;
    }

    /**
     * Build Dashboard instance
     */
    public static DashboardFragment newInstance(Context context) {
        // Every method reads this context and casts it to MainActivity, so the fragment has to be
        // hosted by a MainActivity.
        DashboardFragment dashboardFragment = new DashboardFragment();
        // Sets the title and index that BaseFragment keeps for this screen.
        dashboardFragment.setTitle("DashboardFragment");
        dashboardFragment.onIndexChanged(2);
        dashboardFragment.context = context;
        return dashboardFragment;
    }

    /**
     * Show Qr Code Showcase guid
     */
    private void showQrCodeShowcase() {
        // Second guide in the chain, highlighting the QR scan button with a rectangle; dismissing
        // it opens the month report guide.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(this.getActivity());
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(qrCodeImage);
        builder.withRectangleShape(false);
        builder.setContentText("برای ورود چک های بارکد دار صیاد آنها را اسکن کنید");
        builder.setDismissOnTouch(true);
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showMonthReportShowcase();
            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }
        });
        builder.show();
    }

    /**
     * Show MonthTurnOver Report Showcase guid
     */
    private void showMonthReportShowcase() {
        // Third guide, highlighting the whole turnover report area; dismissing it opens the
        // settings guide.
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder(this.getActivity());
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(monthReportContainer);
        builder.withRectangleShape(false);
        builder.setContentText("گردش ماهانه چک های شما در این جدول به سادگی در دسترس خواهد بود");
        builder.setDismissOnTouch(true);
        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showSettingsShowcase();
            }

            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }
        });
        builder.show();

    }

    /**
     * Create MonthTurnOver display type Dialog
     */
    private Dialog createTurnOverTypeDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_turn_over_type_choose);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stretches the dialog to the full screen width and wraps its height to the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView okButton = dialog.findViewById(R.id.pop_turn_over_type_choose_ok_text);
        ImageView normalCheckMark = dialog.findViewById(R.id.pop_turn_over_type_choose_normal_type_check_mark);
        ImageView diffCheckMark = dialog.findViewById(R.id.pop_turn_over_type_choose_diff_type_check_mark);
        LinearLayout normalContainer = dialog.findViewById(R.id.tc_type_normal_container);
        LinearLayout diffContainer = dialog.findViewById(R.id.tc_type_diff_container);

        // Mode 1 is the normal view and mode 2 is the difference view; any other stored value
        // leaves both marks as the layout defines them.
        int turnOverModeValue = Integer.parseInt(PreferencesHelper.getString("TURN_OVER_MODE"));
        switch (turnOverModeValue) {
            case 1:
                normalCheckMark.setImageResource(R.drawable.ic_checkmark_green);
                diffCheckMark.setImageResource(R.drawable.ic_uncheck);
                break;
            case 2:
                diffCheckMark.setImageResource(R.drawable.ic_checkmark_green);
                normalCheckMark.setImageResource(R.drawable.ic_uncheck);
                break;
        }

        // One listener serves all five views: the OK text dismisses the dialog, and each mark or
        // its container saves its mode at once and swaps the checkmarks.
        View.OnClickListener onItemClick = view -> {
            if (view.equals(okButton)) {
                dialog.dismiss();
            }

            // Because the choice is saved on tap, it is kept even if the dialog is then closed by
            // touching outside.
            if (view.equals(normalCheckMark) || view.equals(normalContainer)) {
                PreferencesHelper.putString("TURN_OVER_MODE", String.valueOf(1));
                normalCheckMark.setImageResource(R.drawable.ic_checkmark_green);
                diffCheckMark.setImageResource(R.drawable.ic_uncheck);
            }

            if (view.equals(diffCheckMark) || view.equals(diffContainer)) {
                PreferencesHelper.putString("TURN_OVER_MODE", String.valueOf(2));
                diffCheckMark.setImageResource(R.drawable.ic_checkmark_green);
                normalCheckMark.setImageResource(R.drawable.ic_uncheck);
            }

        };

        // Every dismissal, whether by OK, an outside touch or back, rebuilds the grid so it
        // reflects the mode now stored.
        dialog.setOnDismissListener(dialogInterface -> {
            new MonthTurnOverAsync().execute();
        });

        okButton.setOnClickListener(onItemClick);
        normalCheckMark.setOnClickListener(onItemClick);
        diffCheckMark.setOnClickListener(onItemClick);
        normalContainer.setOnClickListener(onItemClick);
        diffContainer.setOnClickListener(onItemClick);
        return dialog;
    }

    /**
     * Event for updating inbox badge
     */
    @Override
    public void setUnreadMessageCount(int count) {
        // The count argument is not used; the badge reads the count straight from the messaging
        // manager.
        updateInboxBadge();
    }

    /**
     * Event for handling X_Payment purchases
     */
    @Override
    public void onSuccess(ArrayList<License> licenses, @Nullable Product purchasedProduct, boolean isViaQRCodeScan) {
        // Called for purchases started with this fragment as the listener; it hides the buy button
        // without waiting for the next refresh.
        buyBtn.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used when starting QRScannerActivity from the scan button.
        if (requestCode == 47423) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful scan returns a parcelled Check, which opens the add/edit screen
                // prefilled and set to the check's own mode.
                Check check = data.getParcelableExtra("Check");
                ((MainActivity) context).showFragment(
                        new AddAndEditCheckFragment
                                (context,
                                        check,
                                        check.getCheckMode()
                                ), false);

            } else {
                // Any result other than OK, including the user backing out of the scanner, shows
                // the failure toast.
                PublicModules.showCustomToast(context, "عملیات نا موفق", false);
            }

        }
    }


    /**
     * Handle Dashboard views click
     * listeners
     */
    @OnClick({R.id.dashboard_activity_all_check_button,
            R.id.dashboard_activity_barcode_help_layout,
            R.id.dashboard_activity_received_check_button,
            R.id.dashboard_activity_barcode_title,
            R.id.dashboard_activity_paid_check_button,
            R.id.frg_dashboard_last_backup_image,
            R.id.frg_dashboard_last_back_up_text,
            R.id.frg_dashboard_last_back_up_title,
            R.id.month_turn_over_report_ic_option,
            R.id.dashboard_activity_due_date_check_count_text,
            R.id.dashboard_activity_buy_btn,
            R.id.dashboard_activity_qr_code_btn,
            R.id.frg_dashboard_top_left_logo})
    public void onClick(View view) {
        // A single handler for every id listed in the OnClick annotation; ids that share a case
        // behave identically.
        switch (view.getId()) {
            case R.id.dashboard_activity_all_check_button:
                ((MainActivity) context).showFragment(new CheckListFragment("ALL", 1), false);
                break;

            case R.id.dashboard_activity_received_check_button:
                ((MainActivity) context).showFragment(new CheckListFragment("RECEIVE", 1), false);
                break;

            case R.id.dashboard_activity_paid_check_button:
                ((MainActivity) context).showFragment(new CheckListFragment("PAY", 1), false);
                break;

            // Both the help area and the barcode title open the same help dialog.
            case R.id.dashboard_activity_barcode_help_layout:
            case R.id.dashboard_activity_barcode_title:
                createBarcodeHelpDialog().show();
                break;

            // The logo opens an external web page in whatever app handles ACTION_VIEW.
            case R.id.frg_dashboard_top_left_logo:
                Intent openURL = new Intent(Intent.ACTION_VIEW);
                openURL.setData(Uri.parse("https://www.developer.example"));
                startActivity(openURL);
                break;

            case R.id.frg_dashboard_last_backup_image:
            case R.id.frg_dashboard_last_back_up_text:
            case R.id.frg_dashboard_last_back_up_title:
                // All three backup views open the backup screen and keep the intent in
                // lastBackupIntent.
                startActivity(lastBackupIntent = new Intent(getActivity(), GoogleDriveBackupActivity.class));
                break;

            case R.id.month_turn_over_report_ic_option:
                createTurnOverTypeDialog().show();
                break;

            case R.id.dashboard_activity_due_date_check_count_text:
                ((MainActivity) context).showFragment(new CheckListFragment("ALL", 3), false);
                break;

            case R.id.dashboard_activity_buy_btn:
                //BUY
                YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, this, getChildFragmentManager());
                break;

            case R.id.dashboard_activity_qr_code_btn:
                // Scanning requires an active app activation; without it, the purchase flow is
                // started instead.
                if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)) {
                    final String[] PERMISSION_Camera = {Manifest.permission.CAMERA};
                    // PermissionHelper is given the camera permission and a denial message; the
                    // lambda starts the scanner under the request code that onActivityResult
                    // checks.
                    new PermissionHelper(getActivity(),
                            "اسکن بارکد",
                            PublicModules.buildPermissionDeniedMessage(context, "Camera", getResources().getString(R.string.app_name_fa), "اسکن بارکد"),
                            PERMISSION_Camera,
                            () -> {
                                startActivityForResult(new Intent(getActivity(), QRScannerActivity.class), 47423);
                            },
                            null,
                            null,
                            null
                    );
                } else YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getChildFragmentManager());


                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_dashboard, container, false);
        // ButterKnife binding must happen before any bound field is used by the code below or by
        // onResume.
        ButterKnife.bind(this, view);

        ConstraintLayout inboxLayout = view.findViewById(R.id.act_main_inbox_container);
        inboxCountText = view.findViewById(R.id.act_main_inbox_num_tv);
        inboxBadgeImage = view.findViewById(R.id.act_main_inbox_num_sh);

        // The run count is parsed from a stored string and handed to the messaging manager.
        int appRunCount = Integer.parseInt(X_ModulesPh.Companion.getString("APP_RUN_COUNT"));
        String deepLink = "";
        // When the activity was launched with an "xnotification" extra, its value is passed as the
        // deep link; otherwise an empty string is passed.
        if (getActivity().getIntent().getExtras() != null && getActivity().getIntent().hasExtra("xnotification"))
            deepLink = getActivity().getIntent().getExtras().getString("xnotification");
        // Passes this fragment as the unread-count listener, along with whether the app activation
        // is active.
        inAppMessagingManager = new X_InAppMessagingManager(context, X_ModulesPh.Companion.getString("TX_USER_NUMBER"), (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION)), this, appRunCount, deepLink);

        // Shows the badge immediately, before any callback from the manager arrives.
        updateInboxBadge();

        // Tapping the inbox opens the message sheet, and the badge is recomputed when the sheet
        // closes, after messages may have been read.
        inboxLayout.setOnClickListener(v -> {
            inAppMessagingManager.showBottomSheet();
            inAppMessagingManager.bottomSheet.setOnDismissListener(dialog -> {
                updateInboxBadge();
            });

        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //   Doze
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String packageName = context.getPackageName();
            final PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The prompt is shown on every view creation for as long as the app is not exempt;
            // cancelling does nothing.
            if (!power.isIgnoringBatteryOptimizations(packageName)) {
                new AcceptDialog(
                        getActivity(),
                        "توجه",
                        "برای دریافت هشدار چک ها لازم است حالت کم مصرف باتری برای اپلیکیشن یادآور چک غیر فعال باشد. در غیر این صورت ممکن است هشدار ها به درستی کار نکنند.",
                        "لغو",
                        "باشه",
                        new AcceptDialog.AcceptDialogVoidCallBack() {
                            @Override
                            public void onAccept() {
                                Intent intent = new Intent();
                                // Opens the system request to exempt this package, addressed by a
                                // package URI.
                                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                                intent.setData(Uri.parse("package:" + packageName));
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        },
                        false
                ).show();
            }
        }

        // Any exception from the guide, such as a failed cast to MainActivity, is reported to
        // Crashlytics instead of crashing the screen.
        try {
            showFirstAttemptShowcase();
        } catch (Exception err) {
            Crashlytics.logException(err);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next resume's layout pass rebuild the grid, so check changes
        // made elsewhere appear.
        turnOverLoaded = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the summary views and sets up the turnover list every time the screen returns.
        refreshDashboard();
        refreshDueDateCount();
        checkAppVersion();

        // The remote popup is fetched only after the first-attempt flag is "1", so it doesn't
        // compete with the first-run guide.
        if (PreferencesHelper.getString("DASHBOARD_FIRST_ATTEMPT_FINISHED").equals("1"))
            PublicModules.fetchAndShowPopup(getActivity(),
                    YadAvareCheck.appId,
                    YadAvareCheck.store.getCode(),
                    YadAvareCheck.versionName,
                    YadAvareCheck.sharedKeyPrefix,
                    YadAvareCheck.apiBaseUrl);

        ((MainActivity) context).setFloatingButton("MAIN_FAB_ADD", () -> {
            // Uses the mode requested by a shortcut once and then clears it, so later taps open
            // the add screen in "ALL" mode.
            String checkMode = pendingShortcutType != null ? pendingShortcutType : "ALL";
            if (pendingShortcutType != null) pendingShortcutType = null;
            ((MainActivity) context).showFragment(new AddAndEditCheckFragment(this.getActivity(), null, checkMode), false);
        });

        // The action has to be registered before this block, because callOnClick runs whatever the
        // button currently does.
        if (((MainActivity) context).getIntent() != null && ((MainActivity) context).getIntent().hasExtra("shortcut")) {
            String action = ((MainActivity) context).getIntent().getStringExtra("shortcut");

            // Received and paid shortcuts both set the pending mode and press the floating button;
            // any other value only gets its extra removed.
            if (action.equals("shortcut_add_received_check")) {
                pendingShortcutType = "RECEIVE";
                ((MainActivity) context).floatingButton.callOnClick();
            } else if (action.equals("shortcut_add_paid_check")) {
                pendingShortcutType = "PAY";
                ((MainActivity) context).floatingButton.callOnClick();
            }

            ((MainActivity) context).getIntent().removeExtra("shortcut");
        }

    }


    //  -------------------------------------------   Turn Over Async Task  ------------------------------------------------

    class MonthTurnOverAsync extends AsyncTask<Void, Void, ArrayList<MonthTurnOver>> {

        /**
         * Runs the month build off the main thread; the database reads inside buildMonthTurnOvers
         * happen here.
         */
        @Override
        protected ArrayList<MonthTurnOver> doInBackground(Void... voids) {
            return buildMonthTurnOvers();
        }

        @Override
        protected void onPostExecute(ArrayList<MonthTurnOver> monthTurnOvers) {
            super.onPostExecute(monthTurnOvers);

            // Mode 1 colors every cell on a heat scale between the largest and smallest totals;
            // mode 2 colors each cell by its own status.
            switch (MonthTurnOver.normalizeSlot(Integer.parseInt(PreferencesHelper.getString("TURN_OVER_MODE")))) {
                case 1:
                    final MonthTurnOver max = Collections.max(monthTurnOvers, (lhs, rhs) -> Double.compare(lhs.getTotalAmount(), rhs.getTotalAmount()));
                    // The min comparator places a month with a zero total before whatever it is
                    // compared with, so a zero month is preferred as the minimum.
                    final MonthTurnOver min = Collections.min(monthTurnOvers, (lhs, rhs) -> lhs.getTotalAmount() == 0 ? -1 : Double.compare(lhs.getTotalAmount(), rhs.getTotalAmount()));

                    for (int i = 0; i < monthTurnOvers.size(); i++) {
                        monthTurnOvers.get(i).applyHeatColor(max.getTotalAmount(), min.getTotalAmount());
                    }

                    // Shows only the legend that matches the chosen coloring mode.
                    turnOverGuidNormal.setVisibility(View.VISIBLE);
                    turnOverGuidDiff.setVisibility(View.GONE);

                    break;

                case 2:
                    for (int i = 0; i < monthTurnOvers.size(); i++) {
                        monthTurnOvers.get(i).applyStatusColor();
                    }

                    turnOverGuidNormal.setVisibility(View.GONE);
                    turnOverGuidDiff.setVisibility(View.VISIBLE);

                    break;
            }

            // Scrolls to the first month of the current Persian year that has a nonzero total, or
            // to the last cell when there is none.
            int scrollIndex = monthTurnOvers.size() - 1;
            PersianDate persianDate = new PersianDate();
            for (int i = 0; i < monthTurnOvers.size(); i++) {
                if (monthTurnOvers.get(i).getYear() == persianDate.getShYear() && monthTurnOvers.get(i).getTotalAmount() > 0) {
                    scrollIndex = i;
                    break;
                }
            }

            // Each cell is a quarter of the list width, matching the padding computed from the
            // remainder when the list was laid out.
            monthAdapter = new MonthAdapter(context, monthTurnOvers, turnOverListWidth / 4);
            turnOverList.setAdapter(monthAdapter);
            turnOverList.scrollToPosition(scrollIndex);

            // Hides the spinner that onPreExecute showed.
            loadingSummary.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background build starts, so the spinner appears
            // while the months are computed.
            loadingSummary.setVisibility(View.VISIBLE);
        }
    }
}
