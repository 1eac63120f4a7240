package modules.date_picker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public final class DatePickerClickListener implements View.OnClickListener {
    /**
     * The prev argument is stored as weekText and weekTextView is stored as prevText. handleClick
     * receives them in the field order used below.
     */
    public DatePickerClickListener(DatePicker datePicker, TextView year, TextView[] days, TextView monthTextView,
                                   TextView prev, FragmentManager fragment_manager, FrameLayout container,
                                   TextView titleTextView, TextView weekTextView, TextView nextTextView) {
        this.picker = datePicker;
        this.yearText = year;
        this.dayTexts = days;
        this.monthText = monthTextView;
        this.weekText = prev;
        this.fragmentManager = fragment_manager;
        this.container = container;
        this.titleText = titleTextView;
        this.prevText = weekTextView;
        this.nextText = nextTextView;
    }

    @Override
    public final void onClick(View clickedView) {
        // Each click is forwarded with the views captured at construction, followed by the view
        // that was clicked.
        picker.handleClick(
                yearText,
                dayTexts,
                monthText,
                weekText,
                fragmentManager,
                container,
                titleText,
                prevText,
                nextText,
                clickedView);
    }

    public final DatePicker picker;
    public final TextView yearText;
    public final TextView[] dayTexts;
    public final TextView monthText;
    public final TextView weekText;
    public final FragmentManager fragmentManager;
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView prevText;
    public final TextView nextText;
}
