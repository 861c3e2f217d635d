import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowListener;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/** The main window's File menu and the compare of two result windows, as a user reaches them. */
class SuiWindowTest {

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				// the main window ends the program when it closes
				if (w instanceof Sui) for (WindowListener l : w.getWindowListeners()) w.removeWindowListener(l);
				w.dispose();
			}
		});
	}

	private static Window waitWindow(String title) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				String t = w instanceof JDialog d ? d.getTitle() : w instanceof JFrame f ? f.getTitle() : "";
				if (w.isShowing() && t.startsWith(title)) return w;
			}
			Thread.sleep(100);
		}
		return null;
	}

	@Test
	void fileMenuOpensTheMainframeDialogsAndTheCsvCompare() throws Exception {
		Sui.main(new String[0]);
		JFrame main = (JFrame) waitWindow("Sui");
		assertNotNull(main, "no main window");
		JMenu file = main.getJMenuBar().getMenu(0);
		assertEquals("File", file.getText());
		String[][] items = { { "Zowe Connection Manager", "Zowe Connection Manager" }, { "Mainframe Explorer", "Mainframe Explorer" },
				{ "Open Mainframe Dataset", "Open Mainframe Dataset" }, { "Compare CSV Files", "Select first (left) CSV file" } };
		for (String[] item : items) {
			for (Component c : file.getMenuComponents()) {
				if (c instanceof JMenuItem m && item[0].equals(m.getText())) SwingUtilities.invokeLater(m::doClick);
			}
			Window w = waitWindow(item[1]);
			assertNotNull(w, item[0] + " opened nothing");
			SwingUtilities.invokeAndWait(w::dispose);
		}
	}

	private static void clickAfter(Window w, String button) {
		SwingUtilities.invokeLater(() -> {
			for (JButton b : SuiJobsTest.findAll(w, JButton.class)) if (button.equals(b.getText())) b.doClick();
		});
	}

	@Test
	void fileMenuSavesTheEditedQueryToTheMainframeDataset() throws Exception {
		Map<String, String> datasets = new TreeMap<>(Map.of("USER.SQL(Q1)", "SELECT 1 FROM SYSIBM.SYSDUMMY1"));
		HttpServer zosmf = ZoweServiceTest.zosmf(datasets);
		try {
			// the connection as the Zowe connection manager keeps it
			Sui.PutZoweProp("SUI.ZOWE.ALIAS.1", "lpar");
			Sui.PutZoweProp("SUI.ZOWE.lpar.SERVER", "127.0.0.1");
			Sui.PutZoweProp("SUI.ZOWE.lpar.PORT", Integer.toString(zosmf.getAddress().getPort()));
			Sui.PutZoweProp("SUI.ZOWE.lpar.USER", "ibmuser");
			Sui.main(new String[0]);
			JFrame main = (JFrame) waitWindow("Sui");
			assertNotNull(main, "no main window");
			SwingUtilities.invokeAndWait(() -> Sui.setSQL("SELECT 2\nFROM SYSIBM.SYSDUMMY1"));
			for (Component c : main.getJMenuBar().getMenu(0).getMenuComponents()) {
				if (c instanceof JMenuItem m && "Save Query to Mainframe".equals(m.getText())) SwingUtilities.invokeLater(m::doClick);
			}
			Window save = waitWindow("Save to Mainframe Dataset");
			assertNotNull(save, "the File menu has no save to the mainframe");
			SwingUtilities.invokeAndWait(() -> {
				SuiJobsTest.find(save, JPasswordField.class).setText("secret");
				for (JComboBox<?> box : SuiJobsTest.findAll(save, JComboBox.class)) if (box.isEditable()) box.getEditor().setItem("USER.SQL(Q1)");
			});
			clickAfter(save, "Save");
			Window confirm = waitWindow("Confirm Save");
			assertNotNull(confirm, "no confirmation");
			clickAfter(confirm, "OK");
			for (int i = 0; i < 100 && datasets.get("USER.SQL(Q1)").startsWith("SELECT 1"); i++) Thread.sleep(100);
			assertEquals("SELECT 2\nFROM SYSIBM.SYSDUMMY1", datasets.get("USER.SQL(Q1)"));
		} finally {
			zosmf.stop(0);
		}
	}

	@Test
	void zoweConnectionManagerSavesTheEditsOfTheProfileLeft() throws Exception {
		Sui.PutZoweProp("SUI.ZOWE.ALIAS.1", "prod");
		Sui.PutZoweProp("SUI.ZOWE.prod.SERVER", "mvs1");
		Sui.PutZoweProp("SUI.ZOWE.prod.USER", "ibmuser");
		Sui.PutZoweProp("SUI.ZOWE.ALIAS.2", "test");
		Sui.PutZoweProp("SUI.ZOWE.test.SERVER", "mvs2");
		Sui.PutZoweProp("SUI.ZOWE.test.USER", "ibmuser");
		Sui.RemZoweProp("SUI.ZOWE.ALIAS.3");
		SwingUtilities.invokeAndWait(() -> {
			ZoweConnManager manager = new ZoweConnManager(null);
			// the form's text fields in window order: alias, server, port, codepage, user, truststore
			SuiJobsTest.findAll(manager.getContentPane(), javax.swing.JTextField.class).get(1).setText("mvs3");
			SuiJobsTest.find(manager.getContentPane(), javax.swing.JList.class).setSelectedIndex(1);
			for (JButton b : SuiJobsTest.findAll(manager.getContentPane(), JButton.class)) if ("  Save  ".equals(b.getText())) b.doClick();
		});
		assertEquals("mvs3", Sui.GetZoweProp("SUI.ZOWE.prod.SERVER", null));
		assertEquals("mvs2", Sui.GetZoweProp("SUI.ZOWE.test.SERVER", null));
	}

	@Test
	void twoResultsCompareOnlyTheirRowsAndPairEqualNumbers(@TempDir Path dir) throws Exception {
		String url = "jdbc:sqlite:" + dir.resolve("diff.db");
		try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
			s.execute("CREATE TABLE a (id INTEGER, name TEXT, amount TEXT)");
			s.execute("CREATE TABLE b (id INTEGER, name TEXT, amount TEXT)");
			s.execute("INSERT INTO a VALUES (1, 'pear', '300.50'), (2, 'plum', '4'), (3, 'fig', '7'), (4, 'kiwi', '1')");
			// 1 equal as a number, 2 changed, 3 missing, 5 new
			s.execute("INSERT INTO b VALUES (1, 'pear', '300.5'), (2, 'plum', '5'), (4, 'kiwi', '1'), (5, 'lime', '2')");
		}
		Sui.SetUrlText(url);
		Sui.setUserid("");
		Sui.setPw("");
		Sui.setSQL("SELECT id, name, amount FROM a ORDER BY id");
		Sui.RunQry("S");
		assertNotNull(SuiJobsTest.resultTable("Query Report"));
		Window left = waitWindow("Query Report");
		Sui.setSQL("SELECT id, name, amount FROM b ORDER BY id");
		Sui.RunQry("S");
		Window right = null;
		for (int i = 0; i < 100 && right == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) if (w instanceof QueryRep && w != left && w.isShowing()) right = w;
		}
		assertNotNull(right, "no second result window");
		Window l = left;
		SwingUtilities.invokeAndWait(() -> {
			for (JButton b : SuiJobsTest.findAll(((QueryRep) l).getContentPane(), JButton.class)) {
				if ("Compare with another result or connection".equals(b.getToolTipText())) b.doClick();
			}
		});
		SwingUtilities.invokeAndWait(() -> {
			MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
			JPopupMenu picker = (JPopupMenu) path[0];
			for (Component c : picker.getComponents()) {
				if (c instanceof JMenuItem m) {
					m.doClick();
					break;
				}
			}
		});
		Window diff = waitWindow("Query Report");
		for (int i = 0; i < 100 && !(diff instanceof DiffRep); i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) if (w instanceof DiffRep && w.isShowing()) diff = w;
		}
		DiffRep d = (DiffRep) diff;
		String summary = null;
		for (JLabel label : SuiJobsTest.findAll(d.getContentPane(), JLabel.class)) {
			if (label.getText().contains("Identical")) summary = label.getText().trim().replaceAll(" +", " ");
		}
		assertEquals("Identical: 2 Changed: 0 Left only: 2 Right only: 2", summary);
		javax.swing.JTable t = SuiJobsTest.find(d.getContentPane(), javax.swing.JTable.class);
		assertEquals(4, t.getColumnCount(), "the diff mark and the three columns");
	}
}
