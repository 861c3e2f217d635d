/*
 * Opens JDBC connections from a URL, user and password, and keeps them in one LRU cache shared by
 * all instances, keyed by "url|user". getConn adds connection preferences from Sui whose key
 * prefix matches the URL, opens the connection with auto-commit off and records the result of a
 * validity check in the cache. Only BigQuery URLs reuse cached connections, and only while they
 * pass isValid and are no older than the age limit. isConnValid reads the cached flag. closeConn
 * leaves BigQuery connections open for reuse, and closeAllConnections closes and clears every
 * cached one.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ConnDB {

	private final String Uid;
	private final String Pw;
	private final String url;
	/**
	 * The connection most recently opened or reused by getConn on this instance; closeConn acts
	 * only on this one.
	 */
	Connection conn;

	// Evict least recently used connections when the cache grows too large
	private static final int MAX_CACHE_SIZE = 20;

	// BigQuery connections expire after this many milliseconds (10 hours).
	private static final long BIGQUERY_MAX_AGE_MS = 10L * 60 * 60 * 1000;

	// Wrapper that holds a connection and its validity + creation timestamp.
	//
	// "valid" holds the result of the last isValid() check made by getConn().
	private static class ConnInfo {
	    Connection conn;
	    volatile boolean valid;
	    /**
	     * Set once when the wrapper is built; the BigQuery age check and the minutes logged by
	     * closeAllConnections both measure from here.
	     */
	    long createdAt;

	    ConnInfo(Connection conn, boolean valid) {
	        this.conn = conn;
	        this.valid = valid;
	        this.createdAt = System.currentTimeMillis();
	    }
	}

	// Thread-safe LRU connection cache, static so it is shared across
	// all ConnDB instances.
	private static final Map<String, ConnInfo> connCache =
		Collections.synchronizedMap(
	        new LinkedHashMap<String, ConnInfo>(MAX_CACHE_SIZE, 0.75f, true) {
	            @Override
	            protected boolean removeEldestEntry(Map.Entry<String, ConnInfo> eldest) {
	                // Access order (the true flag) makes each get() count as a use, so lookups in
	                // getConn and isConnValid keep an entry fresh; when a put brings the size to
	                // 21, the least recently used entry is dropped from the map.
	                return size() > MAX_CACHE_SIZE;
	            }
	        });

	public ConnDB(String urlin, String user, String PwIn) {
		Uid = user;
		Pw=PwIn;
		// Trimmed once here so the cache key, the BigQuery test and the startsWith match against
		// preference keys all see the same URL.
		url=urlin.trim();
	}

	// Closes and evicts any cached BigQuery connections older than BIGQUERY_MAX_AGE_MS.
	// Safe to call frequently — no-op for non-BigQuery connections and non-stale ones.
	static void evictStaleBigQueryConnections() {
	    long now = System.currentTimeMillis();
	    // Iterating a synchronized map's entry set needs the map's own lock held by hand, which
	    // also stops getConn from changing entries during the sweep.
	    synchronized (connCache) {
	        connCache.entrySet().removeIf(entry -> {
	            // Keys are built as url + "|" + user, so element 0 is the URL part.
	            String entryUrl = entry.getKey().split("\\|")[0].toLowerCase();
	            ConnInfo info = entry.getValue();
	            if (entryUrl.contains("bigquery") && (now - info.createdAt) > BIGQUERY_MAX_AGE_MS) {
	                try {
	                    if (info.conn != null && !info.conn.isClosed()) {
	                        info.conn.close();
	                    }
	                } catch (SQLException e) {
	                    // ignore
	                }
	                // Returning true removes the entry even when close failed, so a stale BigQuery
	                // entry never survives a sweep.
	                return true;
	            }
	            return false;
	        });
	    }
	}

	public Connection getConn() throws SQLException, UnsupportedClassVersionError {
		// Each URL and user pair has exactly one cache slot, so two instances with the same URL
		// and user share it.
		String key = url + "|" + Uid;
		boolean isBigQuery = url.toLowerCase().contains("bigquery");

		// --- Check if existing connection can be reused ---
		if (isBigQuery) {
			// First, evict any cached BigQuery connections that have exceeded their maximum age
			evictStaleBigQueryConnections();

			ConnInfo cached = connCache.get(key);
			if (cached != null) {
				boolean alive = false;
				try { alive = cached.conn != null && cached.conn.isValid(2); }
				catch (SQLException e) { alive = false; }

				if (alive) {
					// isValid() confirmed fine: mark as valid and reuse without opening a new connection
					cached.valid = true;
					conn = cached.conn;
					return conn;
				}
				// Stale: mark invalid, remove from cache, fall through to open a fresh connection
				cached.valid = false;
				connCache.remove(key);
				try {
					if (cached.conn != null && !cached.conn.isClosed()) {
						cached.conn.close();
					}
				} catch (SQLException e) {
					// ignore
				}
			}
		}

		// --- Open a new connection using Properties ---
		Properties props = new Properties();
		// If both user and password are empty, neither property is set, and the driver gets
		// credentials only from the URL or the preferences.
		if (!Pw.isEmpty() || !Uid.isEmpty()) {
			props.setProperty("user", Uid);
			props.setProperty("password", Pw);
		}
		if (Sui.isConnPrefAvailable()) {
			Set<Object> keys = Sui.getConnPrefKeys();
			for (Object Name : keys) {
				// Splits before each dot or at whitespace: "jdbc:db2.sslConnection" gives
				// ["jdbc:db2", ".sslConnection"], so Key is "jdbc:db2" and the property name is
				// "sslConnection"; with more dots, all parts but the last form the prefix.
				String[] parts = ((String)Name).split(
                           "(?=\\.)|\\s+");
				String Key = "";
				if (parts.length > 0) {
					for (int ix = 0; ix < parts.length-1; ix++) {
						Key = Key.concat(parts[ix]);
					}
				}

				if (url.startsWith(Key)) {
					String propToAdd = Sui.GetConnPref((String)Name);
					// A preference name with no dot gives an empty Key; startsWith("") would match
					// every URL, so such names are skipped here.
					if (!Key.isEmpty()) {
						if (Sui.GetConnPref((String)Name).contains("&suihome")) {
							String homeDir = Sui.GetSuiHome();
							// Doubling backslashes and escaping colons lets homeDir act as a
							// literal replaceAll replacement: C:\sui becomes C\:\\sui here and is
							// inserted back as C:\sui.
							homeDir = homeDir.replaceAll("\\\\","\\\\\\\\");
							homeDir = homeDir.replaceAll(":","\\\\:");
							propToAdd = propToAdd.replaceAll("&suihome", homeDir);
						}
						props.setProperty(
								parts[parts.length - 1].substring(1).trim(),
								propToAdd);
					}
				}
			}
		}

		conn = DriverManager.getConnection(sanitizeUrl(url), props);
		// Auto-commit is off for every connection opened here, so callers must commit or roll back
		// themselves.
		conn.setAutoCommit(false);
		Sui.PutTmpProp2("SUI.PW."+Uid+"."+url, Pw);

		boolean valid = false;
		try {
			valid = conn.isValid(2);
		} catch (Exception e) {
			valid = false;
		}

		// Always update cache for BigQuery so the createdAt timestamp persists correctly
		ConnInfo existing = connCache.get(key);
		if (isBigQuery || existing == null || existing.conn == null || existing.conn.isClosed()) {
			connCache.put(key, new ConnInfo(conn, valid));
		}

		return conn;
	}

	// Returns the cached valid flag for this URL+user pair.
	// Returns false if not cached or invalid
	public boolean isConnValid() {
		String key = url + "|" + Uid;
		ConnInfo cached = connCache.get(key);
		return cached != null && cached.valid;
	}

	// Only close connection for non-BigQuery
	public void closeConn() throws SQLException {
		boolean isBigQuery = url.toLowerCase().contains("bigquery");
		if (isBigQuery) {
			// Keep connection open for reuse in cache
			return;
		}
		if (conn != null && !conn.isClosed()) {
			conn.close();
		}
	}

	//Close all connections in cache
	public static void closeAllConnections() {
		long now = System.currentTimeMillis();
	    synchronized (connCache) {
	        for (Map.Entry<String, ConnInfo> entry : connCache.entrySet()) {
	            String key = entry.getKey();
	            ConnInfo info = entry.getValue();
	            if (info.conn != null) {
	                try { 
	                	if (!info.conn.isClosed()){
	                		// Whole minutes by integer division, for example 90 seconds gives 1.
	                		long minutes = (now - info.createdAt) / (1000 * 60);
	            			info.conn.close();
	            			System.out.println("Connection [" + key + "] closed after " +  minutes +  " minutes");
	                	}
	                }
	                catch (SQLException e) {/* ignore */}
	            }
	        }
	        // Clearing after the loop drops the entries whose close failed as well.
	        connCache.clear();
	    }
	}

	private static String sanitizeUrl(String url) {
		if (url == null) return url;
		return url.replaceFirst("(://[^/:]+):/(?!/)", "$1/");
	}

}  // End of ConnDB class
