/*
 * Runs the reports screen for checks. It shows the payee count, the deleted-check count and the
 * pending balance, plus a pager of per-month check summaries that a background task builds from
 * every check. Tapping pager items feeds the shared selectedSummaries list, which onResume clears.
 * A selected-count label then opens a bottom sheet with the combined totals of the selected
 * months; from there the user can share them as text or export them to PDF or Excel. On first
 * visit a chain of showcase overlays walks through the screen. The views are bound in onCreateView
 * before setupViewPager runs, and pagerAdapter and summaryFragments exist only after
 * InitCheckSummary has finished.
 */
package com.prirevo.yadavarecheck2.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prirevo.x_csv_xlsx_helper.X_CSV_XLSX_Writer;
import com.prirevo.x_csv_xlsx_helper.interfaces.WriteCallBack;
import com.prirevo.x_csv_xlsx_helper.models.X_CellStruct;
import com.prirevo.x_csv_xlsx_helper.models.X_Column;
import com.prirevo.x_csv_xlsx_helper.models.X_Row;
import com.prirevo.x_csv_xlsx_helper.models.X_Sheet;
import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.CSV;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.CheckSummary;
import com.prirevo.yadavarecheck2.data.model.PDF;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.ReportMonthPDF;
import com.prirevo.yadavarecheck2.ui.activity.CheckBackNoActivity;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.adapter.viewpageradapter.ReportViewPagerAdapter;
import com.prirevo.yadavarecheck2.ui.fragment.AdvancedSearchFragment;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;
import com.prirevo.yadavarecheck2.ui.fragment.MonthlyChartFragment;
import com.prirevo.yadavarecheck2.ui.fragment.PayeeListFragment;
import com.prirevo.yadavarecheck2.ui.fragment.ReportViewPagerItmFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

import me.grantland.widget.AutofitTextView;

import modules.PermissionHelper;
import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * Navigation is done by casting the stored context to MainActivity and calling showFragment, so
 * the fragment must be hosted by that activity. Storage exports ask for permission through
 * PermissionHelper before any work starts.
 */
public class ReportsFragment extends BaseFragment {

    /**
     * Purchase button; refreshCounts hides it when the activation module is active and shows it
     * otherwise.
     */
    @BindView(R.id.report_activity_buy_btn)
    ImageView buyBtn;
    @BindView(R.id.report_activity_payee_list_layout)
    ConstraintLayout payeeListLayout;
    @BindView(R.id.report_activity_advanced_search_layout)
    ConstraintLayout advancedSearchLayout;
    @BindView(R.id.report_activity_achieve_layout)
    ConstraintLayout achieveLayout;
    @BindView(R.id.report_activity_back_no_layout)
    ConstraintLayout backNoLayout;
    @BindView(R.id.report_activity_monthly_chart_layout)
    ConstraintLayout chartLayout;
    /**
     * Shows the number of payees from Payee.getAll(), with the digits turned into Persian digits.
     */
    @BindView(R.id.report_activity_payee_list_layout_payee_count)
    TextView payeeCount;
    /**
     * Shows the pending balance with no currency unit; the unit's full name goes into
     * remainingChecksCurrency beside it.
     */
    @BindView(R.id.report_activity_remaining_checks_price)
    AutofitTextView remainingChecksPrice;
    @BindView(R.id.report_activity_remaining_checks_currency)
    TextView remainingChecksCurrency;
    @BindView(R.id.report_activity_deleted_checks_count_text)
    TextView deletedChecksCountText;
    /**
     * Pager of month summaries. Its adapter is attached only in InitCheckSummary.onPostExecute,
     * after the background build finishes.
     */
    @BindView(R.id.report_activity_monthly_summary_view_pager)
    ViewPager monthlySummaryViewPager;
    @BindView(R.id.report_activity_monthly_summary)
    ConstraintLayout monthlySummaryContainer;
    /**
     * Visible from InitCheckSummary.onPreExecute until the adapter has been set in onPostExecute.
     */
    @BindView(R.id.report_activity_loading)
    ProgressBar loading;
    /**
     * Label that shows how many months are selected and, when tapped, opens the multi-month
     * summary sheet. toggleSummarySelection shows or hides it as the selection changes.
     */
    @BindView(R.id.report_frg_monthly_summary_selected_count)
    TextView selectedCount;

    /**
     * Same list that was handed to pagerAdapter; selectPageFragment walks it by index, so it must
     * be in pager order (newest month first).
     */
    private ArrayList<ReportViewPagerItmFragment> summaryFragments;
    /**
     * Index of the current Persian month after the final reverse. It is written by
     * buildMonthSummaryFragments on the background thread and read in onPostExecute.
     */
    private int currentPosition;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ReportViewPagerAdapter pagerAdapter;
    /**
     * Months the user has ticked, with no duplicates. The summary dialog, the share text and both
     * exports read it. onResume empties it.
     */
    ArrayList<CheckSummary> selectedSummaries = new ArrayList<>();

