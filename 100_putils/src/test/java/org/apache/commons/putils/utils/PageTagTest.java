package org.apache.commons.putils.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

class PageTagTest {

	@Test
	void pagingTagRendersInAJspPage() throws Exception {
		Path app = Files.createTempDirectory("putils");
		Files.createDirectories(app.resolve("WEB-INF"));
		try (InputStream tld = getClass().getResourceAsStream("/META-INF/putils.tld")) {
			Files.copy(tld, app.resolve("WEB-INF/putils.tld"));
		}
		Files.write(app.resolve("list.jsp"), ("<%@ taglib prefix=\"p\" uri=\"/WEB-INF/putils.tld\" %>"
				+ "<p:page targetType=\"navTab\" numPerPage=\"20\" totalCount=\"95\" pageNumShown=\"5\" currentPage=\"2\"/>")
				.getBytes(StandardCharsets.UTF_8));
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(app.resolve("tomcat").toString());
		tomcat.setPort(0);
		tomcat.getConnector();
		tomcat.addWebapp("", app.toString());
		tomcat.start();
		try {
			URL url = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/list.jsp?numPerPage=10");
			String html;
			try (InputStream in = url.openStream()) {
				html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			assertTrue(html.contains("<option value='10' selected >10</option>"), html);
			assertTrue(html.contains("<span>items, 95 in all</span>"), html);
			assertTrue(html.contains("totalCount='95' numPerPage='10' pageNumShown='5' currentPage='2'"), html);
			// a request's own rel is not kept by the pooled tag for the next request
			String page = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/list.jsp";
			assertTrue(get(page + "?rel=box").contains("rel='box'"));
			html = get(page);
			assertFalse(html.contains("rel='box'"), html);
		} finally {
			tomcat.stop();
			tomcat.destroy();
		}
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
