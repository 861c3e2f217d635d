/*
 * Tests the Turnitin-facing web service against the Blackboard Store and a local HTTP server that
 * plays the Turnitin API. Before each test, install starts that server at /api.asp, where it
 * records posted form fields and answers one fixed XML object for Ann. install also writes
 * turnitin.properties pointing the plug-in at that server and fills the Store with course C101,
 * its members and a folder. Keys built by key use the same account id and secret as the written
 * settings, so the right salt passes the check and any other fails.
 */
package com.dorratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dorratro.bb.ws.TiiBbWebService;
import com.dorratro.bb.ws.TiiBbWebServiceResponse;
import com.dorratro.blackboard.SyncGradesHelper;
import com.sun.net.httpserver.HttpServer;

import blackboard.data.content.Content;
import blackboard.data.content.CourseDocument;
import blackboard.data.course.Course;
import blackboard.data.course.CourseMembership;
import blackboard.data.gradebook.Lineitem;
import blackboard.data.gradebook.Score;
import blackboard.data.gradebook.impl.IAttempt;
import blackboard.data.user.User;
import blackboard.persist.Store;

/** Calls the web service as Turnitin does, on the Blackboard stand-in, with the plug-in's key check. */
class TiiBbWebServiceTest {

	@TempDir
	Path plugins;
	HttpServer turnitin;
	/**
	 * Holds the form fields of the most recent request to /api.asp, keyed by name; a field sent
	 * twice keeps its last value.
	 */
	final Map<String, String> received = new HashMap<>();
	final TiiBbWebService ws = new TiiBbWebService();
	Course course;
	User ann, bob;
	CourseDocument folder;

	static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/** The key Turnitin sends: MD5 of salt, account id and shared secret. */
	static String key(String salt) throws Exception {
		return md5(salt + "1234" + "s3cret");
	}

	@BeforeEach
	void install() throws Exception {
		// Port 0 picks a free port, which is then written into the settings so the plug-in calls
		// this server.
		turnitin = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		turnitin.createContext("/api.asp", exchange -> {
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				// A field without "=" is stored with an empty value.
				received.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
			}
			// objectID 555, score 87 and Ann's external id are the values the sync test expects
			// back.
			byte[] xml = ("<returndata><rcode>72</rcode><rmessage>ok</rmessage><object><objectID>555</objectID>"
					+ "<title>Essay</title><score>87</score><external_user_id>" + ann.getId().toExternalString()
					+ "</external_user_id><firstname>Ann</firstname><lastname>Lee</lastname>"
					+ "<date_submitted>2024-05-01 10:00:00</date_submitted></object></returndata>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, xml.length);
			exchange.getResponseBody().write(xml);
			exchange.close();
		});
		turnitin.start();
		// The folder name matches the "turn" and "plgnhndl" that TiiConfig passes to PlugInConfig,
		// so initialize finds this file under the plugins directory set below.
		Path config = Files.createDirectories(plugins.resolve("turn-plgnhndl/config"));
		Files.writeString(config.resolve("turnitin.properties"), "turnitin.prop.accountid=1234\nturnitin.prop.key=s3cret\n"
				+ "turnitin.prop.apiurl=127.0.0.1\nturnitin.prop.protocol=http\nturnitin.prop.apiport=" + turnitin.getAddress().getPort() + "\n");
		System.setProperty("blackboard.plugins.dir", plugins.toString());

		// Clearing first keeps objects from an earlier test out of the counts and get(0) lookups.
		Store.clear();
		course = Store.save(new Course("C101", "Essays"));
		ann = Store.save(new User("ann", "ann", "Ann", "Lee", "ann@example.org"));
		bob = Store.save(new User("bob", "bob", "Bob", "Ray", "bob@example.org"));
		// The preview user is enrolled as a student, yet the roster tests expect maps holding only
		// ann and bob.
		User preview = Store.save(new User("p", "C101_previewuser", "P", "V", ""));
		Store.save(new CourseMembership(course.getId(), ann.getId(), CourseMembership.Role.STUDENT));
		Store.save(new CourseMembership(course.getId(), bob.getId(), CourseMembership.Role.INSTRUCTOR));
		Store.save(new CourseMembership(course.getId(), preview.getId(), CourseMembership.Role.STUDENT));
		folder = new CourseDocument();
		folder.setTitle("Assignments");
		folder.setCourseId(course.getId());
		Store.save(folder);
	}

	@AfterEach
	void stop() {
		turnitin.stop(0);
	}

	@SuppressWarnings("unchecked")
	private Map<String, String> createAssignment() throws Exception {
		String courseId = course.getId().toExternalString();
		TiiBbWebServiceResponse r = ws.createAssignment(courseId, folder.getId().toExternalString(), "Essay 1", "Write.",
				"2024-04-01 08:00:00", "", "100", key(courseId));
		assertEquals(0, r.getErrorCode());
		return (Map<String, String>) r.getResults();
	}

