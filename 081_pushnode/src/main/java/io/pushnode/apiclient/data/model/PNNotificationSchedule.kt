package io.pushnode.apiclient.data.model

import org.json.JSONObject

/**
 * When a notification is sent, as epoch milliseconds.
 */
data class PNNotificationSchedule(val notificationId: String, val sendAt: Long) {
    fun toJSONObject(): JSONObject = JSONObject()
        .put("notificationId", notificationId)
        .put("sendAt", sendAt)
}
