package io.pushnode.android.internal.data.model

import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

/**
 * A click, dismiss or delivery stored until the server has it; localHash is its key.
 */
internal data class PushNodeNotificationAction(
    val localHash: String,
    val notificationId: String,
    val nanoId: String,
    val type: PNNotificationDeviceActionType,
    val createdAt: Long,
)
