package io.pushnode.apiclient.internal.util

import java.net.URI
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal object URIUtil {
    /**
     * Adds the parameters, URL-encoded, to the query of the URL, after any query it has.
     */
    fun appendParameters(url: String, parameters: Map<String, Any>): URI {
        val query = parameters.entries.joinToString("&") { (key, value) ->
            URLEncoder.encode(key, StandardCharsets.UTF_8.name()) + "=" +
                URLEncoder.encode(value.toString(), StandardCharsets.UTF_8.name())
        }
        return URI.create(url + (if (url.contains('?')) "&" else "?") + query)
    }
}
