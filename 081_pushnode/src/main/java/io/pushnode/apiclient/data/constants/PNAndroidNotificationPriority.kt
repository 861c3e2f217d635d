package io.pushnode.apiclient.data.constants

/**
 * value is the notification priority of Android (NotificationCompat.PRIORITY_*), importance the
 * matching channel importance (NotificationManager.IMPORTANCE_*).
 */
enum class PNAndroidNotificationPriority(val value: Int, val importance: Int) {
    MIN(-2, 1),
    LOW(-1, 2),
    NORMAL(0, 3),
    HIGH(1, 4),
    MAX(2, 5);

    companion object {
        fun getFrom(value: Int?) = entries.firstOrNull { it.value == value } ?: NORMAL
    }
}
