/*
 * Wraps HttpsURLConnection in a small blocking client that returns an ApiRequestResult for each
 * call and turns any Exception into a failed result with response code -1. The get, post, put and
 * delete overloads take maps or pair lists, reduce them to maps and pass everything to connect.
 * connect builds the URI, sets headers, writes a form-encoded or JSON body for POST and PUT, then
 * reads the response body and parses it as a JSON object. downloadFile streams a GET response into
 * a file, and getServerCertificates connects only to turn the server's certificates into a pin
 * set. Each call opens and disconnects its own connection, so an instance holds only its flags and
 * a lazily created logger.
 */
package io.pushnode.apiclient.internal.lightHttp

import io.pushnode.apiclient.data.model.ApiRequestResult
import io.pushnode.apiclient.data.model.PNNConstraint
import io.pushnode.apiclient.data.model.PNNotificationSchedule
import io.pushnode.apiclient.internal.data.model.PNSSLCertificatePin
import io.pushnode.apiclient.internal.extension.closeQuietly
import io.pushnode.apiclient.internal.util.PNSSLCertificatePinner
import io.pushnode.apiclient.internal.util.URIUtil
import org.apache.commons.io.FileUtils
import org.apache.commons.lang3.RandomStringUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.GZIPInputStream
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * printConsoleLogs switches printLog on and enables the extra failure logging in connect; both
 * flags are fixed at construction and shared by every call on the instance.
 */
