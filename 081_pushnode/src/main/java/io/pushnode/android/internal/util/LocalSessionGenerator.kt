/*
 * Builds Android-prefixed strings: a session value from RandomGenerator.text(64), and a
 * Hash.sha512 digest of a notification id joined to an action type.
 */
package io.pushnode.android.internal.util

import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType

internal object LocalSessionGenerator {
    private val TAG = LocalSessionGenerator::class.java.simpleName
    @Synchronized fun generate() = "pn_android_${RandomGenerator.text(64)}"

    @Synchronized fun localHash(notificationId: String, actionType: PNNotificationDeviceActionType) = "pna_android_${Hash.sha512("${notificationId}_${actionType.type}")}"

}
