/*
 * Keeps the SDK's shared state and passes notification actions to a background synchronization.
 * initialize must run first: the three lateinit properties throw
 * UninitializedPropertyAccessException when read earlier, and onNotificationAction reads
 * applicationContext. Each action queues a SynchronizeNotificationActions run on a single-thread
 * executor, so runs execute in the order the actions arrived.
 */
package io.pushnode.android.internal

import android.content.Context
import io.pushnode.android.data.model.PushNodeRemoteMessage
import io.pushnode.android.internal.data.dataBase.PushNodeDataBaseAdapter
import io.pushnode.android.internal.service.PushNodeApiService
import io.pushnode.android.internal.util.logger.PushNodeLogger
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType
import java.util.concurrent.Executors

internal object PushNodeInternal {
    lateinit var applicationContext: Context
    lateinit var db: PushNodeDataBaseAdapter
    lateinit var apiService: PushNodeApiService

    // One synchronization at a time, off the main thread.
    private val synchronizationExecutor = Executors.newSingleThreadExecutor()

    fun initialize(context: Context, appId: String, appApiKey: String) {
        // Storing the application context keeps a passed Activity from being held for the
        // process's lifetime.
        applicationContext = context.applicationContext
        db = PushNodeDataBaseAdapter(applicationContext)
        apiService = PushNodeApiService(appId, appApiKey)
    }

    /**
     * Called once an action is stored: sends every stored action to the server.
     */
    fun onNotificationAction(actionType: PNNotificationDeviceActionType, remoteMessage: PushNodeRemoteMessage) {
        PushNodeLogger.log("Notification action -> ${actionType.type} / notificationId -> ${remoteMessage.notificationId}")
        val synchronize = SynchronizeNotificationActions(applicationContext)
        synchronizationExecutor.execute(object : Runnable {
            override fun run() = synchronize(this)
        })
    }
}
