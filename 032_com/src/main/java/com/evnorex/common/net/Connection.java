package com.evnorex.common.net;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;

/**
 * Sends requests over HTTP, reading answers through a buffer of the given size.
 */
public class Connection {
    private final HttpClient client = new HttpClient();

    public Connection(int bufferSize) {
        client.getParams().setIntParameter("http.socket.receivebuffer", bufferSize);
    }

    /** Goes through the proxy at host and port. */
    public void setProxy(String host, int port) {
        client.getHostConfiguration().setProxy(host, port);
    }

    /** Sends the request and gives the answer's status code; redirects are left to the caller. */
    public int execute(HttpRequest request) throws IOException {
        try {
            return client.executeMethod(request.method);
        } finally {
            request.method.getResponseBody();
            request.method.releaseConnection();
        }
    }
}
