/*
 * Closes a Closeable that may be null, swallowing any Exception the close throws.
 */
package io.pushnode.apiclient.internal.extension

import java.io.Closeable

internal fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (_: Exception) {
    }
}
