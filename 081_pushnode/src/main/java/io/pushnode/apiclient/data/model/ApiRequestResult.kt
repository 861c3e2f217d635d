package io.pushnode.apiclient.data.model

/**
 * A server reply: its HTTP code (-1 when no reply came), whether it was a 2xx, the error of a
 * failed call and the parsed body (a downloaded file for downloads).
 */
data class ApiRequestResult(
    val responseCode: Int,
    val success: Boolean,
    val errorMessage: String? = null,
    val jsonObject: Any? = null,
) {
    val code get() = responseCode
    val message get() = errorMessage
    val data get() = jsonObject
}
