package net.ralmeza.data.bridge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Item arrays to Base64 text and back, and the saved data of players who are offline.
 */
public class ItemStackSerializer {

	public String toBase64(ItemStack[] items) throws IllegalStateException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
				out.writeInt(items.length);
				for (ItemStack item : items) {
					out.writeObject(item);
				}
			}
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException("Unable to save item stacks.", e);
		}
	}

	public ItemStack[] fromBase64(String data) throws IOException {
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)))) {
			ItemStack[] items = new ItemStack[in.readInt()];
			for (int i = 0; i < items.length; i++) {
				items[i] = (ItemStack) in.readObject();
			}
			return items;
		} catch (ClassNotFoundException e) {
			throw new IOException("Unable to decode class type.", e);
		}
	}

	/**
	 * The player's data as the server keeps it: the online player, or a player who has left this
	 * server; null when the server holds nothing for them.
	 */
	public Player loadPlayer(OfflinePlayer offlinePlayer) {
		if (offlinePlayer.isOnline()) {
			return offlinePlayer.getPlayer();
		}
		if (offlinePlayer instanceof Player && offlinePlayer.hasPlayedBefore()) {
			return (Player) offlinePlayer;
		}
		return null;
	}
}
