/*
 * Holds the intent extra key string for a remote notification.
 */
package io.pushnode.android.internal.data.constants

internal object PNExtras {
    const val REMOTE_NOTIFICATION = "io.pushnode.android.extra.REMOTE_NOTIFICATION"
}
