/*
 * Lets the user pick a Persian date with three wheels for day, month and year, keeping the hour
 * and minute of the starting time. onCreateView fills the wheels and attaches listeners that
 * rebuild the day list when the month or year changes, so its length fits the month. It then
 * selects the start date. getSelectedDate combines the wheel positions with the stored hour and
 * minute, and selectToday moves all three wheels to the current date. isLeapYear links the
 * listeners: the year listener sets it and the month listener reads it.
 */
package modules.date_picker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prirevo.lib_modules.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;

public class SelectBySelectingFragment extends Fragment {

    private WheelPicker dayPicker;
    private WheelPicker monthPicker;
    private WheelPicker yearPicker;
    private int hour, minute;
    private long initialMillis;
    /**
     * Stays false until the year wheel fires its listener, so until then the month listener treats
     * the shown year as non-leap.
     */
    private boolean isLeapYear = false;

    public SelectBySelectingFragment(long initialMillis) {
        this.initialMillis = initialMillis;
    }

    private ArrayList<String> buildItems(ArrayType type, long selectedDate) {
        ArrayList<String> arrayList = new ArrayList<>();
        PersianDate persianDate = new PersianDate(selectedDate);
        PersianDate currentDate = new PersianDate();
        switch (type) {
            case YEAR:
                // 41 values, currentDate.getShYear() - 20 through currentDate.getShYear() + 20; with 1402 that is
                // 1382 to 1422.
                for (int i = 0; i < 41; i++) {
                    arrayList.add(String.format("%d", currentDate.getShYear() - 20 + i));
                }
                break;
            case MONTH:
                // The listeners pass position + 1 to setShMonth, so entries are read by their
                // position in R.array.month_names.
                arrayList.addAll(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.month_names))));
                break;
            case DAY:
                // The count comes from persianDate's month, so a 30-day month, for example, gives
                // the labels 01 to 30.
                for (int i = 1; i <= persianDate.getMonthLength(); i++) {
                    String day;
                    if (i > 9)
                        day = String.format("%d", i);
                    else
                        day = String.format("%02d", i);
                    arrayList.add(day);

                }
                break;
        }
        return arrayList;
    }

    /**
     * Integer division drops the millisecond part: 1700000000123 becomes 1700000000000.
     */
    private long truncateToSecond(long ml) {
        return (ml / 1000) * 1000;
    }

    /**
     * Read in the default time zone and kept, so getSelectedDate can pass them on to setHour and setMinute.
     */
    private void setTime(long initialMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialMillis);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    private void setInitialSelection(long initialMillis) {
        PersianDate persianDate = new PersianDate(initialMillis);
        // Labels are compared after toEnglishDigits, so a label in either digit set matches; a
        // year outside the 41-entry list leaves the wheel where it was.
        for (int i = 0; i < yearPicker.getData().size(); i++) {
            if (PublicModules.toEnglishDigits(yearPicker.getData().get(i).toString()).equals(String.valueOf(persianDate.getShYear()))) {
                yearPicker.setSelectedItemPosition(i);
                break;
            }
        }
        // Month and day positions are zero-based, hence the minus one; day 15, for example, sits
        // at position 14.
        monthPicker.setSelectedItemPosition(persianDate.getShMonth() - 1);
        dayPicker.setSelectedItemPosition(persianDate.getShDay() - 1);
    }

    public PersianDate getSelectedDate() {
        PersianDate resultDate = new PersianDate(truncateToSecond(initialMillis));
        // Day 1 exists in every month, so setting it first keeps the following year and month
        // changes from landing on a day the new month lacks; the chosen day is applied last.
        resultDate.setShDay(1);
        resultDate.setShYear(Integer.valueOf(yearPicker.getData().get(yearPicker.getCurrentItemPosition()).toString()));
        resultDate.setShMonth(monthPicker.getCurrentItemPosition() + 1);
        resultDate.setShDay(dayPicker.getCurrentItemPosition() + 1);
        resultDate.setHour(hour);
        resultDate.setMinute(minute);
        return resultDate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_date_picker_select_by_selecting, container, false);
        dayPicker = rootView.findViewById(R.id.frg_select_by_selecting_day);
        monthPicker = rootView.findViewById(R.id.frg_select_by_selecting_month);
        yearPicker = rootView.findViewById(R.id.frg_select_by_selecting_year);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANYekanMobileRegular.ttf");
        dayPicker.setTypeface(tf);
        monthPicker.setTypeface(tf);
        yearPicker.setTypeface(tf);
        setTime(initialMillis);
        // On a month change the day list is rebuilt for that month in the year shown. lastDay is
        // judged against the month length in the current year: moving from day 31 to a 30-day
        // month gives position 30, 31 > 30, so the wheel ends on day 30.
        monthPicker.setOnItemSelectedListener((picker, data, position) -> {
            PersianDate dummyDate = new PersianDate();
            dummyDate.setShMonth(position + 1);
            boolean lastDay = dayPicker.getCurrentItemPosition() + 1 > dummyDate.getMonthLength();
            int selectedDay = dayPicker.getCurrentItemPosition();
            PersianDate persianDate = new PersianDate(initialMillis);
            persianDate.setShDay(1);
            persianDate.setShMonth(position + 1);
            persianDate.setShYear(Integer.parseInt(String.valueOf(yearPicker.getData().get(yearPicker.getCurrentItemPosition()))));
            dayPicker.setData(buildItems(ArrayType.DAY, persianDate.getTime()));
            // The earlier day position is restored first; when lastDay is true it is then replaced
            // by the final entry.
            dayPicker.setSelectedItemPosition(selectedDay);
            if (isLeapYear && persianDate.getShMonth() == 12) {
                // use a leap year so the last month lists all of its days
                persianDate.setShYear(1399);
                dayPicker.setData(buildItems(ArrayType.DAY, persianDate.getTime()));
            }
            if (lastDay)
                dayPicker.setSelectedItemPosition(dayPicker.getData().size() - 1);
        });
        yearPicker.setOnItemSelectedListener(((picker, data, position) -> {
            // Read before any rebuild, so a user on the month's last day stays on the last day
            // when the year changes, for example on day 30 of the last month when the new year's
            // last month has fewer days.
            boolean isLastDay = dayPicker.getCurrentItemPosition() == dayPicker.getData().size() - 1;
            PersianDate selectedYearDate = new PersianDate();
            selectedYearDate.setShYear(Integer.valueOf(picker.getData().get(position).toString()));
            selectedYearDate.setShDay(1);
            selectedYearDate.setShMonth(monthPicker.getCurrentItemPosition() + 1);
            isLeapYear = selectedYearDate.isLeap(selectedYearDate.getShYear());
            // Both branches rebuild the day list only while month 12 is shown; other months keep
            // their list when the year changes.
            if (isLeapYear) {
                if (selectedYearDate.getShMonth() == 12)
                    dayPicker.setData(buildItems(ArrayType.DAY, selectedYearDate.getTime()));
            }
            if (!isLeapYear) {
                if (selectedYearDate.getShMonth() == 12)
                    dayPicker.setData(buildItems(ArrayType.DAY, selectedYearDate.getTime()));
            }
            if (isLastDay)
                dayPicker.setSelectedItemPosition(dayPicker.getData().size() - 1);
        }));
        // Data is loaded after both listeners are attached, and setInitialSelection runs last
        // because it needs the year labels to find the start year.
        yearPicker.setData(buildItems(ArrayType.YEAR, initialMillis));
        monthPicker.setData(buildItems(ArrayType.MONTH, initialMillis));
        dayPicker.setData(buildItems(ArrayType.DAY, initialMillis));
        setInitialSelection(initialMillis);
        return rootView;
    }

    public void selectToday() {
        PersianDate date = new PersianDate();
        // This loop has no break, but the 41 year labels are distinct, so at most one matches.
        for (int i = 0; i < yearPicker.getData().size(); i++) {
            if (PublicModules.toEnglishDigits(yearPicker.getData().get(i).toString()).equals(String.valueOf(date.getShYear()))) {
                yearPicker.setSelectedItemPosition(i);
            }
        }
        monthPicker.setSelectedItemPosition(date.getShMonth() - 1);
        // The day list is rebuilt for today's month first, so today's day is not cut to the
        // shown month's length.
        dayPicker.setData(buildItems(ArrayType.DAY, date.getTime()));
        dayPicker.setSelectedItemPosition(date.getShDay() - 1);
    }

    private enum ArrayType {
        YEAR,
        MONTH,
        DAY
    }
}
