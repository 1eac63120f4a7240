/*
 * A dialog that lets the user pick a PersianDate in one of three child fragments and hands it back
 * through DatePickerCallBack. onCreateView builds all three fragments from the start time and
 * shows the one for the remembered mode. It then routes every button click through
 * DatePickerClickListener into handleClick. handleClick swaps the child fragment when a mode
 * button is pressed, and on OK reads the date from the current fragment, saves the mode and
 * dismisses. The mode field is the shared state that decides which fragment OK and Today talk to.
 */
package modules.date_picker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import saman.zamani.persiandate.PersianDate;

/**
 * Dialog with three ways to pick a PersianDate: a day wheel, separate day/month/year wheels, or
 * typing. The last mode used is kept in X_ModulesPh under "DATE_PICKER_MODE".
 */
public class DatePicker extends DialogFragment {

    /**
     * Starts as the constructor value, but onCreateView replaces it with the stored mode, and each
     * mode button press replaces it again.
     */
    private DatePickerMode mode;
    private DatePickerCallBack callback;
    /**
     * Zero means now: onCreateView then builds the date from the current time.
     */
    private long timeMillis;
    private PersianDate date;
    private SelectByDayFragment dayFragment;
    private SelectBySelectingFragment selectingFragment;
    private SelectByTyping typingFragment;
    /**
     * Assigned in onCreateView before initFragments runs, so the day fragment receives the real
     * progress bar rather than null.
     */
    private ProgressBar loadingBar;

