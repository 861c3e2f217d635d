package com.evnorex.common.net;

import java.io.IOException;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * A form posted to an address, and the answer to it once a connection has sent it.
 */
public class HttpRequest {
    final PostMethod method;

    public HttpRequest(String url) {
        method = new PostMethod(url);
    }

    public void addParameter(String name, String value) {
        method.addParameter(name, value);
    }

    public Header getResponseHeader(String name) {
        return method.getResponseHeader(name);
    }

    public String getResponseBody() throws IOException {
        return method.getResponseBodyAsString();
    }
}
