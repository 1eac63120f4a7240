/*
 * Lists check reminders in a RecyclerView, sorted once at construction by the digits of each
 * reminder's date offset. Each row shows a coloured offset sentence, a coloured time with a day or
 * night icon, and an on/off switch whose changes are written straight to the reminder's stored
 * active column. A tap or the edit action opens AddAndEditCheckReminderFragment through
 * MainActivity, and a long press swipes the row open. Remove asks for confirmation in an
 * AcceptDialog; on accept, RemoveReminderCallBack deletes the reminder and reports through
 * CheckReminderAdapterCallBack.
 */
package com.prirevo.yadavarecheck2.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.CheckReminder;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;
import com.prirevo.yadavarecheck2.ui.fragment.AddAndEditCheckReminderFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import modules.AcceptDialog;
import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;

public class CheckReminderAdapter extends RecyclerView.Adapter<CheckReminderAdapter.NotificationViewHolder> {

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notification_time_icon)
        ImageView timeIcon;
        @BindView(R.id.item_notification_time_text)
        TextView timeTextView;
        @BindView(R.id.item_notification_time_offset_text)
        TextView timeOffsetTextView;
        @BindView(R.id.item_notification_stat_switch)
        ShSwitchView statSwitch;
        @BindView(R.id.item_notification_stat_text)
        TextView statTextView;
        @BindView(R.id.itm_notification_edit_text)
        TextView editTextView;
        @BindView(R.id.itm_notification_remove_text)
        TextView removeTextView;
        @BindView(R.id.itm_notification_root)
        SwipeLayout swipeRoot;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the same list object the caller passed in, and RemoveReminderCallBack removes
     * entries from it directly.
     */
    ArrayList<CheckReminder> reminders;
    private Context context;
    CheckReminderAdapterCallBack callBack;

    /**
     * Builds the sentence for a reminder's day offset from the first element of untilToday() on a
     * PersianDate moved offsetDays from now. A positive offset and a negative offset each pick
     * their own text and highlightedWord, and zero gives a text with no number. For zero, both
     * spans below run from 0 to 0 and colour nothing, because the text has no ASCII digits and
     * indexOf("") is 0.
     */
    private Spannable buildOffsetText(int offsetDays) {
        String offsetText = "";
        PersianDate persianDate = new PersianDate();
        persianDate.addDay(offsetDays);
        String highlightedWord = "";
        if (offsetDays > 0) {
            offsetText = persianDate.untilToday()[0] + " روز بعد از موعد چک";
            highlightedWord = "بعد";
        } else if (offsetDays < 0) {
            offsetText = persianDate.untilToday()[0] + " روز قبل از موعد چک";
            highlightedWord = "قبل";
        } else {
            offsetText = " روز موعد چک";
        }

        // span positions are taken from the text before its digits are converted
        Spannable toReturn = new SpannableString(PublicModules.toPersianDigits(offsetText));
        // Colours from the start for as many characters as the text has ASCII digits, so the
        // leading count is highlighted. For example, a count of 12 gives a span from 0 to 2.
        toReturn.setSpan(new ForegroundColorSpan(Color.parseColor("#029cd6")), 0, offsetText.replaceAll("\\D", "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toReturn.setSpan(new ForegroundColorSpan(Color.parseColor("#029cd6")), offsetText.indexOf(highlightedWord), offsetText.indexOf(highlightedWord) + highlightedWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return toReturn;
    }

    private void bindTime(NotificationViewHolder holder, Calendar scheduledTime) {
        // Formats hours and minutes in 24-hour form in the "UCT" zone. The AM/PM check below reads
        // the Calendar in its own zone, not this one.
        SimpleDateFormat sdfNotif = new SimpleDateFormat("HH:mm");
        sdfNotif.setTimeZone(TimeZone.getTimeZone("UCT"));
        String textTime = "ساعت " + PublicModules.toPersianDigits(sdfNotif.format(scheduledTime.getTime()));

        Spannable spanBuilder = new SpannableString(textTime);
        // Index 5 is the length of the prefix word plus its space, so only the time that follows
        // it is coloured.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#029cd6")), 5, textTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.timeTextView.setText(spanBuilder);
        if (scheduledTime.get(Calendar.AM_PM) == Calendar.AM) {
            holder.timeIcon.setImageResource(R.drawable.img_notification_time_icon_day);
        } else {
            holder.timeIcon.setImageResource(R.drawable.img_notification_time_icon_night);
        }
    }

    private void bindStat(NotificationViewHolder holder, boolean isActive) {
        holder.statSwitch.setOn(isActive);
        holder.statTextView.setText(isActive ? context.getResources().getString(R.string.enable) : context.getResources().getString(R.string.disable));
    }

    private void updateActiveState(CheckReminder checkRmd) {
        checkRmd.update(new String[]{CheckReminder.CheckRmdCol.rmdIsActive.getColumnName()});
    }

    public CheckReminderAdapter(Context context, ArrayList<CheckReminder> checkReminders, CheckReminderAdapterCallBack callBack) {
        this.context = context;
        this.reminders = checkReminders;
        // Sorts the caller's list in place, comparing only the digit characters of
        // getDateOffset(). Signs and other characters are dropped, so "-3" and "3" compare equal.
        // An offset with no digits makes parseInt throw NumberFormatException.
        Collections.sort(checkReminders, (o1, o2) -> Integer.compare(Integer.parseInt(o1.getDateOffset().replaceAll("\\D","")), Integer.parseInt(o2.getDateOffset().replaceAll("\\D",""))));
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckReminderAdapter.NotificationViewHolder holder, int position) {
        CheckReminder reminder = reminders.get(position);
        holder.timeOffsetTextView.setText(buildOffsetText(reminder.getDateOffsetAmount()));
        bindTime(holder, reminder.getScheduledTime());
        bindStat(holder, reminder.isActive());
        // context must be a MainActivity. The cast happens at click time, so any other Context
        // fails only when the row is tapped.
        holder.swipeRoot.getSurfaceView().setOnClickListener(v -> ((MainActivity) context).showFragment(new AddAndEditCheckReminderFragment(context, reminder), false));
        holder.swipeRoot.getSurfaceView().setOnLongClickListener(v -> {
            holder.swipeRoot.open(true);
            return true;
        });


        // Updates the label at once, then stores the new state on the reminder and persists it.
        // bindStat has already set the switch position before this listener is attached.
        holder.statSwitch.setOnSwitchStateChangeListener(on -> {
            if (on)
                holder.statTextView.setText(context.getResources().getString(R.string.enable));
            else
                holder.statTextView.setText(context.getResources().getString(R.string.disable));
            reminder.setActive(on);
            updateActiveState(reminder);
        });

        holder.editTextView.setOnClickListener(v -> {
            ((MainActivity) context).showFragment(new AddAndEditCheckReminderFragment(context, reminder), false);
        });

        holder.removeTextView.setOnClickListener(v -> {
            AcceptDialog confirmDeleteDialog = new AcceptDialog(context, "حذف هشدار", "آیا از حذف این هشدار اطمینان دارید؟", "لغو", "حذف", new RemoveReminderCallBack(this, reminder), false);
            confirmDeleteDialog.setSettingButtonTextColor(context.getResources().getColor(R.color.red));
            confirmDeleteDialog.show();
        });
    }

    @NonNull
    @Override
    public CheckReminderAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itm_notification, parent, false);
        return new NotificationViewHolder(view);
    }


    static class RemoveReminderCallBack implements AcceptDialog.AcceptDialogVoidCallBack {
        final CheckReminderAdapter adapter;
        final CheckReminder reminder;

        RemoveReminderCallBack(CheckReminderAdapter adapter, CheckReminder reminder) {
            this.adapter = adapter;
            this.reminder = reminder;
        }

        @Override
        public void onAccept() {
            // The reminder leaves the adapter's list before the database delete and the callback.
            // No notify call is made here, so the RecyclerView shows the shorter list only through
            // whatever onReminderRemoved triggers.
            adapter.reminders.remove(reminder);
            reminder.delete();
            adapter.callBack.onReminderRemoved();
        }

        @Override
        public void cancel() {

        }
    }

    public interface CheckReminderAdapterCallBack {
        void onReminderRemoved();
    }

}
