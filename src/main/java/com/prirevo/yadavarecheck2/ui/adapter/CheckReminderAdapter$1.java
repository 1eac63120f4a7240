package com.prirevo.yadavarecheck2.ui.adapter;

import com.prirevo.yadavarecheck2.data.model.CheckReminder;

import modules.AcceptDialog;

/**
 * Confirmation handler for removing one reminder.
 */
class CheckReminderAdapter$1 implements AcceptDialog.AcceptDialogVoidCallBack {
    final CheckReminderAdapter adapter;
    final CheckReminder reminder;

    CheckReminderAdapter$1(CheckReminderAdapter adapter, CheckReminder reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onAccept() {
        adapter.reminders.remove(reminder);
        reminder.delete();
        adapter.callBack.onReminderRemoved();
    }

    /**
     * Declining leaves the list and storage unchanged.
     */
    @Override
    public void cancel() {

    }
}
