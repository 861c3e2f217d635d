package io.pushnode.android.internal.util

/**
 * A push's data map carries each notification field under the field's name with the prefix
 * "pn_", apart from the keys that the push provider or other senders put there.
 */
internal object PNNotificationFieldNameResolver {
    private const val PREFIX = "pn_"

    fun get(fieldName: String) = PREFIX + fieldName
}
