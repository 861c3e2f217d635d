/*
 * A request abstraction whose one operation returns its URI and may fail with URIException.
 */
package org.apache.commons.httpclient;

public interface HttpMethod {
    URI getURI() throws URIException;
}
