/*
 * Drives FormAction one request at a time, as a sitemap would, against a session map that lasts
 * across calls, so the form model survives from one request to the next. run builds a fake Request
 * carrying the command and the current view, then returns the page the action picks. The tests
 * cover a user's purchase order saved to a temporary repository and loaded back, the pages an
 * administrator is sent to, and a bad checkbox path that keeps the form on its page.
 */
package com.norleren.xmlforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.parameters.Parameters;
import org.apache.cocoon.acting.AbstractXMLFormAction;
import org.apache.cocoon.components.xmlform.Form;
import org.apache.cocoon.environment.Request;
import org.apache.cocoon.environment.Session;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norleren.xmlforms.data.FORMBEAN;

class FormActionTest {

	/**
	 * Every Session that the fake request returns reads and writes this one map, so whatever one
	 * call stores is seen by the next; JUnit 5 builds a new instance, and so a new map, for each
	 * test.
	 */
	private final Map<String, Object> session = new HashMap<>();
	/** The sitemap keeps one action for all requests. */
	private final FormAction action = new FormAction();

	/** One request as the sitemap hands it to the action. */
	private String run(Parameters sitemap, String command, String view, Map<String, String> params) {
		Map<String, String> all = new HashMap<>(params);
		if (command != null) all.put("cocoon-action", command);
		if (view != null) all.put("cocoon-xmlform-view", view);
		Request request = new Request() {
			public String getParameter(String name) { return all.get(name); }
			// Always a one-element array, with null inside when the parameter is absent.
			public String[] getParameterValues(String name) { return new String[] { all.get(name) }; }
			public java.util.Enumeration getParameterNames() { return Collections.enumeration(all.keySet()); }
			public Session getSession() {
				return new Session() {
					public Object getAttribute(String name) { return session.get(name); }
					public void setAttribute(String name, Object value) { session.put(name, value); }
					public void removeAttribute(String name) { session.remove(name); }
				};
			}
		};
		Map<String, Object> objectModel = new HashMap<>();
		objectModel.put(Form.REQUEST, request);
		// A console logger at the disabled level gives the action a logger that prints nothing.
		action.enableLogging(new ConsoleLogger(ConsoleLogger.LEVEL_DISABLED));
		return (String) action.act(objectModel, sitemap).get(AbstractXMLFormAction.PAGE);
	}

	private static Parameters sitemap(String role, File path) {
		Parameters p = new Parameters();
		p.setParameter("xmlform-id", "po-form");
		p.setParameter("xmlform-model", "com.norleren.xmlforms.data.FORMBEANHelper");
		p.setParameter("com-norleren-xmlforms-user", "u1");
		p.setParameter("com-norleren-xmlforms-role", role);
		p.setParameter("com-norleren-xmlforms-path", path.getPath());
		// The client id reappears in the clients/12345/purchaseorders directory that the first
		// test creates under the repository path.
		p.setParameter("com-norleren-xmlforms-client", "12345");
		return p;
	}

	private FORMBEAN model() {
		// The action keeps its Form in the session under the xmlform-id, po-form.
		return (FORMBEAN) ((Form) session.get("po-form")).getModel();
	}

	@Test
	void userWritesAnOrderSavesItAndLoadsItBack(@TempDir Path repo) throws Exception {
		Parameters user = sitemap("", repo.toFile());
		Map<String, String> none = Map.of();
		// With no command the action answers start; the start command then leads a user with an
		// empty role to main_user.
		assertEquals("start", run(user, null, null, none));
		assertEquals("main_user", run(user, "start", null, none));
		assertEquals("choose_po", run(user, "next", "main_user", none));
		assertEquals("po", run(user, "next", "choose_po", none));

		run(user, "new_po", "po", none);
		run(user, "add_po_item", "po_item", Map.of("/PURCHASEORDER/shipto/name", "Joe Customer",
				"/item/productName", "Lawnmower", "/item/quantity", "1"));
		assertEquals(1, model().getPURCHASEORDER().getItems().getItemCount());

		File dir = new File(repo.toFile(), "clients/12345/purchaseorders");
		// The directory is made before save_po, which writes 1001.xml there, named by the
		// /listchoice value.
		dir.mkdirs();
		assertEquals("po", run(user, "save_po", "po", Map.of("/listchoice", "1001")));
		assertEquals("info", model().getMessages(0).getLevel());
		assertTrue(Files.readString(new File(dir, "1001.xml").toPath()).contains("Lawnmower"));

		assertEquals("po", run(user, "new_po", "po", none));
		assertEquals("choose_po", run(user, "view_choose_po", "po", none));
		assertEquals("1001", model().getPURCHASEORDER_INFOLIST(0).getItem_id());
		assertEquals("main_user", run(user, "load_po", "choose_po", Map.of("/listchoice", "1001")));
		assertEquals("Joe Customer", model().getPURCHASEORDER().getShipto().getName());
		assertEquals("Lawnmower", model().getPURCHASEORDER().getItems().getItem(0).getProductName());

		// Loading an id with no file still returns main_user, but it puts an error-level message
		// first in the model.
		assertEquals("main_user", run(user, "load_po", "choose_po", Map.of("/listchoice", "missing")));
		assertEquals("error", model().getMessages(0).getLevel());
	}

	@Test
	void viewsFollowTheRole(@TempDir Path repo) {
		Parameters admin = sitemap("administrator", repo.toFile());
		Map<String, String> none = Map.of();
		assertEquals("main_admin", run(admin, "start", null, none));
		// For an administrator, next keeps main_admin, view_po and an unknown command both fall
		// back to start, and view_main returns to main_admin.
		assertEquals("main_admin", run(admin, "next", "main_admin", none));
		assertEquals("start", run(admin, "view_po", "main_admin", none));
		assertEquals("main_admin", run(admin, "view_main", "main_admin", none));
		assertEquals("start", run(admin, "unknown", "main_admin", none));
	}

	@Test
	void aBadCheckboxPathBecomesAViolationAndNextStays(@TempDir Path repo) {
		Parameters user = sitemap("", repo.toFile());
		run(user, "start", null, Map.of());
		// The bad path raises nothing and leaves the page on po; the next request without it moves
		// on to po_item.
		assertEquals("po", run(user, "next", "po", Map.of("xmlform-checkbox$/no/such/path", "on")));
		assertEquals("po_item", run(user, "next", "po", Map.of()));
	}
}
