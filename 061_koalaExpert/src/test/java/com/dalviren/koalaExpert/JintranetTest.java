package com.dalviren.koalaExpert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Vector;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.naming.ContextBindings;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.dalviren.koalaExpert.util.Address;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.Schedule;
import com.dalviren.koalaExpert.util.User;

class JintranetTest {

	private static Tomcat tomcat;
	private static String root;

	@BeforeAll
	static void start() throws Exception {
		String schema = Files.readString(Path.of("src/main/webapp/WEB-INF/sql/jintranet.sql"));
		try (Connection c = db()) {
			c.createStatement().execute("DROP DATABASE IF EXISTS jintranet");
			c.createStatement().execute(schema);
		}
		tomcat = KoalaServer.start(0, Files.createTempDirectory("catalina"));
		root = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/jintranet/";
		// the classes below reach jdbc/jintranet through the web app's naming context, as its servlets do
		Context app = (Context) tomcat.getHost().findChild("/jintranet");
		ContextBindings.bindThread(app, app.getNamingToken());
	}

	private static Connection db() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/?allowMultiQueries=true", "test", "test");
	}

	private static User admin() {
		return (User) User.getUserById("jintranet", "1", false).firstElement();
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

	// a session signed in as the user, as LoginControlServlet leaves it (sign-in is refused without a licence)
	private static String signedIn(String userId) throws Exception {
		Context app = (Context) tomcat.getHost().findChild("/jintranet");
		org.apache.catalina.Session session = app.getManager().createSession(null);
		session.getSession().setAttribute("127.0.0.1", userId);
		return "JSESSIONID=" + session.getIdInternal() + "; 127.0.0.1=" + userId;
	}

	private static String page(HttpURLConnection con) throws Exception {
		assertEquals(200, con.getResponseCode());
		try (InputStream in = con.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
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
	void loginPageAnswersOnAHostNameWithoutADot() throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(root.replace("127.0.0.1", "localhost") + "LoginViewServlet").openConnection();
		String html;
		try (InputStream in = con.getInputStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(html.contains("Group: localhost"), html);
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

	@Test
	void aUserIdCookieSignsInOnlyTheSessionsUser() throws Exception {
		assertTrue(page(open("AdminViewServlet", signedIn("1"))).contains("Admin"));
		HttpURLConnection con = open("AdminViewServlet", "127.0.0.1=1");
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/jintranet/LoginViewServlet?msg=Please Sign In"));
		con = open("AdminViewServlet", signedIn("1").replace("127.0.0.1=1", "127.0.0.1=2"));
		assertEquals(302, con.getResponseCode());
	}

	@Test
	void projectDetailsShowOnlyTheUsersProjects() throws Exception {
		int mine = admin().createNewProject("jintranet", "1", "Budget plan", "2026-01-05", "2026-02-27", "plan", "project", "0", "1");
		User other = new User();
		other.setUserId("2");
		int theirs = other.createNewProject("jintranet", "1", "Hiring plan", "2026-01-05", "2026-02-27", "staff", "project", "0", "2");
		assertTrue(page(open("ProjectDetailsViewServlet?id=" + mine, signedIn("1"))).contains("Budget plan"));
		HttpURLConnection con = open("ProjectDetailsViewServlet?id=" + theirs, signedIn("1"));
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/jintranet/ProjectViewServlet"));
	}

	@Test
	void theProjectPageShowsAnotherUsersProjectOnlyAsTheDefaultPage() throws Exception {
		User other = new User();
		other.setUserId("2");
		int theirs = other.createNewProject("jintranet", "1", "Payroll audit", "2026-03-02", "2026-04-24", "audit", "project", "0", "2");
		admin().createNewProject("jintranet", "1", "Office move", "2026-03-02", "2026-04-24", "move", "project", "0", "1");
		try (Connection c = db()) {
			c.createStatement().execute("UPDATE jintranet.koalatask SET LAST_MODIFIED = '2020-01-06' WHERE TASK_ID = " + theirs);
		}
		assertFalse(page(open("ProjectViewServlet?token=t&id=" + theirs, signedIn("1"))).contains("Payroll audit"));
	}

	@Test
	void theEditPageHoldsNoPasswordAndAnEmptyOneKeepsIt() throws Exception {
		try (Connection c = db()) {
			c.createStatement().execute("UPDATE jintranet.koalauser SET PASSWORD = 'tulip7' WHERE USER_ID = 1");
			try {
				String html = page(open("AdminEditUserViewServlet?id=1", signedIn("1")));
				assertTrue(html.contains("userName=admin"), html);
				assertFalse(html.contains("tulip7"), html);
				HttpURLConnection con = open("AdminControlServlet?command=EDITUSER&folderId=1&userId=1&userName=admin&password="
						+ "&firstName=Admin&lastName=Admin&middleInitial=&phoneNumber=&faxNumber=&emailAddress=&adminFlag=TRUE", signedIn("1"));
				assertEquals(302, con.getResponseCode());
				try (ResultSet rs = c.createStatement().executeQuery("SELECT PASSWORD FROM jintranet.koalauser WHERE USER_ID = 1")) {
					rs.next();
					assertEquals("tulip7", rs.getString(1));
				}
			} finally {
				c.createStatement().execute("UPDATE jintranet.koalauser SET PASSWORD = '' WHERE USER_ID = 1");
			}
		}
	}

	@Test
	void activationPageShowsItsFormAndTheWelcomePageStaysBehindTheLogin() throws Exception {
		HttpURLConnection con = open("ActivateAcctViewServlet?msg=Set%20a%20password", null);
		String html;
		try (InputStream in = con.getInputStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(html.contains("Set a password"), html);
		assertTrue(html.matches("(?s).*<input (value=\"activate\" name=\"cmd\"|name=\"cmd\" value=\"activate\").*"), html);
		assertTrue(html.contains("action=\"" + root + "LoginControlServlet\""), html);
		con = open("WelcomeViewServlet?selectedDate=2026-03-02", null);
		assertEquals(302, con.getResponseCode());
		assertTrue(con.getHeaderField("Location").endsWith("/jintranet/LoginViewServlet?msg=Please Sign In"));
	}

	@Test
	void aNewProjectIsTheUsersLatest() {
		User admin = admin();
		int id = admin.createNewProject("jintranet", "1", "Roadmap", "2026-01-05", "2026-02-27", "plan", "project", "0", "1");
		assertTrue(id > 1);
		assertEquals(id, admin.getMyLatestProjectId("jintranet"));
	}

	@Test
	void anAppointmentIsInTheUsersScheduleOfItsDay() {
		User admin = admin();
		Schedule meeting = new Schedule();
		meeting.setStartTimestamp("2026-03-02 09:00:00.0");
		meeting.setEndTimestamp("2026-03-02 10:30:00.0");
		meeting.setEvent("Budget review");
		meeting.setLocation("Room 4");
		meeting.setNote("bring figures");
		admin.initiateAndInvite("jintranet", meeting, "");
		Vector all = admin.getSchedules("jintranet");
		assertEquals(1, all.size());
		assertEquals("Budget review", ((Schedule) all.firstElement()).getEvent());
		String day = admin.serialize((org.w3c.dom.Document) admin.getSchedulesByYearMonthDate("jintranet", "2026-03-02").firstElement());
		assertTrue(day.contains("Budget review"), day);
		assertFalse(admin.serialize((org.w3c.dom.Document) admin.getSchedulesByYearMonthDate("jintranet", "2026-03-03").firstElement()).contains("Budget review"));
	}

	@Test
	void anAdminDeletingTheRootFolderKeepsIt() throws Exception {
		User admin = admin();
		assertTrue(admin.isAdmin());
		admin.deleteFileFolders("jintranet", "1");
		try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT COUNT(*) FROM jintranet.koalafilesystem WHERE FILE_SYSTEM_ID = 1")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
	}

	@Test
	void theGroupListsItsMembers() {
		Group group = new Group();
		group.setGroupId(1);
		Vector members = group.getGroupMembers("jintranet", false);
		assertEquals(1, members.size());
		assertEquals("admin", ((User) members.firstElement()).getUserName());
	}

	@Test
	void aNewUserAndItsAddressAreRefusedWithoutALicence() throws Exception {
		User newUser = new User();
		newUser.setGroupId("1");
		newUser.setFirstName("Dana");
		newUser.setLastName("Reyes");
		newUser.setUserLevel("1");
		Address address = new Address();
		address.setInternalUserFlag(true);
		address.setGroupId("1");
		address.setCity("Lyon");
		admin().createUser("jintranet", newUser, address, "");
		try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT (SELECT COUNT(*) FROM jintranet.koalauser), (SELECT COUNT(*) FROM jintranet.koalaaddress)")) {
			rs.next();
			assertEquals(1, rs.getInt(1));
			assertEquals(0, rs.getInt(2));
		}
	}
}