    /**
     * Set both by newInstance and by onAttach; onAttach overwrites it with the context the system
     * attaches.
     */
    Context context;

    /**
     * Keeps the attached context so the click handlers and showcase builders can cast it to
     * MainActivity or Activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     */
    public static ReportsFragment newInstance(Context context) {
        // The title and index are set on the new instance before it is attached. The context given
        // here is replaced in onAttach.
        ReportsFragment fragment = new ReportsFragment();
        fragment.setTitle("ReportsFragment");
        fragment.onIndexChanged(1);

        fragment.context = context;

        return fragment;
    }

    /**
     * Builds a multi-line text and passes it to PublicModules.shareText. The lines are: a header
     * with the selected-month count in Persian digits, then the highest check price, the received
     * sum, the paid sum and the remaining sum, each formatted in full currency form with
     * separators, then the month names and a closing line. The argument order is received before
     * paid, which differs from handleReportClick's parameter order.
     */
    private void shareSummary(double highestCheckPrice, double receivedSum, double paidSum, double remainingSum, String selectedMonthsName) {

        String shareText = "";

        shareText = shareText.concat("خلاصه گزارش " + PublicModules.toPersianDigits(String.valueOf(selectedSummaries.size())) + " ماه\n\n");
        shareText = shareText.concat("بیشترین مبلغ چک: " + YadAvareCheck.currency.format(highestCheckPrice, null, xCurrency.CurrencyForm.Full).getSeparated() + "\n");
        shareText = shareText.concat("جمع دریافتی: " + YadAvareCheck.currency.format(receivedSum, null, xCurrency.CurrencyForm.Full).getSeparated() + "\n");
        shareText = shareText.concat("جمع پرداختی: " + YadAvareCheck.currency.format(paidSum, null, xCurrency.CurrencyForm.Full).getSeparated() + "\n");
        shareText = shareText.concat("باقیمانده: " + YadAvareCheck.currency.format(remainingSum, null, xCurrency.CurrencyForm.Full).getSeparated() + "\n");
        shareText = shareText.concat("ماه های: " + selectedMonthsName + "\n\n");
        shareText = shareText.concat("گزارش از اپلیکیشن یادآور چک");

        PublicModules.shareText(getActivity(), shareText);
    }

