/*
 * Writes to Logcat at the level's priority; the one-argument form uses tag PushNode at DEBUG.
 */
package io.pushnode.android.internal.util.logger

import android.util.Log
import io.pushnode.android.PushNode

internal object PushNodeLogger {
    private const val TAG = "PushNode"

    fun log(message: String) = log(TAG, message, PushNode.LogLevel.DEBUG)

    fun log(tag: String, message: String, level: PushNode.LogLevel) {
        Log.println(level.priority, tag, message)
    }
}
