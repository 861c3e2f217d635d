/*
 * Builds broadcast intents aimed at NotificationActionBroadcastReceiver that carry the remote
 * message and an action string mapped from a device action type, then wraps them in broadcast
 * PendingIntents for notification click and dismiss handling. Both builders catch any exception
 * and return null, so callers must accept a missing intent.
 */
package io.pushnode.android.internal.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import io.pushnode.android.constants.PushNodeNotificationClickIntentRequestCode
import io.pushnode.android.data.model.PushNodeRemoteMessage
import io.pushnode.android.internal.data.constants.PNExtras
import io.pushnode.android.internal.data.constants.PushNodeNotificationClickIntentAction
import io.pushnode.android.internal.data.model.PushNodeNotification
import io.pushnode.android.internal.receiver.NotificationActionBroadcastReceiver
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

internal object PushNodeNotificationIntentUtil {

    internal fun getActionIntent(applicationContext: Context, action: PNNotificationDeviceActionType, pushNodeNotification: PushNodeNotification) = getActionIntent(applicationContext, action, pushNodeNotification.remoteMessage)
    internal fun getActionIntent(applicationContext: Context, action: PNNotificationDeviceActionType, remoteMessage: PushNodeRemoteMessage?): Intent? {
        return try {
            Intent(applicationContext, NotificationActionBroadcastReceiver::class.java).apply {
                // A type with no mapped action gives an empty action string, not a null action.
                this.action = PushNodeNotificationClickIntentAction.getActionFromType(action) ?: ""
                putExtra(PNExtras.REMOTE_NOTIFICATION, remoteMessage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Construction failures are printed and reported as null rather than thrown.
            null
        }
    }

    internal fun getActionPendingIntent(applicationContext: Context, action: PNNotificationDeviceActionType, pushNodeNotification: PushNodeNotification): PendingIntent? {
        return try {
            val intent = getActionIntent(applicationContext, action, pushNodeNotification)
            // The request code combines action type and notification id, so each notification's
            // click and dismiss intents stay separate PendingIntents; FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing match, FLAG_IMMUTABLE is only added from API 23,
            // and a null intent ends the function early with null.
            PendingIntent.getBroadcast(applicationContext, PushNodeNotificationClickIntentRequestCode.getFromType(action, pushNodeNotification.notificationId), intent ?: return null, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else PendingIntent.FLAG_UPDATE_CURRENT)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
