package pl.prirolio.put.qjunit.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import pl.prirolio.put.qjunit.Activator;

/**
 * The mutation results of the last test run, as one session. The runtime's MutationTestListener
 * sends them, a line per call site, to the loopback port that receive() opens.
 */
public class MutationModel {
	private volatile MutationSession session;
	private ServerSocket server;

	/** The last run's session, or null before the first run. */
	public MutationSession getMutationSession() {
		return session;
	}

	/** Starts an empty session for a new run; it replaces the last one. */
	public MutationSession newSession() {
		session = new MutationSession();
		return session;
	}

	/**
	 * Takes the lines of the test runs that connect to the returned port, one run after another,
	 * each line into the current session (a new one when there is none yet).
	 */
	public synchronized int receive() throws IOException {
		if (server == null) {
			ServerSocket runs = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			server = runs;
			Thread receiver = new Thread(() -> accept(runs), "QJUnit mutation results");
			receiver.setDaemon(true);
			receiver.start();
		}
		return server.getLocalPort();
	}

	private void accept(ServerSocket runs) {
		while (!runs.isClosed()) {
			try (Socket run = runs.accept();
					BufferedReader lines = new BufferedReader(new InputStreamReader(run.getInputStream(), StandardCharsets.UTF_8))) {
				for (String line = lines.readLine(); line != null; line = lines.readLine())
					(session != null ? session : newSession()).addMutationMessage(line);
			} catch (IOException | RuntimeException e) {
				if (!runs.isClosed())
					Activator.log(e);
			}
		}
	}

	public synchronized void close() throws IOException {
		if (server != null)
			server.close();
		server = null;
	}
}
