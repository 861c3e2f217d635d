import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The workbench's query jobs as its toolbar starts them (Sui.RunQry, RunSql), on SQLite and on
 * MariaDB (bash .ci/mariadb). The confirmation dialogs are answered OK as a user would.
 */
class SuiJobsTest {
	private Thread confirmer;
	private volatile boolean confirming;

	@BeforeEach
	void answerConfirmationsWithOk() {
		confirming = true;
		confirmer = new Thread(() -> {
			while (confirming) {
				try {
					SwingUtilities.invokeAndWait(() -> {
						for (Window w : Window.getWindows()) {
							if (w instanceof JDialog && w.isShowing() && find(w, JOptionPane.class) != null) {
								for (JButton b : findAll(w, JButton.class)) if ("OK".equals(b.getText())) b.doClick();
							}
						}
					});
					Thread.sleep(100);
				} catch (Exception e) {
					return;
				}
			}
		});
		confirmer.start();
	}

	@AfterEach
	void stop() throws InterruptedException {
		confirming = false;
		confirmer.join();
		for (Window w : Window.getWindows()) w.dispose();
	}

	static <T> T find(Container c, Class<T> type) {
		List<T> all = findAll(c, type);
		return all.isEmpty() ? null : all.get(0);
	}

	static <T> List<T> findAll(Container c, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (Component comp : c.getComponents()) {
			if (type.isInstance(comp)) out.add(type.cast(comp));
			if (comp instanceof Container) out.addAll(findAll((Container) comp, type));
		}
		return out;
	}

