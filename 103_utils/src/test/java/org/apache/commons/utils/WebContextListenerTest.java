/*
 * Starts embedded Tomcat with WebContextListener on another thread and expects start-up to hang
 * inside contextInitialized, leaving the context in STARTING_PREP.
 */
package org.apache.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleState;
import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

class WebContextListenerTest {

	@Test
	void webAppStaysBehindTheGateWhenTheCpuIsNotAccepted() throws Exception {
		File base = Files.createTempDirectory("gate").toFile();
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(base.getPath());
		tomcat.setPort(0);
		tomcat.getConnector();
		Context context = tomcat.addContext("", base.getPath());
		context.addApplicationListener(WebContextListener.class.getName());

		Thread start = new Thread(() -> {
			try {
				tomcat.start();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Daemon, so the blocked start thread does not keep the JVM alive after the test; join
		// waits at most three seconds.
		start.setDaemon(true);
		start.start();
		start.join(3000);

		assertTrue(start.isAlive(), "start-up must not complete");
		// The live thread's stack shows where start-up is stuck.
		assertTrue(Arrays.stream(start.getStackTrace())
				.anyMatch(f -> f.getMethodName().equals("contextInitialized")));
		assertEquals(LifecycleState.STARTING_PREP, context.getState(), "the web app is never made available");
	}
}
