/*
 * A null check as a function, true for any non-null value.
 */
package io.pushnode.android.internal.extension

internal fun isNotNull(value: Any?) = value != null
