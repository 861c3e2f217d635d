package com.alrito.erp.gui.core.server;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.Wrapper;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.FilterDef;
import org.apache.tomcat.util.descriptor.web.FilterMap;
import org.apache.tomcat.websocket.server.WsSci;

import com.alrito.erp.gui.core.server.actions.ContextLoader;
import com.alrito.erp.gui.core.server.websockets.NamaEndPoint;
import com.alrito.erp.gui.core.server.websockets.NotificationWebSocketController;
import com.alrito.erp.gui.server.GUIAsyncTasks;

import jakarta.servlet.http.HttpServlet;

/**
 * Starts the web app in embedded Tomcat: ContextLoader as listener, the event bus, report images
 * and admin API servlets, the monitoring filter, the front servlet and the WebSocket endpoint. The port is the first
 * argument, else -Dnama.port, else 8080; 0 takes a free one.
 */
public class GCWebServer {

	private final Tomcat tomcat = new Tomcat();

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("nama.port", "8080"));
		GCWebServer server = new GCWebServer(port);
		System.out.println("Serving on http://127.0.0.1:" + server.getPort() + "/");
		server.tomcat.getServer().await();
	}

	public GCWebServer(int port) throws Exception {
		File base = Files.createTempDirectory("gui-core").toFile();
		tomcat.setBaseDir(base.getPath());
		tomcat.setHostname("127.0.0.1");
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		Context context = tomcat.addContext("", base.getPath());
		// The web app's classes are this program's, whichever loader started it (java -cp or exec:java).
		context.setParentClassLoader(GCWebServer.class.getClassLoader());
		context.addApplicationListener(ContextLoader.class.getName());
		add(context, "eventbus", new EventBusServlet(), "/eventbus");
		add(context, "rptimages", new RPTImagesServlet(), "/rptimages");
		add(context, "adminapi", new ServerAdminApiServlet(), "/admin-api");
		// As in a web app, what no servlet names goes to the default one (and through the filters first).
		add(context, "default", new DefaultServlet(), "/");
		add(context, "front", new GCFrontServlet(), "/test", "/utils", "/approval", "/report", "/integrator",
				"/questionnaire", "/download", "/translations.js", "/locpicker", "/mobile", "/rpc/*", "*.html");
		// Tomcat's WebSocket support with the server's endpoint; finished tasks go to their user's open sessions.
		context.addServletContainerInitializer(new WsSci(), Set.of(NamaEndPoint.class));
		GUIAsyncTasks.webSocketController = NotificationWebSocketController::new;
		FilterDef monitoring = new FilterDef();
		monitoring.setFilterName("monitoring");
		monitoring.setFilter(new NamaJavaMelodyFilter());
		context.addFilterDef(monitoring);
		FilterMap monitoringMap = new FilterMap();
		monitoringMap.setFilterName("monitoring");
		// As a web app maps it: every request is measured, and the filter itself answers /monitoring.
		monitoringMap.addURLPattern("/*");
		context.addFilterMap(monitoringMap);
		tomcat.start();
	}

	private static void add(Context context, String name, HttpServlet servlet, String... patterns) {
		Wrapper wrapper = Tomcat.addServlet(context, name, servlet);
		wrapper.setLoadOnStartup(1);
		for (String pattern : patterns) {
			context.addServletMappingDecoded(pattern, name);
		}
	}

	public int getPort() {
		return tomcat.getConnector().getLocalPort();
	}

	public void stop() throws LifecycleException {
		tomcat.stop();
		tomcat.destroy();
	}
}
