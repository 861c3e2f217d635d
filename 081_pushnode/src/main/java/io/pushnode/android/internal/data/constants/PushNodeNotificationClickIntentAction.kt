/*
 * Converts between action types and intent action strings in both directions. CLICK, DISMISS and
 * DELIVERY survive a round trip. UNDEFINED maps to null, and any null or unknown string maps back
 * to UNDEFINED.
 */
package io.pushnode.android.internal.data.constants

import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

/**
 * The intent actions of the click, dismiss and delivery intents; the manifest's receiver filters
 * on the same strings.
 */
internal object PushNodeNotificationClickIntentAction {
    const val CLICK = "io.pushnode.android.action.NOTIFICATION_CLICK"
    const val DISMISS = "io.pushnode.android.action.NOTIFICATION_DISMISS"
    const val DELIVERY = "io.pushnode.android.action.NOTIFICATION_DELIVERY"

    /**
     * Written without else, so a new enum entry fails compilation until it gets a case here.
     */
    fun getActionFromType(type: PNNotificationDeviceActionType): String? = when (type) {
        PNNotificationDeviceActionType.CLICK -> CLICK
        PNNotificationDeviceActionType.DISMISS -> DISMISS
        PNNotificationDeviceActionType.DELIVERY -> DELIVERY
        PNNotificationDeviceActionType.UNDEFINED -> null
    }

    fun getActionType(action: String?): PNNotificationDeviceActionType = when (action) {
        CLICK -> PNNotificationDeviceActionType.CLICK
        DISMISS -> PNNotificationDeviceActionType.DISMISS
        DELIVERY -> PNNotificationDeviceActionType.DELIVERY
        else -> PNNotificationDeviceActionType.UNDEFINED
    }
}
