/*
 * Runs UpdateContextImpl against a JDK HttpServer on a free loopback port. Its one handler answers
 * from a map keyed by "METHOD path" and records each call together with its authToken header. Each
 * test fills in answers before the step that requests them and may replace an answer between
 * steps. A route with no answer gets 404 with a plain-text body.
 */
package com.talnolio.liverebel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;
import com.talnolio.liverebel.api.Conflict;
import com.talnolio.liverebel.api.impl.JsonParser;
import com.talnolio.liverebel.api.impl.RestConnection;
import com.talnolio.liverebel.api.impl.update.UpdateContextImpl;
import com.talnolio.liverebel.api.update.PausedUpdate;

/** Follows an update through a plain stand-in of the server's update routes on the loopback. */
class UpdateContextImplTest {

  private HttpServer server;
  private final Map<String, String> answers = new HashMap<>();
  private final List<String> calls = new ArrayList<>();
  private RestConnection con;

  @BeforeEach
  void start() throws IOException {
    // Port 0 takes any free port; the real port is read back when the base URL is built.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/api/", exchange -> {
      String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
      // The header is recorded so the test can check that the token goes with every request.
      calls.add(call + " " + exchange.getRequestHeaders().getFirst("authToken"));
      String body = answers.get(call);
      byte[] bytes = (body == null ? "no such route" : body).getBytes(StandardCharsets.UTF_8);
      // A missing route answers 404, which RestConnection turns into a Conflict.
      exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    // The base URL has no trailing slash; RestConnection adds one, so paths resolve under /api/.
    con = new RestConnection("http://127.0.0.1:" + server.getAddress().getPort() + "/api", "token-1");
  }

  @AfterEach
  void stop() {
    server.stop(0);
  }

  @Test
  void waitsForThePauseThenResumesToTheEnd() {
    answers.put("GET /api/updates/7/waitFor", "{\"id\":7,\"paused\":true}");
    // Built from a start answer that holds only id 7; waitForPause then asks waitFor once and sees
    // paused true.
    UpdateContextImpl update = new UpdateContextImpl(con, new JsonParser(), "{\"id\":7}");
    PausedUpdate paused = update.waitForPause();

    answers.put("PUT /api/updates/7/proceed", "{\"id\":7,\"paused\":false}");
    // Replacing the same route makes the second waitFor see a finished update, so resume returns
    // its id, 7.
    answers.put("GET /api/updates/7/waitFor", "{\"id\":7,\"finished\":true}");
    assertEquals(7L, paused.resume());
    assertEquals(List.of("GET /api/updates/7/waitFor token-1", "PUT /api/updates/7/proceed token-1",
        "GET /api/updates/7/waitFor token-1"), calls);
  }

  @Test
  void reportsUnfinishedFailedAndRefusedUpdatesAsConflicts() {
    // Built from a bare id, so there is no start answer to check.
    UpdateContextImpl update = new UpdateContextImpl(con, new JsonParser(), 8L);
    answers.put("PUT /api/updates/8/cancel", "{\"id\":8,\"finished\":false}");
    assertEquals("Update was not finished.", assertThrows(Conflict.class, update::cancel).getMessage());

    // A finished update that has warnings is expected to fail with a message carrying its log.
    answers.put("GET /api/updates/8/waitFor", "{\"id\":8,\"finished\":true,\"warnings\":true,\"log\":\"server down\"}");
    assertEquals("Error occurred during version update: server down",
        assertThrows(Conflict.class, update::waitFor).getMessage());

    // A start answer with errors is expected to fail already in the constructor.
    Conflict start = assertThrows(Conflict.class,
        () -> new UpdateContextImpl(con, new JsonParser(), "{\"errors\":true,\"log\":\"no version\"}"));
    assertTrue(start.getMessage().startsWith("Critical error"));

    // No answer is set for proceed, so the 404 reaches the caller as a Conflict that names the
    // HTTP status.
    assertTrue(assertThrows(Conflict.class, update::proceed).getMessage().contains("HTTP 404"));
  }
}
