/*
 * Tests the tag library end to end: each test writes a JSP using the library's tld into a new
 * temporary web application, serves it from an embedded Tomcat on a free port, fetches the page
 * over HTTP and compares the rendered text. The message and error tags read a Notes bean from
 * request scope, and the select test checks option rendering, escaping and selection.
 */
package zr.zrpower.common.webgui.web.taglib.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

import zr.zrpower.common.webgui.util.IError;
import zr.zrpower.common.webgui.util.IErrorHandler;
import zr.zrpower.common.webgui.util.IMessage;
import zr.zrpower.common.webgui.util.IMessageHandler;

public class MessageTagsTest {

	/** A request's notes: each is a message and an error, under a property, with a description and its values. */
	public static class Notes implements IMessageHandler, IErrorHandler {
		private final List<Note> notes = new ArrayList<>();

		Notes add(String property, String desc, Object... values) {
			notes.add(new Note(property, desc, values));
			return this;
		}

		public Iterator getMessages() {
			return notes.iterator();
		}

		public Iterator getErrors() {
			return notes.iterator();
		}

		public Iterator get(String property) {
			return notes.stream().filter(n -> n.property.equals(property)).iterator();
		}
	}

	static class Note implements IMessage, IError {
		final String property;
		final String desc;
		final Object[] values;

		Note(String property, String desc, Object[] values) {
			this.property = property;
			this.desc = desc;
			this.values = values;
		}

		public String getKey() {
			// The expected output depends on this key having no entry in the bundle, so the tags
			// fall back to formatting the description.
			return "missing.key";
		}

		public String getDesc() {
			return desc;
		}

		public Object[] getValues() {
			return values;
		}
	}

	public static Notes notes() {
		// The first note renders as "Title is required" and the second as "Saved 3 of 4 rows".
		return new Notes().add("title", "{0} is required", "Title").add("count", "Saved {0} of {1} rows", 3, 4);
	}

	/** Serves the page from a fresh web application in Tomcat and returns what it renders. */
	static String render(String page) throws Exception {
		// A fresh directory on each call keeps the pages and Tomcat's working files of one render
		// apart from another's.
		Path app = Files.createTempDirectory("webgui");
		Files.createDirectories(app.resolve("WEB-INF"));
		// The tld must be on the test class path; the page refers to its copy under WEB-INF.
		try (InputStream tld = MessageTagsTest.class.getResourceAsStream("/META-INF/webgui.tld")) {
			Files.copy(tld, app.resolve("WEB-INF/webgui.tld"));
		}
		Files.write(app.resolve("page.jsp"), ("<%@ taglib prefix=\"w\" uri=\"/WEB-INF/webgui.tld\" %>" + page)
				.getBytes(StandardCharsets.UTF_8));
		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(app.resolve("tomcat").toString());
		// Port 0 lets the operating system pick a free port, which is read back from the connector
		// once Tomcat has started.
		tomcat.setPort(0);
		// Calling getConnector creates the default connector, which the server needs before it can
		// accept HTTP requests.
		tomcat.getConnector();
		tomcat.addWebapp("", app.toString());
		tomcat.start();
		try {
			URL url = new URL("http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/page.jsp");
			try (InputStream in = url.openStream()) {
				// trim removes the whitespace left at the start of the output by the directive and
				// scriptlet.
				return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
			}
		} finally {
			// Runs even when the request fails, so no server is left running.
			tomcat.stop();
			tomcat.destroy();
		}
	}

	@Test
	void messagesAndErrorsRenderInAJspPage() throws Exception {
		// The scriptlet calls notes() on this class by its fully qualified name; the errors tag
		// with name "none" finds no bean and renders nothing between its brackets.
		String html = render("<% request.setAttribute(\"notes\", " + MessageTagsTest.class.getName() + ".notes()); %>"
				+ "[<w:messages name=\"notes\"/>][<w:errors name=\"notes\" property=\"title\"/>][<w:errors name=\"none\"/>]");
		// Messages are joined with no separator, and the property filter keeps only the "title"
		// note.
		assertEquals("[Title is requiredSaved 3 of 4 rows][Title is required][]", html);
	}

	public static class Fruit {
		private final String code;
		private final String name;

		public Fruit(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	@Test
	void selectTakesAnOptionByKeyAndTheOptionsOfACollection() throws Exception {
		// A nested class's binary name uses '$', which Java source in the JSP cannot use, so it is
		// turned into a dot.
		String html = render("<% request.setAttribute(\"fruits\", java.util.List.of(new " + Fruit.class.getName().replace('$', '.')
				+ "(\"p\", \"Pear\"), new " + Fruit.class.getName().replace('$', '.') + "(\"f\", \"Fig & co\"))); %>"
				+ "<w:select property=\"fruit\" value=\"f\"><w:option key=\"export.excel.filename\" value=\"x\"/>"
				+ "<w:options collection=\"fruits\" property=\"code\" labelProperty=\"name\"/></w:select>");
		// value="f" selects only the second fruit, and "Fig & co" appears as "Fig &amp; co"
		// because labels are escaped by default.
		assertTrue(html.endsWith("<option value=\"p\">Pear</option><option value=\"f\" selected=\"selected\">Fig &amp; co</option></select>"), html);
		// The option with a key is expected to show that key's text from the bundle, which
		// contains "export.xls".
		assertTrue(html.startsWith("<select name=\"fruit\">") && html.contains("export.xls"), html);
	}
}
