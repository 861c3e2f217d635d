/*
 * Points the login code at a local HTTP server that answers the login form and the game page. It
 * then checks the user id and session key the code extracts, and the follow-up request it sends.
 * The server records every method and path. The static server and login fields must be set before
 * loginGame runs.
 */
package com.Jalvalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class RoBossMainTest {

	@Test
	void loginReadsUserAndSessionFromTheGameFrame() throws Exception {
		List<String> calls = new CopyOnWriteArrayList<>();
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().toString();
			calls.add(exchange.getRequestMethod() + " " + path);
			String body = "";
			if (path.startsWith("/PLogin.do") && exchange.getRequestMethod().equals("POST")) {
				String form = new String(exchange.getRequestBody().readAllBytes());
				body = form.contains("email=player") ? "<a href=\"" + base + "/home\">here</a>" : "denied";
			} else if (path.startsWith("/rongboss")) {
				body = "<iframe src=\"" + base + "/game?xn_sig_session_key=ABCDEFGHIJKLMN&xn_sig_added=1"
						+ "&xn_sig_user=4711&amp;xn_sig_expires=0\" frameborder=\"0\">";
			}
			byte[] bytes = body.getBytes();
			// A length of -1 tells HttpServer there is no response body.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		http.start();
		try {
			RoBossMain.server = base;
			RoBossMain.login = base;
			Map param = RoBossMain.loginGame(new HttpClient(), "player", "secret");
			assertEquals("4711", param.get("userid"));
			// Only the first ten of the key's fourteen characters are expected back, both here and
			// in the follow-up request.
			assertEquals("ABCDEFGHIJ", param.get("sessionKey"));
			assertTrue(calls.stream().anyMatch(c -> c.startsWith("GET /rgboss/xn/ac.php") && c.contains("ac=minit")
					&& c.contains("uid=4711&sk=ABCDEFGHIJ")), calls.toString());
		} finally {
			http.stop(0);
		}
	}
}
