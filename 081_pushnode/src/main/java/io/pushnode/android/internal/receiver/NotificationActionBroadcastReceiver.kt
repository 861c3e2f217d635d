package io.pushnode.android.internal.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the click and dismiss intents of shown notifications.
 */
internal class NotificationActionBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        handleReceivedNotificationAction(intent, context)
    }
}
