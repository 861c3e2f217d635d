package pl.prirolio.put.qjunit.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.weaver.loadtime.Agent;
import org.eclipse.jdt.internal.junit.runner.RemoteTestRunner;
import org.junit.jupiter.api.Test;

class QJUnitTestLoaderTest {

	/** @return the lines that the next run connecting to the port sends until it closes */
	static List<String> received(ServerSocket view) throws Exception {
		view.setSoTimeout(60_000);
		try (Socket run = view.accept();
				BufferedReader lines = new BufferedReader(new InputStreamReader(run.getInputStream(), StandardCharsets.UTF_8))) {
			run.setSoTimeout(60_000);
			return lines.lines().toList();
		}
	}

	@Test
	void aReadmeLaunchedRunSendsTheMutantsToTheView() throws Exception {
		// the JUnit view's port and the mutation view's port, both on loopback as the IDE opens them
		try (ServerSocket junitView = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
				ServerSocket mutationsView = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			String weaver = new File(Agent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
			Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
					"-javaagent:" + weaver, "-D" + MutationMessageSender.PORT + "=" + mutationsView.getLocalPort(),
					"-cp", System.getProperty("java.class.path"), RemoteTestRunner.class.getName(),
					"-version", "3", "-port", Integer.toString(junitView.getLocalPort()),
					"-testLoaderClass", QJUnitTestLoader.class.getName(), "-loaderpluginname", "org.eclipse.jdt.junit.runtime",
					"-classNames", CartExample.class.getName()).inheritIO().start();
			List<String> junit = received(junitView);
			assertTrue(junit.stream().noneMatch(line -> line.startsWith("%ERROR") || line.startsWith("%FAILED")), junit.toString());
			assertTrue(junit.contains("%TESTE  2,testTotal(" + CartExample.class.getName() + ")"), junit.toString());
			List<String> mutations = received(mutationsView);
			assertTrue(run.waitFor(60, TimeUnit.SECONDS));
			// a line per call site of the test: total(), owner() and items()
			assertEquals(3, mutations.size(), mutations.toString());
			for (String mutation : mutations)
				assertTrue(mutation.startsWith(CartExample.class.getName() + ";testTotal;CartExample.java;"), mutation);
		}
	}
}
