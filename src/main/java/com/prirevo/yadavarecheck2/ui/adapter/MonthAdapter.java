/*
 * Shows one grid tile per MonthTurnOver, each a fixed-width coloured cell with the month name and
 * year in Persian digits. Tapping a tile builds a summary dialog for that month: the check count,
 * received and paid totals, and their difference coloured by sign. From the dialog the user can
 * open CheckListFragment in MainActivity, filled with the checks dated inside that Persian month,
 * or dismiss it. Each holder keeps its last bound turnover, so a click acts on the month currently
 * shown.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.MonthTurnOver;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.fragment.CheckListFragment;

import java.util.ArrayList;

import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    class MonthViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.itm_month_grid_name)
        TextView monthTextView;

        /**
         * Set on every bind and read by onClick; it stays null until the first bind.
         */
        private MonthTurnOver turnOver;

        public MonthViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void bind(int position) {
            turnOver = turnOvers.get(position);
            String monthText = PublicModules.toPersianDigits(turnOver.getMonthName() + "\n" + turnOver.getYear());
            monthTextView.setText(monthText);
            monthTextView.setBackgroundColor(Color.parseColor(turnOver.getColor()));

            // Both light background colours get blue text and every other colour gets white text.
            // The comparison is exact and case-sensitive, so "#eeeeee" would get white.
            if (turnOver.getColor().equals( "#C0EEFF") || turnOver.getColor().equals("#EEEEEE")) {
                monthTextView.setTextColor(Color.parseColor("#028DC1"));
            } else {
                monthTextView.setTextColor(Color.WHITE);
            }
        }

        @Override
        public void onClick(View v) {
            Dialog dialog = createSummaryDialog(turnOver);
            dialog.show();
        }
    }

    private LayoutInflater inflater;
    private ArrayList<MonthTurnOver> turnOvers;
    private int columnWidth;
    private Context context;


    /**
     * Each tap builds a new Dialog from pop_turn_over_item_summary; nothing is reused between
     * calls.
     */
    private Dialog createSummaryDialog(MonthTurnOver turnOver) {
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_turn_over_item_summary);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView monthNameTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_month_name);
        TextView checkCountTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_check_count);
        TextView receivedPriceTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_received_price);
        TextView paidPriceTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_paid_price);
        TextView remainingPriceTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_remaining_price);
        TextView remainingPriceCurrencyTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_remaining_price_currency);
        TextView seeCheckListTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_see_check_list);
        TextView cancelTextView = dialog.findViewById(R.id.pop_turn_over_item_summary_cancel);
        CardView monthNameContainer = dialog.findViewById(R.id.pop_turn_over_item_summary_month_name_container);

        // Received minus paid. For example, 5,000,000 received and 7,000,000 paid gives
        // -2,000,000, which selects red below; exactly 0 selects black.
        double remainingPrice = turnOver.getReceivedAmount() - turnOver.getPaidAmount();
        String monthName = turnOver.getMonthName() + "\n" + turnOver.getYear();
        // The total count is the received count plus the paid count; for example, 3 and 2 give 5.
        String checkCount = PublicModules.toPersianDigits(String.valueOf(turnOver.getReceivedCount() + turnOver.getPaidCount())) + " فقره";
        // Each amount line is the full-form currency text followed by its own count in
        // parentheses.
        String receivedPrice = YadAvareCheck.currency.format(turnOver.getReceivedAmount(), null, xCurrency.CurrencyForm.Full).getSeparated() + " (" + PublicModules.toPersianDigits(String.valueOf(turnOver.getReceivedCount())) + " فقره)";
        String paidPrice = YadAvareCheck.currency.format(turnOver.getPaidAmount(), null, xCurrency.CurrencyForm.Full).getSeparated() + " (" + PublicModules.toPersianDigits(String.valueOf(turnOver.getPaidCount())) + " فقره)";
        if (remainingPrice > 0) {
            remainingPriceTextView.setTextColor(Color.parseColor("#45CF1A"));
            remainingPriceCurrencyTextView.setTextColor(Color.parseColor("#45CF1A"));
        } else if (remainingPrice < 0) {
            remainingPriceTextView.setTextColor(Color.parseColor("#E62C00"));
            remainingPriceCurrencyTextView.setTextColor(Color.parseColor("#E62C00"));
        } else {
            remainingPriceTextView.setTextColor(Color.parseColor("#000000"));
            remainingPriceCurrencyTextView.setTextColor(Color.parseColor("#000000"));
        }
        // The remaining amount is formatted with CurrencyForm.None because the currency symbol
        // goes in its own TextView, which is coloured the same way.
        String remainingPriceText = YadAvareCheck.currency.format(remainingPrice, null, xCurrency.CurrencyForm.None).getSeparated();
        String currencyText = YadAvareCheck.currency.currentCurrency().getSymbol();

        // The same two light colours as in bind switch the month title to blue.
        if (turnOver.getColor().equals("#EEEEEE") || turnOver.getColor().equals("#C0EEFF")) {
            monthNameTextView.setTextColor(Color.parseColor("#028DC1"));
        } else {
            monthNameTextView.setTextColor(Color.parseColor("#ffffff"));
        }
        monthNameTextView.setText(PublicModules.toPersianDigits(monthName));
        monthNameContainer.setCardBackgroundColor(Color.parseColor(turnOver.getColor()));
        checkCountTextView.setText(checkCount);
        receivedPriceTextView.setText(receivedPrice);
        paidPriceTextView.setText(paidPrice);
        remainingPriceTextView.setText(remainingPriceText);
        remainingPriceCurrencyTextView.setText(currencyText);

        // One listener serves both buttons and tells them apart by the clicked view.
        View.OnClickListener l = (v) -> {
            if (v.equals(seeCheckListTextView)) {
                // The getTime() values of these two dates become the bounds passed to getChecksBetween;
                // both take the turnover's year and month.
                PersianDate firstDate = new PersianDate();
                PersianDate lastDate = new PersianDate();

                // Day 1 is set before year and month so that changing them never lands on a day
                // the target month lacks, such as day 31 in a 30-day month. lastDate then takes
                // getMonthDays() for that month and moves to its last day at 23:59:59.
                firstDate.setShDay(1);
                firstDate.setShYear(turnOver.getYear());
                firstDate.setShMonth(turnOver.getMonth());
                firstDate.setHour(0);
                firstDate.setMinute(0);
                firstDate.setSecond(0);

                lastDate.setShDay(1);
                lastDate.setShYear(turnOver.getYear());
                lastDate.setShMonth(turnOver.getMonth());
                lastDate.setShDay(lastDate.getMonthDays());
                lastDate.setHour(23);
                lastDate.setMinute(59);
                lastDate.setSecond(59);

                dialog.dismiss();

                // The getTime() of each PersianDate is used as a bound. Because lastDate's time is
                // 23:59:59, checks late on the month's last day fall inside the range.
                ArrayList<Check> checks = Check.getChecksBetween(firstDate.getTime(), lastDate.getTime());

                // The month's checks are assigned to allChecks before the fragment is handed to
                // showFragment.
                CheckListFragment checkListFragment = new CheckListFragment("ALL", 6);
                checkListFragment.allChecks = checks;
                ((MainActivity) context).showFragment(checkListFragment, false);

            }

            if (v.equals(cancelTextView)) {
                dialog.dismiss();
            }
        };

        seeCheckListTextView.setOnClickListener(l);
        cancelTextView.setOnClickListener(l);

        return dialog;
    }

    /**
     * Holds the list by reference; getItemCount and bind read it on every call.
     */
    public MonthAdapter(Context context, ArrayList<MonthTurnOver> turnOvers, int columnWidth) {
        this.context = context;
        this.turnOvers = turnOvers;
        this.columnWidth = columnWidth;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View monthView = inflater.inflate(R.layout.itm_month_grid, parent, false);
        // Every tile is columnWidth pixels wide and as tall as its parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        monthView.setLayoutParams(layoutParams);
        MonthViewHolder viewHolder = new MonthViewHolder(monthView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return turnOvers.size();
    }
}
