/*
 * Builds each request URL from the configured or system-property server, attaches JSON and app
 * credential headers, and posts notification actions and device records through one PNLightHttp
 * instance. Both posting methods default the app id and key to the constructor's values but accept
 * others per call. downloadFile sits in the companion and needs neither a server URL nor
 * credentials.
 */
package io.pushnode.apiclient

import io.pushnode.apiclient.data.constants.PNDeviceOS
import io.pushnode.apiclient.data.constants.PNDeviceType
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType
import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.internal.lightHttp.PNLightHttp
import java.io.File
import java.util.Locale
import java.util.TimeZone

/**
 * Calls the PushNode server over HTTPS with JSON bodies. An empty serverUrl means the server
 * named by the system property pushnode.server.url.
 */
class PushNodeApiClient(
    private val serverUrl: String,
    private val appId: String,
    private val appApiKey: String,
) {
    private val http = PNLightHttp()

    /**
     * Resolved on every call, so a property set after construction still applies; with both empty,
     * require throws IllegalArgumentException at call time. trimEnd drops every trailing slash, so
     * the bases "x//" and "x" both give "x/devices".
     */
    private fun url(path: String): String {
        val base = serverUrl.ifEmpty { System.getProperty(SERVER_URL_PROPERTY).orEmpty() }
        require(base.isNotEmpty()) { "No server: set $SERVER_URL_PROPERTY" }
        return base.trimEnd('/') + path
    }

    /**
     * Takes the key before the id; both callers pass them in that order.
     */
    private fun headers(appApiKey: String, appId: String) = mapOf(
        "Content-Type" to "application/json",
        "Accept" to "application/json",
        "X-PushNode-App-Id" to appId,
        "X-PushNode-Api-Key" to appApiKey,
    )

    /**
     * Records on the server that a device clicked, dismissed or received a notification.
     */
    fun notificationActionCreate(
        appApiKey: String = this.appApiKey,
        appId: String = this.appId,
        notificationId: String,
        deviceNanoId: String,
        type: PNNotificationDeviceActionType,
        createdAt: Long,
    ): ApiRequestResult = http.post(
        url("/notification-actions"),
        headers = headers(appApiKey, appId),
        parameters = mapOf(
            "notificationId" to notificationId,
            "deviceNanoId" to deviceNanoId,
            "type" to type.type,
            "createdAt" to createdAt,
        )
    )

    /**
     * Registers a device and its push token, or updates it when nanoId names one already known.
     * Absent values are left out of the body.
     */
    fun deviceCreateOrUpdate(
        appApiKey: String = this.appApiKey,
        appId: String = this.appId,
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
    ): ApiRequestResult {
        // Optional fields go in as null for now. Enums go in as their value, the locale as a
        // language tag (Locale.US gives "en-US") and the time zone as its id.
        val parameters = mapOf(
            "nanoId" to nanoId,
            "type" to type.value,
            "model" to model,
            "manufacturer" to manufacturer,
            "os" to os.value,
            "systemVersion" to systemVersion,
            "systemAPI" to systemAPI,
            "appVersion" to appVersion,
            "appVersionCode" to appVersionCode,
            "sessionCount" to sessionCount,
            "firstSessionMillis" to firstSessionMillis,
            "lastSessionMillis" to lastSessionMillis,
            "registered" to registered,
            "unregisteredAt" to unregisteredAt,
            "pushToken" to pushToken,
            "customUserId" to customUserId,
            "email" to email,
            "locale" to locale?.toLanguageTag(),
            "timezone" to timezone?.id,
        )
        // The cast to non-null values holds because filterValues has just removed every null
        // entry.
        @Suppress("UNCHECKED_CAST")
        return http.post(
            url("/devices"),
            headers = headers(appApiKey, appId),
            parameters = parameters.filterValues { it != null } as Map<String, Any>
        )
    }

    companion object {
        /**
         * Read only when serverUrl is empty.
         */
        const val SERVER_URL_PROPERTY = "pushnode.server.url"

        /**
         * Creates a fresh PNLightHttp per call, outside any client instance.
         */
        fun downloadFile(url: String, destinationFile: File): ApiRequestResult =
            PNLightHttp().downloadFile(url, destinationFile = destinationFile)
    }
}
