/*
 * Runs a local HTTP server that records each request's Content-Type and body. It uploads a small
 * file through HttpSubmitter as a multipart form and then as a raw body, checking what arrived and
 * how many bytes the monitor was told of. It also checks that a monitor which answers cancel makes
 * the upload fail.
 */
package com.norvabex.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvabex.interfaces.ISyncProgressMonitor;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class HttpSubmitterTest {
	private HttpServer server;
	private final StringBuilder received = new StringBuilder();
	private URL url;

	@BeforeEach
	void startServer() throws IOException {
		// Port 0 lets the system pick a free port; the URL below reads that port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/upload", exchange -> {
			received.append(exchange.getRequestHeaders().getFirst("Content-Type")).append('\n')
					.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
	}

	static class Monitor extends NullProgressMonitor implements ISyncProgressMonitor {
		final AtomicLong bytes = new AtomicLong();
		final boolean cancel;

		Monitor(boolean cancel) {
			this.cancel = cancel;
		}

		public AdvanceBy advanceBy() {
			return AdvanceBy.SIZE;
		}

		public void beginTask(String taskName, long totalSize, int totalItems) {
		}

		public boolean bytesTransferred(long count) {
			bytes.addAndGet(count);
			// Returning false tells the sender to stop; the progress stream then throws
			// InterruptedIOException.
			return !cancel;
		}

		public void itemTransferred() {
		}
	}

	@Test
	void uploadsAFileAsMultipartAndAsRawBodyReportingTheBytes(@TempDir Path dir) throws IOException {
		File file = Files.writeString(dir.resolve("log.txt"), "line one\nline two\n").toFile();
		Monitor monitor = new Monitor(false);
		HttpSubmitter.uploadFile(file, "text/plain", url, monitor, true);
		assertTrue(received.toString().startsWith("multipart/form-data; boundary="), received.toString());
		assertTrue(received.toString().contains("filename=\"log.txt\"\r\nContent-Type: text/plain"), received.toString());
		assertTrue(received.toString().contains("line one\nline two\n"));
		// Only the file's bytes pass through the progress stream. The count therefore equals the
		// file length, even though the multipart body also carries boundaries and part headers.
		assertEquals(file.length(), monitor.bytes.get());

		// Cleared so the second request is checked on its own.
		received.setLength(0);
		HttpSubmitter.uploadFile(file, "text/plain", url, new Monitor(false), false);
		assertEquals("text/plain\nline one\nline two\n", received.toString());
	}

	@Test
	void aCancelledMonitorStopsTheUpload(@TempDir Path dir) throws IOException {
		File file = Files.writeString(dir.resolve("log.txt"), "data").toFile();
		// The 4 bytes of "data" reach the monitor, which answers false, so the upload ends with an
		// IOException.
		assertThrows(IOException.class, () -> HttpSubmitter.uploadFile(file, "text/plain", url, new Monitor(true), false));
	}
}
