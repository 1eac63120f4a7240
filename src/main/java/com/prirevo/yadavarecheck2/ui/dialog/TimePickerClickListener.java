/*
 * Forwards clicks from the time picker's buttons to TimePickerDialog.handleClick. It carries the
 * wheels, their digit lists, the formatter and the callback captured when the dialog was built.
 * One instance is shared by the select-today, cancel and accept buttons, and handleClick tells
 * them apart by view id.
 */
package com.prirevo.yadavarecheck2.ui.dialog;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.DecimalFormat;
import java.util.List;

public final class
TimePickerClickListener implements View.OnClickListener {
    public final TimePickerDialog dialog;
    public final DecimalFormat df;
    public final WheelPicker hour_wp;
    public final List<String> hourData;
    public final WheelPicker munit_wp;
    public final List<String> munitData;
    public final TimePickerDialog.TimePickerCallBack callBack;

    public TimePickerClickListener(TimePickerDialog dialog, DecimalFormat df, WheelPicker hour_wp, List<String> hourData, WheelPicker munit_wp, List<String> munitData, TimePickerDialog.TimePickerCallBack callBack) {
        this.dialog = dialog;
        this.df = df;
        this.hour_wp = hour_wp;
        this.hourData = hourData;
        this.munit_wp = munit_wp;
        this.munitData = munitData;
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed through so handleClick can switch on its id.
        dialog.handleClick(df, hour_wp, hourData, munit_wp, munitData, callBack, view);
    }
}
