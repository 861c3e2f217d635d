/*
 * Builds an autocomplete provider of table names from JDBC metadata, listing the tables that match
 * a schema and table pattern on a connection opened with details from Sui. All work happens in the
 * constructor. GetProvider and GetMaxInd only return its results, and GetMaxInd is true when the
 * listing stopped at the cap.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.fife.ui.autocomplete.BasicCompletion;
import org.fife.ui.autocomplete.DefaultCompletionProvider;

class TableProvider {

	DefaultCompletionProvider provider;

	boolean MaxRead = false;

	public TableProvider(String Schema, String Tb)
			throws UnsupportedClassVersionError {

		ConnDB cDB = null;
		ResultSet result = null;
		try {

			cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw());
			Connection conn = cDB.getConn();
			DatabaseMetaData DBmeta = conn.getMetaData();

			if (DBmeta.getDatabaseProductName().toUpperCase().contains("DB2")) {
				Schema = Schema.toUpperCase();
			}

			Tb = Tb.toUpperCase();
			Schema = Schema.replace(",", "");
			Tb = Tb.replace(",", "");
			result = DBmeta.getTables(Sui.GetEffectiveCatalog(),
					Schema, Tb, null);

			provider = new DefaultCompletionProvider();

			// Table names become completions, capped at 1000 entries
			int i = 0;
			while (result.next()) {
				i++;
				// Column 3 of a getTables row is the table name.
				provider.addCompletion(new BasicCompletion(provider, result
						.getString(3)));

				if (i > 999) {
					MaxRead = true;
					result.close();
					break;
				}
			}

			conn.commit();

		} catch (java.sql.SQLException e2) {
			// An SQLException raised before the provider is created leaves GetProvider returning
			// null.
			e2.printStackTrace();
		} finally {
			try {
				if (result != null) {
					result.close();
				}
			} catch (SQLException e3) {
				e3.printStackTrace();
			}
			try {
				if (cDB != null) {
					cDB.closeConn();
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
	}

	public DefaultCompletionProvider GetProvider() {
		return provider;
	}

	public boolean GetMaxInd() {
		return MaxRead;
	}
}
