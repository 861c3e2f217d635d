/*
 * An exception whose fixed message reports a push lacking notificationId.
 */
package io.pushnode.android.internal.exception

internal class PushNodeNotificationContentsException : Exception("The push has no notificationId")