	@Test
	void createsAndModifiesAnAssignmentWithItsColumn() throws Exception {
		Map<String, String> ids = createAssignment();
		Content doc = Store.all(Content.class).stream().filter(c -> c.getTitle().equals("Essay 1")).findFirst().orElseThrow();
		assertEquals(ids.get("assignment_id"), doc.getId().toExternalString());
		// The content body must link back to its own id through orig_id.
		assertTrue(doc.getBody().getText().contains("orig_id=" + ids.get("assignment_id")));
		Lineitem column = Store.all(Lineitem.class).get(0);
		assertEquals(List.of(ids.get("column_id"), "Essay 1", 100f, ids.get("assignment_id")),
				List.of(column.getId().toExternalString(), column.getName(), column.getPointsPossible(), column.getAssessmentId()));

		String courseId = course.getId().toExternalString();
		TiiBbWebServiceResponse changed = ws.modifyAssignment(ids.get("assignment_id"), ids.get("column_id"), courseId,
				"Essay 2", "New.", "", "", "50", "1", key(courseId));
		assertEquals(0, changed.getErrorCode());
		// After the change the column has the new name and points, and it reads as unavailable.
		assertEquals(List.of("Essay 2", 50f, false), List.of(column.getName(), column.getPointsPossible(), column.getIsAvailable()));
	}

	@Test
	void refusesCallsWithoutTheRightKey() throws Exception {
		String courseId = course.getId().toExternalString();
		// key("other") does not match the course-id salt, so the call is denied. The final
		// assertion checks that it left no grade column behind.
		assertEquals(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED, ws.createAssignment(courseId, folder.getId().toExternalString(),
				"Essay", "", "", "", "10", key("other")).getErrorCode());
		assertEquals(TiiBbWebService.ErrorCodes.ERR_ACCESS_DENIED, ws.getUsersInCourse("C101", "0000").getErrorCode());
		assertEquals(Boolean.FALSE, ws.getServiceIsReachable(key("x")).getResults());
		// Reachability is checked against an empty salt: key("") is accepted and key("x") is not.
		assertEquals(Boolean.TRUE, ws.getServiceIsReachable(key("")).getResults());
		assertTrue(Store.all(Lineitem.class).isEmpty());
	}

	@Test
	void recordsPaperIdsAndGrades() throws Exception {
		String column = createAssignment().get("column_id");
		String courseId = course.getId().toExternalString(), annId = ann.getId().toExternalString();

		assertEquals(0, ws.setPaperId(annId, courseId, column, "555", "Essay", key(courseId)).getErrorCode());
		Score score = Store.all(Score.class).get(0);
		// setPaperId stores the paper id as the first attempt's link reference, in the
		// needs-grading state.
		assertEquals("555", score.getOutcome().getAttempt(0).getLinkRefId());
		assertEquals(IAttempt.Status.NEEDS_GRADING, score.getOutcome().getAttempt(0).getStatus());

		assertEquals(0, ws.editGrade(annId, courseId, column, "91", key(courseId)).getErrorCode());
		assertEquals("91", score.getGrade());
		// Entering a grade moves that attempt to COMPLETED.
		assertEquals(IAttempt.Status.COMPLETED, score.getOutcome().getAttempt(0).getStatus());

		assertEquals(0, ws.removePaperId(annId, courseId, column, key(courseId)).getErrorCode());
		assertTrue(Store.all(Score.class).isEmpty());
		// An unknown course gives a FALSE result rather than an error code.
		assertEquals(Boolean.FALSE, ws.setPaperId(annId, "_9999_1", column, "1", "x", key("_9999_1")).getResults());
	}

	@Test
	void answersRosterQuestions() throws Exception {
		assertEquals(Map.of("ann", "STUDENT", "bob", "INSTRUCTOR"), ws.getUsersInCourse("C101", key("C101")).getResults());
		assertEquals(Map.of("ann", "STUDENT"), ws.getUsersInCourseByRole("C101", "STUDENT", key("C101")).getResults());
		assertEquals(Boolean.TRUE, ws.Isa("bob", "C101", "INSTRUCTOR", key("C101")).getResults());
		assertEquals(Boolean.FALSE, ws.Isa("ann", "C101", "INSTRUCTOR", key("C101")).getResults());
		assertEquals("9.1.0", ws.getBbVersionNumber(key("")).getResults());
	}

	@Test
	void syncsAStudentsGradeFromTurnitin() throws Exception {
		createAssignment();
		Lineitem column = Store.all(Lineitem.class).get(0);
		// bob, the instructor, triggers the sync; the helper queries the local API and returns the
		// objectID 555 as the link reference.
		String linkRef = new SyncGradesHelper(bob, course, column).syncUserGrade(ann.getId().toExternalString());

		assertEquals("555", linkRef);
		Score score = Store.all(Score.class).get(0);
		assertEquals("87", score.getGrade());
		assertEquals(IAttempt.Status.COMPLETED, score.getOutcome().getAttempt(0).getStatus());
		// These fields are listed alphabetically. Their received values are concatenated, the
		// secret is appended, and the MD5 of that text must equal the md5 field the plug-in sent.
		String[] signed = { "aid", "assign", "assignid", "cid", "ctl", "diagnostic", "dis", "encrypt", "fcmd", "fid", "gmtime",
				"oid", "tem", "uem", "ufn", "uid", "uln", "username", "utp" };
		StringBuilder text = new StringBuilder();
		for (String name : signed) {
			text.append(received.get(name));
		}
		assertEquals(md5(text + "s3cret"), received.get("md5"));
		// utp 2, fid 10 and fcmd 2 match TiiRequestDispatcher's INSTRUCTOR, FID_VIEW_INBOX and
		// FCMD_NOT_LOGGED_IN; uid_list asks for Ann alone.
		assertEquals(List.of("2", "10", "2", ann.getId().toExternalString()),
				List.of(received.get("utp"), received.get("fid"), received.get("fcmd"), received.get("uid_list")));
	}
}
