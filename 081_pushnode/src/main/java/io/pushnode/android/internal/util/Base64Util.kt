package io.pushnode.android.internal.util

import android.util.Base64

internal object Base64Util {
    /**
     * The UTF-8 text that the Base64 value encodes; null stays null.
     */
    fun decode(value: String?): String? =
        value?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }
}
