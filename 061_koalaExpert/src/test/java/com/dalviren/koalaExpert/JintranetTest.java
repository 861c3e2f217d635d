package com.dalviren.koalaExpert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JintranetTest {

	private static Tomcat tomcat;
	private static String root;

	@BeforeAll
	static void start() throws Exception {
		String schema = Files.readString(Path.of("src/main/webapp/WEB-INF/sql/jintranet.sql"));
		try (Connection c = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/?allowMultiQueries=true", "test", "test")) {
			c.createStatement().execute(schema);
		}
		tomcat = KoalaServer.start(0, Files.createTempDirectory("catalina"));
		root = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/jintranet/";
	}

	@AfterAll
	static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	private static HttpURLConnection open(String path, String cookie) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(root + path).openConnection();
		con.setInstanceFollowRedirects(false);
		if (cookie != null) {
			con.setRequestProperty("Cookie", cookie);
		}
		return con;
	}

	@Test
	void loginPageShowsTheFormAndItsMessage() throws Exception {
		HttpURLConnection con = open("LoginViewServlet?msg=Please%20Sign%20In", null);
		String html;
		try (InputStream in = con.getInputStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(html.contains("Please Sign In"), html);
		assertTrue(html.contains("action=\"" + root + "LoginControlServlet\""), html);
		assertTrue(html.contains("name=\"password\""), html);
	}

	@Test
	void loginIsRefusedWithoutALicence() throws Exception {
		HttpURLConnection con = open("LoginControlServlet?user=admin&password=", null);
		assertEquals(302, con.getResponseCode());
		assertEquals("http://vendor-home.example/index-3.html", con.getHeaderField("Location"));
		assertEquals(null, con.getHeaderField("Set-Cookie"));
	}

	@Test
	void pagesStayBehindTheLogin() throws Exception {
		HttpURLConnection con = open("AdminViewServlet", null);
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/jintranet/LoginViewServlet?msg=Please Sign In"));
		// a cookie naming no user of the group's database is turned back too
		con = open("CabinetViewServlet", "127.0.0.1=999");
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/jintranet/LoginViewServlet?msg=Please Sign In"));
	}
}
