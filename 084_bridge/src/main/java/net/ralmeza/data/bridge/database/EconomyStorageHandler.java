package net.ralmeza.data.bridge.database;

import java.util.UUID;

import net.ralmeza.data.bridge.PD;

import org.bukkit.entity.Player;

/**
 * Stored balances. The offline balance gathers what a player earns or spends while offline; it is
 * added to the balance when the player is next online.
 */
public class EconomyStorageHandler extends StorageHandler {

	public EconomyStorageHandler(PD pd) {
		super(pd, "economy");
	}

	private static double number(String value) {
		return value == null ? 0.0D : Double.parseDouble(value);
	}

	public double getBalance(UUID uuid) {
		return number(read("player_uuid", uuid.toString(), "money"));
	}

	public double getBalance(String playerName) {
		return number(read("player_name", playerName, "money"));
	}

	public void setBalance(UUID uuid, double money) {
		update(uuid, "money", money);
	}

	public void setBalance(String playerName, double money) {
		String uuid = read("player_name", playerName, "player_uuid");
		if (uuid != null) {
			setBalance(UUID.fromString(uuid), money);
		}
	}

	public double getOfflineBalance(UUID uuid) {
		return number(read("player_uuid", uuid.toString(), "offline_money"));
	}

	public double getOfflineBalance(String playerName) {
		return number(read("player_name", playerName, "offline_money"));
	}

	public void setOfflineMoney(UUID uuid, double money) {
		update(uuid, "offline_money", money);
	}

	public void setOfflineMoney(String playerName, double money) {
		String uuid = read("player_name", playerName, "player_uuid");
		if (uuid != null) {
			setOfflineMoney(UUID.fromString(uuid), money);
		}
	}

	/**
	 * Adds the amount (less than zero to take) to the offline balance in one statement, so that
	 * changes made at the same time all count; the result is rounded to cents.
	 */
	public void addOfflineMoney(UUID uuid, double amount) {
		update(uuid, "offline_money", "ROUND(offline_money + ?, 2)", amount);
	}

	public void addOfflineMoney(String playerName, double amount) {
		String uuid = read("player_name", playerName, "player_uuid");
		if (uuid != null) {
			addOfflineMoney(UUID.fromString(uuid), amount);
		}
	}

	public void setData(Player p, double money, double offlineMoney, String syncStatus) {
		save(p.getUniqueId(), p.getName(), syncStatus, new String[] {"money", "offline_money"}, money, offlineMoney);
	}
}
