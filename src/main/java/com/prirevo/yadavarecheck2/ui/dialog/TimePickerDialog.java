/*
 * Builds a dialog with two wheels, hours 00–23 and minutes 00–59 written in Persian digits,
 * optionally preset from an earlier time string. The constructor fills both lists and gives them,
 * with the wheels, to one TimePickerClickListener. That listener calls handleClick, which jumps to
 * the current time, cancels, or returns the selected pair through TimePickerCallBack.
 */
package com.prirevo.yadavarecheck2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;

public class TimePickerDialog extends Dialog {
    public interface TimePickerCallBack {
        /**
         * times holds the hour then the minute, each exactly as its wheel entry reads: two Persian
         * digits.
         */
        void onTimeSelected(String[] times);
    }

    public TimePickerDialog(@NonNull Context context, String previousTimeSelected, TimePickerCallBack callBack) {
        super(context);

        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setContentView must follow requestWindowFeature and precede the findViewById calls.
        setContentView(R.layout.pop_time_picker);

        List<String> hourData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Padding single digits, e.g. 7 to "07", gives every entry two digits. The preset and
            // current-time lookups produce that same two-digit form, and indexOf depends on the
            // match.
            if (i < 10)
                hourData.add(PublicModules.toPersianDigits("0" + i));
            else
                hourData.add(PublicModules.toPersianDigits(String.valueOf(i)));
        }

        List<String> munitData = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10)
                munitData.add(PublicModules.toPersianDigits("0" + i));
            else
                munitData.add(PublicModules.toPersianDigits(String.valueOf(i)));
        }

        WheelPicker hour_wp = findViewById(R.id.pop_time_picker_wheel_picker_hour);
        WheelPicker munit_wp = findViewById(R.id.pop_time_picker_wheel_picker_minute);

        TextView select_today_tv = findViewById(R.id.pop_time_picker_select_today);
        TextView cancel_tv = findViewById(R.id.pop_time_picker_cancel);
        TextView accept_tv = findViewById(R.id.pop_time_picker_accept);

        hour_wp.setTypeface(YadAvareCheck.fontRegular);
        munit_wp.setTypeface(YadAvareCheck.fontRegular);

        // Pads the current hour and minute the same way, e.g. 5 becomes "05", so after digit
        // conversion they equal list entries.
        DecimalFormat df = new DecimalFormat("00");

        TimePickerClickListener listener = new TimePickerClickListener(this, df, hour_wp, hourData, munit_wp, munitData, callBack);
        select_today_tv.setOnClickListener(listener);
        cancel_tv.setOnClickListener(listener);
        accept_tv.setOnClickListener(listener);

        // Each list starts at 0, so an entry's position equals its value, e.g. the "08" entry sits
        // at index 8.
        hour_wp.setData(hourData);
        munit_wp.setData(munitData);

        if (previousTimeSelected != null) {
            // Keeps only the digits, Persian ones too, then reads two for the hour and two for the
            // minute, e.g. "ساعت ۰۸:۳۰" gives "۰۸" and "۳۰", the shape of the wheel entries. Fewer
            // than four digits throws StringIndexOutOfBoundsException.
            previousTimeSelected = previousTimeSelected.replaceAll("(?U)\\D", "");
            String previousHour = previousTimeSelected.substring(0, 2);
            String previousMunit = previousTimeSelected.substring(2, 4);

            // indexOf turns the parsed text back into a wheel position. Only text identical to an
            // entry finds one.
            hour_wp.setSelectedItemPosition(hourData.indexOf(previousHour));
            munit_wp.setSelectedItemPosition(munitData.indexOf(previousMunit));
        }
    }

    public void handleClick(DecimalFormat df, WheelPicker hour_wp, List<String> hourData, WheelPicker munit_wp, List<String> munitData, TimePickerCallBack callBack, View view) {
        switch (view.getId()) {
            case R.id.pop_time_picker_select_today:
                // A new PersianDate reads the current time. Only its hour and minute are used to
                // move the wheels, and nothing is returned until accept.
                PersianDate pToDay = new PersianDate();
                String minute = PublicModules.toPersianDigits(df.format(pToDay.getMinute()));
                String hour = PublicModules.toPersianDigits(df.format(pToDay.getHour()));
                hour_wp.setSelectedItemPosition(hourData.indexOf(hour));
                munit_wp.setSelectedItemPosition(munitData.indexOf(minute));
                break;
            case R.id.pop_time_picker_cancel:
                // Cancel closes without calling callBack.
                dismiss();
                break;
            case R.id.pop_time_picker_accept:
                // The values are read from the wheels' current positions at click time. Unlike
                // RemoveDialog, the callback runs before dismiss.
                callBack.onTimeSelected(new String[]{hourData.get(hour_wp.getCurrentItemPosition()), munitData.get(munit_wp.getCurrentItemPosition())});
                dismiss();
                break;
        }
    }
}
