package net.ralmeza.data.bridge.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;

import net.ralmeza.data.bridge.PD;

/**
 * The database connection (settings under database.mysql in config.yml) and the module tables.
 * Every table is keyed by the player's UUID and keeps the name, the sync status and the last save
 * time beside the module's own columns.
 */
public class MysqlSetup {

	public static final String COMMON_COLUMNS = "player_uuid CHAR(36) NOT NULL PRIMARY KEY, player_name VARCHAR(16) NOT NULL, sync_complete VARCHAR(5) NOT NULL, last_seen BIGINT NOT NULL";
	/** Module table suffix and its own columns. */
	public static final Map<String, String[]> TABLES = new LinkedHashMap<String, String[]>();

	static {
		TABLES.put("inventory", new String[] {"inventory MEDIUMTEXT", "armor MEDIUMTEXT", "gamemode VARCHAR(16)"});
		TABLES.put("enderchest", new String[] {"enderchest MEDIUMTEXT"});
		TABLES.put("experience", new String[] {"exp FLOAT", "exp_to_level INT", "total_exp INT", "exp_lvl INT"});
		TABLES.put("health", new String[] {"health DOUBLE", "health_scale DOUBLE", "max_health DOUBLE", "food INT", "saturation VARCHAR(16)", "air INT", "max_air INT"});
		TABLES.put("potionEffects", new String[] {"potion_effects MEDIUMTEXT"});
		TABLES.put("location", new String[] {"location TEXT", "bed_spawn TEXT"});
		TABLES.put("economy", new String[] {"money DOUBLE", "offline_money DOUBLE"});
	}

	private PD pd;
	private Connection connection;

	public MysqlSetup(PD pd) {
		this.pd = pd;
	}

	public String table(String module) {
		return pd.getConfigHandler().getString("database.mysql.tablePrefix") + module;
	}

	/**
	 * The open connection, opened again after it was lost; null when the database can't be reached.
	 */
	public synchronized Connection getConnection() {
		try {
			if (connection == null || !connection.isValid(2)) {
				String url = "jdbc:mariadb://" + pd.getConfigHandler().getString("database.mysql.host") + ":" + pd.getConfigHandler().getInteger("database.mysql.port") + "/" + pd.getConfigHandler().getString("database.mysql.databaseName");
				connection = DriverManager.getConnection(url, pd.getConfigHandler().getString("database.mysql.user"), pd.getConfigHandler().getString("database.mysql.password"));
			}
		} catch (SQLException e) {
			PD.log.severe("Could not connect to the database! Error: " + e.getMessage());
			connection = null;
		}
		return connection;
	}

	public synchronized void closeConnection() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			PD.log.warning("Error closing the database connection: " + e.getMessage());
		}
		connection = null;
	}

	public void setupTables() {
		for (Map.Entry<String, String[]> table : TABLES.entrySet()) {
			execute("CREATE TABLE IF NOT EXISTS `" + table(table.getKey()) + "` (" + COMMON_COLUMNS + ", " + String.join(", ", table.getValue()) + ")");
		}
	}

	/**
	 * Brings tables made by an older version up to the current columns.
	 */
	public void updateTables() {
		for (Map.Entry<String, String[]> table : TABLES.entrySet()) {
			for (String column : table.getValue()) {
				execute("ALTER TABLE `" + table(table.getKey()) + "` ADD COLUMN IF NOT EXISTS " + column);
			}
		}
	}

	private void execute(String sql) {
		Connection con = getConnection();
		if (con == null) {
			return;
		}
		try (Statement st = con.createStatement()) {
			st.execute(sql);
		} catch (SQLException e) {
			PD.log.severe("Database setup failed: " + e.getMessage());
		}
	}
}
