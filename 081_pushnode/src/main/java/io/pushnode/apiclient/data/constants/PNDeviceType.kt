/*
 * Device kinds, phone or tablet, each paired with a lower-case string value.
 */
package io.pushnode.apiclient.data.constants

enum class PNDeviceType(val value: String) {
    PHONE("phone"),
    TABLET("tablet"),
}
