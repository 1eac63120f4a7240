/*
 * A broadcast receiver that ignores the intent's contents and reruns
 * CheckReminder.scheduleNotifications on every broadcast it receives.
 */
package com.prirevo.yadavarecheck2.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirevo.yadavarecheck2.data.model.CheckReminder;

public class ScheduleDaily extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //Scheduler refresh
        CheckReminder.scheduleNotifications();
    }
}
