/*
 * Sends the notification actions stored in the local database to the server, one call each, and
 * deletes each entry the server accepted. Each call reads the full stored list and sends every
 * entry through PushNodeInternal.apiService.notificationActionCreate. It removes the entry when
 * the result is a success or has code 409. Other failures leave the entry stored, so a later call
 * sends it again.
 */
package io.pushnode.android.internal

import android.content.Context

import io.pushnode.android.internal.data.model.PushNodeApiResult
import io.pushnode.android.internal.util.ExceptionUtil
import io.pushnode.android.internal.util.logger.PushNodeLogger

internal class SynchronizeNotificationActions(val applicationContext: Context) : (Runnable) -> Unit {
    override fun invoke(runnable: Runnable) {
        val storedNotificationActions = PushNodeInternal.db.getAllNotificationActionList()
        // An empty list ends the call before the start and finish messages are logged.
        if (storedNotificationActions.isEmpty()) {
            PushNodeLogger.log("Nothing to synchronize. Finishing")
            return
        }

        PushNodeLogger.log("Synchronization of stored notification actions started")

        storedNotificationActions.forEach { notificationAction ->
            var apiResult: PushNodeApiResult? = null
            // If this call throws, apiResult stays null and the entry is handled below as a
            // failure.
            try {
                apiResult = PushNodeInternal.apiService.notificationActionCreate(
                    context = applicationContext,
                    notificationId = notificationAction.notificationId,
                    deviceNanoId = notificationAction.nanoId,
                    type = notificationAction.type,
                    createdAt = notificationAction.createdAt
                )
            } catch (e: Exception) {
                PushNodeLogger.log("Synchronization failed for action: ${notificationAction}. Exception -> ${ExceptionUtil.getStackTrace(e)}")
            }

            val success = apiResult?.success ?: false
            // A null result logs code -9, which marks a call that threw here. The service reports
            // its own caught failures as -1, so the log shows which side failed.
            val code = apiResult?.code ?: -9
            PushNodeLogger.log("Synchronization with action -> ${notificationAction.type} / for localHash -> ${notificationAction.localHash} / success -> $success / code -> $code")

            if (success || code == 409) {
                //even when code == 409 we should remove the stored entry
                PushNodeInternal.db.removeNotificationAction(
                    notificationAction.notificationId,
                    notificationAction.type
                )

                // This lookup by localHash only feeds the log line. It shows whether removal by id
                // and type also deleted the row with this hash.
                val existsAfterRemove = PushNodeInternal.db.getNotificationAction(notificationAction.localHash)
                PushNodeLogger.log("Synchronization with action -> ${notificationAction.type} / for localHash -> ${notificationAction.localHash} / existsAfterRemove -> $existsAfterRemove")
            }

        }

        PushNodeLogger.log("Synchronization of stored notification actions FINISHED")
    }
}
