package io.pushnode.android

import android.content.Context
import android.util.Log
import io.pushnode.android.internal.PushNodeInternal

/**
 * The SDK's entry point: the app calls initialize once, from Application.onCreate.
 */
object PushNode {
    enum class LogLevel(internal val priority: Int) {
        DEBUG(Log.DEBUG),
        ERROR(Log.ERROR),
    }

    fun initialize(context: Context, appId: String, appApiKey: String) {
        PushNodeInternal.initialize(context, appId, appApiKey)
    }
}
