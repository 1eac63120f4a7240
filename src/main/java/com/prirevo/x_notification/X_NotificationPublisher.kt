/*
 * Posts the notification carried in an incoming broadcast's extras, which X_NotificationUtils
 * attaches when it schedules an alarm.
 */
package com.prirevo.x_notification

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class X_NotificationPublisher : BroadcastReceiver() {

    /**
     * Extra names that X_NotificationUtils writes and onReceive reads.
     */
    companion object {
        val notificationKey: String
            get() = "notification"
        val notificationIdKey: String
            get() = "notification-id"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notification = intent.getParcelableExtra<Notification>(notificationKey)
        // A missing id extra gives 0.
        val id = intent.getIntExtra(notificationIdKey, 0)
        notificationManager.notify(id, notification)
    }
}
