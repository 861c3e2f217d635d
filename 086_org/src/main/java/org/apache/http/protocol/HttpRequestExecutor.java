/*
 * Reports a request's URI string to Profiler.event with the tag "http.request", returning early
 * when the request or its request line is null.
 */
package org.apache.http.protocol;

import org.apache.http.HttpRequest;
import org.apache.http.RequestLine;
import org.midavan.profiler.agent.Profiler;

public class HttpRequestExecutor {
    public void dumpHttpRequest$profiler(HttpRequest req) {
        if (req == null) {
            return;
        }

        RequestLine requestLine = req.getRequestLine();
        if (requestLine == null) {
            return;
        }

        Profiler.event(requestLine.getUri(), "http.request");
    }
}
