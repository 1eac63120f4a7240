/*
 * Lets the user create a new check reminder or edit an existing one, writing each choice straight
 * into the held CheckReminder model. onCreateView binds the views and calls setupViews, which
 * fills the screen from the model. The single onClick handler then routes each tap to a toggle, a
 * picker or the save step. The toggles and the date and time pickers each update the model and
 * redraw their own views, so screen and model stay in step without a full refresh. saveReminder
 * checks the selections, inserts or updates, and pops the back stack on success; the activity's
 * floating button is switched to save while the view lives and back to add when it is destroyed.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.CheckReminder;
import com.prirevo.yadavarecheck2.data.model.enums.Alarms;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.dialog.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import modules.PublicDialogs;
import modules.PublicModules;

public class AddAndEditCheckReminderFragment extends BaseFragment {
    /**
     * The see-more row, its inner container and the extra settings container. Tapping the row
     * hides the first container and shows the second, and editing an existing reminder triggers
     * that tap during setup.
     */
    @BindView(R.id.new_and_edit_notification_see_more_setting_layout)
    ConstraintLayout seeMoreSettingLayout;
    @BindView(R.id.new_and_edit_notification_see_more_setting_container)
    ConstraintLayout seeMoreSettingContainer;
    @BindView(R.id.new_and_edit_notification_more_setting_container)
    ConstraintLayout moreSettingContainer;

    /**
     * Each check-type and check-status option is a tappable container paired with an ImageView.
     * The ImageView's drawable, green checkmark or uncheck, is the only on-screen mark of whether
     * that value is in the reminder.
     */
    @BindView(R.id.new_and_edit_notification_received_check_container)
    ConstraintLayout receivedChecksContainer;
    @BindView(R.id.new_and_edit_notification_received_check_checkbox)
    ImageView receivedCheckCheckbox;

    @BindView(R.id.new_and_edit_notification_paid_check_container)
    ConstraintLayout paidChecksContainer;
    @BindView(R.id.new_and_edit_notification_paid_check_checkbox)
    ImageView paidCheckCheckbox;

    @BindView(R.id.new_and_edit_notification_check_stat_pending_container)
    ConstraintLayout checkStatPendingContainer;
    @BindView(R.id.new_and_edit_notification_check_stat_pending_checkbox)
    ImageView checkStatPendingCheckbox;

    @BindView(R.id.new_and_edit_notification_check_stat_passed_container)
    ConstraintLayout checkStatPassedContainer;
    @BindView(R.id.new_and_edit_notification_check_stat_passed_checkbox)
    ImageView checkStatPassedCheckbox;

    @BindView(R.id.new_and_edit_notification_check_stat_spentto_container)
    ConstraintLayout checkStatSpentToContainer;
    @BindView(R.id.new_and_edit_notification_check_stat_spentto_checkbox)
    ImageView checkStatSpentToCheckbox;

    @BindView(R.id.new_and_edit_notification_check_stat_rejected_container)
    ConstraintLayout checkStatRejectedContainer;
    @BindView(R.id.new_and_edit_notification_check_stat_rejected_checkbox)
    ImageView checkStatRejectedCheckbox;

    @BindView(R.id.new_and_edit_notification_time_text)
    TextView timeText;

    @BindView(R.id.new_and_edit_notification_date_container)
    ConstraintLayout dateContainer;
    @BindView(R.id.new_and_edit_notification_date_text)
    TextView dateText;

    @BindView(R.id.new_and_edit_notification_select_alarm_sound_container)
    ConstraintLayout selectAlarmSoundContainer;
    @BindView(R.id.new_and_edit_notification_selected_alarm_sound_text)
    TextView selectedAlarmSoundText;

    @BindView(R.id.new_and_edit_notification_header_save_text)
    TextView saveText;

    @BindView(R.id.new_and_edit_notification_header_title)
    TextView headerTitle;

    /**
     * Model being edited. It stays null for a new reminder until setupViews replaces it with a
     * fresh CheckReminder with id 0, and that id later tells saveReminder to insert rather than
     * update.
     */
    private CheckReminder reminder;
    /**
     * Host passed at construction. It is cast to MainActivity to show fragments, and is also used
     * to start the settings screen and supply the package name.
     */
    private Context context;


    /**
     * A null reminder means a new one; nothing is read from it until the view is created.
     */
    public AddAndEditCheckReminderFragment(Context context, CheckReminder reminder) {
        setTitle("AddAndEditCheckReminderFragment");
        this.reminder = reminder;
        this.context = context;
    }

    /**
     * Builds, but does not show, a bottom sheet with a wheel of the reminder_offset string array,
     * so the caller must call show(). selectedVal is the label currently on screen and preselects
     * the entry it equals. selectCallBack receives the chosen label and its index only when accept
     * is tapped; cancel and outside taps just dismiss.
     */
    private BottomSheetDialog showOffsetPicker(String selectedVal, AddAndEditCheckReminderFragment.OffsetSelectCallBack selectCallBack) {
        final BottomSheetDialog existDialog = new BottomSheetDialog(getActivity());
        existDialog.setCanceledOnTouchOutside(true);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        existDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        existDialog.setContentView(R.layout.pop_reminder_offset);

        // Forces the sheet fully expanded once shown, so the wheel is not left partly hidden in
        // the collapsed peek state.
        existDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        List<String> offsetList = Arrays.asList(getActivity().getResources().getStringArray(R.array.reminder_offset));

        final WheelPicker wheelPicker = existDialog.findViewById(R.id.pop_reminder_offset_wheel_picker);
        wheelPicker.setData(offsetList);
        wheelPicker.setSelectedItemTextColor(Color.BLACK);
        wheelPicker.setSelectedItemPosition(offsetList.indexOf(selectedVal));
        wheelPicker.setTypeface(YadAvareCheck.fontRegular);

        TextView acceptBtn = existDialog.findViewById(R.id.pop_reminder_offset_accept_text);
        TextView cancelBtn = existDialog.findViewById(R.id.pop_reminder_offset_cancel_text);

        // Label and index are both read from the wheel's current position at the moment accept is
        // tapped.
        acceptBtn.setOnClickListener(v -> {
            selectCallBack.onOffsetSelected(offsetList.get(wheelPicker.getCurrentItemPosition()), wheelPicker.getCurrentItemPosition());
            existDialog.dismiss();
        });
        cancelBtn.setOnClickListener(v -> {
            existDialog.dismiss();
        });
        return existDialog;
    }

    /**
     * Runs from the header save text and from the floating button. It refuses to save when no
     * check type or no check status is chosen, since such a reminder would match no check.
     * Otherwise it inserts or updates and closes the screen on success.
     */
    private void saveReminder() {
        if (reminder.getModes().size() == 0 || reminder.getStatuses().size() == 0) {
            PublicDialogs.createOkDialog(getActivity(), "هشدار", "هشدار تنظیم شده در هیچ حالتی رخ نمی دهد" +
                    " لطفا نوع چک و وضعیت های دلخواه را انتخاب کنید", () -> {
            }, false).show();
            return;
        }

        // Id 0 marks a reminder created in setupViews that has never been stored.
        if (reminder.getId() == 0) {
            // An insert result of -1 is treated as a duplicate of a stored reminder, and the
            // screen stays open so the user can change the settings.
            if (reminder.insert() == -1) {
                PublicDialogs.createOkDialog(getActivity(), "هشدار", "هشداری با این تنظیمات قبلا ثبت شده است", () -> {
                }, false).show();
            } else {
                PublicModules.showCustomToast(getActivity(), "هشدار با موفقیت تنظیم شد", true);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else {
            // On edit only these five columns are written: time, check types, check statuses, day
            // offset and alarm name, the values this screen can change.
            String[] colsToUpdate = new String[]{CheckReminder.CheckRmdCol.rmdTime.getColumnName(),
                    CheckReminder.CheckRmdCol.rmdChkModes.getColumnName(),
                    CheckReminder.CheckRmdCol.rmdChkStats.getColumnName(),
                    CheckReminder.CheckRmdCol.rmdDateOffset.getColumnName(),
                    CheckReminder.CheckRmdCol.rmdAlarmName.getColumnName()
            };
            // The duplicate check runs before the update, so an edit that would match another
            // stored reminder is refused and nothing is written.
            if (!reminder.hasDuplicate()) {
                reminder.update(colsToUpdate);
                PublicModules.showCustomToast(getActivity(), "هشدار با موفقیت ویرایش  شد", true);
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                PublicDialogs.createOkDialog(getActivity(), "هشدار", "هشداری با این تنظیمات قبلا ثبت شده است", () -> {
                }, false).show();
            }
        }
    }


    /**
     * Flips one check type in or out of a copy of the model's list, swaps its checkbox icon, then
     * returns the list joined by ";" for setModes. For example, with modes [RECEIVE], toggling PAY
     * returns "RECEIVE;PAY" and toggling RECEIVE returns "".
     */
    private String togglePaymentType(String paymentMode) {
        // Copied into a new ArrayList so add and remove work whatever list getModes returns, and
        // the model changes only through the setter.
        List<String> modes = new ArrayList<>(reminder.getModes());
        if (modes.contains(paymentMode)) {
            switch (paymentMode) {
                case "RECEIVE":
                    receivedCheckCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
                case "PAY":
                    paidCheckCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
            }
            modes.remove(paymentMode);
        } else {
            switch (paymentMode) {
                case "RECEIVE":
                    receivedCheckCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
                case "PAY":
                    paidCheckCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
            }
            modes.add(paymentMode);
        }
        return TextUtils.join(";", modes);
    }

    /**
     * Same pattern as togglePaymentType, applied to the four statuses. For example, statuses
     * [PENDING, PASSED] with PASSED toggled give "PENDING".
     */
    private String toggleCheckStatus(String checkStatus) {
        List<String> checkStatusList = new ArrayList<>(reminder.getStatuses());
        if (checkStatusList.contains(checkStatus)) {
            switch (checkStatus) {
                case "PENDING":
                    checkStatPendingCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
                case "PASSED":
                    checkStatPassedCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
                case "REJECTED":
                    checkStatRejectedCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
                case "SPENT":
                    checkStatSpentToCheckbox.setImageResource(R.drawable.ic_uncheck);
                    break;
            }
            checkStatusList.remove(checkStatus);
        } else {
            switch (checkStatus) {
                case "PENDING":
                    checkStatPendingCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
                case "PASSED":
                    checkStatPassedCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
                case "REJECTED":
                    checkStatRejectedCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
                case "SPENT":
                    checkStatSpentToCheckbox.setImageResource(R.drawable.ic_checkmark_green);
                    break;
            }
            checkStatusList.add(checkStatus);
        }
        return TextUtils.join(";", checkStatusList);
    }

    /**
     * Turns a picker label into a day-offset code made of a signed day count and the suffix ^D. A
     * label with no digits, such as the due-day entry, gives "0^D". "۳ روز قبل" (3 days before)
     * gives "-۳^D", and "۳ روز بعد" gives "۳^D". A label with digits but neither word gives an
     * empty string.
     */
    private String offsetTextToCode(String offsetText) {
        String code = "";
        // (?U) makes \D keep the Persian digits of the picker labels too.
        if (offsetText.replaceAll("(?U)\\D", "").equals("")) {
            code = "0^D";
        } else if (offsetText.contains("قبل")) {
            code = "-" + offsetText.replaceAll("(?U)\\D", "") + "^D";
        } else if (offsetText.contains("بعد")) {
            code = offsetText.replaceAll("(?U)\\D", "") + "^D";
        }
        return code;
    }

    private void updateCheckboxes() {
        List<String> paymentModes = reminder.getModes();
        paidCheckCheckbox.setImageResource(paymentModes.contains("PAY") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        receivedCheckCheckbox.setImageResource(paymentModes.contains("RECEIVE") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);

        List<String> checkStatusList = reminder.getStatuses();
        checkStatPendingCheckbox.setImageResource(checkStatusList.contains("PENDING") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        checkStatPassedCheckbox.setImageResource(checkStatusList.contains("PASSED") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        checkStatRejectedCheckbox.setImageResource(checkStatusList.contains("REJECTED") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);
        checkStatSpentToCheckbox.setImageResource(checkStatusList.contains("SPENT") ? R.drawable.ic_checkmark_green : R.drawable.ic_uncheck);

    }

    /**
     * Builds the label for a stored offset in days, in the picker's wording. An offset of 0 gives
     * the due-day text, -3 gives "3 روز قبل" and 5 gives "5 روز بعد".
     */
    private String formatDayOffset(int dayOffset) {
        String offsetText = "";
        if (dayOffset == 0) {
            offsetText = "روز موعد چک";
        } else if (dayOffset < 0) {
            offsetText = dayOffset + " روز قبل";
        } else {
            offsetText = dayOffset + " روز بعد";
        }
        // Drops the minus sign, since the word "قبل" already carries the direction.
        offsetText = offsetText.replaceAll("-", "");
        return offsetText;
    }

    /**
     * Renders the stored time as hours and minutes behind the "ساعت" prefix. The format is fixed
     * to UCT, the same zone the time picker uses to build the Calendar, so the picked hour comes
     * back unchanged whatever the device zone. For example, 34,200,000 ms shows "09:30".
     */
    private String formatTime(long timeInMillis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("UCT"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return "ساعت " + format.format(calendar.getTime());
    }

    /**
     * Called once per view creation, after binding, since it writes to the bound views.
     */
    private void setupViews() {
        if (reminder == null) {
            reminder = new CheckReminder();
            reminder.setId(0);
            headerTitle.setText("هشدار جدید");
        } else {
            headerTitle.setText("ویرایش هشدار");
            // Simulates the see-more tap so an existing reminder opens with all settings visible.
            seeMoreSettingLayout.callOnClick();
        }
        // This text is later handed to showOffsetPicker, which preselects the wheel entry equal to
        // it.
        dateText.setText(PublicModules.toPersianDigits(formatDayOffset(reminder.getDateOffsetAmount())));
        timeText.setText(PublicModules.toPersianDigits(formatTime(reminder.getScheduledTime().getTimeInMillis())));
        updateCheckboxes();
    }

    /**
     * Shows the name of the chosen sound. It is called from onResume so the label refreshes after
     * returning from the system settings or the sound-picking fragment.
     */
    private void updateAlarmSoundText(String alarmLabel) {
        // Enum valueOf looks up by constant name and throws IllegalArgumentException if alarmLabel
        // names no constant, so the stored name must be one of them.
        Alarms alarmName = Alarms.valueOf(alarmLabel);

        switch (alarmName) {
            case ALARM_1:
                selectedAlarmSoundText.setText("زنگ ۱");
                break;
            case ALARM_2:
                selectedAlarmSoundText.setText("زنگ ۲");
                break;
            case ALARM_3:
                selectedAlarmSoundText.setText("زنگ ۳");
                break;
            case ALARM_4:
                selectedAlarmSoundText.setText("زنگ ۴");
                break;
            case ALARM_DEFAULT:
                selectedAlarmSoundText.setText("زنگ پیشفرض");
                break;
            // Each constant not listed above, ALARM_OS among them, shows the text asking the user
            // to pick the sound in settings.
            default:
                selectedAlarmSoundText.setText("انتخاب زنگ از تنظیمات");
                break;
        }
    }

    /**
     * Single ButterKnife handler for all the listed views. Each tap updates the model at once, but
     * nothing is stored until saveReminder runs.
     */
    @OnClick({R.id.new_and_edit_notification_received_check_container,
            R.id.new_and_edit_notification_paid_check_container,
            R.id.new_and_edit_notification_check_stat_pending_container,
            R.id.new_and_edit_notification_check_stat_passed_container,
            R.id.new_and_edit_notification_check_stat_spentto_container,
            R.id.new_and_edit_notification_check_stat_rejected_container,
            R.id.new_and_edit_notification_time_container,
            R.id.new_and_edit_notification_time_text,
            R.id.new_and_edit_notification_date_container,
            R.id.new_and_edit_notification_date_text,
            R.id.new_and_edit_notification_see_more_setting_layout,
            R.id.new_and_edit_notification_select_alarm_sound_container,
            R.id.new_and_edit_notification_header_save_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_and_edit_notification_received_check_container:
                reminder.setModes(togglePaymentType("RECEIVE"));
                break;
            case R.id.new_and_edit_notification_paid_check_container:
                reminder.setModes(togglePaymentType("PAY"));
                break;
            case R.id.new_and_edit_notification_check_stat_pending_container:
                reminder.setStatuses(toggleCheckStatus("PENDING"));
                break;
            case R.id.new_and_edit_notification_check_stat_passed_container:
                reminder.setStatuses(toggleCheckStatus("PASSED"));
                break;
            case R.id.new_and_edit_notification_check_stat_spentto_container:
                reminder.setStatuses(toggleCheckStatus("SPENT"));
                break;
            case R.id.new_and_edit_notification_check_stat_rejected_container:
                reminder.setStatuses(toggleCheckStatus("REJECTED"));
                break;
            case R.id.new_and_edit_notification_time_container:
            case R.id.new_and_edit_notification_time_text:
                // The dialog returns hour and minute as strings, which are parsed below; a
                // non-numeric value would throw NumberFormatException.
                TimePickerDialog dialog = new TimePickerDialog(context, timeText.getText().toString(), selectedTime -> {
                    Calendar scheduledTime = Calendar.getInstance(TimeZone.getTimeZone("UCT"));
                    // Starting from epoch zero in UCT drops any date part, so the stored value is
                    // a pure time of day: 9:30 becomes 34,200,000 ms.
                    scheduledTime.setTimeInMillis(0L);
                    scheduledTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(selectedTime[0]));
                    scheduledTime.set(Calendar.MINUTE, Integer.parseInt(selectedTime[1]));
                    reminder.setTime(scheduledTime);
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    format.setTimeZone(TimeZone.getTimeZone("UCT"));
                    timeText.setText("ساعت " + PublicModules.toPersianDigits(format.format(reminder.getScheduledTime().getTime())));
                });
                dialog.show();
                break;
            case R.id.new_and_edit_notification_date_container:
            case R.id.new_and_edit_notification_date_text:
                // The current label preselects the wheel, and after accept it is replaced by the
                // chosen label.
                showOffsetPicker(dateText.getText().toString(), (addedOffset, offsetIndex) -> {
                    dateText.setText(addedOffset);
                    // The code goes through toEnglishDigits because the label, and so the code,
                    // keeps the picker's Persian digits.
                    reminder.setDateOffset(PublicModules.toEnglishDigits(offsetTextToCode(addedOffset)));
                }).show();
                break;
            case R.id.new_and_edit_notification_see_more_setting_layout:
                seeMoreSettingContainer.setVisibility(View.GONE);
                moreSettingContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.new_and_edit_notification_select_alarm_sound_container:
                // On Android 8.0 and up, the system channel settings screen opens for the channel
                // whose id is the reminder's notification text. The alarm name is set to the
                // ALARM_OS label at once, before the user returns. On older versions the in-app
                // SelectAlarmSoundFragment is shown instead, and its callback stores the chosen
                // sound's label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, reminder.getNotificationText());
                    context.startActivity(intent);
                    reminder.setAlarmName(Alarms.ALARM_OS.getLabel());
                } else {
                    ((MainActivity) context).showFragment(new SelectAlarmSoundFragment(Alarms.valueOf(reminder.getAlarmName()),
                            selectedAlarmName -> reminder.setAlarmName(selectedAlarmName.getLabel())), false);
                }
                break;
            case R.id.new_and_edit_notification_header_save_text:
                saveReminder();
                break;
        }
    }

    /**
     * Binding must come before setupViews and the typeface call, since both use the bound fields.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View attachedView = inflater.inflate(R.layout.frg_new_and_edit_notification, null);
        ButterKnife.bind(this, attachedView);

        headerTitle.setTypeface(YadAvareCheck.fontBold);
        setupViews();
        ((MainActivity) getActivity()).setFloatingButton("MAIN_FAB_SAVE", AddAndEditCheckReminderFragment.this::saveReminder);
        return attachedView;
    }

    /**
     * Restores the floating button to its add action, undoing the save action set in onCreateView.
     * That action opens AddAndEditCheckFragment for a new check of the type stored under
     * CHECK_TYPE.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).setFloatingButton("MAIN_FAB_ADD", () -> {
            ((MainActivity) context).showFragment(new AddAndEditCheckFragment(context, null, PreferencesHelper.getString("CHECK_TYPE")), false);
        });
    }

    /**
     * Refreshes the alarm label on each resume; reminder is already non-null because setupViews
     * ran in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateAlarmSoundText(reminder.getAlarmName());
    }


    /**
     * Callback for showOffsetPicker, called once per accept with the chosen label and its position
     * in the reminder_offset array.
     */
    public interface OffsetSelectCallBack {
        void onOffsetSelected(String offsetText, int valueIndex);
    }

}