	/** @return the table of the first result window whose title starts so, waiting up to 20 s */
	static JTable resultTable(String title) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof QueryRep && w.isShowing() && ((QueryRep) w).getTitle().startsWith(title)) {
					JTable t = null;
					for (JTable c : findAll((QueryRep) w, JTable.class)) if (t == null || c.getColumnCount() > t.getColumnCount()) t = c;
					return t;
				}
			}
			Thread.sleep(100);
		}
		return null;
	}

	private static void connect(String url, String user, String pw) {
		Sui.SetUrlText(url);
		Sui.setUserid(user);
		Sui.setPw(pw);
	}

	@Test
	void runScriptOnSqliteShowsTheSelectedRows(@TempDir Path dir) throws Exception {
		connect("jdbc:sqlite:" + dir.resolve("run.db"), "", "");
		Sui.setSQL("CREATE TABLE fruit (id INTEGER, name VARCHAR(20));\n"
				+ "INSERT INTO fruit VALUES (1, 'apple');\n"
				+ "-- a remark\n"
				+ "INSERT INTO fruit VALUES (2, 'pear; ripe');\n"
				+ "SELECT id, name FROM fruit ORDER BY id;");
		Sui.RunQry("S");
		JTable t = resultTable("Query Report - jdbc:sqlite:");
		assertNotNull(t, "no result window");
		assertEquals(2, t.getRowCount());
		assertEquals("pear; ripe", t.getValueAt(1, t.getColumnModel().getColumnIndex("name")).toString().trim());
		assertTrue(Sui.GetQryBox(0).startsWith("CREATE TABLE fruit"), "the script goes into the history");
		assertEquals("OK", waitStatus());
	}

	private static String waitStatus() throws InterruptedException {
		for (int i = 0; i < 100 && (Sui.GetQryStatus(0) == null || Sui.GetQryStatus(0).isEmpty()); i++) Thread.sleep(100);
		return Sui.GetQryStatus(0);
	}

	@Test
	void failedStatementIsRecordedAsError(@TempDir Path dir) throws Exception {
		connect("jdbc:sqlite:" + dir.resolve("err.db"), "", "");
		Sui.setSQL("SELECT id FROM no_such_table;");
		Sui.RunQry("S");
		assertEquals("ERR", waitStatus());
	}

	@Test
	void copyMariadbResultIntoSqliteTable(@TempDir Path dir) throws Exception {
		String server = "jdbc:mariadb://127.0.0.1:3306/";
		try (Connection c = DriverManager.getConnection(server, "test", "test"); Statement s = c.createStatement()) {
			s.execute("CREATE DATABASE IF NOT EXISTS p001_copy");
			s.execute("CREATE OR REPLACE TABLE p001_copy.city (id INT, name VARCHAR(30), pop DECIMAL(10,1))");
			s.execute("INSERT INTO p001_copy.city VALUES (1, 'Oslo', 709.0), (2, 'Bergen', 285.9), (3, 'Tromso', 77.5)");
		}
		connect(server + "p001_copy", "test", "test");
		String file = dir.resolve("copy.db").toString();
		Sui.PutTmpProp("DERURL", "jdbc:sqlite:" + file);
		Sui.PutTmpProp("DERUSER", "");
		Sui.PutTmpProp("DERPW", "");
		Sui.PutTmpProp("DERTB", "CITY_COPY");
		Sui.PutTmpProp("DERSC", "");
		Sui.PutTmpProp("DERMR", "2");
		Sui.PutTmpProp("DERAPP", "Y");
		Sui.PutTmpProp("DERRE", "Y");
		Sui.PutTmpProp("DERDDL", "N");
		new RunSql("SELECT id, name, pop FROM city ORDER BY id", "J");
		int rows = -1;
		for (int i = 0; i < 100 && rows < 2; i++) {
			Thread.sleep(200);
			try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + file); Statement s = c.createStatement();
					ResultSet rs = s.executeQuery("SELECT COUNT(*), MAX(name) FROM CITY_COPY")) {
				rows = rs.getInt(1);
				if (rows == 2) assertEquals("Oslo", rs.getString(2));
			} catch (java.sql.SQLException notYet) {
				rows = -1;
			}
		}
		assertEquals(2, rows, "the row limit DERMR keeps 2 of 3 rows");
	}

	@Test
	void procedureCallThenSelectRunsBoth() throws Exception {
		String server = "jdbc:mariadb://127.0.0.1:3306/";
		try (Connection c = DriverManager.getConnection(server, "test", "test"); Statement s = c.createStatement()) {
			s.execute("CREATE DATABASE IF NOT EXISTS p001_call");
			s.execute("CREATE OR REPLACE TABLE p001_call.hit (num INT)");
			s.execute("CREATE OR REPLACE PROCEDURE p001_call.mark(IN v INT) INSERT INTO p001_call.hit VALUES (v)");
		}
		connect(server + "p001_call", "test", "test");
		Sui.setSQL("CALL mark(5);\nSELECT num FROM hit;");
		Sui.RunQry("S");
		JTable t = resultTable("Query Report - jdbc:mariadb:");
		assertNotNull(t, "the SELECT after the CALL shows no result");
		assertEquals(1, t.getRowCount());
		assertEquals("5", t.getValueAt(0, t.getColumnModel().getColumnIndex("num")).toString().trim());
	}

	@Test
	void db2SqlBecomesBigQuery() {
		SqlDialectConverter c = new SqlDialectConverter();
		String bq = c.convert("SELECT NAME FROM SCH.T FETCH FIRST 5 ROWS ONLY", SqlDialectConverter.DIALECT_DB2,
				SqlDialectConverter.DIALECT_BQ);
		assertTrue(bq.toUpperCase().contains("LIMIT 5"), bq);
		assertTrue(!bq.toUpperCase().contains("FETCH FIRST"), bq);
	}

	@Test
	void nestedCallsOfTheSameFunctionAreConvertedInsideOut() {
		SqlDialectConverter c = new SqlDialectConverter();
		assertEquals("SELECT IFNULL(IFNULL(a, b), c) FROM T",
				c.convert("SELECT NVL(NVL(a, b), c) FROM T", SqlDialectConverter.DIALECT_DB2, SqlDialectConverter.DIALECT_BQ));
		assertEquals("SELECT COALESCE(a, COALESCE(b, 0)) FROM T",
				c.convert("SELECT IFNULL(a, IFNULL(b, 0)) FROM T", SqlDialectConverter.DIALECT_BQ, SqlDialectConverter.DIALECT_DB2));
		assertEquals("SELECT CAST(CAST(n AS STRING) AS STRING) FROM T", c.convert("SELECT CAST(CAST(n AS VARCHAR(9)) AS CHAR(5)) FROM T",
				SqlDialectConverter.DIALECT_DB2, SqlDialectConverter.DIALECT_BQ));
	}

	@Test
	void exportResultToXlsxAndCsvFiles(@TempDir Path dir) throws Exception {
		Path db = dir.resolve("exp.db");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("CREATE TABLE item (code VARCHAR(5), qty INTEGER)");
			s.execute("INSERT INTO item VALUES ('A1', 3), ('B2', 40)");
		}
		Path out = java.nio.file.Files.createDirectory(dir.resolve("out"));
		Sui.PutAppProp("SUI.DEFSUIEPATH", out.toString());
		Sui.PutAppProp("SUI.DELCHAR", ";");
		connect("jdbc:sqlite:" + db, "", "");
		new RunSql("SELECT code, qty FROM item ORDER BY code", "F");
		new RunSql("SELECT code, qty FROM item ORDER BY code", "G");
		java.io.File xlsx = null, csv = null;
		for (int i = 0; i < 100 && (xlsx == null || csv == null); i++) {
			Thread.sleep(100);
			for (java.io.File f : out.toFile().listFiles()) {
				if (f.getName().endsWith(".xlsx")) xlsx = f;
				if (f.getName().endsWith(".CSV")) csv = f;
			}
		}
		assertNotNull(xlsx, "no xlsx file");
		assertNotNull(csv, "no csv file");
		// the files are written on the jobs' threads: wait until each is written whole (its size no longer grows)
		for (java.io.File f : new java.io.File[] { xlsx, csv })
			for (long size = -1, i = 0; i < 100 && (f.length() == 0 || f.length() != size); i++) {
				size = f.length();
				Thread.sleep(200);
			}
		try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook(xlsx)) {
			org.apache.poi.ss.usermodel.Sheet sheet = wb.getSheetAt(0);
			assertEquals("B2", sheet.getRow(2).getCell(0).getStringCellValue().trim());
			assertEquals(40, (int) sheet.getRow(2).getCell(1).getNumericCellValue());
		}
		String text = java.nio.file.Files.readString(csv.toPath());
		assertTrue(text.contains("B2") && text.contains(";40"), "csv: [" + text + "]");
	}

	@Test
	void xlsImportReadsLongNumbersWhole(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("ids.xls");
		try (org.apache.poi.hssf.usermodel.HSSFWorkbook wb = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
				java.io.OutputStream out = java.nio.file.Files.newOutputStream(file)) {
			wb.createSheet("ids").createRow(0).createCell(0).setCellValue(12345678901d);
			wb.write(out);
		}
		assertEquals("12345678901", new SuiImpXLS(file.toString()).GetData(0, 0, 0));
	}

	@Test
	void resultWindowExportsXlsxIntoTheExportFolder(@TempDir Path dir) throws Exception {
		Path out = java.nio.file.Files.createDirectory(dir.resolve("xls"));
		Sui.PutAppProp("SUI.DEFSUIEPATH", out.toString());
		connect("jdbc:sqlite:" + dir.resolve("win.db"), "", "");
		Sui.setSQL("SELECT 'A1' AS code, 3 AS qty;");
		Sui.RunQry("S");
		JTable t = resultTable("Query Report - jdbc:sqlite:");
		assertNotNull(t, "no result window");
		SwingUtilities.invokeAndWait(() -> {
			for (JButton b : findAll(SwingUtilities.getWindowAncestor(t), JButton.class))
				if ("Export data to Excel format".equals(b.getToolTipText())) b.doClick();
		});
		String[] names = out.toFile().list();
		assertEquals(1, names.length);
		assertTrue(names[0].matches("t\\d{6}\\.xlsx"), names[0]);
	}

	@Test
	void xlsxImportReadsLongNumbersWhole(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("ids.xlsx");
		try (org.apache.poi.xssf.usermodel.XSSFWorkbook wb = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
				java.io.OutputStream out = java.nio.file.Files.newOutputStream(file)) {
			wb.createSheet("ids").createRow(0).createCell(0).setCellValue(12345678901d);
			wb.write(out);
		}
		assertEquals("12345678901", new SuiImpXLSX(file.toString()).GetData(0, 0, 0));
	}

	@Test
	void tableListingShowsTheDatabaseTables(@TempDir Path dir) throws Exception {
		Path db = dir.resolve("meta.db");
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
			s.execute("CREATE TABLE orders (id INTEGER)");
			s.execute("CREATE VIEW big_orders AS SELECT id FROM orders WHERE id > 10");
		}
		connect("jdbc:sqlite:" + db, "", "");
		Sui.PutAppProp("SUI.TBFILTER", "N");
		new RunSql(null, "T");
		JTable t = resultTable("Table Listing");
		assertNotNull(t, "no listing window");
		int nameCol = t.getColumnModel().getColumnIndex("TABLE_NAME");
		List<String> names = new ArrayList<>();
		for (int r = 0; r < t.getRowCount(); r++) names.add(t.getValueAt(r, nameCol).toString().trim());
		assertTrue(names.contains("orders") && names.contains("big_orders"), names.toString());
	}

	@Test
	void preferencesOkSavesTheSettings() throws Exception {
		java.io.File pro = new java.io.File(Sui.GetSuiHome(), "Sui.pro");
		pro.delete();
		Sui.PutCPProp("SUI.CLASSPATH.0", "/opt/drivers/db2jcc4.jar");
		PropmAll[] window = new PropmAll[1];
		SwingUtilities.invokeAndWait(() -> window[0] = new PropmAll());
		SwingUtilities.invokeAndWait(() -> {
			for (JButton b : findAll(window[0].getContentPane(), JButton.class)) if ("  OK  ".equals(b.getText())) b.doClick();
		});
		for (int i = 0; i < 50 && !pro.exists(); i++) Thread.sleep(100);
		java.util.Properties saved = new java.util.Properties();
		try (java.io.FileReader r = new java.io.FileReader(pro)) {
			saved.load(r);
		}
		assertEquals("5000", saved.getProperty("SUI.MAXROWS"));
		assertEquals("/opt/drivers/db2jcc4.jar", Sui.GetCPProp("SUI.CLASSPATH.0"));
	}

	@Test
	void oldConnectionWindowAppliesAndAddsAliases() throws Exception {
		java.io.File pro = new java.io.File(Sui.GetSuiHome(), "connprop.pro");
		java.nio.file.Files.writeString(pro.toPath(), "SUI.CONN.ALIAS.1=shop\nSUI.CONN.shop.CONNM=MariaDB\n"
				+ "SUI.CONN.shop.SERVER=127.0.0.1\nSUI.CONN.shop.PORT=3306\nSUI.CONN.shop.DBNAME=shop\n");
		try {
			SwingUtilities.invokeAndWait(() -> connP.main(new String[0]));
			SwingUtilities.invokeAndWait(() -> {
				Window w = null;
				for (Window x : Window.getWindows()) if (x.isShowing() && x instanceof javax.swing.JFrame f && f.getTitle().startsWith("Sui Connection")) w = x;
				// the text fields in window order: alias, server, port, database, SID, user, password, driver jar
				List<javax.swing.JTextField> tf = findAll(w, javax.swing.JTextField.class);
				assertEquals("127.0.0.1", tf.get(1).getText());
				tf.get(3).setText("sales");
				for (JButton b : findAll(w, JButton.class)) if ("Apply".equals(b.getText())) b.doClick();
				for (JButton b : findAll(w, JButton.class)) if ("Add".equals(b.getText())) b.doClick();
			});
			SwingUtilities.invokeAndWait(() -> {
				for (Window x : Window.getWindows()) if (x.isShowing() && x instanceof AddConn d) {
					findAll(d.getContentPane(), javax.swing.JTextField.class).get(0).setText("stock");
					for (JButton b : findAll(d.getContentPane(), JButton.class)) b.doClick();
				}
			});
			java.util.Properties saved = new java.util.Properties();
			try (java.io.FileReader r = new java.io.FileReader(pro)) {
				saved.load(r);
			}
			assertEquals("jdbc:mariadb://127.0.0.1:3306/sales", saved.getProperty("SUI.CONN.shop.URL"));
			assertEquals("stock", saved.getProperty("SUI.CONN.ALIAS.2"));
		} finally {
			pro.delete();
		}
	}
}
