/*
 * Holds one received push notification as a Serializable value whose properties are all read-only;
 * the nested Builder is the only way to create one. The builder is filled in one of two ways. It
 * can take fixed test values, or it can read a string map from a Google or Huawei remote message.
 * For the map, each key name goes through a resolver, and absent optional fields get defaults.
 * build() then passes the builder's current fields into a new message. Both classes compare, hash
 * and print the vibration pattern array by its elements rather than by array identity.
 */
package io.pushnode.android.data.model

import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.push.RemoteMessage as HMSRemoteMessage
import io.pushnode.android.internal.exception.PushNodeNotificationContentsException
import io.pushnode.android.internal.util.Base64Util
import io.pushnode.android.internal.util.PNNotificationFieldNameResolver
import io.pushnode.apiclient.data.constants.PNAndroidLockScreenVisibility
import io.pushnode.apiclient.data.constants.PNAndroidNotificationPriority
import java.io.Serializable

/**
 * The constructor is private, so instances come only from Builder.build(). receivedAt holds
 * System.currentTimeMillis() from the moment the builder was filled.
 */
class PushNodeRemoteMessage private constructor(
    val isTest: Boolean,
    val notificationId: String,
    val title: String,
    val body: String,
    val ticker: String?,
    val androidNotificationChannel: String,
    val threadId: String?,
    val largeImageUrl: String?,
    val bigPictureUrl: String?,
    val lightColor: String?,
    val bypassDND: Boolean,
    val isSilent: Boolean,
    val silentData: String?,
    val priority: PNAndroidNotificationPriority,
    val visibility: PNAndroidLockScreenVisibility,
    val vibrationPattern: Array<Long>,
    val receivedAt: Long,
) : Serializable {
    /**
     * Every field starts at a default, so build() works even with no from* call first. That gives
     * an empty notificationId and a receivedAt of 0.
     */
    class Builder {
        private var isTest = false
        private var notificationId = ""
        private var title = ""
        private var content = ""
        private var ticker: String? = null
        /**
         * This default is used only if nothing overwrites it. Reading a data map falls back to
         * "default channel" instead.
         */
        private var channelName = "miscellaneous"
        private var threadId: String? = null
        private var largeImageUrl: String? = null
        private var bigPictureUrl: String? = null
        private var ledLightColor: String? = null
        private var bypassDND: Boolean = false
        private var isSilent: Boolean = false
        private var providedData: String? = null
        private var priority: PNAndroidNotificationPriority = PNAndroidNotificationPriority.NORMAL
        private var lockscreenVisibility: PNAndroidLockScreenVisibility =
            PNAndroidLockScreenVisibility.PUBLIC
        /**
         * The default pattern is four 250 values. The test fill and a map without a vibration
         * entry both reuse the same four values.
         */
        private var vibrationPattern: Array<Long> = arrayOf(250, 250, 250, 250)
        private var receivedAt = 0L

        /**
         * Fills the builder with fixed values for a test notification.
         */
        internal fun fromTestCredentials(testBigPictureUrl: String?): Builder {
            isTest = true
            notificationId = "testId"
            title = "test notification"
            content = "test content"
            ticker = "ticker"
            threadId = "testThreadId"
            bigPictureUrl = testBigPictureUrl
            // channelName is not set here, so it keeps whatever value the builder already had.
            largeImageUrl = null
            ledLightColor = null
            bypassDND = true
            isSilent = false
            providedData = null
            priority = PNAndroidNotificationPriority.HIGH
            lockscreenVisibility = PNAndroidLockScreenVisibility.PUBLIC
            vibrationPattern = arrayOf(250, 250, 250, 250)
            receivedAt = System.currentTimeMillis()
            return this
        }

        /**
         * Overwrites every builder field from the map. Key names pass through
         * PNNotificationFieldNameResolver.get rather than being used literally.
         */
        private fun getDataFromDataMap(data: Map<String, String>) {
            isTest = false
            // notificationId is the one required entry. If it is missing,
            // PushNodeNotificationContentsException is thrown; by then isTest is already false,
            // and every other field is left as it was.
            notificationId = data[PNNotificationFieldNameResolver.get("notificationId")]
                ?: throw PushNodeNotificationContentsException()
            title = data[PNNotificationFieldNameResolver.get("title")] ?: ""
            content = data[PNNotificationFieldNameResolver.get("content")] ?: ""
            ticker = data[PNNotificationFieldNameResolver.get("ticker")]
            channelName =
                data[PNNotificationFieldNameResolver.get("androidChannelName")]
                    ?: "default channel"
            threadId = data[PNNotificationFieldNameResolver.get("threadId")]
            largeImageUrl = data[PNNotificationFieldNameResolver.get("largeImageUrl")]
            bigPictureUrl = data[PNNotificationFieldNameResolver.get("bigPictureUrl")]
            ledLightColor = data[PNNotificationFieldNameResolver.get("ledLightColor")]
            // parseBoolean returns true only for "true" in any letter case. A missing entry (null)
            // or any other text gives false.
            bypassDND =
                java.lang.Boolean.parseBoolean(data[PNNotificationFieldNameResolver.get("bypassDND")])
            isSilent =
                java.lang.Boolean.parseBoolean(data[PNNotificationFieldNameResolver.get("silent")])
            // The data payload is passed through Base64Util.decode before it is stored as
            // silentData.
            providedData = Base64Util.decode(data[PNNotificationFieldNameResolver.get("data")])
            // A missing or non-numeric priority reaches getFrom as null, because toIntOrNull
            // returns null for text such as "high".
            priority =
                PNAndroidNotificationPriority.getFrom(data[PNNotificationFieldNameResolver.get("priority")]?.toIntOrNull())
            lockscreenVisibility =
                PNAndroidLockScreenVisibility.getFrom(data[PNNotificationFieldNameResolver.get("androidLockscreenVisibility")]?.toIntOrNull())
            val vibrationPatternString =
                data[PNNotificationFieldNameResolver.get("vibrationPattern")]
            // The pattern is split on commas and each piece is parsed with toLong. For example,
            // "100,200,300" becomes [100, 200, 300]. Parsing does not trim, so "100, 200" or an
            // empty string throws NumberFormatException. Only a missing entry falls back to the
            // default pattern.
            vibrationPattern = vibrationPatternString?.split(",")?.map {
                it.toLong()
            }?.toTypedArray() ?: arrayOf(250, 250, 250, 250)
            // The timestamp is taken when the map is read, not from any value inside the message.
            receivedAt = System.currentTimeMillis()
        }

        // Reads the data of a Google Mobile Services RemoteMessage.
        internal fun fromGMSRemoteMessage(remoteMessage: RemoteMessage): Builder {
            // The message's data map is parsed directly. Any exception from the parse propagates
            // to the caller of this method.
            val data = remoteMessage.data
            getDataFromDataMap(data)
            return this
        }

        // Reads the data of a Huawei Mobile Services RemoteMessage.
        internal fun fromHMSRemoteMessage(remoteMessage: HMSRemoteMessage): Builder {
            // dataOfMap exposes the Huawei message payload as a map, so it goes through the same
            // parse path as the Google message.
            val data = remoteMessage.dataOfMap
            getDataFromDataMap(data)
            return this
        }


        /**
         * build() passes the builder's current values, and passes vibrationPattern as the same
         * array instance without copying it. The builder is not reset afterwards, so calling
         * build() again returns an equal message.
         */
        internal fun build() = PushNodeRemoteMessage(
            isTest = isTest,
            notificationId = notificationId,
            title = title,
            body = content,
            ticker = ticker,
            androidNotificationChannel = channelName,
            threadId = threadId,
            largeImageUrl = largeImageUrl,
            bigPictureUrl = bigPictureUrl,
            lightColor = ledLightColor,
            bypassDND = bypassDND,
            isSilent = isSilent,
            silentData = providedData,
            priority = priority,
            visibility = lockscreenVisibility,
            vibrationPattern = vibrationPattern,
            receivedAt = receivedAt,
        )

        /**
         * Equality is value-based over the builder's fields. threadId is not compared, so two
         * builders that differ only in threadId are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Builder

            if (isTest != other.isTest) return false
            if (notificationId != other.notificationId) return false
            if (title != other.title) return false
            if (content != other.content) return false
            if (ticker != other.ticker) return false
            if (channelName != other.channelName) return false
            if (largeImageUrl != other.largeImageUrl) return false
            if (bigPictureUrl != other.bigPictureUrl) return false
            if (ledLightColor != other.ledLightColor) return false
            if (bypassDND != other.bypassDND) return false
            if (isSilent != other.isSilent) return false
            if (providedData != other.providedData) return false
            if (priority != other.priority) return false
            if (lockscreenVisibility != other.lockscreenVisibility) return false
            // Arrays compared with != use identity, so contentEquals is needed to compare the
            // pattern element by element.
            if (!vibrationPattern.contentEquals(other.vibrationPattern)) return false
            if (receivedAt != other.receivedAt) return false

            return true
        }

        /**
         * Hashes the same fields that equals compares, using the usual multiply-by-31 chain with
         * null fields contributing 0. This keeps builders that are equal under equals at the same
         * hash code.
         */
        override fun hashCode(): Int {
            var result = notificationId.hashCode()
            result = 31 * result + isTest.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + (ticker?.hashCode() ?: 0)
            result = 31 * result + channelName.hashCode()
            result = 31 * result + (largeImageUrl?.hashCode() ?: 0)
            result = 31 * result + (bigPictureUrl?.hashCode() ?: 0)
            result = 31 * result + (ledLightColor?.hashCode() ?: 0)
            result = 31 * result + bypassDND.hashCode()
            result = 31 * result + isSilent.hashCode()
            result = 31 * result + (providedData?.hashCode() ?: 0)
            result = 31 * result + priority.hashCode()
            result = 31 * result + lockscreenVisibility.hashCode()
            result = 31 * result + vibrationPattern.contentHashCode()
            result = 31 * result + receivedAt.hashCode()
            return result
        }

        /**
         * Note the labels in the output: content is printed as body, and channelName is printed as
         * groupId.
         */
        override fun toString(): String {
            return "Builder(isTest='$isTest', notificationId='$notificationId', title='$title', body='$content', ticker=$ticker, groupId='$channelName', largeImageUrl=$largeImageUrl, bigPictureUrl=$bigPictureUrl, lightColor=$ledLightColor, bypassDND=$bypassDND, isSilent=$isSilent, silentData=$providedData, priority=$priority, visibility=$lockscreenVisibility, vibrationPattern=${vibrationPattern.contentToString()}, receivedAt=$receivedAt)"
        }
    }

    /**
     * Compares messages field by field in the same way as Builder.equals. threadId takes no part
     * here either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PushNodeRemoteMessage

        if (isTest != other.isTest) return false
        if (notificationId != other.notificationId) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (ticker != other.ticker) return false
        if (androidNotificationChannel != other.androidNotificationChannel) return false
        if (largeImageUrl != other.largeImageUrl) return false
        if (bigPictureUrl != other.bigPictureUrl) return false
        if (lightColor != other.lightColor) return false
        if (bypassDND != other.bypassDND) return false
        if (isSilent != other.isSilent) return false
        if (silentData != other.silentData) return false
        if (priority != other.priority) return false
        if (visibility != other.visibility) return false
        // vibrationPattern is compared by its elements, so two messages built from separate but
        // identical arrays are equal.
        if (!vibrationPattern.contentEquals(other.vibrationPattern)) return false
        if (receivedAt != other.receivedAt) return false

        return true
    }

    /**
     * Uses the same field order and 31 multiplier as Builder.hashCode, so it stays consistent with
     * this class's equals.
     */
    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        result = 31 * result + isTest.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (ticker?.hashCode() ?: 0)
        result = 31 * result + androidNotificationChannel.hashCode()
        result = 31 * result + (largeImageUrl?.hashCode() ?: 0)
        result = 31 * result + (bigPictureUrl?.hashCode() ?: 0)
        result = 31 * result + (lightColor?.hashCode() ?: 0)
        result = 31 * result + bypassDND.hashCode()
        result = 31 * result + isSilent.hashCode()
        result = 31 * result + (silentData?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        result = 31 * result + visibility.hashCode()
        result = 31 * result + vibrationPattern.contentHashCode()
        result = 31 * result + receivedAt.hashCode()
        return result
    }

    /**
     * androidNotificationChannel is printed under the label groupId, and the vibration array is
     * printed by its contents.
     */
    override fun toString(): String {
        return "PushNodeRemoteMessage(isTest='$isTest', notificationId='$notificationId', title='$title', body='$body', ticker=$ticker, groupId='$androidNotificationChannel', largeImageUrl=$largeImageUrl, bigPictureUrl=$bigPictureUrl, lightColor=$lightColor, bypassDND=$bypassDND, isSilent=$isSilent, silentData=$silentData, priority=$priority, visibility=$visibility, vibrationPattern=${vibrationPattern.contentToString()}, receivedAt=$receivedAt)"
    }

}
