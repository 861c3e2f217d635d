/*
 * Starts the real main window and result windows, clicks their menu items and buttons as a user
 * would, and polls for the windows those clicks open, matching them by title prefix. The compare
 * test runs two queries against one SQLite file, compares the first result window with the second,
 * and reads the summary label and table of the diff window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowListener;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main window's File menu and the compare of two result windows, as a user reaches them. */
class SuiWindowTest {

	@AfterEach
	void close() throws Exception {
		// Windows are disposed on the event thread, so the next test starts with none showing.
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
				// Only dialogs and frames have titles here; any other window gets an empty title,
				// which matches only an empty prefix.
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
		// Each pair is a menu item's text and the title prefix of the window its click must open.
		String[][] items = { { "Zowe Connection Manager", "Zowe Connection Manager" }, { "Mainframe Explorer", "Mainframe Explorer" },
				{ "Open Mainframe Dataset", "Open Mainframe Dataset" }, { "Compare CSV Files", "Select first (left) CSV file" } };
		for (String[] item : items) {
			for (Component c : file.getMenuComponents()) {
				// invokeLater lets the click run without the test thread waiting, since a modal
				// dialog shown by the click would hold invokeAndWait until the dialog closed.
				if (c instanceof JMenuItem m && item[0].equals(m.getText())) SwingUtilities.invokeLater(m::doClick);
			}
			Window w = waitWindow(item[1]);
			assertNotNull(w, item[0] + " opened nothing");
			SwingUtilities.invokeAndWait(w::dispose);
		}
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
		// Waiting for the first result table before running the second query keeps the left window
		// from being taken for the right one.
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
			// The compare button opens a popup menu, which is read from the current menu selection
			// path, and its first item is clicked.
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
		// The diff window's title also starts with Query Report, so waitWindow may return a plain
		// result window; the loop keeps looking until a showing DiffRep is found.
		for (int i = 0; i < 100 && !(diff instanceof DiffRep); i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) if (w instanceof DiffRep && w.isShowing()) diff = w;
		}
		DiffRep d = (DiffRep) diff;
		String summary = null;
		for (JLabel label : SuiJobsTest.findAll(d.getContentPane(), JLabel.class)) {
			// Runs of spaces are collapsed so the label's padding does not affect the comparison.
			if (label.getText().contains("Identical")) summary = label.getText().trim().replaceAll(" +", " ");
		}
		// Rows pair only when every cell matches, with numbers compared by value. So pear (300.50
		// against 300.5) and kiwi are identical, plum 4 and fig are left only, and plum 5 and lime
		// are right only, which leaves Changed at 0.
		assertEquals("Identical: 2 Changed: 0 Left only: 2 Right only: 2", summary);
		javax.swing.JTable t = SuiJobsTest.find(d.getContentPane(), javax.swing.JTable.class);
		assertEquals(4, t.getColumnCount(), "the diff mark and the three columns");
	}
}
