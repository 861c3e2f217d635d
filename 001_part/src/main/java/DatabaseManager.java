import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One connection for a run of statements, with auto-commit off so that the run can be
 * committed or rolled back as a whole. Credentials are left out when both are empty.
 */
public class DatabaseManager {
	private final String url;
	private final String uid;
	private final String pw;
	private Connection conn;

	DatabaseManager(String url, String uid, String pw) {
		this.url = url;
		this.uid = uid;
		this.pw = pw;
	}

	public Connection getConnection() throws SQLException {
		if (conn == null || conn.isClosed()) {
			conn = (uid == null || uid.isEmpty()) && (pw == null || pw.isEmpty())
					? DriverManager.getConnection(url)
					: DriverManager.getConnection(url, uid, pw);
			conn.setAutoCommit(false);
			int iso = Sui.getIsoLev();
			if (iso != Connection.TRANSACTION_NONE) {
				try {
					conn.setTransactionIsolation(iso);
				} catch (SQLException ignored) {
					// the database keeps its own level
				}
			}
		}
		return conn;
	}

	public void commit() throws SQLException {
		if (conn != null && !conn.isClosed()) conn.commit();
	}

	/** Rolls back; a failure (e.g. a lost connection) is only reported. */
	public void rollback() {
		try {
			if (conn != null && !conn.isClosed()) conn.rollback();
		} catch (SQLException e) {
			Sui.SetMsg("Rollback failed: " + e.getMessage(), "E", "E");
		}
	}

	/** Closes the connection; a failure is only reported. */
	public void close() {
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
			Sui.SetMsg("Close failed: " + e.getMessage(), "E", "E");
		}
		conn = null;
	}
}
