/*
 * Drives the mutations view without a running workbench. Before any model or view is used, it
 * builds by hand an Activator with injected preferences, a JUnit core plug-in and an extension
 * registry read from that plug-in's jar. Two result messages then go through a sender into a new
 * session. The view is created on a plain Shell with proxied workbench interfaces, and the test
 * checks the tree rows, the summary, the "Failures only" filter and where the filter state is
 * saved.
 */
package pl.prirolio.put.qjunit.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jdt.internal.junit.JUnitCorePlugin;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.XMLMemento;
import org.junit.jupiter.api.Test;

import pl.prirolio.put.qjunit.Activator;
import pl.prirolio.put.qjunit.model.MutationModel;
import pl.prirolio.put.qjunit.model.MutationSession;
import pl.prirolio.put.qjunit.runtime.MutationMessageSender;

class MutationsViewTest {
	// as 111's MutationTestListener sends them for CartExample.testTotal
	static final String TOTAL = "pl.prirolio.CartExample;testTotal;CartExample.java;26;int pl.prirolio.CartExample.Cart.total();3;"
			+ "3 1 5;4 SIRP4 SIRP4 SIRP;3 1 03 1 14 2 -1;7 failure2 ok7 failure;"
			+ "36 junit.framework.AssertionFailedError1  36 junit.framework.AssertionFailedError;1 01 01 0";
	static final String OWNER = "pl.prirolio.CartExample;testTotal;CartExample.java;27;String pl.prirolio.CartExample.Cart.owner();8;"
			+ "5 3 ann;4 SORP;6 4 null;7 failure;36 junit.framework.AssertionFailedError;1 0";

	/** The workbench's side of the view: a site with a page, a shell, a menu and a status line. */
	static IViewSite site(Shell shell, MenuManager menu) {
		// Dynamic proxies implement the workbench interfaces: each handler switches on the method
		// name and returns null for any method it does not list. getStatusLineManager yields a new
		// manager on every call.
		IActionBars bars = (IActionBars) Proxy.newProxyInstance(IActionBars.class.getClassLoader(),
				new Class<?>[] {IActionBars.class}, (p, m, a) -> switch (m.getName()) {
				case "getMenuManager" -> menu;
				case "getStatusLineManager" -> new StatusLineManager();
				default -> null;
				});
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(IWorkbenchPage.class.getClassLoader(),
				new Class<?>[] {IWorkbenchPage.class}, (p, m, a) -> null);
		return (IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class<?>[] {IViewSite.class},
				(p, m, a) -> switch (m.getName()) {
				case "getShell" -> shell;
				case "getActionBars" -> bars;
				case "getPage" -> page;
				case "getId" -> MutationsView.ID;
				// hashCode and equals are answered explicitly because they return primitives, and
				// a null from the handler would fail on unboxing; equals is identity with the
				// argument.
				case "hashCode" -> 1;
				case "equals" -> p == a[0];
				default -> null;
				});
	}

