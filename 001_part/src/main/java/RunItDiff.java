/*
 * Runs the right-side query of a diff on its own connection and reads every row as strings, with
 * nulls shown as "?" and a cap from Sui.GetRows where 0 means no limit. It then rolls back, closes
 * the connection and, on the Swing event thread, opens DiffRep with the left data and metadata
 * given to the constructor plus the fetched rows and labels. Failures are shown in an error dialog
 * on the event thread; for SQLException the DB2SQLCA text is preferred.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs the right-side query asynchronously and, on completion, opens DiffRep
 * with the left-side data and the fetched right-side data.
 */
public class RunItDiff implements Runnable {

	// Right-side query and DB connection params
	private final String url, uid, pw, sql;
	// Left-side data and column metadata
	private final String[][] leftData;
	private final String[] colLabels;
	private final int[] colTypes;
	private final String[] colTypeNames;
	private final int[] colLengths, colPrec, colScale, colNull;
	// Left-side connection info and window title
	private final String leftUrl;
	private final String windowTitle;
	private final String leftSql;

	RunItDiff(String url, String uid, String pw, String sql,
			String[][] leftData, String[] colLabels, int[] colTypes, String[] colTypeNames,
			int[] colLengths, int[] colPrec, int[] colScale, int[] colNull,
			String leftUrl, String windowTitle) {
		// Delegates with a null leftSql, which is passed on to DiffRep unchanged.
		this(url, uid, pw, sql, leftData, colLabels, colTypes, colTypeNames,
			colLengths, colPrec, colScale, colNull, leftUrl, windowTitle, null);
	}

	RunItDiff(String url, String uid, String pw, String sql,
			String[][] leftData, String[] colLabels, int[] colTypes, String[] colTypeNames,
			int[] colLengths, int[] colPrec, int[] colScale, int[] colNull,
			String leftUrl, String windowTitle, String leftSql) {
		this.url = url;
		this.uid = uid;
		this.pw = pw;
		this.sql = sql;
		this.leftData = leftData;
		this.colLabels = colLabels;
		this.colTypes = colTypes;
		this.colTypeNames = colTypeNames;
		this.colLengths = colLengths;
		this.colPrec = colPrec;
		this.colScale = colScale;
		this.colNull = colNull;
		this.leftUrl = leftUrl;
		this.windowTitle = windowTitle;
		this.leftSql = leftSql;
	}

	@Override
	public void run() {
		DatabaseManager dm = null;
		try {
			dm = new DatabaseManager(url, uid, pw);
			Connection conn = dm.getConnection();

			try {
				// Only a positive level is applied, and a driver rejecting it is ignored, so the
				// query still runs at the connection's default.
				int isoLev = Sui.getIsoLev();
				if (isoLev > 0) conn.setTransactionIsolation(isoLev);
			} catch (SQLException ignore) {}

			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);

			ResultSetMetaData meta = rs.getMetaData();
			int col = meta.getColumnCount();
			String[] rightColLabels = new String[col];
			for (int c = 0; c < col; c++) {
				String lbl = meta.getColumnLabel(c + 1);
				// Falls back to the column name when the driver gives a null or empty label.
				rightColLabels[c] = (lbl != null && !lbl.isEmpty()) ? lbl : meta.getColumnName(c + 1);
			}

			int maxRows = Sui.GetRows();
			List<String[]> rightList = new ArrayList<>(1024);
			int row = 0;
			// With maxRows 100 the loop stops after 100 rows; with 0 it reads until the result set
			// is exhausted.
			while (rs.next() && (row < maxRows || maxRows == 0)) {
				String[] curRow = new String[col];
				for (int c = 0; c < col; c++) {
					String v = rs.getString(c + 1);
					curRow[c] = (v == null) ? "?" : v;
				}
				rightList.add(curRow);
				row++;
			}
			rs.close();
			stmt.close();
			String[][] trimmed = rightList.toArray(new String[0][]);

			// Setting dm to null after closing keeps the catch blocks from rolling back or closing
			// it a second time.
			dm.rollback();
			dm.close();
			dm = null;

			final String[][] finalRight = trimmed;
			final String[] finalRightColLabels = rightColLabels;
			// DiffRep is built through invokeLater so the window is created on the Swing event
			// thread rather than this worker thread.
			SwingUtilities.invokeLater(() ->
				new DiffRep(leftData, finalRight, colLabels, finalRightColLabels, colTypes, colTypeNames,
					colLengths, colPrec, colScale, colNull, windowTitle,
					leftUrl, url, null, leftSql, sql));

		} catch (SQLException ex) {
			String msg = ex.toString();
			try {
				DB2SQLCA ds = new DB2SQLCA();
				String db2msg = ds.GetErroMsg(ex);
				if (db2msg != null) msg = db2msg;
			} catch (Exception ignore) {}

			final String finalMsg = msg;
			// Failures before the connection opened leave dm null, so only the dialog is shown.
			if (dm != null) { dm.rollback(); dm.close(); }
			SwingUtilities.invokeLater(() ->
				JOptionPane.showMessageDialog(null,
					"Diff query failed:\n" + finalMsg,
					"Diff Error", JOptionPane.ERROR_MESSAGE));

		} catch (Exception ex) {
			ex.printStackTrace();
			if (dm != null) { try { dm.rollback(); dm.close(); } catch (Exception ignore) {} }
			SwingUtilities.invokeLater(() ->
				JOptionPane.showMessageDialog(null,
					"Diff query failed:\n" + ex.getMessage(),
					"Diff Error", JOptionPane.ERROR_MESSAGE));
		}
	}
}
