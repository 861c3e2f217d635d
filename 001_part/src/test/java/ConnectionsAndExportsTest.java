import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The connection manager, the connection details and the exports and CSV compare of the
 * workbench, driven through their windows as a user does (SQLite, and MariaDB by bash .ci/mariadb).
 */
class ConnectionsAndExportsTest {

	@AfterEach
	void close() throws Exception {
		for (int i = 1; i <= 3; i++) {
			String a = Sui.GetConnProp("SUI.CONN.ALIAS." + i, null);
			Sui.RemConnProp("SUI.CONN.ALIAS." + i);
			if (a != null) for (String k : new String[] { "URL", "DRIVER", "CONNM" }) Sui.RemConnProp("SUI.CONN." + a + "." + k);
		}
		Sui.StoreConnProp();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	private static void click(Window w, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (JButton b : SuiJobsTest.findAll(w, JButton.class)) if (text.equals(b.getText())) b.doClick();
		});
	}

	private static List<String> aliasesOfNewConnManager() throws Exception {
		List<String> out = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			ConnManager cm = new ConnManager(null);
			JList<?> list = SuiJobsTest.find(cm.getContentPane(), JList.class);
			for (int i = 0; i < list.getModel().getSize(); i++) out.add(list.getModel().getElementAt(i).toString());
			cm.dispose();
		});
		return out;
	}

	private static ConnManager connManagerWithTwoProfiles() throws Exception {
		Sui.PutConnProp("SUI.CONN.ALIAS.1", "first");
		Sui.PutConnProp("SUI.CONN.first.URL", "jdbc:sqlite:first.db");
		Sui.PutConnProp("SUI.CONN.ALIAS.2", "second");
		Sui.PutConnProp("SUI.CONN.second.URL", "jdbc:sqlite:second.db");
		ConnManager[] cm = new ConnManager[1];
		SwingUtilities.invokeAndWait(() -> cm[0] = new ConnManager(null));
		return cm[0];
	}

	/** The alias field: the first text field of the dialog, showing the selected profile's alias. */
	private static JTextField aliasField(ConnManager cm) {
		return SuiJobsTest.findAll(cm.getContentPane(), JTextField.class).get(0);
	}

	@Test
	void connManagerKeepsTheProfilesAfterOneWithABlankAlias() throws Exception {
		ConnManager cm = connManagerWithTwoProfiles();
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("first", aliasField(cm).getText());
			aliasField(cm).setText("");
		});
		click(cm, "  Save  ");
		assertTrue(aliasesOfNewConnManager().contains("second"), "the profile after the blank alias is kept");
	}

	@Test
	void connManagerKeepsTheEditsOfAProfileWhenAnotherIsSelected() throws Exception {
		ConnManager cm = connManagerWithTwoProfiles();
		SwingUtilities.invokeAndWait(() -> {
			assertEquals("first", aliasField(cm).getText());
			aliasField(cm).setText("renamed");
			SuiJobsTest.find(cm.getContentPane(), JList.class).setSelectedIndex(1);
			assertEquals("second", aliasField(cm).getText());
		});
		click(cm, "  Save  ");
		assertEquals("renamed", Sui.GetConnProp("SUI.CONN.ALIAS.1", null));
		assertEquals("jdbc:sqlite:first.db", Sui.GetConnProp("SUI.CONN.renamed.URL", null));
	}

	private static JDialog waitDialog(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog d && d.isShowing() && d.getTitle() != null && d.getTitle().startsWith(title)) return d;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** Picks the file in the file chooser of the dialog so titled, as its Open or Save button does. */
	private static void choose(String title, File f) throws Exception {
		JDialog d = waitDialog(title);
		assertNotNull(d, "no file chooser " + title);
		SwingUtilities.invokeAndWait(() -> {
			JFileChooser fc = SuiJobsTest.find(d, JFileChooser.class);
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
	}

	@Test
	void csvCompareIgnoresAColumnOnlyTheLeftFileHas(@TempDir Path dir) throws Exception {
		String del = Sui.GetDelChar().isEmpty() ? "," : Sui.GetDelChar();
		File left = dir.resolve("left.csv").toFile();
		File right = dir.resolve("right.csv").toFile();
		Files.writeString(left.toPath(), String.join("\n", "id" + del + "name" + del + "note", "1" + del + "pear" + del + "ripe",
				"2" + del + "plum" + del + "sour", ""));
		Files.writeString(right.toPath(), String.join("\n", "id" + del + "name", "1" + del + "pear", "2" + del + "plum", ""));
		SwingUtilities.invokeLater(() -> CsvCompare.launch(null));
		choose("Select first (left) CSV file", left);
		choose("Select second (right) CSV file", right);
		JDialog keys = waitDialog("Compare CSV Files - Key Columns");
		assertNotNull(keys, "no key column choice");
		// no key column ticked: the rows are matched whole
		click(keys, "OK");
		JDialog result = null;
		for (int i = 0; i < 200 && result == null; i++) {
			JDialog d = waitDialog("Compare CSV Files - ");
			if (d != null && !d.getTitle().endsWith("Key Columns")) result = d;
			else Thread.sleep(100);
		}
		assertNotNull(result, "no result");
		assertEquals("Compare CSV Files - Identical", result.getTitle());
	}

	private static JTable sqliteConnectionDetails(Path dir) throws InterruptedException {
		Sui.SetUrlText("jdbc:sqlite:" + dir.resolve("info.db"));
		Sui.setUserid("");
		Sui.setPw("");
		new DConnInf();
		return SuiJobsTest.resultTable("Connection Details");
	}

	@Test
	void connectionDetailsOfSqliteShowEveryRow(@TempDir Path dir) throws Exception {
		JTable t = sqliteConnectionDetails(dir);
		assertNotNull(t, "no connection details");
		// SQLite's driver does not implement the row id lifetime, asked before the later rows
		assertEquals("Generated key always returned", t.getValueAt(t.getRowCount() - 1, 0).toString().trim());
	}

	@Test
	void connectionDetailsExportToCsvWithTheirEmptyUserid(@TempDir Path dir) throws Exception {
		JTable t = sqliteConnectionDetails(dir);
		assertNotNull(t, "no connection details");
		File csv = dir.resolve("details.csv").toFile();
		SwingUtilities.invokeLater(() -> {
			for (JButton b : SuiJobsTest.findAll(SwingUtilities.getWindowAncestor(t), JButton.class))
				if ("Export data to CSV Format".equals(b.getToolTipText())) b.doClick();
		});
		choose("Save", csv);
		String text = "";
		for (int i = 0; i < 100 && !text.contains("Generated key always returned"); i++) {
			Thread.sleep(100);
			if (csv.exists()) text = Files.readString(csv.toPath());
		}
		assertTrue(text.contains("Connected userid") && text.contains("Generated key always returned"), "csv: [" + text + "]");
	}

	/** A MariaDB table with a long text (LONGVARCHAR) column of digits with leading zeros and a fractional double. */
	private static String mariadbCodesAndPrices() throws Exception {
		String server = "jdbc:mariadb://127.0.0.1:3306/";
		try (Connection c = DriverManager.getConnection(server, "test", "test"); Statement s = c.createStatement()) {
			s.execute("CREATE DATABASE IF NOT EXISTS p001_exp");
			s.execute("CREATE OR REPLACE TABLE p001_exp.item (code LONGTEXT, price DOUBLE)");
			s.execute("INSERT INTO p001_exp.item VALUES ('007', 2.5)");
		}
		Sui.SetUrlText(server + "p001_exp");
		Sui.setUserid("test");
		Sui.setPw("test");
		return "SELECT code, price FROM item";
	}

	private static File waitXlsx(Path out) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			File[] files = out.toFile().listFiles((d, n) -> n.endsWith(".xlsx"));
			// written whole once it opens
			if (files.length == 1) {
				try (XSSFWorkbook wb = new XSSFWorkbook(files[0])) {
					return files[0];
				} catch (Exception notYet) {
					// still being written
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** The first data row keeps 007 as text and shows 2.5 with the decimal format. */
	private static void assertCodeAndPrice(File xlsx) throws Exception {
		assertNotNull(xlsx, "no xlsx file");
		try (XSSFWorkbook wb = new XSSFWorkbook(xlsx)) {
			Row r = wb.getSheetAt(0).getRow(1);
			Cell code = r.getCell(0);
			assertEquals(CellType.STRING, code.getCellType());
			assertEquals("007", code.getStringCellValue());
			Cell price = r.getCell(1);
			assertEquals(2.5, price.getNumericCellValue());
			assertEquals(Sui.GetAppProp("SUI.XLS.DECFMT", "# ##0.000"), price.getCellStyle().getDataFormatString());
		}
	}

	@Test
	void resultWindowExportToExcelKeepsTextDigitsAndFractions(@TempDir Path dir) throws Exception {
		Path out = Files.createDirectory(dir.resolve("xls"));
		Sui.PutAppProp("SUI.DEFSUIEPATH", out.toString());
		Sui.setSQL(mariadbCodesAndPrices());
		Sui.RunQry("S");
		JTable t = SuiJobsTest.resultTable("Query Report - jdbc:mariadb:");
		assertNotNull(t, "no result window");
		SwingUtilities.invokeAndWait(() -> {
			for (JButton b : SuiJobsTest.findAll(SwingUtilities.getWindowAncestor(t), JButton.class))
				if ("Export data to Excel format".equals(b.getToolTipText())) b.doClick();
		});
		assertCodeAndPrice(waitXlsx(out));
	}

	@Test
	void exportJobToExcelKeepsTextDigitsAndFractions(@TempDir Path dir) throws Exception {
		Path out = Files.createDirectory(dir.resolve("xls"));
		Sui.PutAppProp("SUI.DEFSUIEPATH", out.toString());
		new RunSql(mariadbCodesAndPrices(), "F");
		assertCodeAndPrice(waitXlsx(out));
	}
}