	/** The platform's extension registry, holding the JUnit core plug-in's extension points. */
	static void startExtensionRegistry() throws Exception {
		// The same token object acts as the registry's key and must be passed again to
		// addContribution.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// Reads plugin.xml straight from the jar that JUnitCorePlugin was loaded from, so that
		// class's code source must be a jar file, not a directory; the contribution is added as
		// non-persistent under the JUnit core plug-in's id.
		try (JarFile jar = new JarFile(new File(JUnitCorePlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
				InputStream pluginXml = jar.getInputStream(jar.getEntry("plugin.xml"))) {
			registry.addContribution(pluginXml, ContributorFactorySimple.createContributor(JUnitCorePlugin.CORE_PLUGIN_ID),
					false, JUnitCorePlugin.CORE_PLUGIN_ID, null, token);
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * Flattens the tree depth first into "column0 | column1 | column2" lines, indenting two spaces
	 * per level. The Expand event is sent before the children are read, so any listener that adds
	 * items on expansion has already run.
	 */
	static List<String> rows(TreeItem[] items, String indent) {
		List<String> rows = new ArrayList<>();
		for (TreeItem item : items) {
			rows.add(indent + item.getText(0) + " | " + item.getText(1) + " | " + item.getText(2));
			Event expand = new Event();
			expand.item = item;
			item.getParent().notifyListeners(SWT.Expand, expand);
			item.setExpanded(true);
			rows.addAll(rows(item.getItems(), indent + "  "));
		}
		return rows;
	}

	@Test
	void showsTheSessionsMutantsAndFiltersTheKilledOnes() throws Exception {
		Activator activator = new Activator();
		// Plugin keeps its preferences in a private field; a fresh Preferences object is injected
		// so the saved filter can be read back through getPluginPreferences without an OSGi
		// framework.
		Field preferences = Plugin.class.getDeclaredField("preferences");
		preferences.setAccessible(true);
		preferences.set(activator, new Preferences());
		new JUnitCorePlugin();
		startExtensionRegistry();
		// a JUnit run starts a session, and its test JVM sends the results to the port of ${qjunit_port}
		MutationModel model = Activator.getMutationModel();
		MutationSession session = model.newSession();
		MutationMessageSender run = new MutationMessageSender(model.receive());
		run.sendMessage(TOTAL);
		run.sendMessage(OWNER);
		run.flush();
		// Results arrive asynchronously, so this polls every 50 ms, at most 100 times (about 5
		// seconds), until both mutations are in the session; if they never arrive, the assertions
		// below fail instead of hanging.
		for (int wait = 0; session.getMutationsCount() < 2 && wait < 100; wait++)
			Thread.sleep(50);

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		MenuManager menu = new MenuManager();
		MutationsView view = new MutationsView();
		view.init(site(shell, menu), null);
		view.createPartControl(shell);
		shell.open();
		// Assumes the view put one composite on the shell, with the tree as that composite's first
		// child.
		Tree tree = (Tree) ((org.eclipse.swt.widgets.Composite) shell.getChildren()[0]).getChildren()[0];

		// Worked count: total() has 3 responses of which 1 is alive, and owner() has 1 with none
		// alive, which gives 1 out of 4.
		assertEquals("1 out of total 4 responses are alive", view.getContentDescription());
		assertEquals(List.of("testTotal | 1/4 | pl.prirolio.CartExample",
				"  int pl.prirolio.CartExample.Cart.total() | 1/3 | CartExample.java:26",
				"    0 - junit.framework.AssertionFailedError | failure | SIRP",
				"    1 | alive | SIRP",
				"    -1 - junit.framework.AssertionFailedError | failure | SIRP",
				"  String pl.prirolio.CartExample.Cart.owner() | 0/1 | CartExample.java:27",
				"    null - junit.framework.AssertionFailedError | failure | SORP"), rows(tree.getItems(), ""));

		ActionContributionItem failuresOnly = null;
		for (IContributionItem item : menu.getItems())
			if (item instanceof ActionContributionItem && "Failures only".equals(((ActionContributionItem) item).getAction().getText()))
				failuresOnly = (ActionContributionItem) item;
		// The check is set before run, as a click on a checkable menu item would set it. If no
		// item carries that label, failuresOnly is still null here and the test fails with
		// NullPointerException.
		failuresOnly.getAction().setChecked(true);
		failuresOnly.getAction().run();
		// With the filter on, only the alive response remains and owner() vanishes entirely. The
		// counts stay 1/4 and 1/3, so they cover all responses, not just the shown ones.
		assertEquals(List.of("testTotal | 1/4 | pl.prirolio.CartExample",
				"  int pl.prirolio.CartExample.Cart.total() | 1/3 | CartExample.java:26",
				"    1 | alive | SIRP"), rows(tree.getItems(), ""));

		XMLMemento saved = XMLMemento.createWriteRoot("view");
		view.saveState(saved);
		assertEquals("true", saved.getString(MutationsView.FILTER_DEAD));
		assertEquals("true", Activator.getDefault().getPluginPreferences().getString(MutationsView.FILTER_DEAD));
		view.dispose();
		shell.dispose();
	}
}
