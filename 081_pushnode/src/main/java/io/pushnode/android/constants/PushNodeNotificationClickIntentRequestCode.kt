/*
 * Turns a notification action type and a notification id into one integer request code by adding
 * the action's base value (50 to 53) to the id.
 */
package io.pushnode.android.constants

import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

object PushNodeNotificationClickIntentRequestCode {
    internal val ACTION_UNDEFINED = 50
    internal val ACTION_CLICK = 51
    internal val ACTION_DISMISS = 52
    internal val ACTION_DELIVERY = 53

    internal fun getFromType(
        action: PNNotificationDeviceActionType?,
        pushNodeNotificationId: Int
    ): Int {
        // An Int's hashCode is its own value, so CLICK with id 7 gives 51 + 7 = 58. A null or
        // unmatched action uses 50.
        return when (action) {
            PNNotificationDeviceActionType.CLICK -> ACTION_CLICK
            PNNotificationDeviceActionType.DISMISS -> ACTION_DISMISS
            PNNotificationDeviceActionType.DELIVERY -> ACTION_DELIVERY
            else -> ACTION_UNDEFINED
        }.hashCode() + pushNodeNotificationId.hashCode()
    }
}
