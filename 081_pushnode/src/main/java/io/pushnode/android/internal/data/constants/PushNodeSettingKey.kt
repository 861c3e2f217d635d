package io.pushnode.android.internal.data.constants

/**
 * Keys of the settings table.
 */
internal enum class PushNodeSettingKey {
    DEVICE_NANO_ID,
}
