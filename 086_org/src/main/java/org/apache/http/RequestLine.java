package org.apache.http;

/**
 * Represents the request line of an HTTP request.
 *
 *
 * @see HttpRequest
 */
public interface RequestLine {
    /**
     * The returned string becomes the value of the http.request event.
     */
    String getUri();
}
