/*
 * Shows a single wheel of days, each labelled with weekday, day, month name and year in Persian
 * digits, and tracks the millis of the chosen day. InitDays fills the parallel labels and values
 * lists off the main thread, then loads the wheel and moves it to the start date. Until then the
 * progress bar is shown and the root view hidden. Wheel scrolls and selectDate update
 * selectedMillis, and getSelectedDate turns it into a date at 00:00:01.
 */
package modules.date_picker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prirevo.lib_modules.R;

import java.util.ArrayList;
import java.util.List;

import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class SelectByDayFragment extends Fragment implements WheelPicker.OnItemSelectedListener {

    private WheelPicker wheelPicker;
    /**
     * Parallel with values: the label at index i is the text for the millis at index i of values,
     * so a wheel position indexes both.
     */
    private List<String> labels;
    private List<Long> values;
    private long selectedMillis;
    private long initialMillis;
    private ProgressBar progressBar;
    private View rootView;

    public SelectByDayFragment() {
    }

    public SelectByDayFragment(long initialMillis, ProgressBar progressBar) {
        this.initialMillis = initialMillis;
        this.progressBar = progressBar;
    }

    /**
     * progressBar is null when the no-argument constructor was used; the root view is toggled
     * either way.
     */
    private void setLoading(boolean isLoading) {
        if (progressBar != null) {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        rootView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        selectedMillis = values.get(position);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_date_picker_select_by_day, container, false);
        wheelPicker = rootView.findViewById(R.id.wheel_date_picker);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRANYekanMobileRegular.ttf");
        wheelPicker.setTypeface(tf);
        wheelPicker.setSelectedItemTextColor(Color.BLACK);
        wheelPicker.setOnItemSelectedListener(this);
        new InitDays().execute();
        return rootView;
    }

    /**
     * Keeps the chosen day but sets its time to 00:00:01, whatever the hour stored in
     * selectedMillis.
     */
    public PersianDate getSelectedDate() {
        PersianDate persianDate = new PersianDate(selectedMillis);
        persianDate.setHour(0);
        persianDate.setMinute(0);
        persianDate.setSecond(1);
        return persianDate;
    }

    /**
     * Matches by text: the date is formatted with the same pattern as the labels and compared with
     * each label converted back to English digits. A day outside the built range is not found, and
     * the wheel and selectedMillis are left as they were. Must run after InitDays has filled the
     * lists.
     */
    public void selectDate(long millis) {
        String formattedInitialDate = new PersianDateFormat("l j F Y").format(new PersianDate(millis));
        for (int i = 0; i < labels.size(); i++) {
            if (formattedInitialDate.equals(PublicModules.toEnglishDigits(labels.get(i)))) {
                wheelPicker.setSelectedItemPosition(i);
                selectedMillis = values.get(i);
                break;
            }
        }
    }

    class InitDays extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            PersianDateFormat pdFormat = new PersianDateFormat("l j F Y");
            PersianDate pastDate = new PersianDate();
            boolean first = true;
            // days from one year back, 1825 entries in total
            pastDate.setShDay(pastDate.getShDay() - 365);
            for (int i = 0; i < 1825; i++) {
                // Incremented before use, so the first stored day is one day after the starting
                // point set above.
                pastDate.setShDay(pastDate.getShDay() + 1);
                values.add(pastDate.getTime());
                labels.add(PublicModules.toPersianDigits(pdFormat.format(pastDate)));
                // Gives selectedMillis a value from the first entry, in case selectDate later
                // finds no match for initialMillis.
                if (first) {
                    selectedMillis = pastDate.getTime();
                    first = false;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            wheelPicker.setData(labels);
            // Runs on the main thread after both lists are complete, so selectDate can search
            // them.
            selectDate(initialMillis);
            setLoading(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            labels = new ArrayList<>();
            values = new ArrayList<>();
            setLoading(true);
        }
    }
}
