/*
 * Builds an autocomplete provider listing the schema names from the main connection's metadata,
 * all in the constructor; GetProvider then returns it. For a URL containing "bigquery", a
 * ProjectId segment in the URL limits the list to that project's schemas. An SQLException is only
 * printed, and if it happens before the provider is created GetProvider returns null. A failed
 * ConnDB makes requireNonNull throw NullPointerException to the caller.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import org.fife.ui.autocomplete.BasicCompletion;
import org.fife.ui.autocomplete.DefaultCompletionProvider;

class SchemaProvider {
	private DefaultCompletionProvider provider;
	
	SchemaProvider() throws UnsupportedClassVersionError {	
		ConnDB cDB = null;
		try {
			try {
				cDB = new ConnDB(Sui.Geturl(), Sui.GetUid(), Sui.GetPw()); 
			} catch (Exception e) {
				e.printStackTrace(); 
			}
			Connection conn =  Objects.requireNonNull(cDB).getConn(); 
			DatabaseMetaData DBmeta = conn.getMetaData();
			ResultSet result = DBmeta.getSchemas();
			provider = new DefaultCompletionProvider();
			// For BigQuery, read the ProjectId URL parameter if present and
			// only offer schemas that belong to that project
			String url = Sui.Geturl();
			boolean isBigQuery = url != null && url.toLowerCase().contains("bigquery");
			String project = null;
			if (isBigQuery) {
				String[] parts = url.split(";");
				for (String part : parts) {
					if (part.trim().toLowerCase().startsWith("projectid=")) {
						// The segment "ProjectId=p1" gives "p1"; the value after the first '=' is
						// trimmed, and the key test ignores case.
						project = part.substring(part.indexOf('=') + 1).trim();
						break;
					}
				}
			}
			while(result.next()) {
				String schemaName = result.getString(1); // schema name
				String schemaCatalog = null;
				try {
					// If the driver has no second column the catalog stays null, and only the
					// schema-name tests can match.
					schemaCatalog = result.getString(2); // catalog name
				} catch (Exception ignore) {}

				if (isBigQuery) {
					if (project != null) {
						// Match rows that expose the project either in the
						// catalog column or in the schema name.
						if ((schemaCatalog != null && schemaCatalog.equalsIgnoreCase(project))
								|| (schemaName != null && (schemaName.equalsIgnoreCase(project) || schemaName.startsWith(project + ".")))) {
							provider.addCompletion(new BasicCompletion(provider, schemaName));
						}
					} else {
						provider.addCompletion(new BasicCompletion(provider, schemaName));
					}
				} else {
					provider.addCompletion(new BasicCompletion(provider, schemaName));
				}
			}
			// Commits before closing so the metadata read does not leave a transaction open on the
			// connection.
			conn.commit();
			result.close();
			cDB.closeConn();	
		} catch (SQLException e2) {
			System.out.println("sf");
			e2.printStackTrace();
			try {
				if (cDB != null) cDB.closeConn();
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
		
	}
		
	DefaultCompletionProvider  GetProvider() {
		return this.provider;
	}
}
