package io.pushnode.android.internal.util

import java.security.MessageDigest

internal object Hash {
    /**
     * The SHA-512 of the UTF-8 text, in lower-case hex.
     */
    fun sha512(text: String): String =
        MessageDigest.getInstance("SHA-512").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