    /**
     * Builds, but does not show, the bottom sheet with the combined totals of selectedSummaries.
     * onClick calls show on the result. It reads the list as it stands when the label is tapped,
     * and sorting it here changes that shared list in place.
     */
    private BottomSheetDialog createMonthSummaryDialog() {
        BottomSheetDialog multiMonthSummaryDialog = new BottomSheetDialog(getActivity());
        multiMonthSummaryDialog.setCanceledOnTouchOutside(true);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        multiMonthSummaryDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        multiMonthSummaryDialog.setContentView(R.layout.pop_multi_month_summary);

        TextView titleText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_title_text);
        TextView highChkPriceText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_high_chk_price);
        TextView chkReceivedSumText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_chk_received_sum);
        TextView chkPaidSumText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_chk_paid_sum);
        TextView remainingText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_remaining);
        TextView selectedMonthsText = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_selected_months);
        ImageView shareBtn = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_share_btn);
        ImageView exportPdfBtn = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_export_pdf);
        ImageView exportExcelBtn = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_export_excel);

        ImageView arrowImage = multiMonthSummaryDialog.findViewById(R.id.pop_multi_month_summary_top_image);

        CheckSummary summary = Collections.max(selectedSummaries, (s1, s2) -> Double.compare(s1.getHighestPrice(), s2.getHighestPrice()));// summary of the highest check of a month

        // The maximum is taken before the sort below, so it does not depend on list order. The
        // sort then orders the months ascending by getCount, and that order fixes the order of the
        // names in selectedMonthsName.
        double highestCheckPrice = summary.getHighestPrice();
        double remaining = 0;
        double receivedSum = 0;
        double paidSum = 0;

        // sort the selected summaries
        Collections.sort(selectedSummaries, (s1, s2) -> Integer.compare(s1.getCount(), s2.getCount()));

        String selectedMonthsName = "";

        // Sums paid and received across the selected months. For example, two months with received
        // 500 and 100 and paid 200 and 0 give receivedSum 600, paidSum 200 and remaining 400.
        for (int i = 0; i < selectedSummaries.size(); i++) {
            CheckSummary tempSummary = selectedSummaries.get(i);
            paidSum += tempSummary.getPaidTotal();
            receivedSum += tempSummary.getReceivedTotal();
            // Each month adds received minus paid. For example, received 500 and paid 200 add 300.
            remaining += (tempSummary.getReceivedTotal() - tempSummary.getPaidTotal());
            selectedMonthsName = selectedMonthsName.concat(PublicModules.toPersianDigits(tempSummary.getLabel() + " " + tempSummary.getYear()) + " - ");
        }

        // Each name was followed by " - ", so cutting at the last hyphen drops the final
        // separator. For example, "A 1402 - B 1402 - " becomes "A 1402 - B 1402 ", which keeps a
        // trailing space.
        selectedMonthsName = selectedMonthsName.substring(0, selectedMonthsName.lastIndexOf("-"));

        // Requested by both export buttons through PermissionHelper before any file work is done.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // One listener object serves all three buttons. It carries the totals computed here, so
        // the exports use the values from the moment the sheet was built.
        ReportClickListener reportClickListener = new ReportClickListener(this, shareBtn, highestCheckPrice, paidSum, receivedSum, remaining, selectedMonthsName, exportPdfBtn, permissions, exportExcelBtn);

        shareBtn.setOnClickListener(reportClickListener);
        exportPdfBtn.setOnClickListener(reportClickListener);
        exportExcelBtn.setOnClickListener(reportClickListener);

        titleText.setText("خلاصه گزارش " + PublicModules.toPersianDigits(selectedSummaries.size() + " ماه"));
        highChkPriceText.setText(YadAvareCheck.currency.format(highestCheckPrice, null, xCurrency.CurrencyForm.Full).getSeparated());
        chkReceivedSumText.setText(YadAvareCheck.currency.format(receivedSum, null, xCurrency.CurrencyForm.Full).getSeparated());
        chkPaidSumText.setText(YadAvareCheck.currency.format(paidSum, null, xCurrency.CurrencyForm.Full).getSeparated());
        remainingText.setText(YadAvareCheck.currency.format(remaining, null, xCurrency.CurrencyForm.Full).getSeparated());
        selectedMonthsText.setText(selectedMonthsName);

        // After the sheet is shown, it is forced to the fully expanded state. The callback then
        // swaps the arrow icon while the sheet is dragged or expanded, and dismisses the dialog
        // once the sheet is swiped to hidden.
        multiMonthSummaryDialog.setOnShowListener(dialog -> {
            BottomSheetDialog modeDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = modeDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_DRAGGING:
                            arrowImage.setImageResource(R.drawable.ic_bottom_sheet_up_arrow);
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            arrowImage.setImageResource(R.drawable.ic_bottom_sheet_down_arrow);
                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:
                            multiMonthSummaryDialog.dismiss();
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });

        return multiMonthSummaryDialog;
    }

    /**
     * One handler serves all the bound tiles and buttons; it switches on the clicked view's id.
     */
    @OnClick({R.id.report_activity_advanced_search_layout, R.id.report_activity_achieve_layout, R.id.report_activity_payee_list_layout, R.id.report_frg_monthly_summary_selected_count, R.id.report_activity_buy_btn, R.id.report_activity_back_no_layout, R.id.report_activity_monthly_chart_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Advanced search returns matching checks and a subtitle through a callback. That
            // callback opens a CheckListFragment with those checks preset, so the list shows the
            // search result rather than loading its own.
            case R.id.report_activity_advanced_search_layout:
                ((MainActivity) context).showFragment(AdvancedSearchFragment.newInstance(context, (checks, subtitle) -> {
                    CheckListFragment f = new CheckListFragment("ALL", 2);// create the checkListFragment for showing the checks
                    f.allChecks = checks;// pass the checks to the check list fragment
                    f.subtitle = subtitle;// assign the subtitle for list
                    ((MainActivity) context).showFragment(f, false);// navigate to checkListFragment
                }), false);
                break;
            case R.id.report_activity_payee_list_layout:
                ((MainActivity) context).showFragment(new PayeeListFragment(context), false);
                break;
            case R.id.report_activity_achieve_layout:
                ((MainActivity) context).showFragment(new CheckListFragment("ALL", 5), false);
                break;
            case R.id.report_activity_back_no_layout:
                // The preference is parsed as an int, so it must hold a number. The value 1 opens
                // the check list directly, 0 launches CheckBackNoActivity for a result, and any
                // other value does nothing.
                int backNumberShowed = Integer.parseInt(PreferencesHelper.getString("CHECK_BACK_NUMBER_SHOWED"));
                if (backNumberShowed == 1) {
                    ((MainActivity) context).showFragment(new CheckListFragment("ALL", 4), false);
                }
                // if the back number screen was not shown yet
                else if (backNumberShowed == 0) {
                    Intent checkBackNoActivity = new Intent(getActivity(), CheckBackNoActivity.class);
                    checkBackNoActivity.putExtra("IsFromSettings", false);
                    // The request code here must match the case in onActivityResult, which opens
                    // the same check list when the result is RESULT_OK.
                    getActivity().startActivityForResult(checkBackNoActivity, 4435);
                }
                break;
            case R.id.report_activity_buy_btn:
                YadAvareCheck.payment.startPurchase(AppModuleType.APP_ACTIVATION, null, getChildFragmentManager());
                break;
            // The label is visible only while at least one month is selected, because
            // toggleSummarySelection hides it when the list becomes empty.
            case R.id.report_frg_monthly_summary_selected_count:
                BottomSheetDialog bottomSheetDialog = createMonthSummaryDialog();
                bottomSheetDialog.show();
                break;
            case R.id.report_activity_monthly_chart_layout:
                ((MainActivity) context).showFragment(new MonthlyChartFragment(context), false);
                break;
        }
    }

    /**
     * Binds the views before setupViewPager, because the pager setup and the loading task touch
     * the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.frg_reports, container, false);
        ButterKnife.bind(this, root);
        setupViewPager();

        // The try covers only the synchronous start of the showcase chain. Later steps start from
        // dismissal callbacks and run outside it.
        try {
            showPayeeListShowcase();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return root;
    }

    /**
     * Fourth step of the chain. It highlights the month-summary area, and its dismissal starts the
     * month-selection step.
     */
    private void showMonthlySummaryShowcase(){
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(monthlySummaryContainer);
        builder.withRectangleShape(false);
        builder.setContentText("به سادگی از وضعیت چک های هر ماه مطلع شوید");
        builder.setDismissOnTouch(true);

        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {

            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showSelectMonthShowcase();
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * Last step. It targets the root view of the page the pager currently shows, and it only runs
     * when the adapter returns an item for the current index.
     */
    private void showSelectMonthShowcase(){
        if(pagerAdapter.getItem(monthlySummaryViewPager.getCurrentItem()) != null) {
            MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
            builder.renderOverNavigationBar();
            builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
            builder.setTarget(((ReportViewPagerItmFragment) pagerAdapter.getItem(monthlySummaryViewPager.getCurrentItem())).root);
            builder.withRectangleShape(false);
            builder.setContentText("با انتخاب ماه میتوانید گزارش بگیرید");
            builder.setDismissOnTouch(true);

            builder.setListener(new IShowcaseListener() {
                // The page's selection image is clicked once when the overlay appears and once
                // again when it is dismissed, so the image is clicked twice across this step.
                @Override
                public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                    ((ReportViewPagerItmFragment) pagerAdapter.getItem(monthlySummaryViewPager.getCurrentItem())).isSelectedImg.callOnClick();
                }

                @Override
                public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                    ((ReportViewPagerItmFragment) pagerAdapter.getItem(monthlySummaryViewPager.getCurrentItem())).isSelectedImg.callOnClick();
                }
            });
            builder.setDelay(0);
            builder.show();
        }
    }

    /**
     * This starts the showcase chain: payee list, archive, back number, monthly summary, then
     * month selection. Each step's onShowcaseDismissed callback starts the next. Only this first
     * step calls singleUse("REPORT_FIRST_ATTEMPT").
     */
    private void showPayeeListShowcase() {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(payeeListLayout);
        builder.withRectangleShape(false);
        builder.setContentText("طرف حساب هایتان را اضافه کنید");
        // Because of this single-use id, the library shows the first overlay only once. The later
        // steps are started only from the previous step's dismissal, so they appear only in that
        // same first run.
        builder.singleUse("REPORT_FIRST_ATTEMPT");
        builder.setDismissOnTouch(true);

        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showAchieveShowcase();
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * Second step. It highlights the tile of archived deleted checks and then moves on to the
     * back-number step.
     */
    private void showAchieveShowcase() {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(achieveLayout);
        builder.withRectangleShape(false);
        builder.setContentText("چک های حذف شده در اینجا بایگانی می شوند");
        builder.setDismissOnTouch(true);

        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showBackNoShowcase();
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * Third step. It highlights the back-number tile and then moves on to the monthly-summary
     * step.
     */
    private void showBackNoShowcase() {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        builder.renderOverNavigationBar();
        builder.setMaskColour(context.getResources().getColor(R.color.show_case_background_color));
        builder.setTarget(backNoLayout);
        builder.withRectangleShape(false);
        builder.setContentText("لیست چک های خرج شده که برای آنها پشت نمره ثبت کرده اید");
        builder.setDismissOnTouch(true);

        builder.setListener(new IShowcaseListener() {
            @Override
            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
            }

            @Override
            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                showMonthlySummaryShowcase();
            }
        });
        builder.setDelay(0);
        builder.show();
    }

    /**
     * The selection is cleared on every resume, and the counts and balance are reloaded, so
     * returning from another screen shows fresh numbers with nothing selected.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectedSummaries.clear();
        refreshCounts();
        refreshRemainingChecks();
    }

    /**
     * Runs on each resume. It sets the buy button's visibility from the license and hides the
     * selected-count label, which matches the selection that onResume has just cleared.
     */
    private void refreshCounts() {
        if (License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION))
            buyBtn.setVisibility(View.GONE);
        else
            buyBtn.setVisibility(View.VISIBLE);
        selectedCount.setVisibility(View.GONE);

        String payees = Payee.getAll().size() + " نفر";
        payeeCount.setText(PublicModules.toPersianDigits(payees));
        // Counts the deleted checks of every kind; the number goes into the archive tile with the
        // same Persian-digit conversion as the payee count.
        String chkCount = Check.getDeletedChecks("ALL").size() + " فقره";
        deletedChecksCountText.setText(PublicModules.toPersianDigits(chkCount));
    }

    /**
     * The pending balance is formatted without a currency unit; the unit's full name is written to
     * its own view.
     */
    private void refreshRemainingChecks() {
        double balance = Check.getPendingBalance();
        remainingChecksPrice.setText(YadAvareCheck.currency.format(balance, null, xCurrency.CurrencyForm.None).getSeparated());
        remainingChecksCurrency.setText(YadAvareCheck.currency.currentCurrency().getFullName());
    }

    /**
     * Runs on the background thread. It groups all checks into one summary per Persian month,
     * fills the gaps so the range of months is continuous, can drop months with no totals, sorts
     * them by year and month, records where the current month lands, and returns the list newest
     * first.
     */
    private ArrayList<ReportViewPagerItmFragment> buildMonthSummaryFragments() {
        ArrayList<ReportViewPagerItmFragment> fragments = new ArrayList<>();
        // The date range below takes the first and last elements of this list as its two ends.
        ArrayList<Check> allChecks = Check.getChecks("ALL");
        HashMap<String, ReportViewPagerItmFragment> tempSummaryFragments = new HashMap<>();
        PersianDate numericDate = new PersianDate();
        // Boolean.parseBoolean gives false for anything other than "true" (in any case), including
        // a missing value, so in that case the empty months are filtered out below.
        boolean showMonthWithoutCheck = Boolean.parseBoolean(PreferencesHelper.getString("SHOW_WITHOUT_CHECK_MONTHS"));
        double highestCheckPrice = 0;

        for (Check check : allChecks) {
            // for checking every check create a new PersianDate
            PersianDate pDate = new PersianDate(check.getDueDate());
            // The month name and the Persian year are joined into the key, so the same month in
            // different years gets separate summaries.
            String key = pDate.monthName() + pDate.getShYear();// key of the check's month
            ReportViewPagerItmFragment tempFragment = tempSummaryFragments.get(key);// then we try to get the previous fragment created by this key
            // if the fragment wasn't available create a new fragment and assign it to tempSummaryFragments.
            if (tempFragment == null) {
                // For a new month, the first check sets the totals and counters directly instead
                // of adding to them, because the new summary starts empty.
                CheckSummary checkSummary = new CheckSummary(pDate.monthName(), pDate.getShYear(), pDate.getShMonth());

                // Amounts change only for PENDING checks; the counters count pending and rejected
                // checks. Other checks still create their month's fragment, so the month appears
                // with zero totals.
                if (check.getState().equals("PENDING")) {
                    switch (check.getCheckMode()) {
                        case "PAY":
                            checkSummary.setPaidTotal(check.getPrice());
                            break;
                        case "RECEIVE":
                            checkSummary.setReceivedTotal(check.getPrice());
                            break;
                        default:
                            break;
                    }
                }
                    // This count switch sits outside the PENDING test, so rejected checks are
                    // counted even though they add nothing to the amounts.
                    switch (check.getState()) {
                        case "REJECTED":
                            checkSummary.setRejectedCount(1);
                            break;
                        case "PENDING":
                            checkSummary.setPendingCount(1);
                            break;
                        default:
                            break;
                    }

                tempSummaryFragments.put(key, new ReportViewPagerItmFragment(checkSummary, summary -> toggleSummarySelection(summary)));// we add the fragment created to the tempSummaryFragments using the key
            }
            // if the tempFragments were available then increase the chk summary counters
            else {
                // only pending checks are summed
                if (check.getState().equals("PENDING")) {
                    // For an existing month, the price of each pending check is added to that
                    // month's paid or received total, and the pending or rejected counter goes up
                    // by one.
                    switch (check.getCheckMode()) {
                        case "PAY":
                            tempFragment.getSummary().setPaidTotal(tempFragment.getSummary().getPaidTotal() + check.getPrice());
                            break;
                        case "RECEIVE":
                            tempFragment.getSummary().setReceivedTotal(tempFragment.getSummary().getReceivedTotal() + check.getPrice());
                            break;
                        default:
                            break;
                    }
                }

                    switch (check.getState()) {
                        case "PENDING":
                            tempFragment.getSummary().setPendingCount(tempFragment.getSummary().getPendingCount() + 1);
                            break;
                        case "REJECTED":
                            tempFragment.getSummary().setRejectedCount(tempFragment.getSummary().getRejectedCount() + 1);
                            break;
                    }
            }
            // highestCheckPrice is the maximum over the checks seen so far in this check's month,
            // whatever their state.
            highestCheckPrice = (tempFragment != null) ? tempFragment.getSummary().getHighestPrice() : 0;
            // A zero maximum is treated as unset, so the current check's price is used directly in
            // that case.
            if (highestCheckPrice == 0) {
                highestCheckPrice = check.getPrice();
            } else {
                // if the high check price was less than one of the checks
                if (highestCheckPrice < check.getPrice()) {
                    highestCheckPrice = check.getPrice();
                }
            }

            // The month's maximum is written to its fragment, including one created for this
            // check. For example, prices 100, 300 and 200 in months A, A and B give A 300 and B 200.
            tempSummaryFragments.get(key).getSummary().setHighestPrice(highestCheckPrice);
        }

        PersianDate firstChkDate = null;
        PersianDate lastChkDate = null;

        // if there are no checks
        if (allChecks.size() == 0) {
            // With no checks at all, the range runs from month 1 to month 12 of the current
            // Persian year. Both dates are pinned to day 10, like the dates taken from checks.
            firstChkDate = new PersianDate();
            firstChkDate.setShDay(10);
            firstChkDate.setShMonth(1);

            lastChkDate = new PersianDate();
            lastChkDate.setShDay(10);
            lastChkDate.setShMonth(12);
        } else {
            // create a date for the first check
            firstChkDate = new PersianDate(allChecks.get(0).getDueDate());
            firstChkDate.setShDay(10);

            lastChkDate = new PersianDate(allChecks.get(allChecks.size() - 1).getDueDate());
            lastChkDate.setShDay(10);
        }

        // The walk below starts from a copy of the first date, so firstChkDate itself stays
        // unchanged.
        PersianDate tempDate = new PersianDate(firstChkDate.getTime());
        // start only counts the passes of the loop below; its starting value is the first month's
        // number.
        long start = firstChkDate.getShMonth();

        // The span is converted from milliseconds to days and then divided by 30 to get a rough
        // number of months. The loop always covers at least 13 months. For example, a span of 90
        // days gives 3, so end is start + 12 and the loop makes 13 passes. A span of 400 days
        // gives 13, so the loop makes 14 passes.
        long diff = lastChkDate.getTime() - firstChkDate.getTime();
        diff = diff / (1000 * 60 * 60 * 24);
        diff = diff / 30;

        long end;
        if (diff >= 12) {
            end = start + diff;
        } else {
            end = start + 12;
        }

        // add an empty summary for every month without checks
        while (start <= end) {
            // Each pass moves tempDate on with setShMonth(getShMonth() + 1). It adds an empty
            // summary only for keys that are still missing, so months that already hold checks keep
            // their totals.
            if (tempSummaryFragments.get(tempDate.monthName() + tempDate.getShYear()) == null) {
                // Gap months get a summary with zero totals and the same selection callback as the
                // months that hold checks.
                tempSummaryFragments.put(tempDate.monthName() + tempDate.getShYear(), new ReportViewPagerItmFragment(new CheckSummary(tempDate.monthName(), tempDate.getShYear(), tempDate.getShMonth()), summary -> toggleSummarySelection(summary)));
            }
            tempDate.setShMonth(tempDate.getShMonth() + 1);
            start++;
        }

        // HashMap values come out in no set order; the sort below puts them in date order.
        fragments.addAll(tempSummaryFragments.values());

        // Filtering happens only when the preference does not allow months without checks.
        if (!showMonthWithoutCheck) {
            // loop over the fragments and remove those who don't have any checks
            for (Iterator<ReportViewPagerItmFragment> iter = fragments.iterator(); iter.hasNext(); ) {
                ReportViewPagerItmFragment tempFragment = iter.next();
                // Entries whose paid and received totals are both zero are dropped. The entry whose
                // year and month match numericDate, which is built with no arguments, is always
                // kept.
                if ((tempFragment.getSummary().getYear() != numericDate.getShYear() || tempFragment.getSummary().getMonth() != numericDate.getShMonth()) && tempFragment.getSummary().getPaidTotal() == 0 && tempFragment.getSummary().getReceivedTotal() == 0) {
                    // Entries are removed through the iterator, which avoids a
                    // ConcurrentModificationException while the list is being walked.
                    iter.remove();
                }
            }
        }

        Collections.sort(fragments, (fragment1, fragment2) -> {
            DecimalFormat formatter = new DecimalFormat("00");
            // The sort key joins getYear() with getMonth() padded to two digits and
            // compares the result as a number; for example 25 and 7 give "2507". getMonth()
            // must stay below 100 for the order to hold, and the joined digits must fit in an int,
            // or parseInt throws.
            String x = fragment1.getSummary().getYear() + formatter.format(fragment1.getSummary().getMonth());
            String y = fragment2.getSummary().getYear() + formatter.format(fragment2.getSummary().getMonth());
            return Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
        });

        // The index is taken in ascending order and mirrored to where it will be after the
        // reverse. For example, with 5 entries and the current month at index 1, currentPosition
        // becomes 3. If the current month is missing, the field keeps its earlier value.
        for (int i = 0; i < fragments.size(); i++) {
            ReportViewPagerItmFragment tempFragment = fragments.get(i);
            if (tempFragment.getSummary().getYear() == numericDate.getShYear() && tempFragment.getSummary().getMonth() == numericDate.getShMonth()) {
                currentPosition = (fragments.size()) - (i + 1);
            }
        }

        // Reversed so the pager lists the newest month first.
        Collections.reverse(fragments);

        return fragments;
    }

    /**
     * Called back by each pager item with its summary, after the item has set the summary's
     * selected flag. Selected summaries are added once (contains guards against duplicates) and
     * unselected ones are removed. The label then shows the new count, or is hidden when the count
     * is zero.
     */
    private void toggleSummarySelection(CheckSummary selectedSummary) {

        if (selectedSummary.isSelected()) {
            if (!selectedSummaries.contains(selectedSummary)) {
                selectedSummaries.add(selectedSummary);
            }
        } else {
            selectedSummaries.remove(selectedSummary);
        }

        if (selectedSummaries.size() > 0) {
            selectedCount.setVisibility(View.VISIBLE);
            selectedCount.setText(PublicModules.toPersianDigits("جمع" + " ( " + selectedSummaries.size() + "مورد" + " )"));

        } else {
            selectedCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the pager and registers the page listener, then starts the background build. This
     * runs on every onCreateView, so recreating the view rebuilds the summaries.
     */
    private void setupViewPager() {
        monthlySummaryViewPager.setClipToPadding(false);
        monthlySummaryViewPager.setOffscreenPageLimit(1);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the selected page once the user swipes to it; the work is posted to the UI
                // thread.
                getActivity().runOnUiThread(() -> selectPageFragment(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        monthlySummaryViewPager.addOnPageChangeListener(pageChangeListener);
        new InitCheckSummary().execute();
    }

    /**
     * Sets the selected flag to true only for the item at position and to false for all others.
     * summaryFragments must already be set, which happens in InitCheckSummary.onPostExecute.
     */
    private void selectPageFragment(int position) {

        for (int i = 0; i < summaryFragments.size(); i++) {
            ReportViewPagerItmFragment tempFragment = summaryFragments.get(i);
            // if it's the selected fragment then select it if not then unselect it
            tempFragment.setSelected((i == position) ? true : false);
        }
    }

    /**
     * Handles the result of CheckBackNoActivity launched from onClick. On RESULT_OK it opens the
     * same check list that onClick opens when the preference is 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4435:
                if (Activity.RESULT_OK == resultCode) {
                    ((MainActivity) context).showFragment(new CheckListFragment("ALL", 4),false);
                }
                break;
        }
    }

    /**
     * Builds the month list off the UI thread and installs it on the UI thread. onPreExecute shows
     * the loading bar, doInBackground builds the list, and onPostExecute creates the adapter,
     * moves to currentPosition and hides the bar.
     */
    class InitCheckSummary extends AsyncTask<Void, Void, ArrayList<ReportViewPagerItmFragment>> {
        @Override
        protected ArrayList<ReportViewPagerItmFragment> doInBackground(Void... v) {
            return buildMonthSummaryFragments();
        }

        @Override
        protected void onPostExecute(ArrayList<ReportViewPagerItmFragment> reportViewPagerItmFragments) {
            super.onPostExecute(reportViewPagerItmFragments);

            // The field is assigned before the adapter is created, so selectPageFragment and the
            // adapter see the same list.
            summaryFragments = reportViewPagerItmFragments;

            try {
                pagerAdapter = new ReportViewPagerAdapter(getChildFragmentManager(), summaryFragments);
                monthlySummaryViewPager.setAdapter(pagerAdapter);
                monthlySummaryViewPager.setCurrentItem(currentPosition, true);
                loading.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                cancel(true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the clicked view against each of the three buttons in turn and starts the matching
     * action: share text, PDF export or Excel export. The totals arrive already computed by
     * createMonthSummaryDialog.
     */
    public void handleReportClick(ImageView shareBtn, double highestCheckPrice, double paidSum, double receivedSum, double remaining, String names, ImageView exportPdfBtn, String[] permissions, ImageView exportExcelBtn, View v) {

        if (v.equals(shareBtn)) {
            shareSummary(highestCheckPrice, receivedSum, paidSum, remaining, names);
        }

        if (v.equals(exportPdfBtn)) {
            // The lambda is the work PermissionHelper is given for the storage permissions. It
            // shows the export loading dialog on the UI thread, then builds the PDF on a new
            // thread.
            new PermissionHelper(getActivity(), "خروجی PDF", PublicModules.buildPermissionDeniedMessage(getActivity(), "Storage", getResources().getString(R.string.app_name_fa), "خروجی PDF"), permissions, () ->
            {
                Dialog progressDialog = CheckListFragment.createExportLoadingDialog(getActivity());
                getActivity().runOnUiThread(() -> progressDialog.show());

                // ReportMonthPDF receives the number of selected months at the time of the click
                // along with the totals. Its callback receives the file path, shares it, and
                // dismisses the dialog on the UI thread.
                new Thread(() -> new ReportMonthPDF(selectedSummaries.size(), highestCheckPrice, receivedSum, paidSum, remaining, names, pdfPath -> {
                    PDF.shareFile(getActivity(), pdfPath);
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                })).start();

            }, null, null, null);
        }

        if (v.equals(exportExcelBtn)) {
            new PermissionHelper(getActivity(), "خروجی Excel", PublicModules.buildPermissionDeniedMessage(getActivity(), "Storage", getResources().getString(R.string.app_name_fa), "خروجی Excel"), permissions, () -> {
                // The Excel work runs in its own AsyncTask, and that task shows and dismisses its
                // own progress dialog.
                new ExportExcelTask(highestCheckPrice, paidSum, receivedSum, remaining, names).execute();
            }, null, null, null);
        }
    }

    /**
     * Writes a one-sheet spreadsheet of the combined totals and shares it. The progress dialog is
     * created in the constructor, shown in onPreExecute and dismissed in onPostExecute.
     */
    class ExportExcelTask extends AsyncTask<Void, Void, Void> {

        /**
         * The totals are copied when the task is created; only the month count is read from
         * selectedSummaries while the task runs.
         */
        final double highestCheckPrice;
        final double paidSum;
        final double receivedSum;
        final double remainingSum;
        final String monthsLabel;
        Dialog progressDialog;

        /**
         * The dialog is built here against the current activity, so the task must be created while
         * the fragment is attached.
         */
        ExportExcelTask(double highestCheckPrice, double paidSum, double receivedSum, double remainingSum, String monthsLabel) {
            this.highestCheckPrice = highestCheckPrice;
            this.paidSum = paidSum;
            this.receivedSum = receivedSum;
            this.remainingSum = remainingSum;
            this.monthsLabel = monthsLabel;
            progressDialog = CheckListFragment.createExportLoadingDialog(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Starts with zero permits, so acquire below blocks the background thread until a
            // writer callback releases a permit.
            Semaphore wait = new Semaphore(0);

            // The output folder sits under the app directory taken from preferences, and it is
            // created with any missing parent folders.
            File file = new File(PreferencesHelper.getString("APP_DIRECTORY"), "Reports/Excel");
            if (!file.exists()) {
                file.mkdirs();
            }

            // The file name gets a stamp built from the current Persian date with the given
            // pattern, so exports made in different minutes get different names.
            X_CSV_XLSX_Writer writer = new X_CSV_XLSX_Writer("ExportChecks_" + PersianDateFormat.format(new PersianDate(), "YmdHi"));

            X_Sheet sheet = new X_Sheet("چک ها");

            // Six headers in a fixed order. The cells added below must follow the same order.
            ArrayList<X_Column> columns = new ArrayList<>();
            columns.add(new X_Column("تعداد ماه"));
            columns.add(new X_Column("بیشترین مبلغ چک"));
            columns.add(new X_Column("جمع دریافتی"));
            columns.add(new X_Column("جمع پرداختی"));
            columns.add(new X_Column("باقیمانده"));
            columns.add(new X_Column("اسامی ماه ها"));

            sheet.setColumns(columns);

            ArrayList<X_Row> rows = new ArrayList<>();

            ArrayList<X_CellStruct> cellStructs = new ArrayList<>();
            // One data row: the month count as text, the four amounts as numbers, and the joined
            // month names as text.
            cellStructs.add(new X_CellStruct(PublicModules.toPersianDigits(String.valueOf(selectedSummaries.size())) + " ماه", 0));
            cellStructs.add(new X_CellStruct(highestCheckPrice, 2));
            cellStructs.add(new X_CellStruct(receivedSum, 2));
            cellStructs.add(new X_CellStruct(paidSum, 2));
            cellStructs.add(new X_CellStruct(remainingSum, 2));
            cellStructs.add(new X_CellStruct(monthsLabel, 0));

            rows.add(new X_Row(cellStructs));
            sheet.setRows(rows);

            ArrayList<X_Sheet> sheets = new ArrayList<>();
            sheets.add(sheet);

            // The writer reports back through a callback. Both the success path and the error path
            // release the permit, so the wait below ends either way.
            writer.exportSheets(sheets, file.getAbsolutePath(), new WriteCallBack() {
                @Override
                public void onWritten(File file) {
                    Log.i("Test", file.getAbsolutePath());

                    // The file is shared from inside the success callback, before doInBackground
                    // returns.
                    CSV.shareCsv(context, file.getAbsolutePath());
                    wait.release();
                }

                @Override
                public void onException(Exception e) {
                    wait.release();
                }
            });

            // wait until the writer has finished
            try {
                // Blocks until a callback runs; if the wait is interrupted, the task logs the
                // error and returns anyway.
                wait.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }
    }


}
