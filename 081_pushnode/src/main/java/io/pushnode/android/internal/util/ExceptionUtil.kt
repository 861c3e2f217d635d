/*
 * Turns a throwable, causes included, into text via stackTraceToString.
 */
package io.pushnode.android.internal.util

internal object ExceptionUtil {
    fun getStackTrace(e: Throwable): String = e.stackTraceToString()
}
