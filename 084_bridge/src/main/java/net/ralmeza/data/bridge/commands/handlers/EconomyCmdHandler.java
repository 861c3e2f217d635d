/*
 * Every command takes the same path through run: on an async task it checks that the named account
 * exists, applies its change, then replies with the stored balance plus the offline balance. Give
 * and take change only the offline balance, while set writes the balance and zeroes the offline
 * part, so the reply shows exactly the amount set.
 */
package net.ralmeza.data.bridge.commands.handlers;

import net.ralmeza.data.bridge.PD;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Essentials' /eco and /balance for players who are not online here: the change goes to the
 * stored offline balance, which the player gets on the next join.
 */
public class EconomyCmdHandler {

	private PD pd;

	public EconomyCmdHandler(PD pd) {
		this.pd = pd;
	}

	/**
	 * A missing account plays the pling sound and sends the configured not-found message, with &
	 * turned into § colour codes, and the change is skipped.
	 */
	private void run(final String playerName, final Player sender, final Runnable change) {
		Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
			@Override
			public void run() {
				if (!pd.getEconomyStorageHandler().hasAccount(playerName)) {
					pd.getSoundHandler().sendPlingSound(sender);
					sender.sendMessage(pd.getConfigHandler().getString("ChatMessage.playerNotFound").replaceAll("&", "§"));
					return;
				}
				change.run();
				pd.getSoundHandler().sendClickSound(sender);
				sender.sendMessage("§a" + playerName + ": §e" + total(playerName));
			}
		});
	}

	/**
	 * Example: a balance of 100 and an offline balance of 25.5 show as 125.5.
	 */
	private double total(String playerName) {
		return pd.getEconomyStorageHandler().getBalance(playerName) + pd.getEconomyStorageHandler().getOfflineBalance(playerName);
	}

	public void ecoGive(final String playerName, final double amount, Player sender) {
		run(playerName, sender, () -> pd.getEconomyStorageHandler().addOfflineMoney(playerName, amount));
	}

	public void ecoTake(final String playerName, final double amount, Player sender) {
		// Taking adds a negative amount, so taking 10 from an offline balance of 5 leaves -5.
		run(playerName, sender, () -> pd.getEconomyStorageHandler().addOfflineMoney(playerName, -amount));
	}

	public void ecoSet(final String playerName, final double amount, Player sender) {
		run(playerName, sender, () -> {
			pd.getEconomyStorageHandler().setBalance(playerName, amount);
			pd.getEconomyStorageHandler().setOfflineMoney(playerName, 0.0D);
		});
	}

	public void ecoReset(String playerName, Player sender) {
		ecoSet(playerName, 0.0D, sender);
	}

	public void ecoBal(String playerName, Player sender) {
		// The change is empty, so only the account check and the total reply run.
		run(playerName, sender, () -> { });
	}
}
