/*
 * Covers payees, reminder rules, the alarms those rules schedule for cheques, and the app's own
 * scheduled notifications. setUp empties T_Checks so only cheques a test inserts exist, then
 * launches MainActivity. Screens are reached by clicking ids and finding fragments by tag; laidOut
 * forces a layout so RecyclerView rows exist. Reminder alarms are matched by PendingIntent request
 * code equal to the notification id ruleId * 100000 + checkId, and scheduled reads the
 * SCHEDULED_NOTIFICATIONS preference, a JSON map from cheque id to ids each ending in ";". settle
 * joins background threads the models start, and must run before reading what they write.
 */
package com.prirevo.yadavarecheck2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prirevo.x_notification.X_NotificationUtils;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.Check;
import com.prirevo.yadavarecheck2.data.model.CheckReminder;
import com.prirevo.yadavarecheck2.data.model.Payee;
import com.prirevo.yadavarecheck2.data.model.enums.Alarms;
import com.prirevo.yadavarecheck2.service.ScheduleDaily;
import com.prirevo.yadavarecheck2.ui.activity.MainActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.stream.Collectors;

/** Payees, reminder rules, the reminder notifications they schedule and the app's own notifications. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private MainActivity activity;

    @Before
    public void startWithoutSampleCheques() {
        // The table is cleared before the activity starts, so its screens never show sample
        // cheques.
        DBManager.openWritableDatabase();
        DBManager.database.execSQL("DELETE FROM T_Checks");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the models hand their rescheduling and payee clean-up to threads of their own
    private static void settle() throws InterruptedException {
        // Waits up to five seconds each only for threads of class Thread with default "Thread-"
        // names; pooled or named threads are not waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getClass() == Thread.class && thread.getName().startsWith("Thread-")) thread.join(5000);
    }

    /** Opens a screen from the main navigation bar and returns the view of the fragment it shows. */
    private View navigate(int itemId, String title) {
        // Searches the whole window, so nav items outside the fragment are found too.
        click(activity.getWindow().getDecorView(), itemId);
        return current(title);
    }

    private View current(String title) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(title);
        // The tag doubles as the failure message, naming which screen was not shown.
        assertNotNull(title, fragment);
        return fragment.getView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView laidOut(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Without an exact measure and layout the list creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(View root, int listId, int position) {
        return laidOut(root, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Today moved by the given days at hour:minute with seconds and milliseconds zeroed; for
     * example at(1, 9, 30) is tomorrow at 09:30.
     */
    private static long at(int daysFromToday, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) YadAvareCheck.instance.getSystemService(Context.ALARM_SERVICE));
    }

    /** The pending alarm whose request code is the notification id, or null. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(int id) {
        // Alarms set with a listener have no PendingIntent and are skipped; the first alarm whose
        // request code matches wins.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms())
            if (alarm.operation != null && shadowOf(alarm.operation).getRequestCode() == id)
                return alarm;
        return null;
    }

    private static Notification carried(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The notification to show is carried in the alarm intent's "notification" extra.
        return shadowOf(alarm.operation).getSavedIntent().getParcelableExtra("notification");
    }

    /**
     * The time starts from epoch 0 and only hour and minute are set, so only the time of day
     * matters; the offset reads like "-3^D", and modes and states are lists split by ";".
     */
    private static CheckReminder rule(String offset, int hour, int minute, String modes, String states) {
        CheckReminder rule = new CheckReminder();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(0L);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        rule.setTime(time);
        rule.setDateOffset(offset);
        rule.setModes(modes);
        rule.setStatuses(states);
        rule.setAlarmName("ALARM_2");
        // insert returns the new id, which is stored back so tests can compute notification ids
        // from it.
        rule.setId(rule.insert());
        return rule;
    }

    private static int cheque(long due, String mode, String state) {
        return new Check(2500000.0, due, 23, mode, state).insert(false);
    }

    private static String scheduled(int checkId) throws Exception {
        // optString yields an empty string when the cheque has no entry, which the tests use for
        // cheques with no reminders.
        return new JSONObject(PreferencesHelper.getString("SCHEDULED_NOTIFICATIONS")).optString(String.valueOf(checkId));
    }

    @Test
    public void payeeIsAddedEditedSwitchedOffAndDeleted() throws Exception {
        click(navigate(R.id.act_main_nav_item_reports, "ReportsFragment"), R.id.report_activity_payee_list_layout);
        View list = current("PayeeListFragment");
        assertEquals(View.VISIBLE, list.findViewById(R.id.payee_list_activity_didnt_add_payee_layout).getVisibility());

        click(list, R.id.payee_list_new_payee_image);
        View form = current("AddAndEditPayeeFragment");
        assertEquals("طرف حساب جدید", text(form, R.id.new_and_edit_payee_activity_title_textview));
        // Saving an empty form shows a dialog and stores no payee.
        click(form, R.id.new_and_edit_payee_activity_save_textview);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Payee.getAll().size());
        ((EditText) form.findViewById(R.id.new_and_edit_payee_activity_name_edittext)).setText("علی رضایی");
        ((EditText) form.findViewById(R.id.new_and_edit_payee_activity_phone_number_edittext)).setText("۰۹۱۲۳۴۵۶۷۸۹");
        click(form, R.id.new_and_edit_payee_activity_save_textview);
        list = current("PayeeListFragment");
        assertEquals(View.VISIBLE, list.findViewById(R.id.payee_list_activity_has_payee_layout).getVisibility());
        assertEquals("علی رضایی", text(row(list, R.id.payee_list_activity_list_view, 0), R.id.item_payee_payee_name));
        Payee payee = Payee.getAll().get(0);
        // A phone number typed in Persian digits is stored in ASCII digits and shown again in
        // Persian digits.
        assertEquals("09123456789", payee.getPhone());
        assertTrue(payee.isActive());

        row(list, R.id.payee_list_activity_list_view, 0).performClick();
        idle();
        form = current("AddAndEditPayeeFragment");
        assertEquals("۰۹۱۲۳۴۵۶۷۸۹", text(form, R.id.new_and_edit_payee_activity_phone_number_edittext));
        ((EditText) form.findViewById(R.id.new_and_edit_payee_activity_name_edittext)).setText("علی رضوی");
        // Toggling the status switch marks the payee inactive, and the list row then shows its
        // status marker.
        click(form, R.id.new_and_edit_payee_activity_payee_status_switch);
        click(form, R.id.new_and_edit_payee_activity_save_textview);
        list = current("PayeeListFragment");
        View shown = row(list, R.id.payee_list_activity_list_view, 0);
        assertEquals("علی رضوی", text(shown, R.id.item_payee_payee_name));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.item_payee_payee_status).getVisibility());
        assertFalse(Payee.getAll().get(0).isActive());

        // A cheque tied to the payee, so deletion can be checked to clear the link.
        Check named = new Check(900000.0, at(10, 12, 0), 23, "PAY", "PENDING");
        named.setRecipOrPayer(payee.getId());
        int namedId = named.insert(false);
        shown.performClick();
        idle();
        click(current("AddAndEditPayeeFragment"), R.id.new_and_edit_payee_activity_remove_layout);
        clickInDialog(R.id.pop_remove_payee_reset);
        list = current("PayeeListFragment");
        assertEquals(View.VISIBLE, list.findViewById(R.id.payee_list_activity_didnt_add_payee_layout).getVisibility());
        assertEquals(0, Payee.getAll().size());
        // The link is cleared on a background thread, so it is joined before the cheque is read; a
        // recipient of 0 means none.
        settle();
        for (Check check : Check.getChecks("ALL"))
            if (check.getId() == namedId) assertEquals(0, check.getRecipOrPayer());
    }

    /** Opens the rule form from the list and picks 09:30, three days before the due date. */
    private View ruleFormAt0930ThreeDaysBefore() {
        click(current("NotificationFragment"), R.id.notification_activity_header_add_btn);
        View form = current("AddAndEditCheckReminderFragment");
        click(form, R.id.new_and_edit_notification_time_text);
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelPicker) time.findViewById(R.id.pop_time_picker_wheel_picker_hour)).setSelectedItemPosition(9);
        ((WheelPicker) time.findViewById(R.id.pop_time_picker_wheel_picker_minute)).setSelectedItemPosition(30);
        clickInDialog(R.id.pop_time_picker_accept);
        click(form, R.id.new_and_edit_notification_date_text);
        WheelPicker offset = ShadowDialog.getLatestDialog().findViewById(R.id.pop_reminder_offset_wheel_picker);
        // The offset picker opens on the due day itself, and the three-days-before entry is picked
        // by its label.
        assertEquals("روز موعد چک", offset.getData().get(offset.getCurrentItemPosition()));
        offset.setSelectedItemPosition(offset.getData().indexOf("۳ روز قبل"));
        clickInDialog(R.id.pop_reminder_offset_accept_text);
        return form;
    }

    @Test
    public void ruleIsSavedWithItsSoundShownAndItsDuplicateRefused() {
        View rules = navigate(R.id.act_main_nav_item_notification, "NotificationFragment");
        assertEquals(View.VISIBLE, rules.findViewById(R.id.notification_activity_no_check_found_layout).getVisibility());
        View form = ruleFormAt0930ThreeDaysBefore();
        assertEquals("ساعت ۰۹:۳۰", text(form, R.id.new_and_edit_notification_time_text));
        assertEquals("۳ روز قبل", text(form, R.id.new_and_edit_notification_date_text));
        // the time picker opens on the time shown
        click(form, R.id.new_and_edit_notification_time_container);
        assertEquals(9, ((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.pop_time_picker_wheel_picker_hour)).getCurrentItemPosition());
        clickInDialog(R.id.pop_time_picker_cancel);
        click(form, R.id.new_and_edit_notification_see_more_setting_layout);
        // These clicks leave only RECEIVE and PENDING selected, as the saved rule shows.
        click(form, R.id.new_and_edit_notification_paid_check_container);
        click(form, R.id.new_and_edit_notification_check_stat_passed_container);
        click(form, R.id.new_and_edit_notification_check_stat_spentto_container);
        click(form, R.id.new_and_edit_notification_check_stat_rejected_container);
        // before Android O the sound is picked in the app, with a preview
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Alarms.ALARM_2.getUri()), new ShadowMediaPlayer.MediaInfo(800, 0));
        int sdk = Build.VERSION.SDK_INT;
        // Below Android O the app opens its own sound picker; the try/finally restores the real
        // level even if the click throws, so later code is unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N);
        try {
            click(form, R.id.new_and_edit_notification_select_alarm_sound_container);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        click(current("SelectAlarmSoundFragment"), R.id.select_alarm_alarm_2_container);
        // The sound page is popped by hand to return to the form with the chosen sound.
        activity.getSupportFragmentManager().popBackStack();
        idle();
        form = current("AddAndEditCheckReminderFragment");
        assertEquals("زنگ ۲", text(form, R.id.new_and_edit_notification_selected_alarm_sound_text));
        click(form, R.id.new_and_edit_notification_header_save_text);

        CheckReminder saved = CheckReminder.loadAll().get(0);
        // Three days before is stored as "-3^D".
        assertEquals("-3^D", saved.getDateOffset());
        assertEquals("[RECEIVE]", saved.getModes().toString());
        assertEquals("[PENDING]", saved.getStatuses().toString());
        assertEquals("ALARM_2", saved.getAlarmName());
        View item = row(current("NotificationFragment"), R.id.notification_activity_recycler_view, 0);
        assertEquals("ساعت ۰۹:۳۰", text(item, R.id.item_notification_time_text));
        assertEquals("۳ روز قبل از موعد چک", text(item, R.id.item_notification_time_offset_text));
        assertEquals("فعال", text(item, R.id.item_notification_stat_text));

        // The same time and offset again is refused with a dialog, and only one rule remains.
        click(ruleFormAt0930ThreeDaysBefore(), R.id.new_and_edit_notification_header_save_text);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, CheckReminder.loadAll().size());
    }

    @Test
    public void ruleIsSwitchedOffAndDeletedFromTheList() throws Exception {
        rule("-1^D", 8, 0, "PAY;RECEIVE", "PENDING");
        rule("2^D", 20, 15, "PAY", "REJECTED");
        View rules = navigate(R.id.act_main_nav_item_notification, "NotificationFragment");
        View first = row(rules, R.id.notification_activity_recycler_view, 0);
        // "-1^D" reads as one day before and "2^D" as two days after.
        assertEquals("۱ روز قبل از موعد چک", text(first, R.id.item_notification_time_offset_text));
        assertEquals("۲ روز بعد از موعد چک", text(row(rules, R.id.notification_activity_recycler_view, 1), R.id.item_notification_time_offset_text));

        click(first, R.id.item_notification_stat_switch);
        assertEquals("غیرفعال", text(first, R.id.item_notification_stat_text));
        // The active flag is written on a background thread, so it is joined before reloading.
        settle();
        assertFalse(CheckReminder.loadAll().get(0).isActive());

        click(first, R.id.itm_notification_remove_text);
        clickInDialog(R.id.pop_allways_deny_go_to_setting);
        // Only the second rule remains after the first is deleted and confirmed.
        assertEquals("[2^D]", CheckReminder.loadAll().stream().map(CheckReminder::getDateOffset).collect(Collectors.toList()).toString());
        assertEquals(1, ((RecyclerView) rules.findViewById(R.id.notification_activity_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void dueChequeIsRemindedAndItsNotificationOpensIt() throws Exception {
        CheckReminder rule = rule("-3^D", 9, 30, "RECEIVE", "PENDING");
        // The rule is saved and its scheduling settled before the cheques exist, so neither cheque
        // gets an alarm yet.
        settle();
        int checkId = cheque(at(4, 12, 0), "RECEIVE", "PENDING");
        cheque(at(4, 12, 0), "PAY", "PENDING");
        // For example rule 1 and cheque 5 give 100005.
        int id = rule.getId() * 100000 + checkId;
        assertEquals(null, alarm(id));
        // the daily broadcast schedules the cheques added since
        new ScheduleDaily().onReceive(activity, new Intent());
        // Only the RECEIVE cheque matches the rule, so its entry is this one id.
        assertEquals(id + ";", scheduled(checkId));

        ShadowAlarmManager.ScheduledAlarm alarm = alarm(id);
        // Due in four days at noon, three days earlier at 09:30 gives tomorrow at 09:30, within a
        // minute.
        assertEquals(at(1, 9, 30), alarm.triggerAtTime, 60000);
        alarms().fireAlarm(alarm);
        idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(id);
        assertNotNull(shown);
        // The channel id is built from the rule's time.
        assertEquals("Notification 09:30", shown.getChannelId());
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).contains("چک دریافتی"));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The tap opens MainActivity on the cheque list with exactly one cheque's details
        // expanded.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        idle();
        RecyclerView cheques = laidOut(opened.getSupportFragmentManager().findFragmentByTag("CheckListFragment").getView(), R.id.frg_check_expandable_list_view);
        int highlighted = 0;
        for (int i = 0; i < cheques.getChildCount(); i++) {
            ExpandableLayout detail = cheques.getChildAt(i).findViewById(R.id.itm_check_child_detail_container);
            if (detail != null && detail.isExpanded()) highlighted++;
        }
        assertEquals(1, highlighted);
    }

    @Test
    public void rulesPickTheirChequesDayAndOwnNotificationIds() throws Exception {
        int received = cheque(at(12, 12, 0), "RECEIVE", "PENDING");
        int paid = cheque(at(12, 12, 0), "PAY", "PENDING");
        int passed = cheque(at(12, 12, 0), "RECEIVE", "PASSED");
        Check silent = new Check(100.0, at(12, 12, 0), 23, "RECEIVE", "PENDING");
        silent.setHasNotification(false);
        int silentId = silent.insert(false);
        // days matches only the received cheque, week both pending cheques, and off also the
        // passed one.
        CheckReminder days = rule("-3^D", 9, 30, "RECEIVE", "PENDING");
        CheckReminder week = rule("-1^W", 18, 0, "RECEIVE;PAY", "PENDING");
        CheckReminder off = rule("0^D", 10, 0, "RECEIVE;PAY", "PENDING;PASSED");
        settle();
        // off has scheduled the passed cheque before it is switched off, so the later null shows
        // that switching off removes the alarm.
        assertNotNull(alarm(off.getId() * 100000 + passed));
        off.setActive(false);
        off.update(new String[]{CheckReminder.CheckRmdCol.rmdIsActive.getColumnName()});
        settle();

        // The received cheque lists the week rule's id before the days rule's.
        assertEquals((week.getId() * 100000 + received) + ";" + (days.getId() * 100000 + received) + ";", scheduled(received));
        assertEquals((week.getId() * 100000 + paid) + ";", scheduled(paid));
        assertEquals("", scheduled(passed));
        // A cheque with notifications turned off gets no entry even though the days and week rules
        // match it.
        assertEquals("", scheduled(silentId));
        // Due on day 12: three days earlier gives day 9 at 09:30, one week earlier gives day 5 at
        // 18:00.
        assertEquals(at(9, 9, 30), alarm(days.getId() * 100000 + received).triggerAtTime, 60000);
        assertEquals(at(5, 18, 0), alarm(week.getId() * 100000 + paid).triggerAtTime, 60000);
        assertEquals(null, alarm(off.getId() * 100000 + passed));
    }

    @Test
    public void appNotificationsNameTheAppAndPaymentOutcomesReplaceEachOther() {
        X_NotificationUtils utils = YadAvareCheck.notificationUtils;
        utils.scheduleWelcomeNotifications();
        ShadowAlarmManager.ScheduledAlarm thanks = alarm(X_NotificationUtils.NotificationType.Welcome_1H_Thanks.getCode());
        assertEquals("از نصب یادآور چک سپاسگزاریم", carried(thanks).extras.getString(Notification.EXTRA_TITLE));
        // The thanks notification is due one hour from now, give or take a minute.
        assertEquals(System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, thanks.triggerAtTime, 60000);
        utils.scheduleMissUNotifications();
        // The seven-day notification is due at 22:00 seven days from today, within a second.
        assertEquals(at(7, 22, 0), alarm(X_NotificationUtils.NotificationType.MissU_7D_Sale.getCode()).triggerAtTime, 1000);

        utils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_30Min_Fail);
        assertNotNull(alarm(X_NotificationUtils.NotificationType.Payment_30Min_Fail.getCode()));
        // Scheduling the success notification removes the pending failure alarm, so only one
        // payment outcome is left.
        utils.schedulePaymentNotification(X_NotificationUtils.NotificationType.Payment_1H_Succ);
        assertEquals(null, alarm(X_NotificationUtils.NotificationType.Payment_30Min_Fail.getCode()));
        assertEquals("نسخه کامل یادآور چک برای شما فعال شد.", carried(alarm(X_NotificationUtils.NotificationType.Payment_1H_Succ.getCode())).extras.getString(Notification.EXTRA_TEXT));
    }
}
