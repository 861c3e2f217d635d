package io.pushnode.android.internal.data.model

import android.app.NotificationChannel
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import io.pushnode.android.data.model.PushNodeRemoteMessage

/**
 * A parsed push as the notification it shows: smallIconResId is the app's icon, picture the
 * downloaded big picture and soundUri the sound, each where the app has one.
 */
internal class PushNodeNotification(
    val remoteMessage: PushNodeRemoteMessage,
    val smallIconResId: Int?,
    val picture: Bitmap? = null,
    val soundUri: Uri? = null,
) {
    val tag: String = remoteMessage.notificationId
    val notificationId: Int = remoteMessage.notificationId.hashCode()
    val title: String = remoteMessage.title
    val content: String = remoteMessage.body
    val ticker: String? = remoteMessage.ticker
    val threadId: String? = remoteMessage.threadId
    val notificationChannelName: String = remoteMessage.androidNotificationChannel
    val priorityImportance: Int = remoteMessage.priority.value
    val visibility: Int = remoteMessage.visibility.value
    val vibrationPattern: LongArray = remoteMessage.vibrationPattern.toLongArray()
    val whenMillis: Long = remoteMessage.receivedAt
    val autoCancel = true
    val ongoing = false

    // An unreadable colour gives no light rather than no notification.
    val lightColor: Int? = remoteMessage.lightColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    /**
     * A silent push only carries data, and Android shows nothing without a small icon.
     */
    fun canDisplay() = !remoteMessage.isSilent && smallIconResId != null

    /**
     * One channel per channel name; from O on it holds what the notification itself holds below O.
     * Only O and later have channels.
     */
    val notificationChannel: NotificationChannel
        get() = NotificationChannel(
            CHANNEL_ID_PREFIX + notificationChannelName,
            notificationChannelName,
            remoteMessage.priority.importance
        ).apply {
            lockscreenVisibility = visibility
            setBypassDnd(remoteMessage.bypassDND)
            enableVibration(true)
            vibrationPattern = this@PushNodeNotification.vibrationPattern
            this@PushNodeNotification.lightColor?.let {
                enableLights(true)
                this.lightColor = it
            }
            soundUri?.let { setSound(it, null) }
        }

    private companion object {
        const val CHANNEL_ID_PREFIX = "pushnode_"
    }
}
