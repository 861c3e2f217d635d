/*
 * Holds one API call's outcome: success flag, code, message and optional payload.
 */
package io.pushnode.android.internal.data.model

internal data class PushNodeApiResult(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val data: Any?
)
