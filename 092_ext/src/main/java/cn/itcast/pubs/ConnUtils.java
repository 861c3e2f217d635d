package cn.itcast.pubs;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens the JDBC connection named in conn.properties (url, user, password);
 * a system property of the same name ("db.url", "db.user", "db.password") overrides each.
 */
public final class ConnUtils {
	private ConnUtils(){}

	public static Connection getConnection()
	{
		try (InputStream in = ConnUtils.class.getResourceAsStream("conn.properties")) {
			Properties p = new Properties();
			p.load(in);
			return DriverManager.getConnection(
					System.getProperty("db.url", p.getProperty("url")),
					System.getProperty("db.user", p.getProperty("user")),
					System.getProperty("db.password", p.getProperty("password")));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
