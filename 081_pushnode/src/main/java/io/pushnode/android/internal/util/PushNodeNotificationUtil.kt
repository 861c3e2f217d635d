/*
 * Builds, posts, replaces and cancels system notifications for this app on top of the platform
 * NotificationManager. The main show path checks that the user allows notifications and that the
 * PushNodeNotification can be displayed. It then builds a NotificationCompat notification, using
 * its channel on API 26+ and per-notification settings below that, and attaches click and dismiss
 * PendingIntents from PushNodeNotificationIntentUtil. Finally it cancels and posts under the
 * notification's id. The other methods pass straight to the manager and do nothing when the
 * service lookup yields null.
 */
package io.pushnode.android.internal.util

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.pushnode.android.client.R
import io.pushnode.android.internal.data.model.PushNodeNotification
import io.pushnode.android.internal.extension.isNotNull
import io.pushnode.android.internal.util.logger.PushNodeLogger
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

internal object PushNodeNotificationUtil {

    private fun getNotificationManager(applicationContext: Context): NotificationManager? {
        // The as? cast returns null instead of throwing when the service is missing or of another
        // type, so every caller skips its action quietly.
        return applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    internal fun cancelAll(applicationContext: Context) {
        getNotificationManager(applicationContext)?.cancelAll()
    }

    internal fun cancel(applicationContext: Context, notificationId: Int) {
        getNotificationManager(applicationContext)?.cancel(notificationId)
    }

    internal fun cancel(applicationContext: Context, tag: String, notificationId: Int) {
        getNotificationManager(applicationContext)?.cancel(tag, notificationId)
    }

    /**
     * Reads the app-wide switch the user controls; show returns false early when it is off.
     */
    internal fun areNotificationsEnabled(applicationContext: Context) = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()

    /**
     * Returns true only on API 23+ when a notification with this id is active after posting; below
     * API 23 it returns false even when the notification was posted.
     */
    @SuppressLint("LaunchActivityFromNotification")
    internal fun show(applicationContext: Context, notification: PushNodeNotification): Boolean {
        if (!areNotificationsEnabled(applicationContext)) {
            PushNodeLogger.log("Notification's not enabled!'")
            return false
        } else if (!notification.canDisplay()) {
            PushNodeLogger.log("Notification cant be displayed!")
            return false
        }
        val notificationManager = getNotificationManager(applicationContext) ?: return false
        val builder = NotificationCompat.Builder(applicationContext, notification.notificationChannelName)
        // From API 26 the channel governs lights, priority, vibration and sound, so those builder
        // settings are applied only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(notification.notificationChannel)
            builder.setChannelId(notification.notificationChannel.id)
        } else {
            // Lights blink 500 ms on and 500 ms off; any exception from setLights is swallowed, so
            // the rest of the notification is still built.
            notification.lightColor?.let { try { builder.setLights(it, 500, 500) } catch (_: Exception) { } }
            builder.setPriority(notification.priorityImportance)
            builder.setVisibility(notification.visibility)
            builder.setVibrate(notification.vibrationPattern)
            notification.soundUri?.let {
                builder.setSound(it, AudioManager.STREAM_NOTIFICATION)
            }
        }
        builder.setAutoCancel(notification.autoCancel)
        builder.setOngoing(notification.ongoing)
        builder.setWhen(notification.whenMillis)
        // A timestamp is set but is hidden from the displayed notification.
        builder.setShowWhen(false)
        if (isNotNull(notification.ticker)) builder.setTicker(notification.ticker)
        // Notifications that share a threadId are bundled into one group.
        builder.setGroup(notification.threadId)
        notification.smallIconResId?.let { builder.setSmallIcon(it) } // setting the small icon
        builder.setColor(ContextCompat.getColor(applicationContext, R.color.pushnode_notification_primary))

        // setting the click intent //
        val contentIntent = PushNodeNotificationIntentUtil.getActionPendingIntent(applicationContext, PNNotificationDeviceActionType.CLICK, notification)
        // A null intent leaves the notification with no click action.
        builder.setContentIntent(if (contentIntent != null) contentIntent else null)

        // setting the dismiss intent //
        val deleteIntent = PushNodeNotificationIntentUtil.getActionPendingIntent(applicationContext, PNNotificationDeviceActionType.DISMISS, notification)
        if (deleteIntent != null) {
            println("PushNodeNotificationUtil / setDeleteIntent / notificationId -> ${notification.notificationId} / $deleteIntent")
            // setDeleteIntent returns the builder, so the elvis branch never runs.
            builder.setDeleteIntent(deleteIntent) ?: builder.setDeleteIntent(null)
        } else builder.setDeleteIntent(null)
        builder.setAutoCancel(notification.autoCancel)

        // setting the contents of the notification //
        builder.setContentTitle(notification.title)
        builder.setContentText(notification.content)

        // setting the picture //
        notification.picture?.let {
            builder.setStyle(NotificationCompat.BigPictureStyle().setBigContentTitle(notification.title).setSummaryText(notification.content).bigPicture(it))
        } ?: builder.setStyle(NotificationCompat.BigTextStyle().bigText(notification.content).setBigContentTitle(notification.title))

        // cancelling old notification //
        notificationManager.cancel(notification.notificationId)

        // showing the notification //
        notificationManager.notify(notification.tag, notification.notificationId, builder.build())
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Matches by id alone and ignores the tag, so another active notification with this id
            // but a different tag also counts as success.
            val activeNotification = notificationManager.activeNotifications?.find { it.id == notification.notificationId }
            (activeNotification != null)
        } else false
    }

    /**
     * The tag and id pair identifies the notification; posting with an existing pair replaces it.
     */
    internal fun show(applicationContext: Context, tag: String, notificationId: Int, notification: Notification) {
        getNotificationManager(applicationContext)?.notify(tag, notificationId, notification)
    }

    /**
     * Posts with no tag, so only id-only cancel calls reach it.
     */
    internal fun show(applicationContext: Context, notificationId: Int, notification: Notification) {
        getNotificationManager(applicationContext)?.notify(notificationId, notification)
    }
}
