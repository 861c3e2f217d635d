/*
 * Plays the sound handler's pling sound and sends a gold-and-yellow chat warning to a player whose
 * stored data is still loading.
 */
package net.ralmeza.data.bridge;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

	private PD pd;

	public Utils(PD pd) {
		this.pd = pd;
	}

	public void sendSyncInProgressWarnMsg(Player p) {
		pd.getSoundHandler().sendPlingSound(p);
		p.sendMessage(ChatColor.GOLD + "[!] " + ChatColor.YELLOW + "Your data is still being loaded, please wait a moment.");
	}
}
