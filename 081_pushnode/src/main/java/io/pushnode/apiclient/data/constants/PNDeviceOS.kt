/*
 * Device operating systems, each paired with a lower-case string value; Android is the only entry.
 */
package io.pushnode.apiclient.data.constants

enum class PNDeviceOS(val value: String) {
    ANDROID("android"),
}
