package io.pushnode.apiclient.data.model

import org.json.JSONObject

/**
 * A condition on device fields that picks the devices a notification goes to.
 */
data class PNNConstraint(val field: String, val operator: String, val value: Any) {
    fun toJSONObject(): JSONObject = JSONObject()
        .put("field", field)
        .put("operator", operator)
        .put("value", value)
}