    public DatePicker(long timeMillis, DatePickerMode mode, DatePickerCallBack callback) {
        this.timeMillis = timeMillis;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        date = timeMillis == 0 ? new PersianDate() : new PersianDate(timeMillis);
        // Must run before the content view is attached, because a window rejects requestFeature
        // once its content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pop_date_picker, container, false);
        // fromValue is an instance method, so the constructor's mode only serves as the receiver;
        // the stored string decides, and any unmatched text gives SELECT.
        mode = mode.fromValue(X_ModulesPh.Companion.getString("DATE_PICKER_MODE"));
        FrameLayout mainContainer = view.findViewById(R.id.pop_date_picker_main_fragment_container);
        loadingBar = view.findViewById(R.id.pop_date_picker_loading);
        TextView byDayBtn = view.findViewById(R.id.pop_date_picker_by_day);
        TextView bySelectingBtn = view.findViewById(R.id.pop_date_picker_by_select);
        TextView byTypingBtn = view.findViewById(R.id.pop_date_picker_by_typing);
        TextView okBtn = view.findViewById(R.id.pop_date_picker_ok);
        TextView cancelBtn = view.findViewById(R.id.pop_date_picker_cancel);
        TextView today = view.findViewById(R.id.pop_time_picker_select_today);
        // The three mode buttons, passed to highlightSelected so that the chosen one turns white
        // and the rest get the accent color.
        TextView[] buttons = new TextView[]{
                byDayBtn, bySelectingBtn, byTypingBtn
        };
        FragmentManager childFragmentManager = getChildFragmentManager();
        // All three fragments are created up front, so switching modes later reuses the same
        // instances along with whatever was picked in them.
        initFragments(date);
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // DAY and TYPE are matched explicitly; SELECT and any other value fall to the default
        // branch.
        switch (mode) {
            case DAY:
                fragmentTransaction.replace(mainContainer.getId(), dayFragment);
                highlightSelected(byDayBtn, buttons);
                byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_selected);
                bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_default);
                byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_default);
                break;
            case TYPE:
                fragmentTransaction.replace(mainContainer.getId(), typingFragment);
                highlightSelected(byTypingBtn, buttons);
                byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_selected);
                byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_default);
                bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_default);
                break;
            default:
                fragmentTransaction.replace(mainContainer.getId(), selectingFragment);
                highlightSelected(bySelectingBtn, buttons);
                bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_selected);
                byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_default);
                byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_default);
                break;
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // One listener serves all six buttons; it holds the same views and the child manager so it
        // can pass them back to handleClick together with the clicked view.
        DatePickerClickListener datePickerClickListener =
                new DatePickerClickListener(this,
                        byDayBtn, buttons, bySelectingBtn,
                        byTypingBtn, childFragmentManager,
                        mainContainer, okBtn, today, cancelBtn);
        byDayBtn.setOnClickListener(datePickerClickListener);
        bySelectingBtn.setOnClickListener(datePickerClickListener);
        byTypingBtn.setOnClickListener(datePickerClickListener);
        okBtn.setOnClickListener(datePickerClickListener);
        cancelBtn.setOnClickListener(datePickerClickListener);
        today.setOnClickListener(datePickerClickListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The width comes from R.dimen.dialog_width and is applied once the window exists; the
        // height follows the content.
        int dialogWidth = getResources().getDimensionPixelSize(R.dimen.dialog_width);
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * View does not override equals, so this is an identity check and the selected button must be
     * one of the array's own instances.
     */
    private static void highlightSelected(TextView selectedTextView, TextView[] buttons) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].equals(selectedTextView)) {
                selectedTextView.setTextColor(Color.WHITE);
            } else {
                buttons[i].setTextColor(Color.parseColor("#009688"));
            }
        }
    }

    /**
     * Each fragment receives the same start millis; only the day fragment gets the progress bar,
     * which it shows while its list is built.
     */
    private void initFragments(PersianDate date) {
        dayFragment = new SelectByDayFragment(date.getTime(), loadingBar);
        selectingFragment = new SelectBySelectingFragment(date.getTime());
        typingFragment = new SelectByTyping(date.getTime());
    }

    /**
     * Each if compares v with one button, so a click runs only that button's branch. Mode buttons
     * set mode, recolor the buttons and replace the child fragment. OK reads from the fragment
     * chosen by mode, Today asks that fragment to jump to now, and Cancel only dismisses.
     */
    public void handleClick(TextView byDayBtn, TextView[] buttons, TextView bySelectingBtn, TextView byTypingBtn, FragmentManager childFragmentManager, FrameLayout mainContainer, TextView okBtn, TextView today, TextView cancelBtn, View v) {
        if (v.equals(byDayBtn)) {
            mode = DatePickerMode.DAY;
            highlightSelected(byDayBtn, buttons);
            byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_selected);
            bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_default);
            byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_default);
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(mainContainer.getId(), dayFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        if (v.equals(bySelectingBtn)) {
            mode = DatePickerMode.SELECT;
            highlightSelected(bySelectingBtn, buttons);
            bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_selected);
            byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_default);
            byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_default);
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(mainContainer.getId(), selectingFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        if (v.equals(byTypingBtn)) {
            mode = DatePickerMode.TYPE;
            highlightSelected(byTypingBtn, buttons);
            byTypingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_typing_selected);
            byDayBtn.setBackgroundResource(R.drawable.sh_date_picker_by_day_default);
            bySelectingBtn.setBackgroundResource(R.drawable.sh_date_picker_by_select_default);
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(mainContainer.getId(), typingFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        if (v.equals(okBtn)) {
            switch (mode) {
                case DAY:
                    callback.onDateSelected(dayFragment.getSelectedDate(), mode);
                    break;
                case TYPE:
                    PersianDate typedDate = typingFragment.parseTypedDate(getActivity());
                    // When parseTypedDate returns null the callback is skipped, yet the mode is
                    // still saved and the dialog still closes.
                    if(typedDate != null)
                        callback.onDateSelected(typedDate, mode);
                    break;
                case SELECT:
                    callback.onDateSelected(selectingFragment.getSelectedDate(), mode);
                    break;
            }
            // Saved as the enum constant's name, e.g. "DAY", which fromValue maps back the next
            // time the dialog opens.
            X_ModulesPh.Companion.saveValue("DATE_PICKER_MODE", String.valueOf(mode));
            dismiss();
        }

        if (v.equals(today)) {
            switch (mode) {
                case DAY:
                    // On the day wheel this only moves the selection if today's label is in the
                    // built list.
                    dayFragment.selectDate(new PersianDate().getTime());
                    break;
                case TYPE:
                    typingFragment.showDate(new PersianDate().getTime());
                    break;
                case SELECT:
                    selectingFragment.selectToday();
                    break;
            }
        }

        if (v.equals(cancelBtn)) {
            dismiss();
        }
    }


    public enum DatePickerMode {
        DAY("DAY"),
        SELECT("SELECT"),
        TYPE("TYPE");

        /**
         * The string argument is not stored; fromValue matches the literal names instead.
         */
        DatePickerMode(String value) {
        }

        /**
         * Unmatched strings return SELECT; a switch on a null string throws NullPointerException,
         * so callers must pass a non-null value.
         */
        public DatePickerMode fromValue(String value) {
            DatePickerMode mode = SELECT;
            switch (value) {
                case "DAY":
                    mode = DAY;
                    break;
                case "SELECT":
                    mode = SELECT;
                    break;
                case "TYPE":
                    mode = TYPE;
                    break;
            }
            return mode;
        }
    }

    /**
     * Called at most once per OK press, with the date and the mode that produced it.
     */
    public interface DatePickerCallBack {
        void onDateSelected(PersianDate persianDate, DatePickerMode mode);
    }
}
