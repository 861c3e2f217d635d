package net.ralmeza.data.bridge.objects;

import org.bukkit.inventory.ItemStack;

/**
 * The local enderchest taken aside while the stored one loads; it is put back if loading fails.
 */
public class EnderchestSyncData {

	private ItemStack[] backupEnderchest;

	public void setBackupInventory(ItemStack[] contents) {
		backupEnderchest = contents;
	}

	public ItemStack[] getBackupEnderchest() {
		return backupEnderchest;
	}
}
