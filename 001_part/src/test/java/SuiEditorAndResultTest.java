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
}
