/*
 * Reports the URI of a non-null HttpMethod to Profiler.event tagged "http.request", and silently
 * skips it when the URI cannot be read.
 */
package org.apache.commons.httpclient;

import org.midavan.profiler.agent.Profiler;

public class HttpClient {
    public void dumpHttpRequest$profiler(HttpMethod method) {
        if (method == null) {
            return;
        }

        try {
            URI uri = method.getURI();
            Profiler.event(uri, "http.request");
        } catch (URIException e) {
            // Ignore
        }
    }
}
