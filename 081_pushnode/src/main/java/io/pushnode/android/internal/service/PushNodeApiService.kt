/*
 * Wraps PushNodeApiClient calls and converts their outcomes into PushNodeApiResult. Both instance
 * methods check connectivity inside their try block. Being offline therefore throws
 * PushNodeNoInternetConnectionException into their own catch, and the caller gets a failed result
 * instead of an exception. The error codes tell the methods apart: -1 comes from
 * notificationActionCreate and -2 from deviceCreateOrUpdate. downloadFile sits in the companion
 * object, needs no instance, and reports only true or false.
 */
package io.pushnode.android.internal.service

import android.content.Context

import io.pushnode.android.PushNode
import io.pushnode.android.exception.PushNodeNoInternetConnectionException
import io.pushnode.android.internal.data.model.PushNodeApiResult
import io.pushnode.android.internal.util.Networking
import io.pushnode.android.internal.util.logger.PushNodeLogger
import io.pushnode.apiclient.PushNodeApiClient
import io.pushnode.apiclient.data.constants.PNDeviceOS
import io.pushnode.apiclient.data.constants.PNDeviceType
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

import java.io.File
import java.util.Locale
import java.util.TimeZone

internal class PushNodeApiService(private val appId: String, private val appApiKey: String) {
    private val apiClient = PushNodeApiClient("", appId, appApiKey)

    /**
     * Callers must run this inside a try block that catches Exception, as both methods below do.
     */
    private fun throwNoInternetConnectionExceptionIfNeeded(context: Context) {
        if (!Networking.isOnline(context)) {
            throw PushNodeNoInternetConnectionException()
        }
    }

    companion object {
        const val TAG = "PushNodeApiService"

        /**
         * Returns true only when the client reports success, the destination file exists and the
         * file is longer than zero bytes. Being offline, or any other exception, gives false.
         */
        internal fun downloadFile(context: Context, url: String, destinationFile: File): Boolean {
            try {
                if (!Networking.isOnline(context)) {
                    throw PushNodeNoInternetConnectionException()
                }

                val apiRequestResult = PushNodeApiClient.downloadFile(url, destinationFile = destinationFile)
                PushNodeLogger.log(TAG, "downloadFile / result -> $apiRequestResult", PushNode.LogLevel.DEBUG)

                return when {
                    // For example, a successful download that leaves a zero-byte file falls
                    // through to the last branch and returns false.
                    apiRequestResult.success.not() -> false
                    destinationFile.exists().not() -> false
                    else -> destinationFile.length() > 0
                }
            } catch (e: Exception) {
                PushNodeLogger.log(TAG, "downloadFile / Exception -> ${e.message}", PushNode.LogLevel.ERROR)
                return false
            }
        }
    }

    internal fun notificationActionCreate(
        context: Context,
        notificationId: String,
        deviceNanoId: String,
        type: PNNotificationDeviceActionType,
        createdAt: Long
    ): PushNodeApiResult {
        return try {
            throwNoInternetConnectionExceptionIfNeeded(context)

            val result = apiClient.notificationActionCreate(
                appApiKey,
                appId,
                notificationId,
                deviceNanoId,
                type,
                createdAt,
            )
            PushNodeLogger.log(TAG, "notificationActionCreate / result -> $result", PushNode.LogLevel.DEBUG)

            // The data field is always null for this call, because the client result's data is not
            // carried over.
            PushNodeApiResult(result.success, result.code, result.message, null)
        } catch (e: Exception) {
            PushNodeLogger.log(TAG, "notificationActionCreate / Exception -> ${e.message}", PushNode.LogLevel.ERROR)
            // Code -1 is neither a success nor 409, so SynchronizeNotificationActions keeps the
            // stored action after such a failure.
            PushNodeApiResult(false, -1, e.message, null)
        }
    }

    /**
     * Sends the device's fields to the client unchanged. Only pushToken, registered, type and os
     * are non-null.
     */
    internal fun deviceCreateOrUpdate(
        context: Context,
        nanoId: String?,
        type: PNDeviceType,
        model: String?,
        manufacturer: String?,
        os: PNDeviceOS,
        systemVersion: String?,
        systemAPI: String?,
        appVersion: String?,
        appVersionCode: Int?,
        sessionCount: Int?,
        firstSessionMillis: Long?,
        lastSessionMillis: Long?,
        registered: Boolean,
        unregisteredAt: Long?,
        pushToken: String,
        customUserId: String?,
        email: String?,
        locale: Locale?,
        timezone: TimeZone?,
    ): PushNodeApiResult {
        return try {
            throwNoInternetConnectionExceptionIfNeeded(context)

            val result = apiClient.deviceCreateOrUpdate(
                appApiKey,
                appId,
                nanoId,
                type,
                model,
                manufacturer,
                os,
                systemVersion,
                systemAPI,
                appVersion,
                appVersionCode,
                sessionCount,
                firstSessionMillis,
                lastSessionMillis,
                registered,
                unregisteredAt,
                pushToken,
                customUserId,
                email,
                locale,
                timezone
            )
            PushNodeLogger.log(TAG, "deviceCreateOrUpdate / result -> $result", PushNode.LogLevel.DEBUG)

            // Unlike notificationActionCreate, this passes the client's data payload through to
            // the caller.
            PushNodeApiResult(result.success, result.code, result.message, result.data)
        } catch (e: Exception) {
            PushNodeLogger.log(TAG, "deviceCreateOrUpdate / Exception -> ${e.message}", PushNode.LogLevel.ERROR)
            // Code -2 marks a thrown exception, including the no-connection case, and the message
            // is the exception's message, which may be null.
            PushNodeApiResult(false, -2, e.message, null)
        }
    }
}
