/*
 * Fetches a resource over HTTP and hands its body to a StreamHandler. doFetch takes the request's
 * absolute URL, or else joins the endpoint base with the request path, then opens a connection and
 * passes on the response stream. Any failure is wrapped in a FetchException naming the endpoint's
 * base URL.
 */
package org.branovio.core._3._1;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.branovio.core._3._1._0.FetchException;

public final class Fetcher {
    private Endpoint endpoint;
    private static final String ERROR_PREFIX = decode("");

    public Fetcher(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public void fetch(Request request, StreamHandler streamHandler) {
        // run() executes the task on the calling thread, so fetch returns only after the handler
        // finishes, and a FetchException reaches the caller directly.
        new Thread(this.createTask(request, streamHandler)).run();
    }

    private Runnable createTask(final Request request, final StreamHandler streamHandler) {
        return () -> Fetcher.this.doFetch(request, streamHandler);
    }

    private void doFetch(Request request, StreamHandler streamHandler) {
        try {
            URL url;
            block3 : {
                try {
                    if (request.isAbsolute()) {
                        url = new URL(request.getUrl());
                        break block3;
                    }
                }
                catch (Exception exception) {
                    throw exception;
                }
                // Reached for non-absolute requests; the path is appended to baseUrl with no
                // separator added, so it must carry its own leading slash.
                url = this.endpoint.url(request.getPath());
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
            InputStream inputStream = httpURLConnection.getInputStream();
            streamHandler.handle(inputStream);
            httpURLConnection.disconnect();
        }
        catch (Exception exception) {
            // Failures from building the URL, connecting, or the handler itself all end up here.
            throw new FetchException(ERROR_PREFIX + this.endpoint.baseUrl(), exception);
        }
    }

    /**
     * Reverses the XOR obfuscation of string constants.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each character is XORed with one of five keys picked by index mod 5, so a second pass
        // restores the input.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }
}
