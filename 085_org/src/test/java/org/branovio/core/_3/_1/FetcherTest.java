/*
 * Runs Fetcher against a JDK HttpServer on the loopback and reads the body through the callback
 * with TextResource. It also checks that an unreachable host makes fetch throw FetchException.
 */
package org.branovio.core._3._1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.branovio.core._3._1._0.FetchException;
import org.branovio.core._3._1._0.StreamException;
import org.branovio.core._3._1._1.DefaultRequest;
import org.branovio.core._3._1._2.TextResource;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class FetcherTest {
    // The endpoint's base-URL format is one of the lost strings, so its base URL is empty and the request
    // path carries the whole address, as the code stands.
    @Test
    void fetchesATextResourceFromTheHost() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/params", exchange -> {
            // Two lines, with no newline after the last one.
            byte[] body = "world=301\nsize=42".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String host = "127.0.0.1:" + server.getAddress().getPort();
            Fetcher fetcher = new Fetcher(EndpointBuilder.builder().host(host).build());
            AtomicReference<TextResource> text = new AtomicReference<>();
            // The assert after fetch reads the AtomicReference, so it relies on the callback
            // having run before fetch returns.
            fetcher.fetch(new DefaultRequest("http://" + host + "/params"), stream -> {
                try {
                    text.set(TextResource.read(stream));
                } catch (StreamException e) {
                    throw new AssertionError(e);
                }
            });
            // The expected text ends with a newline the body lacks, so read adds one after the
            // last line.
            assertEquals("world=301\nsize=42\n", text.get().getData());
        } finally {
            // Stops the server with no delay, even when an assert fails.
            server.stop(0);
        }
    }

    @Test
    void aHostThatIsDownFailsTheFetch() {
        // Port 1 on the loopback is taken to have no listener, so the connection fails.
        Fetcher fetcher = new Fetcher(EndpointBuilder.builder().host("127.0.0.1:1").build());
        assertThrows(FetchException.class, () -> fetcher.fetch(new DefaultRequest("http://127.0.0.1:1/params"), stream -> { }));
    }
}
