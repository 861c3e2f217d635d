/*
 * One settings row: a key from the settings enum and its text value.
 */
package io.pushnode.android.internal.data.model

import io.pushnode.android.internal.data.constants.PushNodeSettingKey

internal data class PushNodeSetting(val key: PushNodeSettingKey, val value: String)
