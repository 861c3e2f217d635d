package io.pushnode.apiclient.data.constants

/**
 * What a device did with a notification; type is the name sent to the server.
 */
enum class PNNotificationDeviceActionType(val type: String) {
    CLICK("click"),
    DISMISS("dismiss"),
    DELIVERY("delivery"),
    UNDEFINED("undefined"),
}
