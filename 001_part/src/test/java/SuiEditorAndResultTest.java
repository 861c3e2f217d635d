import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.Duration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Formatting the editor's SQL and XML, the result window's actions on moved columns and on many
 * rows, a panel's own menu items, and the Excel import, as a user reaches them.
 */
class SuiEditorAndResultTest {

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	private static String sqlite(Path dir, String name, String... statements) throws Exception {
		String url = "jdbc:sqlite:" + dir.resolve(name);
		try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
			for (String sql : statements) s.execute(sql);
		}
		Sui.SetUrlText(url);
		Sui.setUserid("");
		Sui.setPw("");
		return url;
	}

	@Test
	void sqlWrapEndsOnDeepIndentsAndKeywordContinuations() {
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			String nested = FormSQL2.formatToWidth(
					"SELECT a FROM (SELECT b FROM (SELECT c FROM (SELECT abcdefghijklmnopqrstuvwxyz FROM t) x) y) z", 10);
			assertTrue(nested.contains("abcdefghijklmnopqrstuvwxyz"), nested);
			String caseExpr = FormSQL2.formatToWidth("SELECT CASE WHEN a = 1 THEN 'xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx'"
					+ " ELSE 'yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy' END AS c FROM t", 40);
			assertTrue(caseExpr.contains("'yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy' END"), caseExpr);
		});
	}

	@Test
	void xmlFormatEndsOnUnclosedMarkup() {
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
			assertEquals("<a>\n  <b>x</b>\n<!-- note\n", FormatXML.FormatXML("<a><b>x</b><!-- note"));
			assertEquals("<a>\n  <b>x</b\n", FormatXML.FormatXML("<a><b>x</b"));
		});
	}

	@Test
	void excelImportCopiesEveryStatementWithTheTypedEmptyText(@TempDir Path dir) throws Exception {
		Path xlsx = dir.resolve("emp.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(xlsx)) {
			Sheet sheet = wb.createSheet();
			Row head = sheet.createRow(0);
			head.createCell(0).setCellValue("ID");
			head.createCell(1).setCellValue("NAME");
			for (int r = 1; r <= 3000; r++) {
				Row row = sheet.createRow(r);
				row.createCell(0).setCellValue(r);
				if (r != 2) row.createCell(1).setCellValue("employee number " + r);
			}
			wb.write(out);
		}
		Sui.PutTmpProp("EMPTYSTRING", "?");
		ImpXLS[] imp = new ImpXLS[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				imp[0] = new ImpXLS();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			imp[0].setVisible(true);
			// the text fields in form order: workbook, schema, table, empty-cell text, target file
			List<JTextField> fields = SuiJobsTest.findAll(imp[0].getContentPane(), JTextField.class);
			fields.get(0).setText(xlsx.toString());
			fields.get(1).setText("HR");
			fields.get(2).setText("EMP");
			fields.get(3).setText("n/a");
		});
		SwingUtilities.invokeLater(() -> {
			for (JButton b : SuiJobsTest.findAll(imp[0].getContentPane(), JButton.class)) if ("Apply".equals(b.getText())) b.doClick();
		});
		String[] clip = new String[1];
		for (int i = 0; i < 300 && clip[0] == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				JOptionPane done = SuiJobsTest.find(imp[0].getLayeredPane(), JOptionPane.class);
				if (done == null) return;
				try {
					clip[0] = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
				} catch (Exception e) {
					clip[0] = e.toString();
				}
				for (JButton b : SuiJobsTest.findAll(done, JButton.class)) if ("OK".equals(b.getText())) b.doClick();
			});
		}
		assertNotNull(clip[0], "no result message");
		assertTrue(clip[0].contains("INSERT INTO HR.EMP (ID,NAME) VALUES ( 2,'n/a');\n"), clip[0].substring(0, 300));
		assertTrue(clip[0].endsWith("INSERT INTO HR.EMP (ID,NAME) VALUES ( 3000,'employee number 3000');\n"),
				clip[0].substring(clip[0].length() - 200));
	}

	@Test
	void panelWithTenMenuItemsShowsItsResult(@TempDir Path dir) throws Exception {
		Path appl = Path.of(Sui.GetHome(), "appl.pro");
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < 10; i++) items.append("SUI.APPL.ORDERS.O.").append(i).append("=Item ").append(i).append("\nSUI.APPL.ORDERS.Q.")
				.append(i).append("=SELECT &ID\n");
		Files.writeString(appl, items);
		try {
			sqlite(dir, "panel.db");
			new RunSql("--PANEL=ORDERS\nSELECT 1 AS ID", "S");
			assertNotNull(SuiJobsTest.resultTable("Query Report"), "no result window");
		} finally {
			Files.delete(appl);
		}
	}

	@Test
	void compareOnValueTakesMoreThan200Rows(@TempDir Path dir) throws Exception {
		sqlite(dir, "many.db", "CREATE TABLE t (id INTEGER, grp TEXT)",
				"WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 250) INSERT INTO t SELECT i, 'A' FROM n");
		new RunSql("SELECT id, grp FROM t ORDER BY id", "S");
		JTable t = SuiJobsTest.resultTable("Query Report");
		assertNotNull(t, "no result window");
		QueryRep rep = (QueryRep) SwingUtilities.getWindowAncestor(t);
		SwingUtilities.invokeAndWait(() -> {
			t.changeSelection(0, t.getColumnModel().getColumnIndex("grp"), false, false);
			rep.getMainPanel().getActionMap().get("transposeCompareOnValue").actionPerformed(null);
		});
		JTable compare = SuiJobsTest.resultTable("Compare Rows");
		assertNotNull(compare, "no compare window");
		assertEquals(251, compare.getColumnCount(), "the name column and one column a row");
	}

	@Test
	void filterOnValueOfAMovedColumnFiltersThatColumn(@TempDir Path dir) throws Exception {
		sqlite(dir, "moved.db", "CREATE TABLE f (id INTEGER, tag TEXT)", "INSERT INTO f VALUES (1, 'x'), (2, 'y'), (3, 'x')");
		new RunSql("SELECT id, tag FROM f ORDER BY id", "S");
		JTable t = SuiJobsTest.resultTable("Query Report");
		assertNotNull(t, "no result window");
		QueryRep rep = (QueryRep) SwingUtilities.getWindowAncestor(t);
		SwingUtilities.invokeAndWait(() -> {
			t.moveColumn(t.getColumnModel().getColumnIndex("tag"), 0);
			t.changeSelection(0, 0, false, false);
			rep.getMainPanel().getActionMap().get("filterOnSelectedValue").actionPerformed(null);
		});
		assertEquals(2, t.getRowCount(), "the rows tagged x");
	}
}
