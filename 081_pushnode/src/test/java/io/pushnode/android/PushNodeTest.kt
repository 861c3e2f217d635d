package io.pushnode.android

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.util.Base64
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.pushnode.android.data.model.PushNodeRemoteMessage
import io.pushnode.android.internal.PushNodeInternal
import io.pushnode.android.internal.data.model.PushNodeNotification
import io.pushnode.android.internal.exception.PushNodeNotificationContentsException
import io.pushnode.android.internal.receiver.handleReceivedNotificationAction
import io.pushnode.android.internal.util.PushNodeNotificationIntentUtil
import io.pushnode.android.internal.util.PushNodeNotificationUtil
import io.pushnode.apiclient.PushNodeApiClient
import io.pushnode.apiclient.data.constants.PNAndroidLockScreenVisibility
import io.pushnode.apiclient.data.constants.PNAndroidNotificationPriority
import io.pushnode.apiclient.data.constants.PNNotificationDeviceActionType
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

@RunWith(RobolectricTestRunner::class)
class PushNodeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var server: HttpsServer? = null

    private fun push(vararg fields: Pair<String, String>): PushNodeRemoteMessage {
        val remoteMessage = RemoteMessage.Builder("sender@push")
            .setData(fields.associate { ("pn_" + it.first) to it.second })
            .build()
        return PushNodeRemoteMessage.Builder().fromGMSRemoteMessage(remoteMessage).build()
    }

    @Test
    fun dataMapIsParsedAndAbsentFieldsTakeDefaults() {
        val message = push(
            "notificationId" to "n-1", "title" to "Sale", "content" to "Half price",
            "androidChannelName" to "offers", "priority" to "1", "androidLockscreenVisibility" to "-1",
            "bypassDND" to "TRUE", "vibrationPattern" to "100,200,100",
            "data" to Base64.encodeToString("{\"k\":1}".toByteArray(), Base64.NO_WRAP),
        )
        assertEquals("n-1", message.notificationId)
        assertEquals("Sale", message.title)
        assertEquals("Half price", message.body)
        assertEquals("offers", message.androidNotificationChannel)
        assertEquals(PNAndroidNotificationPriority.HIGH, message.priority)
        assertEquals(PNAndroidLockScreenVisibility.SECRET, message.visibility)
        assertTrue(message.bypassDND)
        assertArrayEquals(arrayOf(100L, 200L, 100L), message.vibrationPattern)
        assertEquals("{\"k\":1}", message.silentData)

        val bare = push("notificationId" to "n-2", "priority" to "high")
        assertEquals("", bare.title)
        assertEquals("default channel", bare.androidNotificationChannel)
        assertEquals(PNAndroidNotificationPriority.NORMAL, bare.priority)
        assertArrayEquals(arrayOf(250L, 250L, 250L, 250L), bare.vibrationPattern)
        assertFalse(bare.isSilent)
    }

    @Test
    fun pushWithoutNotificationIdIsRefused() {
        assertThrows(PushNodeNotificationContentsException::class.java) { push("title" to "Sale") }
    }

    @Test
    fun notificationIsShownOnItsChannel() {
        val notification = PushNodeNotification(
            push("notificationId" to "n-3", "title" to "Sale", "androidChannelName" to "offers", "priority" to "1"),
            android.R.drawable.ic_dialog_info
        )
        assertTrue(PushNodeNotificationUtil.show(context, notification))

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val channel = manager.notificationChannels.single()
        assertEquals("offers", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        val shown = manager.getNotification("n-3", notification.notificationId)
        assertEquals(channel.id, shown.channelId)
        assertEquals("Sale", shadowOf(shown).contentTitle)
        assertNotNull(shown.contentIntent)
        assertNotNull(shown.deleteIntent)

        val silent = PushNodeNotification(push("notificationId" to "n-4", "silent" to "true"), android.R.drawable.ic_dialog_info)
        assertFalse(PushNodeNotificationUtil.show(context, silent))
    }

    @Test
    fun clickIsRecordedSyncedAndDeletedOn409() {
        val received = startServer(409)
        clickNotification("n-5")

        awaitTrue { PushNodeInternal.db.getAllNotificationActionList().isEmpty() }
        val body = received.single()
        assertEquals("n-5", body.getString("notificationId"))
        assertEquals("click", body.getString("type"))
    }

    @Test
    fun clickStaysStoredWhenTheServerFails() {
        val received = startServer(500)
        clickNotification("n-6")

        awaitTrue { received.isNotEmpty() }
        Thread.sleep(200)
        val stored = PushNodeInternal.db.getAllNotificationActionList().single()
        assertEquals("n-6", stored.notificationId)
    }

    @Test
    fun clickIsReportedWithTheTimeOfTheClick() {
        val received = startServer(500)
        PushNode.initialize(context, "app-1", "key-1")
        val message = push("notificationId" to "n-7")
        Thread.sleep(20)
        val clickedFrom = System.currentTimeMillis()
        handleReceivedNotificationAction(
            PushNodeNotificationIntentUtil.getActionIntent(context, PNNotificationDeviceActionType.CLICK, message)!!, context
        )

        awaitTrue { received.isNotEmpty() }
        assertTrue(received.first().getLong("createdAt") >= clickedFrom)
    }

    private fun clickNotification(notificationId: String) {
        PushNode.initialize(context, "app-1", "key-1")
        val notification = PushNodeNotification(push("notificationId" to notificationId), android.R.drawable.ic_dialog_info)
        assertTrue(PushNodeNotificationUtil.show(context, notification))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        manager.getNotification(notificationId, notification.notificationId).contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    /**
     * An HTTPS server on the loopback with a fresh self-signed certificate, which the client
     * trusts, answering every request with the given code; returns the bodies it received.
     */
    private fun startServer(code: Int): List<JSONObject> {
        val dir = Files.createTempDirectory("pushnode")
        val keyStoreFile = File(dir.toFile(), "server.p12")
        val password = "changeit".toCharArray()
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "server",
            "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "1",
            "-keystore", keyStoreFile.path, "-storetype", "PKCS12", "-storepass", String(password)
        ).redirectErrorStream(true).start()
        keytool.inputStream.readBytes()
        assertEquals(0, keytool.waitFor())
        val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, password) } }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }.trustManagers,
            null
        )
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)

        val bodies = CopyOnWriteArrayList<JSONObject>()
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(sslContext)
            createContext("/notification-actions") { exchange ->
                bodies.add(JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
                val reply = "{}".toByteArray()
                exchange.sendResponseHeaders(code, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        System.setProperty(PushNodeApiClient.SERVER_URL_PROPERTY, "https://127.0.0.1:${server!!.address.port}")
        return bodies
    }

    @After
    fun stopServer() {
        server?.stop(0)
        System.clearProperty(PushNodeApiClient.SERVER_URL_PROPERTY)
    }
}
