package io.pushnode.apiclient.data.constants

/**
 * value is Android's lock screen visibility (NotificationCompat.VISIBILITY_*).
 */
enum class PNAndroidLockScreenVisibility(val value: Int) {
    SECRET(-1),
    PRIVATE(0),
    PUBLIC(1);

    companion object {
        fun getFrom(value: Int?) = entries.firstOrNull { it.value == value } ?: PUBLIC
    }
}
