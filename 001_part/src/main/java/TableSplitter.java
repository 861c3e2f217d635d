/*
 * Checks selected SQL in two ways and reports the outcome through Sui messages. ListTables parses
 * the text with JSqlParser and shows the distinct tables it names in a result window.
 * validateByPrepare has the database prepare the text without running it.
 */
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import net.sf.jsqlparser.JSQLParserException;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.Statements;
import net.sf.jsqlparser.util.TablesNamesFinder;

public class TableSplitter {
	public void ListTables(String s) {
		try {
			Statements stmts = CCJSqlParserUtil.parseStatements(s);
			TablesNamesFinder finder = new TablesNamesFinder();
			List<String> allTables = new ArrayList<String>();
			for (Statement stmt : stmts.getStatements()) {
				List<String> tables = finder.getTableList(stmt);
				// Each name is kept once, in the order first seen across all statements, so a
				// table used by two statements appears in a single row.
				for (String t : tables) {
					if (!allTables.contains(t))
						allTables.add(t);
				}
			}

			Sui.SetMsg("Syntax validated OK", "E", "I");

			int rows = allTables.size();
			String[] cLab = { "#", "Table" };
			// At least one row is allocated so the placeholder fits. With zero tables the grid is
			// 1x2, holding an empty number and the notice.
			String[][] cDat = new String[Math.max(rows, 1)][2];
			int[] cTyp = { 2, 1 };
			String[] cTypn = { "Integer", "Character" };
			int[] cLen = { 5, 60 };
			for (int i = 0; i < rows; i++) {
				cDat[i][0] = String.valueOf(i + 1);
				cDat[i][1] = allTables.get(i);
			}
			if (rows == 0) {
				cDat[0][0] = "";
				cDat[0][1] = "(no tables found)";
				rows = 1;
			}
			// The counter r is passed through ConcQueries in the order I, F, R, C, and the final
			// value is handed to QryMon for this window.
			int r = Sui.ConcQueries("I", 0);
			r = Sui.ConcQueries("F", r);
			QueryRep tx = new QueryRep(2, rows, cLab, cDat, cTyp, cTypn, cLen,
					"Syntax Validate \u00e2\u20ac\u201d Tables", 500, 400, null, "E", 0L);
			r = Sui.ConcQueries("R", r);
			r = Sui.ConcQueries("C", r);
			QryMon.PanStat(r, "OPEN");
			QryMon.QryString("Syntax Validate \u00e2\u20ac\u201d Tables", r);
			tx.show();
		} catch (JSQLParserException x) {
			Sui.SetMsg(x.getMessage(), "E", "E");
		} catch (NullPointerException np) {
			Sui.SetMsg("Empty SQL Can not be validated. Only marked SQL validated", "E", "E");
		}
	}

	/** Validate by JDBC prepareStatement (no execution). */
	public void validateByPrepare(String sql) {
		if (sql == null || sql.trim().isEmpty()) {
			Sui.SetMsg("No SQL selected. Select the SQL to validate.", "E", "E");
			return;
		}
		DatabaseManager dbm = null;
		try {
			dbm = new DatabaseManager(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
			PreparedStatement ps = dbm.getConnection().prepareStatement(sql);
			ps.close();
			Sui.SetMsg("Syntax validated OK (by Prepare)", "E", "I");
		} catch (SQLException x) {
			DB2SQLCA ds = new DB2SQLCA();
			// The DB2SQLCA message is preferred, and the driver's own message is shown only when
			// that returns null.
			String addErr = ds.GetErroMsg(x);
			Sui.SetMsg(addErr != null ? addErr : x.getMessage(), "E", "E");
			return;
		} finally {
			if (dbm != null) {
				dbm.close();
			}
		}
	}

}
