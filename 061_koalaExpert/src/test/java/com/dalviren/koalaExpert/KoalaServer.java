/*
 * Boots the web app, both for tests and for manual runs. start copies the webapp folder into
 * catalina.base, configures an embedded Tomcat with JNDI naming, adds the copy as context
 * /jintranet and starts it. main calls start with a port and base taken from the command line,
 * then blocks.
 */
package com.dalviren.koalaExpert;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Starts the web app in an embedded Tomcat 9 the way a Tomcat install holds it: catalina.base with
 * webapps/jintranet (copied from src/main/webapp). Arguments: port [catalina.base].
 */
public class KoalaServer {

	public static Tomcat start(int port, Path base) throws Exception {
		Path app = base.resolve("webapps").resolve("jintranet");
		copy(Path.of("src/main/webapp"), app);
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(base.toAbsolutePath().toString());
		tomcat.setPort(port);
		// getConnector creates the default HTTP connector on the set port; Tomcat 9 does not add
		// one by itself at start.
		tomcat.getConnector();
		// Naming gives the app a JNDI context, so its resource lookups resolve.
		tomcat.enableNaming();
		tomcat.setAddDefaultWebXmlToWebapp(false);
		Context context = tomcat.addWebapp("/jintranet", app.toAbsolutePath().toString());
		((StandardJarScanner) context.getJarScanner()).setScanManifest(false);
		tomcat.start();
		return tomcat;
	}

	private static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk yields each directory before its contents, so every folder exists before
			// files are copied into it. REPLACE_EXISTING lets a rerun overwrite an earlier copy.
			for (Path f : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(f).toString());
				if (Files.isDirectory(f)) {
					Files.createDirectories(target);
				} else {
					Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		// With no arguments, the server uses port 8080 and base target/catalina.
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path base = Path.of(args.length > 1 ? args[1] : "target" + File.separator + "catalina");
		start(port, base).getServer().await();
	}
}
