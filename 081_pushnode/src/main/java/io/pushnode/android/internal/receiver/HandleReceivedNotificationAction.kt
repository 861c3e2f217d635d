/*
 * Records a user's action on a delivered push notification. It maps the intent action to an action
 * type and reads the serialized message from the extras. It stops early for a missing message, a
 * test message or an undefined action; otherwise it stores one action row locally and then passes
 * the action to the internal SDK.
 */
package io.pushnode.android.internal.receiver

import android.content.Context
import android.content.Intent
import android.os.Build

import io.pushnode.android.data.model.PushNodeRemoteMessage
import io.pushnode.android.internal.PushNodeInternal
import io.pushnode.android.internal.data.constants.PNExtras
import io.pushnode.android.internal.data.constants.PushNodeNotificationClickIntentAction
import io.pushnode.android.internal.data.constants.PushNodeSettingKey
import io.pushnode.android.internal.data.dataBase.PushNodeDataBaseAdapter
import io.pushnode.android.internal.data.model.PushNodeNotificationAction
import io.pushnode.android.internal.util.LocalSessionGenerator
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

internal fun handleReceivedNotificationAction(intent: Intent, context: Context) {
    val actionType = PushNodeNotificationClickIntentAction.getActionType(intent.action)

    // API 33 added the typed overload; older versions use the untyped call with a safe cast, so an
    // extra of another type yields null.
    val remoteMessage =
        if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
            PNExtras.REMOTE_NOTIFICATION, PushNodeRemoteMessage::class.java
        ) else intent.getSerializableExtra(PNExtras.REMOTE_NOTIFICATION) as? PushNodeRemoteMessage

    if (remoteMessage == null) {
        return
    }

    if (remoteMessage.isTest) {
        return
    }

    if (actionType == PNNotificationDeviceActionType.UNDEFINED) {
        return
    }

    val dbAdapter = PushNodeDataBaseAdapter(context)

    // The device nano id falls back to an empty string when the setting is absent.
    val action = PushNodeNotificationAction(
        localHash = LocalSessionGenerator.localHash(remoteMessage.notificationId, actionType = actionType),
        notificationId = remoteMessage.notificationId,
        nanoId = dbAdapter.getSetting(PushNodeSettingKey.DEVICE_NANO_ID)?.value ?: "",
        type = actionType,
        createdAt = System.currentTimeMillis()
    )

    // The row is written before the internal callback runs.
    dbAdapter.insertNotificationActionList(listOf(action))

    PushNodeInternal.onNotificationAction(actionType, remoteMessage)
}
