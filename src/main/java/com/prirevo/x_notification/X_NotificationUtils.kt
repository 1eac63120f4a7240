/*
 * Builds local notifications for fixed welcome, payment and inactivity messages and schedules
 * them. Construction resets the channels, so the default channel exists before any notification is
 * built. Each schedule method computes a delay from a Calendar target and builds the notification
 * on the default channel. It then passes it to scheduleNotification, which sets an exact wake-up
 * alarm that broadcasts to notificationPublisher with the id and notification as extras. An enum
 * code serves as both notification id and PendingIntent request code, so rescheduling a code
 * replaces its alarm, and the cancel methods can find it.
 */
package com.prirevo.x_notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.os.Bundle
import com.prirevo.x_notification.X_NotificationPublisher.Companion.notificationIdKey
import com.prirevo.x_notification.X_NotificationPublisher.Companion.notificationKey
import com.prirevo.x_notification.X_NotificationUtils.NotificationType.*
import com.prirevo.x_utils.X_ModulesPh
import java.util.Calendar

/**
 * launcher is the activity opened on tap, which receives the id under the extra name
 * notificationPushIDKey; notificationPublisher is the receiver class every alarm targets.
 */
class X_NotificationUtils(
    private var context: Context, private val launcher: Class<*>, private var appName: String,
    private val iconSmall: Int, private val notificationPushIDKey: String, private val notificationPublisher: Class<*>
) {
    private val notificationManager: NotificationManager
    /**
     * Gates the payment-failure reminder.
     */
    private val isFarsi: Boolean
    /**
     * Every schedule method posts to this channel, which initChannels creates.
     */
    private val defaultChannelId: String

    // Replaces the "#" placeholder with the app name
    private fun replaceAppName(text: String): String {
        // For example, "Thanks for using #" with appName "X" becomes "Thanks for using X".
        return text.replace("#", appName)
    }

    /**
     * Rebuilds a broadcast PendingIntent with the same target class and request code as
     * scheduleNotification used. Extras are not part of PendingIntent matching, so this cancels
     * that alarm. A notification already shown stays.
     */
    fun cancelNotification(id: Int) {
        val intent = Intent(context, notificationPublisher)
        intent.putExtra(notificationIdKey, id)
        val pendingIntent = PendingIntent.getBroadcast(context, id, intent, 0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * On API 26+, deletes any channel whose id equals an enum key, then creates the default
     * channel with red lights, vibration and the default sound. Below 26, createChannel does
     * nothing.
     */
    private fun initChannels() {
        val notificationTypes = NotificationType.values()
        for (item in notificationTypes) {
            if (SDK_INT >= O) {
                val channel = notificationManager.getNotificationChannel(item.key)
                if (channel != null) {
                    deleteChannel(channel.id)
                }
            }
        }

        // Recreating an existing channel id does not change its sound, lights or vibration;
        // Android updates only its name and description.
        createChannel(defaultChannelId, true, Color.RED, true, null)
    }

    /**
     * Matches the alarm the same way as cancelNotification, by publisher class and id as request
     * code.
     */
    fun cancelAlarm(id: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationIntent = Intent(context, notificationPublisher)
        val pendingIntent =
            PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Acts only on API 26+. The id doubles as the visible channel name. A given sound plays with
     * alarm usage; null falls back to the default notification ringtone with notification usage.
     */
    fun createChannel(
        channelID: String,
        lights: Boolean,
        lightColor: Int,
        vibration: Boolean,
        sound: Uri?
    ) {
        if (SDK_INT >= O) {
            val mChannel: NotificationChannel
            mChannel = NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(lights)
            mChannel.lightColor = lightColor
            mChannel.enableVibration(vibration)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(if (sound == null) AudioAttributes.USAGE_NOTIFICATION else AudioAttributes.USAGE_ALARM)
                .build()
            mChannel.setSound(
                sound ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                audioAttributes
            )
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Builds but does not post. Tapping opens launcher with the id and any bundle extras. Using id
     * as request code keeps a separate tap intent per id, and FLAG_UPDATE_CURRENT overwrites the
     * extras when an id repeats.
     */
    fun buildNotification(
        title: String?,
        body: String?,
        id: Int,
        channelID: String,
        sound: Uri?,
        actions: java.util.ArrayList<Notification.Action>?,
        bundle: Bundle?,
        autoCancel: Boolean = true,
        lightColor: Int = Color.RED,
        onMs: Int = 3000,
        offMs: Int = 1000
    ): Notification {
        val builder = Notification.Builder(context)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setStyle(Notification.BigTextStyle().bigText(body))
        builder.setSmallIcon(iconSmall)
        builder.setAutoCancel(autoCancel)
        builder.setLights(lightColor, onMs, offMs)
        builder.setPriority(Notification.PRIORITY_MAX)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        val activityIntent = Intent(context, launcher).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            putExtra(notificationPushIDKey, id)
            if (bundle != null)
                putExtras(bundle)
        }
        // Null or empty lists add nothing, and actions are added only on API 20+.
        if (actions != null && actions.size > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            for (action in actions) {
                builder.addAction(action)
            }
        }
        val contentIntent = PendingIntent.getActivity(context, id, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(contentIntent)
        // On API 26+, the channel is attached only if it exists, and sound comes from the channel.
        // Below 26, sound is set here, with the default ringtone when null.
        if (SDK_INT >= O) {
            if (notificationManager.notificationChannels.size > 0) {
                if (notificationManager.getNotificationChannel(channelID) != null) {
                    val notificationChannel = notificationManager.getNotificationChannel(channelID)
                    builder.setChannelId(notificationChannel.id)
                }
            }
        } else {
            builder.setSound(sound ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        return builder.build()
    }

    /**
     * Does nothing below API 26.
     */
    fun deleteChannel(channelID: String) {
        if (SDK_INT >= O) {
            notificationManager.deleteNotificationChannel(channelID)
        }
    }

    /**
     * Both delays use currentTime taken before either add. One hour gives 3,600,000 ms. Two
     * calendar days keep the clock time, so across a daylight-saving change that delay can differ
     * from 172,800,000 ms by an hour.
     */
    fun scheduleWelcomeNotifications() {
        val inOneHour = Calendar.getInstance()
        val currentTime = inOneHour.timeInMillis
        inOneHour.add(Calendar.HOUR_OF_DAY, 1)
        scheduleNotification(Welcome_1H_Thanks.code,
                buildNotification(replaceAppName(context.resources.getString(R.string.notification_1_hour_thanks_title)),
                        replaceAppName(context.resources.getString(R.string.notification_1_hour_thanks)), Welcome_1H_Thanks.code, defaultChannelId, null, null, null), inOneHour.timeInMillis - currentTime)
        val inTwoDays = Calendar.getInstance()
        inTwoDays.add(Calendar.DAY_OF_YEAR, 2)
        scheduleNotification(Welcome_2D_Support.code,
                buildNotification(context.resources.getString(R.string.notification_2_day_support_title),
                        replaceAppName(context.resources.getString(R.string.notification_2_day_support)), Welcome_2D_Support.code, defaultChannelId, null, null, null),
                inTwoDays.timeInMillis - currentTime)
    }

    /**
     * Targets 22:00:00 local time on the 4th, 7th and 21st calendar day. For example, called at
     * 23:30, the first delay is 3 days 22.5 hours. Every delay is measured from now.
     */
    fun scheduleMissUNotifications(){
        val inFourDays = Calendar.getInstance()
        val now = inFourDays.timeInMillis
        inFourDays.add(Calendar.DAY_OF_YEAR, 4)
        // calendarSet is the same object as inFourDays, so the set calls below change it. Milliseconds
        // are not reset.
        var calendarSet: Calendar = inFourDays
        calendarSet.set(Calendar.HOUR_OF_DAY, 22)
        calendarSet.set(Calendar.MINUTE, 0)
        calendarSet.set(Calendar.SECOND, 0)
        scheduleNotification(MissU_4D_Features.code,
                buildNotification(context.resources.getString(R.string.notification_miss_u_4_days_features_title),
                        context.resources.getString(R.string.notification_miss_u_4_days_features), MissU_4D_Features.code, defaultChannelId, null, null, null),
                calendarSet.timeInMillis - now)
        // A fresh Calendar keeps this target free of the earlier set calls.
        val inSevenDays = Calendar.getInstance()
        inSevenDays.add(Calendar.DAY_OF_YEAR, 7)
        calendarSet = inSevenDays
        calendarSet.set(Calendar.HOUR_OF_DAY, 22)
        calendarSet.set(Calendar.MINUTE, 0)
        calendarSet.set(Calendar.SECOND, 0)
        scheduleNotification(MissU_7D_Sale.code,
                buildNotification(context.resources.getString(R.string.notification_miss_u_7_days_sale_title),
                        replaceAppName(context.resources.getString(R.string.notification_miss_u_7_days_sale)), MissU_7D_Sale.code, defaultChannelId, null, null, null),
                calendarSet.timeInMillis - now)
        val inTwentyOneDays = Calendar.getInstance()
        inTwentyOneDays.add(Calendar.DAY_OF_YEAR, 21)
        calendarSet = inTwentyOneDays
        calendarSet.set(Calendar.HOUR_OF_DAY, 22)
        calendarSet.set(Calendar.MINUTE, 0)
        calendarSet.set(Calendar.SECOND, 0)
        scheduleNotification(MissU_21D_Sale.code,
                buildNotification(context.resources.getString(R.string.notification_miss_u_21_days_sale_title),
                        context.resources.getString(R.string.notification_miss_u_21_days_sale), MissU_21D_Sale.code, defaultChannelId, null, null, null),
                calendarSet.timeInMillis - now)
    }

    /**
     * delay is relative to this call. Adding it to System.currentTimeMillis() gives the RTC_WAKEUP
     * trigger time, which wakes the device. A past time fires right away. Setting an alarm with a
     * matching PendingIntent replaces the earlier alarm for that id.
     */
    fun scheduleNotification(id: Int, notification: Notification, delay: Long) {
        val notificationIntent = Intent(context, notificationPublisher)
        notificationIntent.putExtra(notificationIdKey, id)
        notificationIntent.putExtra(notificationKey, notification)
        val pendingIntent = PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val futureInMillis = System.currentTimeMillis() + delay
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent)
    }

    /**
     * Either success type cancels the pending failure reminder and schedules its own. The failure
     * type, only under the fa locale, cancels both success reminders. Other types do nothing.
     */
    fun schedulePaymentNotification(notificationItem: NotificationType) {
        // Taken once, so each branch measures from the same instant.
        val currentTime = Calendar.getInstance()
        when (notificationItem) {
            NotificationType.Payment_1D_Succ -> {
                cancelNotification(Payment_30Min_Fail.code)
                // Next calendar day at 10:00:00.000. Called Monday 09:00, the delay is 25 hours;
                // called Monday 23:00, it is 11 hours.
                val nextDayAtTen = Calendar.getInstance()
                nextDayAtTen.add(Calendar.DAY_OF_YEAR, 1)
                nextDayAtTen.set(Calendar.HOUR_OF_DAY, 10)
                nextDayAtTen.set(Calendar.MINUTE, 0)
                nextDayAtTen.set(Calendar.SECOND, 0)
                nextDayAtTen.set(Calendar.MILLISECOND, 0)
                scheduleNotification(Payment_1D_Succ.code,
                        buildNotification(context.resources.getString(R.string.notification_payment_1d_succ_title),
                                context.resources.getString(R.string.notification_payment_1d_succ), Payment_1D_Succ.code, defaultChannelId, null, null, null),
                        nextDayAtTen.timeInMillis - currentTime.timeInMillis)
            }
            NotificationType.Payment_1H_Succ -> {
                cancelNotification(Payment_30Min_Fail.code)
                val inOneHour = Calendar.getInstance()
                inOneHour.add(Calendar.HOUR_OF_DAY, 1)
                scheduleNotification(Payment_1H_Succ.code,
                        buildNotification(context.resources.getString(R.string.notification_payment_1h_succ_title),
                                replaceAppName(context.resources.getString(R.string.notification_payment_1h_succ)), Payment_1H_Succ.code, defaultChannelId, null, null, null),
                        inOneHour.timeInMillis - currentTime.timeInMillis)
            }
            NotificationType.Payment_30Min_Fail -> {
                if (isFarsi) {
                    cancelNotification(Payment_1D_Succ.code)
                    cancelNotification(Payment_1H_Succ.code)
                    val inThirtyMinutes = Calendar.getInstance()
                    inThirtyMinutes.add(Calendar.MINUTE, 30)
                    scheduleNotification(Payment_30Min_Fail.code,
                            buildNotification(context.resources.getString(R.string.notification_payment_1h_fail_title),
                                    context.resources.getString(R.string.notification_payment_1h_fail), Payment_30Min_Fail.code, defaultChannelId, null, null, null),
                            inThirtyMinutes.timeInMillis - currentTime.timeInMillis)
                }
            }
            else -> {
            }
        }
    }

    /**
     * code is negative and distinct per entry. key is the channel id that initChannels deletes;
     * for Payment_30Min_Fail that id is "Payment_1H_Fail".
     */
    enum class NotificationType(val code: Int, val key: String) {
        Welcome_1H_Thanks(-1, "Welcome_1H_Thanks"),
        Welcome_2D_Support(-2, "Welcome_2D_Support"), Payment_1H_Succ(-3, "Payment_1H_Succ"),
        Payment_30Min_Fail(-4, "Payment_1H_Fail"), Payment_1D_Succ(-5, "Payment_1D_Succ"),
        MissU_4D_Features(-6, "MissU_4D_Features"), MissU_7D_Sale(-7, "MissU_7D_Sale"), MissU_21D_Sale(-8, "MissU_21D_Sale"),
        Welcome_3Farvardin_Sale(-9, "Welcome_3Farvardin_Sale"),
        Welcome_30Azar_Sale(-10, "Welcome_30Azar_Sale")
    }

    /**
     * notificationManager and defaultChannelId must be assigned before initChannels, which reads
     * both.
     */
    init {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // True only when the string equals "fa" exactly.
        isFarsi = X_ModulesPh.getString("APP_LOCALE") == "fa"
        defaultChannelId = "General_Notification"
        initChannels()
    }
}
