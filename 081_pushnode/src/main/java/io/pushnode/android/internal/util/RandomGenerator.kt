/*
 * Random alphanumeric text of the given length via RandomStringUtils.secure().
 */
package io.pushnode.android.internal.util

import org.apache.commons.lang3.RandomStringUtils

internal object RandomGenerator {
    fun text(length: Int): String = RandomStringUtils.secure().nextAlphanumeric(length)
}
