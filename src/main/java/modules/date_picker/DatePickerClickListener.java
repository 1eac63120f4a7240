/*
 * Relays clicks to a DatePicker. The constructor captures the picker with its buttons, a button
 * array, a child FragmentManager and a container. onClick hands all of them, plus the clicked
 * view, to handleClick. One instance can be set as the listener of several views, because the
 * clicked view tells handleClick which one fired.
 */
package modules.date_picker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public final class DatePickerClickListener implements View.OnClickListener {
    /**
     * Stores the views under the names handleClick gives them and passes them back in that order.
     */
    public DatePickerClickListener(DatePicker datePicker, TextView byDayBtn, TextView[] buttons,
                                   TextView bySelectingBtn, TextView byTypingBtn, FragmentManager childFragmentManager,
                                   FrameLayout mainContainer, TextView okBtn, TextView today, TextView cancelBtn) {
        this.picker = datePicker;
        this.byDayBtn = byDayBtn;
        this.buttons = buttons;
        this.bySelectingBtn = bySelectingBtn;
        this.byTypingBtn = byTypingBtn;
        this.childFragmentManager = childFragmentManager;
        this.mainContainer = mainContainer;
        this.okBtn = okBtn;
        this.today = today;
        this.cancelBtn = cancelBtn;
    }

    @Override
    public final void onClick(View clickedView) {
        // Arguments follow handleClick's parameter order, which matches the constructor's order
        // with clickedView appended last; changing either list means keeping the two aligned.
        picker.handleClick(
                byDayBtn,
                buttons,
                bySelectingBtn,
                byTypingBtn,
                childFragmentManager,
                mainContainer,
                okBtn,
                today,
                cancelBtn,
                clickedView);
    }

    public final DatePicker picker;
    public final TextView byDayBtn;
    public final TextView[] buttons;
    public final TextView bySelectingBtn;
    public final TextView byTypingBtn;
    public final FragmentManager childFragmentManager;
    public final FrameLayout mainContainer;
    public final TextView okBtn;
    public final TextView today;
    public final TextView cancelBtn;
}