internal class PNLightHttp(
    val printConsoleLogs: Boolean = false,
    val shouldTrustAllCertificates: Boolean = false
) {

    /**
     * Both defaults are 60 000 ms. The public overloads pass them through unchanged, and the
     * private downloadFile uses them only when a null timeout reaches it.
     */
    private val defaultConnectTimeout: Long = TimeUnit.SECONDS.toMillis(60)
    private val defaultReadTimeout: Long = TimeUnit.SECONDS.toMillis(60)

    /**
     * connect passes the constant's name straight to requestMethod, so each name must match the
     * HTTP verb's spelling exactly.
     */
    enum class Method {
        GET, POST, PUT, DELETE
    }

    /**
     * Reorders the arguments for the private overload and always supplies the timeouts, so that
     * overload's own 10 second defaults are never used from here. A null connectTimeout falls back
     * to the 60 second default there.
     */
    fun downloadFile(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long? = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        destinationFile: File
    ): ApiRequestResult {
        return downloadFile(
            followRedirects,
            connectTimeout,
            readTimeoutMillis,
            url,
            destinationFile
        )
    }

    /**
     * For DELETE, connect appends the parameters to the query string and also sends each one as a
     * request header, so the same values travel twice.
     */
    fun delete(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: Map<String, String> = emptyMap(),
        parameters: Map<String, Any> = emptyMap()
    ): ApiRequestResult {
        return connect(
            method = Method.DELETE,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers,
            body = parameters
        )
    }

    /**
     * associate keeps the last value for a repeated key and stringifies values, so [("a", 1),
     * ("a", 2)] becomes {"a"="2"} for both headers and parameters.
     */
    fun delete(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: List<Pair<String, Any>> = emptyList(),
        parameters: List<Pair<String, Any>> = emptyList()
    ): ApiRequestResult {
        return connect(
            method = Method.DELETE,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers.associate { it.first to it.second.toString() },
            body = parameters.associate { it.first to it.second.toString() }
        )
    }

    /**
     * Every parameter value is turned into a String before connect runs, so in JSON mode a value
     * of 5 arrives in the body as "5".
     */
    fun put(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: List<Pair<String, Any>> = emptyList(),
        parameters: List<Pair<String, Any>> = emptyList()
    ): ApiRequestResult {
        return connect(
            method = Method.PUT,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers.associate { it.first to it.second.toString() },
            body = parameters.associate { it.first to it.second.toString() }
        )
    }

    /**
     * Values are passed through with their original types, so connect's JSON branch can still see
     * arrays and objects.
     */
    fun put(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: Map<String, String> = emptyMap(),
        parameters: Map<String, Any> = emptyMap()
    ): ApiRequestResult {
        return connect(
            method = Method.PUT,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers,
            body = parameters
        )
    }

    /**
     * Unlike the pair-list put and delete overloads, this one keeps parameter values as their
     * original objects; only the headers are stringified.
     */
    fun post(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: List<Pair<String, Any>> = emptyList(),
        parameters: List<Pair<String, Any>> = emptyList()
    ): ApiRequestResult {
        return connect(
            method = Method.POST,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers.associate { it.first to it.second.toString() },
            body = parameters.associate { it.first to it.second }
        )
    }

    fun post(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: Map<String, String> = emptyMap(),
        parameters: Map<String, Any> = emptyMap()
    ): ApiRequestResult {
        return connect(
            method = Method.POST,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers,
            body = parameters
        )
    }

    /**
     * Parameters become query parameters and are also added as request headers by connect.
     */
    fun get(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: List<Pair<String, Any>> = emptyList(),
        parameters: List<Pair<String, Any>> = emptyList()
    ): ApiRequestResult {
        return connect(
            method = Method.GET,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers.associate { it.first to it.second.toString() },
            body = parameters.associate { it.first to it.second }
        )
    }

    fun get(
        url: String,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        headers: Map<String, String> = emptyMap(),
        parameters: Map<String, Any> = emptyMap()
    ): ApiRequestResult {
        return connect(
            method = Method.GET,
            followRedirects = followRedirects,
            connectTimeout = connectTimeout,
            readTimeoutMillis = readTimeoutMillis,
            url = url,
            headers = headers,
            body = parameters
        )
    }

    /**
     * Created on first use with level INFO. printLog writes with println and does not use this
     * logger.
     */
    internal val logger by lazy {
        Logger.getLogger(javaClass.name).apply {
            level = Level.INFO
        }
    }

    /**
     * Drives a single request from start to finish. It chooses the URI, detects the content type
     * from the headers, configures the connection, writes the body for POST or PUT, then reads the
     * status and body. The finally block closes the writer and disconnects on every path,
     * including failures.
     */
    @Suppress("SameParameterValue")
    private fun connect(
        method: Method,
        followRedirects: Boolean = false,
        connectTimeout: Long = defaultConnectTimeout,
        readTimeoutMillis: Long = defaultReadTimeout,
        url: String,
        headers: Map<String, String> = emptyMap(),
        body: Map<String, Any> = emptyMap(),
    ): ApiRequestResult {
        // Ten random alphanumeric characters that tie together the log lines of one call.
        val requestId = RandomStringUtils.randomAlphanumeric(10)

        var outputStreamWriter: OutputStreamWriter? = null
        var urlConnection: HttpsURLConnection? = null
        var uri: URI
        var isContentTypeXWWWFormUrlEncoded: Boolean
        var isContentTypeJson: Boolean

        printLog("[${requestId}][result] / method -> ${method.name} / url -> $url")

        try {
            // Only GET and DELETE with a non-empty body go through URIUtil.appendParameters. Every
            // other case uses URI.create, which throws on a malformed URL; the catch below turns
            // that into a -1 result.
            uri = if ((method == Method.GET || method == Method.DELETE) && body.isNotEmpty()) {
                URIUtil.appendParameters(url, body)
            } else {
                URI.create(url)
            }

            // Both flags come from a case-insensitive substring match on the Content-Type value,
            // so "application/json; charset=utf-8" counts as JSON.
            isContentTypeXWWWFormUrlEncoded =
                headersContainValue(headers, "application/x-www-form-urlencoded")
            isContentTypeJson =
                headersContainValue(headers, "application/json")

            // A plain http URL opens a non-HTTPS connection, so the safe cast yields null and the
            // RuntimeException lands in the catch as a -1 result.
            urlConnection =
                (uri.toURL().openConnection() as? HttpsURLConnection)
                    ?: throw RuntimeException("urlConnection is null!")

            urlConnection.requestMethod = method.name
            // Output is enabled only for the two methods whose body is written below.
            urlConnection.doOutput = (method == Method.POST || method == Method.PUT)
            urlConnection.doInput = true
            urlConnection.instanceFollowRedirects = followRedirects
            urlConnection.defaultUseCaches = false

            if (shouldTrustAllCertificates && uri.scheme == "https") {
                urlConnection.setHostnameVerifier(HostnameVerifier { _: String?, _: SSLSession -> true })
                urlConnection.sslSocketFactory = getSSLSocketFactoryTrustAllCerts()
            }

            // The Long millisecond values are narrowed to Int; 60 000 fits easily.
            urlConnection.readTimeout = readTimeoutMillis.toInt()
            urlConnection.connectTimeout = connectTimeout.toInt()

            // setRequestProperty replaces any earlier value for the same key.
            headers.forEach { (key, value) -> urlConnection.setRequestProperty(key, value) }

            //add body as request properties when GET or DELETE
            if (method == Method.GET || method == Method.DELETE) {
                // addRequestProperty appends rather than replaces, so a body key that matches a
                // header key ends up sending both values.
                body.forEach { (key, value) ->
                    urlConnection.addRequestProperty(key, value.toString())
                }
            }

            // If the body is empty and neither content type is set, no body is written and the
            // request goes out with a zero-length body.
            if (method == Method.POST || method == Method.PUT) {

                //convert params to xwwwUrlEncodedDataString
                if (isContentTypeXWWWFormUrlEncoded || (!isContentTypeJson && body.isNotEmpty())) {
                    val bytes = getXWWWUrlEncodedDataString(body).toByteArray(StandardCharsets.UTF_8)
                    // use closes the output stream once the bytes are written, so this branch
                    // never sets outputStreamWriter.
                    urlConnection.outputStream.use { os -> os.write(bytes, 0, bytes.size) }

                } else if (isContentTypeJson) {

                    // Keys are matched ignoring case. constraints and notifications become arrays
                    // of each element's toJSONObject, vibrationPattern becomes a JSONArray of its
                    // values, and any other value goes to JSONObject.put unchanged.
                    val bodyJson = JSONObject()
                    for (param in body.entries) {

                        when {
                            param.key.equals("constraints", true) -> {
                                val array = JSONArray()
                                (param.value as Array<PNNConstraint>).forEach {
                                    array.put(it.toJSONObject())
                                }
                                bodyJson.put(param.key, array)
                            }

                            param.key.equals("notifications", true) -> {
                                val array = JSONArray()
                                (param.value as Array<PNNotificationSchedule>).forEach {
                                    array.put(it.toJSONObject())
                                }
                                bodyJson.put(param.key, array)
                            }

                            param.key.equals("vibrationPattern",true) -> {
                                bodyJson.put(param.key, JSONArray(param.value as Array<Long>))
                            }

                            else -> bodyJson.put(param.key, param.value)
                        }

                    }

                    // The writer is stored in the outer variable so the finally block can flush
                    // and close it, even when writing fails partway through.
                    outputStreamWriter = OutputStreamWriter(urlConnection.outputStream)
                    (outputStreamWriter as OutputStreamWriter).write(
                        bodyJson.toString()
                    )
                    (outputStreamWriter as OutputStreamWriter).flush()
                }
            }

            // sends the request and reads the response code
            val responseCode = urlConnection.responseCode

            // Chooses between the normal stream and the error stream by status, so a 4xx response
            // with a JSON error body is still parsed.
            val resultAsJSONObjectFromInputStream =
                getResultAsJSONObjectFromInputStream(responseCode, urlConnection)

            val result = ApiRequestResult(
                responseCode = responseCode,
                success = isResponseCodeSuccess(responseCode),
                jsonObject = resultAsJSONObjectFromInputStream
            )

            // Only failed responses are logged here; successful ones produce only the earlier
            // request line.
            if (printConsoleLogs && !result.success) {
                printLog("[${requestId}] / response / responseCode -> $responseCode")
                printLog("[${requestId}] / response / result -> $resultAsJSONObjectFromInputStream")
            }

            return result

        } catch (e: Exception) {
            e.printStackTrace()

            val result = ApiRequestResult(
                responseCode = -1,
                success = false,
                errorMessage = e.message
            )
            return result

        } finally {

            // Flushing is attempted again before closing, so a writer left open by an exception is
            // still released before the connection is dropped.
            outputStreamWriter?.let { out ->
                try {
                    out.flush()
                } catch (e: Exception) {
                    // flushing is best effort, the writer is closed anyway
                } finally {
                    closeQuietly(out)
                }
            }
            urlConnection?.disconnect()
        }
    }

    /**
     * Returns the parsed JSONObject, or null when there is no connection, the stream cannot be
     * opened or decoded, or the body is not a JSON object. No exception escapes this method.
     */
    private fun getResultAsJSONObjectFromInputStream(
        httpCode: Int,
        httpUrlConnection: HttpsURLConnection?,
    ): Any? {
        if (httpUrlConnection == null)
            return null

        val isResponseCodeSuccess = isResponseCodeSuccess(httpCode)

        var bufferedInputStreamReader: InputStreamReader? = null
        return try {

            // A 2xx status reads inputStream, and any other status reads errorStream, which may
            // have no content to read.
            val inputStream = if (isResponseCodeSuccess) {
                httpUrlConnection.inputStream
            } else {
                httpUrlConnection.errorStream
            }

            val contentEncoding = httpUrlConnection.getHeaderField("Content-Encoding")
            // getHeaderField returns null when the header is missing, and Kotlin's nullable String
            // equals then gives false, so the body is read as plain text.
            val isGzip = contentEncoding.equals("gzip", true)

            bufferedInputStreamReader = if (isGzip) {
                InputStreamReader(GZIPInputStream(BufferedInputStream(inputStream)))
            } else {
                InputStreamReader(BufferedInputStream(inputStream))
            }

            // Parse failures are caught separately so that an empty body, or a top-level JSON
            // array such as "[1,2]" which JSONObject rejects, yields null.
            val jsonObject = try {
                getJSONObjectFromResponse(bufferedInputStreamReader)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            jsonObject

        } catch (e: Exception) {
            e.printStackTrace()
            null

        } finally {

            // getJSONObjectFromResponse already closes the reader through use. This close covers
            // the paths where parsing never ran, for example when GZIPInputStream rejects a body
            // that is not gzip.
            bufferedInputStreamReader?.let {
                closeQuietly(it)
            }
        }
    }

    /**
     * Writes a GET response body to destinationFile. On success the File itself is returned in the
     * result's jsonObject slot; otherwise that slot is null and success is false.
     */
    private fun downloadFile(
        followRedirects: Boolean = false,
        connectTimeout: Long? = TimeUnit.SECONDS.toMillis(10),
        readTimeoutMillis: Long? = TimeUnit.SECONDS.toMillis(10),
        url: String,
        destinationFile: File
    ): ApiRequestResult {
        var urlConnection: HttpsURLConnection? = null
        return try {

            val url = URL(url)

            // A direct cast, so a non-HTTPS URL throws ClassCastException and is reported through
            // the catch below.
            urlConnection = (url.openConnection() as HttpsURLConnection)
            urlConnection.requestMethod = "GET"
            urlConnection.doOutput = true
            urlConnection.doInput = true

            urlConnection.instanceFollowRedirects = followRedirects
            urlConnection.defaultUseCaches = false

            urlConnection.readTimeout = readTimeoutMillis?.toInt() ?: defaultReadTimeout.toInt()
            urlConnection.connectTimeout = connectTimeout?.toInt() ?: defaultConnectTimeout.toInt()

            if (shouldTrustAllCertificates) {
                urlConnection.setHostnameVerifier(HostnameVerifier { _: String?, _: SSLSession -> true })
                urlConnection.sslSocketFactory = getSSLSocketFactoryTrustAllCerts()
            }

            // Reading inputStream throws for error statuses on HttpURLConnection, so a 404 never
            // reaches the file write and goes to the catch instead.
            FileUtils.copyInputStreamToFile(urlConnection.inputStream, destinationFile)

            // a successful response code alone is not enough, the file must also have content
            val fileCreated = destinationFile.exists() && destinationFile.length() > 0

            // The status is read after the copy. A 200 with an empty body still fails because
            // fileCreated is false, and the result carries code 200 with a null jsonObject.
            val resultCode = urlConnection.responseCode
            val result =
                ApiRequestResult(
                    resultCode,
                    isResponseCodeSuccess(resultCode) && (fileCreated),
                    null,
                    jsonObject = if (isResponseCodeSuccess(resultCode) && fileCreated) {
                        destinationFile
                    } else {
                        null
                    }
                )
            result

        } catch (e: Exception) {
            e.printStackTrace()

            // Reading the status in the catch can throw again, for example when no connection was
            // ever made, so it has its own fallback to -1.
            val responseCode = try {
                urlConnection?.responseCode ?: -1
            } catch (ex: Exception) {
                -1
            }

            val result = ApiRequestResult(
                responseCode = responseCode,
                success = false,
                errorMessage = e.message
            )
            result

        } finally {
            urlConnection?.disconnect()
        }
    }

    /**
     * A null code counts as -1. Success means 200 through 299, so 204 succeeds and 304 fails.
     */
    private fun isResponseCodeSuccess(responseCode: Int?): Boolean {
        return (responseCode ?: -1) in 200..299
    }

    /**
     * readText pulls the whole stream into memory and use closes the reader. The JSONObject
     * constructor throws for text that is not a JSON object, and the caller catches that.
     */
    private fun getJSONObjectFromResponse(bufferedReader: InputStreamReader): JSONObject {
        val jsonObject = bufferedReader.use(InputStreamReader::readText)
        return JSONObject(jsonObject)
    }

    /**
     * Only the first key equal to "Content-Type", ignoring case, is checked, and its value is
     * searched for the text as a case-insensitive substring. An empty map or a blank search value
     * returns false.
     */
    private fun headersContainValue(
        map: Map<String, String>,
        searchValue: String,
    ): Boolean {
        if (map.isEmpty() || searchValue.isEmpty() || searchValue.isBlank())
            return false
        return map.keys.firstOrNull { it.equals("Content-Type", true) }?.let { key ->
            map[key]?.let { it.contains(searchValue, true) }
        } ?: false
    }

    /**
     * Joins URL-encoded key=value pairs with "&" in the map's iteration order. URLEncoder turns
     * spaces into "+", so {"q": "a b", "n": 1} becomes "q=a+b&n=1".
     */
    private fun getXWWWUrlEncodedDataString(params: Map<String, Any>): String {
        val charset = StandardCharsets.UTF_8.name()
        val result = StringBuilder()

        var first = true
        for ((key, value) in params) {
            if (first) {
                first = false
            } else {
                result.append("&")
            }

            result.append(URLEncoder.encode(key, charset))
            result.append("=")
            result.append(URLEncoder.encode(value.toString(), charset))
        }
        return result.toString()
    }

    private fun getSSLSocketFactoryTrustAllCerts(): SSLSocketFactory? {
        return try {
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

                override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

                override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
            })
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            sslContext.socketFactory

        } catch (e: Exception) {
            null
        }
    }

    /**
     * Does nothing unless printConsoleLogs is set, then writes to standard output with the TAG
     * prefix.
     */
    private fun printLog(message: String){
        if (!printConsoleLogs)
            return

        println("[$TAG] / $message")
    }

    /**
     * connect() completes the TLS handshake so serverCertificates is available. An empty chain is
     * raised as a SecurityException that the catch below absorbs, so every failure returns null
     * and the connection is always disconnected.
     */
    internal fun getServerCertificates(url: String): PNSSLCertificatePin? {
        var urlConnection: HttpsURLConnection? = null

        return try {
            urlConnection = URL(url).openConnection() as HttpsURLConnection

            urlConnection.connect()

            val certificates = urlConnection.serverCertificates ?: emptyArray()

            if (certificates.isEmpty()) {
                throw SecurityException("Cant get certificates for url='$url'")
            }

            val sslCertificatePin = PNSSLCertificatePinner.parseCertificatesToPins(
                url,
                certificates
            )
            sslCertificatePin

        } catch (e: Exception) {
            null

        } finally {
            urlConnection?.disconnect()
        }
    }

    companion object {
        /**
         * Used only as the prefix in printLog output.
         */
        private const val TAG = "PNLightHttp"
    }
}
