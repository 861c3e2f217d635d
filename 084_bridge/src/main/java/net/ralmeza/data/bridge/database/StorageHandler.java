package net.ralmeza.data.bridge.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

/**
 * One module table: a row per player, found by UUID or by name. The sync status "true" means the
 * data was saved on leaving and may be loaded; "false" means a server holds the player.
 */
public abstract class StorageHandler {

	protected PD pd;
	private String module;

	protected StorageHandler(PD pd, String module) {
		this.pd = pd;
		this.module = module;
	}

	protected String table() {
		return pd.getMysqlSetup().table(module);
	}

	public boolean hasAccount(Player p) {
		return hasAccount(p.getUniqueId());
	}

	public boolean hasAccount(UUID uuid) {
		return read("player_uuid", uuid.toString(), "player_uuid") != null;
	}

	public boolean hasAccount(String playerName) {
		return read("player_name", playerName, "player_uuid") != null;
	}

	/**
	 * "true" for a player with no row: nothing holds that data.
	 */
	public String getSyncStatus(Player p) {
		return getSyncStatus(p.getUniqueId());
	}

	public String getSyncStatus(UUID uuid) {
		String status = read("player_uuid", uuid.toString(), "sync_complete");
		return status == null ? "true" : status;
	}

	public String getSyncStatus(String playerName) {
		String status = read("player_name", playerName, "sync_complete");
		return status == null ? "true" : status;
	}

	public void setSyncStatus(Player p, String syncStatus) {
		update(p.getUniqueId(), "sync_complete", syncStatus);
	}

	/**
	 * One column of the row whose key column holds the value; null when there is no such row.
	 */
	protected String read(String keyColumn, String key, String column) {
		String[] row = readRow(keyColumn, key, column);
		return row == null ? null : row[0];
	}

	/**
	 * The named columns, as text, of the row whose key column holds the value; null when there is
	 * no such row or the database fails.
	 */
	protected String[] readRow(String keyColumn, String key, String... columns) {
		Connection con = pd.getMysqlSetup().getConnection();
		if (con == null) {
			return null;
		}
		try (PreparedStatement st = con.prepareStatement("SELECT " + String.join(", ", columns) + " FROM `" + table() + "` WHERE " + keyColumn + " = ?")) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
				String[] row = new String[columns.length];
				for (int i = 0; i < columns.length; i++) {
					row[i] = rs.getString(i + 1);
				}
				return row;
			}
		} catch (SQLException e) {
			PD.log.warning("Error reading " + module + " data: " + e.getMessage());
			return null;
		}
	}

	protected String[] readRow(Player p, String... columns) {
		return readRow("player_uuid", p.getUniqueId().toString(), columns);
	}

	protected void update(UUID uuid, String column, Object value) {
		update(uuid, column, "?", value);
	}

	/**
	 * Sets the column of the player's row to the SQL expression, whose one parameter is the value.
	 */
	protected void update(UUID uuid, String column, String expression, Object value) {
		Connection con = pd.getMysqlSetup().getConnection();
		if (con == null) {
			return;
		}
		try (PreparedStatement st = con.prepareStatement("UPDATE `" + table() + "` SET " + column + " = " + expression + " WHERE player_uuid = ?")) {
			st.setObject(1, value);
			st.setString(2, uuid.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			PD.log.warning("Error writing " + module + " data: " + e.getMessage());
		}
	}

	/**
	 * Inserts the player's row, or replaces its values when it is there.
	 */
	protected void save(UUID uuid, String playerName, String syncStatus, String[] columns, Object... values) {
		Connection con = pd.getMysqlSetup().getConnection();
		if (con == null) {
			return;
		}
		StringBuilder names = new StringBuilder("player_uuid, player_name, sync_complete, last_seen");
		StringBuilder marks = new StringBuilder("?, ?, ?, ?");
		StringBuilder updates = new StringBuilder("player_name = VALUES(player_name), sync_complete = VALUES(sync_complete), last_seen = VALUES(last_seen)");
		for (String column : columns) {
			names.append(", ").append(column);
			marks.append(", ?");
			updates.append(", ").append(column).append(" = VALUES(").append(column).append(")");
		}
		try (PreparedStatement st = con.prepareStatement("INSERT INTO `" + table() + "` (" + names + ") VALUES (" + marks + ") ON DUPLICATE KEY UPDATE " + updates)) {
			st.setString(1, uuid.toString());
			st.setString(2, playerName);
			st.setString(3, syncStatus);
			st.setLong(4, System.currentTimeMillis());
			for (int i = 0; i < values.length; i++) {
				st.setObject(5 + i, values[i]);
			}
			st.executeUpdate();
		} catch (SQLException e) {
			PD.log.warning("Error saving " + module + " data: " + e.getMessage());
		}
	}
}
