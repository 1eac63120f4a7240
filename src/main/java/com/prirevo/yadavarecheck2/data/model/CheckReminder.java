/*
 * Stores check reminder rules as rows of T_Check_Reminder through the TX_Entity column map and
 * turns them into scheduled notifications. Each rule names check modes, check states, a day or
 * week offset from the due date, and a time of day. scheduleNotifications cancels the ids the
 * previous run saved in the SCHEDULED_NOTIFICATIONS preference, loads every rule and matches
 * checks to each rule through findChecksForReminder. It then schedules up to 50 future
 * notifications per rule and saves the new ids. insert, update and delete each start a new
 * scheduling run on a new thread, and because the method is static synchronized, those runs take
 * turns.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;

import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.enums.Alarms;
import com.prirevo.yadavarecheck2.data.model.enums.CheckMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import modules.PublicModules;
import modules.localization.xCurrency;
import modules.xCalendar;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class CheckReminder extends TX_Entity {
    /**
     * Column layout for the table, in the argument order that DBCol's constructor takes.
     * rmdDateOffset defaults to "0^D", an amount and a unit joined by '^'. Modes and states are
     * ';'-joined lists that default to the values written here.
     */
    private final ArrayList<DBCol> columns =
            new ArrayList<>(Arrays.asList(
                    /* {defaultValue, columnName, type, position, updatable, searchable, isPrimaryKey} */
                    new DBCol(0, CheckRmdCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                    new DBCol(600, CheckRmdCol.rmdTime.getColumnName(), Types.LONG, 2, true, true, false),
                    new DBCol("0^D", CheckRmdCol.rmdDateOffset.getColumnName(), Types.STRING, 3, true, true, false),
                    new DBCol(1, CheckRmdCol.rmdIsActive.getColumnName(), Types.INTEGER, 4, true, true, false),
                    new DBCol("PAY;RECEIVE", CheckRmdCol.rmdChkModes.getColumnName(), Types.STRING, 5, true, true, false),
                    new DBCol("PENDING;REJECTED;SPENT;PASSED", CheckRmdCol.rmdChkStats.getColumnName(), Types.STRING, 6, true, true, false),
                    new DBCol("", CheckRmdCol.rmdLabel.getColumnName(), Types.STRING, 7, true, true, false),
                    new DBCol(Alarms.ALARM_DEFAULT, CheckRmdCol.rmdAlarmName.getColumnName(), Types.STRING, 8, true, true, false),
                    new DBCol(0, CheckRmdCol.SubmissionDate.getColumnName(), Types.LONG, 9, false, true, false))
            );
    /**
     * Channel name for this rule's notifications; it stays empty until it is set or first read
     * through getNotificationText.
     */
    private String notificationText = "";
    /**
     * Checks matched by the latest scheduling run. Each Check's timestamp, memo, label and order
     * fields are overwritten for that run.
     */
    private List<Check> checks = new ArrayList<>();

    public enum CheckRmdCol {
        id("ID"),
        rmdTime("rmdTime"),
        rmdDateOffset("rmdDateOffset"),
        rmdIsActive("rmdIsActive"),
        rmdChkModes("rmdChkModes"),
        rmdChkStats("rmdChkStats"),
        rmdLabel("rmdLabel"),
        rmdAlarmName("rmdAlarmName"),
        SubmissionDate("SubmissionDate");

        CheckRmdCol(String value) {
            this.columnName = value;
        }

        private final String columnName;

        public String getColumnName() {
            return this.columnName;
        }
    }

    /**
     * Reads every row into a new CheckReminder through its setters. An empty table gives an empty
     * list. A rule counts as active only when the column text equals "1".
     */
    public static ArrayList<CheckReminder> loadAll() {
        ArrayList<CheckReminder> checkReminders = new ArrayList<>();
        DBManager.openReadableDatabase();
        Cursor cursor = DBManager.database.rawQuery("SELECT * FROM " + "T_Check_Reminder", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CheckReminder chk = new CheckReminder();
            chk.setId(cursor.getInt(cursor.getColumnIndex(CheckRmdCol.id.getColumnName())));

            Calendar time = Calendar.getInstance();
            // rmdTime holds epoch milliseconds, which setTime stores unchanged.
            time.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(CheckRmdCol.rmdTime.getColumnName())));
            chk.setTime(time);

            chk.setDateOffset(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdDateOffset.getColumnName())));
            chk.setActive(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdIsActive.getColumnName())).equals("1"));
            chk.setModes(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdChkModes.getColumnName())));
            chk.setStatuses(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdChkStats.getColumnName())));
            chk.setLabel(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdLabel.getColumnName())));
            chk.setAlarmName(cursor.getString(cursor.getColumnIndex(CheckRmdCol.rmdAlarmName.getColumnName())));
            chk.setSubmissionDate(cursor.getLong(cursor.getColumnIndex(CheckRmdCol.SubmissionDate.getColumnName())));

            checkReminders.add(chk);
            cursor.moveToNext();
        }
        cursor.close();
        return checkReminders;
    }

    /**
     * Loads all checks and keeps those whose mode is in the rule's modes, whose state is in its
     * statuses and for which isReminderDue holds. An inactive rule keeps none. Each kept check
     * gets its reminder time, alarm name, channel name and notification id written into its own
     * fields, and scheduleNotifications reads them back from there.
     */
    private static List<Check> findChecksForReminder(CheckReminder tempCheckReminder) {
        int dateOffset = tempCheckReminder.getDateOffsetAmount();

        // A unit of "w" in either letter case counts weeks, e.g. "2^W" gives 14 days. Any other
        // unit is taken as days.
        if (tempCheckReminder.getDateUnit().equalsIgnoreCase("w"))
            dateOffset = dateOffset * 7;


        List<Check> tempCheckList = Check.getChecks("ALL");


        for (Iterator<Check> iterator = tempCheckList.iterator(); iterator.hasNext(); ) {
            Check tempCheck = iterator.next();
            if (tempCheckReminder.isActive() && tempCheckReminder.getModes().contains(tempCheck.getCheckMode()) &&
                    tempCheckReminder.getStatuses().contains(tempCheck.getState()) && tempCheck.isReminderDue(tempCheck)) {
                PersianDate due =
                        new PersianDate(tempCheck.getDueDate());
                Calendar scheduledTime = tempCheckReminder.getScheduledTime();

                // The reminder lands offset days after the due date, at the rule's hour and
                // minute. Those are read in the "UCT" zone because getScheduledTime sets that
                // zone.
                due.addDay(dateOffset);
                due.setSecond(0);

                due.setMinute(scheduledTime.get(Calendar.MINUTE));
                due.setHour(scheduledTime.get(Calendar.HOUR_OF_DAY));

                tempCheck.setTimestamp(due.getTime());
                tempCheck.setMemo(tempCheckReminder.getAlarmName());
                tempCheck.setLabel(tempCheckReminder.getNotificationText());
                // The notification id holds both ids, e.g. reminder 3 and check 12 give 300012.
                tempCheck.setOrder(tempCheckReminder.getId() * 100000 + tempCheck.getId());
            } else {
                iterator.remove();
            }
        }
        return tempCheckList;
    }

    public static synchronized void scheduleNotifications() {
        // The alarms of the last run are cancelled first, so a rule switched off or removed no
        // longer fires.
        try {
            // Stored values look like "500012;300012;". split drops the trailing empty piece,
            // leaving the ids 500012 and 300012. An unreadable preference throws JSONException,
            // which is printed and passed over, so nothing is cancelled.
            JSONObject lastScheduled = new JSONObject(PreferencesHelper.getString("SCHEDULED_NOTIFICATIONS"));
            for (Iterator<String> keys = lastScheduled.keys(); keys.hasNext(); )
                for (String id : lastScheduled.getString(keys.next()).split(";"))
                    YadAvareCheck.notificationUtils.cancelNotification(Integer.parseInt(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<CheckReminder> allCheckReminders = CheckReminder.loadAll();

        // Channel names use the rule's time in the "UCT" zone as HH:mm with English digits. This
        // is the same text getNotificationText builds, which lets delete find the channel again.
        // Rules with the same time share one channel name.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("UCT"));

        for (CheckReminder chkRmd : allCheckReminders) {
            chkRmd.setNotificationText("Notification " + PublicModules.toEnglishDigits(sdf.format(new Date(chkRmd.getScheduledTime().getTimeInMillis()))));
            YadAvareCheck.notificationUtils.createChannel(chkRmd.getNotificationText(), true, Color.RED, true, Alarms.ALARM_DEFAULT.getUri());
        }


        // Taken once, so every delay below is measured from the start of this run.
        PersianDate currentPersianDate = new PersianDate();


        JSONObject jsScheduledNotifications = new JSONObject();

        for (final CheckReminder tempCheckReminder : allCheckReminders) {
            tempCheckReminder.setChecks(findChecksForReminder(tempCheckReminder));

            for (Iterator<Check> iterator = tempCheckReminder.getChecks().iterator(); iterator.hasNext(); ) {
                Check tempCheck = iterator.next();
                // Drops checks whose reminder time has already passed.
                if (tempCheck.getTimestamp() < new Date().getTime()) {
                    iterator.remove();
                }
            }
            // Sorting earliest first lets the 50-item cap keep the nearest reminders. subList
            // returns a view of the sorted list.
            Collections.sort(tempCheckReminder.getChecks(), (Check o1, Check o2) ->
                    Long.compare(o1.getTimestamp(), o2.getTimestamp()));
            // Iterate check list & schedule the event

            if (tempCheckReminder.getChecks().size() > 50)
                tempCheckReminder.setChecks(tempCheckReminder.getChecks().subList(0, 50));

            // Each check becomes one notification whose id is the order value set in
            // findChecksForReminder.
            for (Check tempCheck : tempCheckReminder.getChecks()) {

                PersianDate persianDate =
                        new PersianDate(tempCheck.getDueDate());


                // The first line holds a fixed Persian prefix with the mode title, the due date as
                // Y/m/d in Persian digits, and the gap between the reminder time and the due date.
                // The following lines hold the bank title and then the full price with separators.
                String notifText = "چک " + CheckMode.getModeTitle(tempCheck.getCheckMode()) + " - " +
                        PublicModules.toPersianDigits(PersianDateFormat.format(persianDate, "Y/m/d")) +
                        " " + "(" + xCalendar.diffBetween(tempCheck.getTimestamp(), tempCheck.getDueDate(), true, false).format(null, xCalendar.DateDiffFormat.Year_Month_Week_Day,
                        xCalendar.AncoreMode.Ago_va_Remaining, false) + ")" + " ";
                String bankText = "بانک " + Bank.getBankById(tempCheck.getBankId()).getTitle();
                String priceText = "به مبلغ " + YadAvareCheck.currency.format(tempCheck.getPrice(), null, xCurrency.CurrencyForm.Full).getSeparated();
                String fullDescription =
                        notifText +
                                "\n" +
                                bankText +
                                "\n" +
                                priceText;

                Log.i("Test", String.valueOf(tempCheck.getOrder()));
                // The delay in milliseconds is the reminder timestamp minus the run's start time,
                // e.g. a reminder two hours later gives 7,200,000. The sound comes from the alarm
                // name kept in the check's memo.
                YadAvareCheck.notificationUtils.scheduleNotification(tempCheck.getOrder(), YadAvareCheck.notificationUtils.buildNotification(YadAvareCheck.instance.getResources().getString(
                        R.string.app_name_fa),
                        fullDescription,
                        tempCheck.getOrder(),
                        (tempCheck.getLabel()),
                        Alarms.valueOf(tempCheck.getMemo()).getUri(), null, null,
                        true, Color.RED,
                        3000, 1000),
                        tempCheck.getTimestamp() - currentPersianDate.getTime());
                // Builds a map of check id to "order;" entries across all reminders. A missing key
                // throws JSONException and starts from "", e.g. check 12 under reminders 3 then 5
                // gives "500012;300012;".
                try {
                    String scheduledNotifications = "";
                    try {
                        scheduledNotifications = jsScheduledNotifications.getString(String.valueOf(tempCheck.getId()));
                    } catch (JSONException e) {
                    }
                    jsScheduledNotifications.put(String.valueOf(tempCheck.getId()),
                            tempCheck.getOrder() + ";" + scheduledNotifications);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Replaces the whole stored map, so the next run cancels exactly the ids scheduled here.
        PreferencesHelper.putString("SCHEDULED_NOTIFICATIONS", jsScheduledNotifications.toString());

    }

    /**
     * When no name is set, builds the same "Notification HH:mm" name that scheduleNotifications
     * uses and stores it. It then returns the name through a second call, which now finds it
     * non-empty. E.g. a time of 9:05 in that zone gives "Notification 09:05".
     */
    public String getNotificationText(){

        if (notificationText.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("UCT"));

            setNotificationText("Notification " + PublicModules.toEnglishDigits(sdf.format(new Date(this.getScheduledTime().getTimeInMillis()))));

            return this.getNotificationText();
        }

        return notificationText;
    }
    public List<Check> getChecks() {
        return checks;
    }

    public int getId() {
        return super.getInt(CheckRmdCol.id.getColumnName());
    }

    public String getAlarmName() {
        // An empty stored name falls back to the default alarm's label.
        return super.getString(CheckRmdCol.rmdAlarmName.getColumnName()).equals("") ? Alarms.ALARM_DEFAULT.getLabel() :
                super.getString(CheckRmdCol.rmdAlarmName.getColumnName());
    }
    public List<String> getModes(){
        // Null or empty text gives an empty list, so no check matches. Otherwise the text is split
        // on ';', e.g. "PAY;RECEIVE" gives [PAY, RECEIVE]. The list from Arrays.asList has a fixed
        // size.
        if (super.getString(CheckRmdCol.rmdChkModes.getColumnName()) == null || super.getString(CheckRmdCol.rmdChkModes.getColumnName()).equals(""))
            return new ArrayList<>();
        else
            return Arrays.asList(super.getString(CheckRmdCol.rmdChkModes.getColumnName()).split(";"));

    }
    public List<String> getStatuses(){
        // Uses the same rule as getModes, applied to the stored states.
        if (super.getString(CheckRmdCol.rmdChkStats.getColumnName()) == null || super.getString(CheckRmdCol.rmdChkStats.getColumnName()).equals("") )
            return new ArrayList<>();
        else
            return Arrays.asList(super.getString(CheckRmdCol.rmdChkStats.getColumnName()).split(";"));
    }

    public String getDateOffset() {
        return super.getString(CheckRmdCol.rmdDateOffset.getColumnName());
    }
    /**
     * Returns the text after the first '^', e.g. "2^W" gives "W". Without a '^', indexOf returns
     * -1 and the whole string comes back.
     */
    public String getDateUnit() {
        String offset = getDateOffset();
        return offset.substring(offset.indexOf('^') + 1);
    }
    /**
     * Returns the text before the first '^' as an int, e.g. "2^W" gives 2. A value with no '^'
     * makes substring(0, -1) throw.
     */
    public int getDateOffsetAmount() {
        String offset = getDateOffset();
        return Integer.parseInt(offset.substring(0, offset.indexOf('^')));
    }

    /**
     * Returns a new Calendar at the stored milliseconds with its zone set to "UCT", so field reads
     * such as HOUR_OF_DAY follow that zone. The default of 600 ms reads as 00:00.
     */
    public Calendar getScheduledTime() {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(super.getLong(CheckRmdCol.rmdTime.getColumnName()));
        time.setTimeZone(TimeZone.getTimeZone("UCT"));
        return time;
    }

    public boolean hasDuplicate() {
        // Looks for rows other than this one with the same offset text and the same time in
        // milliseconds, so updating a rule does not match itself. The offset is passed as a bound
        // argument, while the id and time are numbers joined into the SQL.
        String sql = "SELECT * FROM " + "T_Check_Reminder" + " WHERE " + CheckRmdCol.id.getColumnName() +
                " != " + getId() + " AND " +
                CheckRmdCol.rmdDateOffset.getColumnName() + " = ? AND " +
                CheckRmdCol.rmdTime.getColumnName() + " = " + getScheduledTime().getTimeInMillis();
        DBManager.openReadableDatabase();
        Cursor cursor = DBManager.database.rawQuery(sql, new String[]{String.valueOf(getDateOffset())});
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    public boolean isActive() {
        // Only a stored 1 counts as active.
        return super.getInt(CheckRmdCol.rmdIsActive.getColumnName()) == 1;
    }


    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setChecks(List<Check> checks) {
        this.checks = checks;
    }


    public void setId(int id) {
        super.setValue(CheckRmdCol.id.getColumnName(), id);
    }

    public void setAlarmName(String alarmName) {
        super.setValue(CheckRmdCol.rmdAlarmName.getColumnName(), alarmName);
    }

    public void setModes(String maskedModes) {
        super.setValue(CheckRmdCol.rmdChkModes.getColumnName(), maskedModes);
    }

    public void setStatuses(String maskedStatuses) {
        super.setValue(CheckRmdCol.rmdChkStats.getColumnName(), maskedStatuses);
    }

    public void setDateOffset(String offset) {
        super.setValue(CheckRmdCol.rmdDateOffset.getColumnName(), offset);
    }

    public void setActive(boolean isActive) {
        super.setValue(CheckRmdCol.rmdIsActive.getColumnName(), isActive ? 1 : 0);
    }

    public void setLabel(String label) {
        super.setValue(CheckRmdCol.rmdLabel.getColumnName(), label);
    }

    @Override
    ArrayList<DBCol> getColumns() {
        return this.columns;
    }

    public void setTime(Calendar time) {
        // This also changes the zone of the caller's Calendar. The stored milliseconds do not
        // depend on the zone.
        time.setTimeZone(TimeZone.getTimeZone("UCT"));
        super.setValue(CheckRmdCol.rmdTime.getColumnName(), time.getTimeInMillis());
    }

    public void setSubmissionDate(long dueDate) {
        super.setValue(CheckRmdCol.SubmissionDate.getColumnName(), dueDate);
    }

    @Override
    public void delete() {
        // Removes the rule's channel by its notification name. The new scheduling run then cancels
        // the last run's ids, and the deleted rule is no longer in the table to be scheduled
        // again.
        super.delete();
        YadAvareCheck.notificationUtils.deleteChannel(getNotificationText());
        new Thread(CheckReminder::scheduleNotifications).start();
    }

    @Override
    public int insert() {

        // A rule with the same offset and time as an existing one is not inserted. It returns -1
        // and triggers no rescheduling.
        if (hasDuplicate()) {
            return -1;

        } else {

            int tempId = super.insert();
            // Scheduling runs off the calling thread; it reads the database and the preference
            // store.
            new Thread(CheckReminder::scheduleNotifications).start();

            return tempId;
        }
    }

    @Override
    public void update(String[] updatingColumns) {
        // Any column change reschedules every rule, not only this one.
        super.update(updatingColumns);
        new Thread(CheckReminder::scheduleNotifications).start();
    }

    @Override
    String getTableName() {
        return "T_Check_Reminder";
    }

}
