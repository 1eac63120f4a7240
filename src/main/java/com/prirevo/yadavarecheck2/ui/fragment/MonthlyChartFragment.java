/*
 * Shows a monthly bar chart of check income and expense. onCreateView binds the layout and starts
 * InitChart, which shows the progress bar, builds the ChartData list off the main thread, then
 * stores it in chartList and hands it to renderChart. renderChart either shows the empty-state
 * layout or fills the chart with two grouped bar sets, one income and one expense bar per list
 * item, scrolled to the current month. Tapping a bar fades in a summary line that fades out again
 * about ten seconds later. The share button turns chartList into text, so sharing does nothing
 * until the task has delivered its list.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.ChartData;
import com.prirevo.yadavarecheck2.data.model.enums.CheckMode;

import java.util.ArrayList;

import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class MonthlyChartFragment extends BaseFragment {
    private Context context;
    @BindView(R.id.frg_chart_bar_chart)
    BarChart chartView;
    @BindView(R.id.frg_chart_header_share_btn)ImageView shareBtn;
    @BindView(R.id.frg_chart_no_data_found_layout)ConstraintLayout noDataFound;
    @BindView(R.id.frg_chart_summary_text) TextView summaryTxt;
    @BindView(R.id.frg_chart_loading)ProgressBar loading;
    /**
     * Null until InitChart finishes; onClick checks this before sharing.
     */
    private ArrayList<ChartData> chartList;

    /**
     * The Context is kept so renderChart can load the font asset from it.
     */
    public MonthlyChartFragment(Context mContext) {
        super();
        setTitle("MonthlyChartFragment");
        this.context = mContext;
    }

    /**
     * Expects a non-null list and must run on the main thread because it touches views. List index
     * i becomes x position i in both bar sets.
     */
    private void renderChart(final ArrayList<ChartData> chartDataList) {
        if (!chartDataList.isEmpty()) {
            noDataFound.setVisibility(View.GONE);
            chartView.setVisibility(View.VISIBLE);

            //Set font
            final Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileRegular.ttf");

            ArrayList<BarEntry> incomeValuesList = new ArrayList<>();
            ArrayList<BarEntry> expenseValuesList = new ArrayList<>();
            // The current month, formatted as year then month name and converted to Persian
            // digits, is compared with each item's label.
            String currentMonth = PublicModules.toPersianDigits(new PersianDateFormat("Y F").format(new PersianDate()));
            // Stays 0 when no label matches. If several labels match, the last one wins because
            // the loop keeps overwriting it.
            int selectedPos = 0;

            //Add data to ArrayLists
            for (int i = 0; i < chartDataList.size(); i++) {
                // Each entry's x starts as its list index, so the third item gives income and
                // expense entries at x = 2 until groupBars moves them.
                incomeValuesList.add(new BarEntry((float) i, (float) chartDataList.get(i).getIncome()));
                expenseValuesList.add(new BarEntry((float) i, (float) chartDataList.get(i).getExpense()));
                if (chartDataList.get(i).getLabel().equals(currentMonth))
                    selectedPos = i;
            }

            BarDataSet incomeDataSet = new BarDataSet(incomeValuesList, "دریافتی");
            BarDataSet expenseDataSet = new BarDataSet(expenseValuesList, "پرداختی");

            //Income data set
            incomeDataSet.setColor(Color.parseColor("#64DD17"));
            incomeDataSet.setValueTypeface(fontFace);
            incomeDataSet.setDrawValues(false);

            //Expense data set
            expenseDataSet.setColor(Color.parseColor("#FF3D00"));
            expenseDataSet.setValueTypeface(fontFace);
            expenseDataSet.setDrawValues(false);

            //Set data to chart adapter with settings
            BarData barData = new BarData(incomeDataSet, expenseDataSet);
            barData.setBarWidth(0.2f);
            chartView.setData(barData);
            chartView.getData().setValueTextSize(13);
            chartView.setNoDataTextTypeface(fontFace);
            // groupBars needs the data already set and the bar width chosen. With bar width 0.2,
            // bar space 0.2 and group space 0.2, one group spans (0.2 + 0.2) × 2 + 0.2 = 1.0, so
            // each month fills exactly one x unit starting at 0. That is why the x axis runs from
            // 0 to the list size and its labels are centred.
            chartView.groupBars(0, 0.2f, 0.2f);
            //Description
            Description description = new Description();
            description.setEnabled(false);
            chartView.setDescription(description);
            //Animation
            chartView.animateY(500);
            //Appearance
            chartView.setDoubleTapToZoomEnabled(false);
            chartView.setHighlightPerTapEnabled(true);
            chartView.setHighlightPerDragEnabled(false);
            chartView.setScaleEnabled(false);
            // Set after the data, this shows at most 12 months at a time. moveViewToX then scrolls
            // so that the current month's group sits at the left edge.
            chartView.setVisibleXRangeMaximum(12);
            chartView.moveViewToX(selectedPos);
            //Show summary when each item clicked
            chartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    // mode is RECEIVE only when highlight.getDataSetIndex() is 0. Any other value
                    // gives PAY.
                    String mode = (highlight.getDataSetIndex() == 0) ? "RECEIVE" : "PAY";
                    // Grouping leaves each entry at a fractional x inside its unit slot, so the
                    // int cast truncates it back to the list index. The label is split on spaces
                    // and its first two parts are swapped, so "A B" reads "B A" in the summary.
                    String date = chartDataList.get((int)entry.getX()).getLabel().split(" ")[1] + " " + chartDataList.get((int)entry.getX()).getLabel().split(" ")[0];
                    // The summary combines getModeTitle for "RECEIVE" or "PAY", the date, and the
                    // entry's y (that month's income or expense) in full currency form with
                    // separators.
                    String content = "مجموع چک های " + CheckMode.getModeTitle(mode) + " در " + date + " : " +
                                     YadAvareCheck.currency.format(entry.getY(),
                                                                  null,
                                                                  xCurrency.CurrencyForm.Full).getSeparated();
                    showSummary(content);
                }

                @Override
                public void onNothingSelected() {

                }
            });
            //Legend
            chartView.getLegend().setTypeface(fontFace);
            chartView.getLegend().setForm(Legend.LegendForm.CIRCLE);

            //X axis
            chartView.getXAxis().setAxisMaximum(chartDataList.size());
            chartView.getXAxis().setAxisMinimum(0);
            chartView.getXAxis().setTextSize(13);
            chartView.getXAxis().setAvoidFirstLastClipping(true);
            chartView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chartView.getXAxis().setAxisLineWidth(1.f);
            chartView.getXAxis().setAxisLineColor(Color.parseColor("#0F5A77"));
            chartView.getXAxis().setGridColor(Color.parseColor("#979797"));
            // Up to 12 labels, rotated 60 degrees. With centred labels, the formatter may be asked
            // for positions outside the list.
            chartView.getXAxis().setLabelCount(12);
            chartView.getXAxis().setLabelRotationAngle(60);
            chartView.getXAxis().setCenterAxisLabels(true);
            chartView.getXAxis().setTypeface(fontFace);
            chartView.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value,
                                AxisBase axis) {
                    // The cast truncates a centred position back to the index of its group.
                    // Positions below 0, or at size and beyond, get an empty label instead of an
                    // index error.
                    int data = (int) value;

                    return (data >= 0 && data < chartDataList.size()) ? PublicModules.toPersianDigits(chartDataList.get(data).getLabel()) : "";
                }
            });

            //Hide Y axis
            chartView.getAxisLeft().setEnabled(false);
            chartView.getAxisLeft().setDrawGridLines(false);
            chartView.getAxisLeft().setAxisMinimum(0);
            chartView.getAxisRight().setEnabled(false);
            chartView.getAxisRight().setAxisMinimum(0);
            chartView.getAxisRight().setDrawGridLines(false);
        } else {
            // For an empty list, the empty-state layout replaces the chart, undoing the visibility
            // that InitChart set just before.
            noDataFound.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.frg_chart_header_share_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The share button is the only id bound to onClick, and nothing happens while
            // chartList is still null.
            case R.id.frg_chart_header_share_btn:
                if (chartList != null)
                    shareReport(getActivity(), chartList);
                break;
        }
    }

    /**
     * Builds one block per month in list order: the label in Persian digits with a colon, then the
     * expense line, then the income line, each amount fully formatted with separators, with a
     * blank line between months. A fixed footer is appended and the text is handed to
     * PublicModules.shareText; an empty list yields only the footer.
     */
    private void shareReport(Context mContext, ArrayList<ChartData> chartList) {
        String text = "";
        for (int i = 0; i < chartList.size(); i++) {
            ChartData data = chartList.get(i);
            String label = data.getLabel();
            String content = label + ":\n";
            content = PublicModules.toPersianDigits(content);

            text = text.concat(content)
                       .concat(" - پرداختی:  " + YadAvareCheck.currency.format(data.getExpense(),
                                                                               null,
                                                                               xCurrency.CurrencyForm.Full).getSeparated() +
                                       "\n")
                       .concat(" - دریافتی:  " +
                                       YadAvareCheck.currency.format(data.getIncome(),
                                                                     null,
                                                                     xCurrency.CurrencyForm.Full).getSeparated() +
                                       "\n\n");
        }
        text = text.concat("\nگزارش از اپلیکیشن یادآور چک ");
        PublicModules.shareText(mContext, text);
    }

    private void showSummary(String content) {
        // The text is set first, then alpha is animated to 1 over 700 ms.
        summaryTxt.setText(content);
        summaryTxt.animate()
                  .alpha(1f)
                  .setDuration(700)
                  .withEndAction(() ->
                          new CountDownTimer(10000, 100000) {
                              @Override
                              public void onTick(long millisUntilFinished) {

                              }

                              @Override
                              public void onFinish() {
                                  //Hide summaryTxt after 10 Seconds...
                                  summaryTxt.animate().alpha(0f).setDuration(1000);
                              }
                          }.start());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frg_chart, viewGroup, false);
        // ButterKnife.bind creates MonthlyChartFragment_ViewBinding, which fills the @BindView
        // fields and wires the share button. It must run before InitChart touches loading or
        // chartView.
        ButterKnife.bind(this, view);

        new InitChart().execute();

        return view;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and touch views. Only doInBackground
     * runs on a worker thread, where it calls ChartData.buildChartData and touches no views.
     */
    class InitChart extends AsyncTask<Void, Void, ArrayList<ChartData>> {

        @Override
        protected ArrayList<ChartData> doInBackground(Void... voids) {
            return ChartData.buildChartData();
        }

        @Override
        protected void onPostExecute(ArrayList<ChartData> chartList) {
            super.onPostExecute(chartList);
            loading.setVisibility(View.GONE);
            chartView.setVisibility(View.VISIBLE);
            // Stored before rendering so that the share button uses exactly the list that is
            // shown.
            MonthlyChartFragment.this.chartList = chartList;
            renderChart(chartList);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.GONE);
        }
    }
}
