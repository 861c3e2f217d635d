package org.apache.http;

/**
 * http request interface
 *
 *
 * @see org.apache.http.RequestLine
 */
public interface HttpRequest {
    /**
     * HttpRequestExecutor treats a null result as nothing to record.
     */
    RequestLine getRequestLine();
}
