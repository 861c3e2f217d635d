/*
 * Saves and restores a player's position and bed spawn as text "world;x;y;z;yaw;pitch". Joining,
 * loading, saving and new-player handling follow the same pattern as the other data handlers. A
 * stored place is applied only when its module is on and its world exists on this server. After
 * the stored data is applied, the player is marked synced and the stored status is set to "false"
 * asynchronously.
 */
package net.ralmeza.data.bridge.events.handlers;

import java.util.HashSet;
import java.util.Set;

import net.ralmeza.data.bridge.PD;
import net.ralmeza.data.bridge.runnables.SyncTask;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Tracks which players have finished loading their shared position and bed spawn. A stored place
 * in a world this server doesn't have is skipped.
 */
public class LocationDataHandler {

	private PD pd;
	private Set<Player> playersInSync = new HashSet<Player>();

	public LocationDataHandler(PD plugin) {
		pd = plugin;
	}

	private boolean isModuleEnabled() {
		return pd.getConfigHandler().getBoolean("General.enableModules.shareLocation") || pd.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn");
	}

	public boolean isSyncComplete(Player p) {
		return !isModuleEnabled() || playersInSync.contains(p);
	}

	/**
	 * A location at 0, 64, 0 in "world" with no rotation becomes "world;0.0;64.0;0.0;0.0;0.0". A
	 * null location, or one without a world, becomes "".
	 */
	private static String toText(Location loc) {
		if (loc == null || loc.getWorld() == null) {
			return "";
		}
		return loc.getWorld().getName() + ";" + loc.getX() + ";" + loc.getY() + ";" + loc.getZ() + ";" + loc.getYaw() + ";" + loc.getPitch();
	}

	/**
	 * Returns null for null or empty text, or for a world this server doesn't have. Otherwise the
	 * six parts are parsed back in order.
	 */
	private static Location fromText(String text) {
		if (text == null || text.isEmpty()) {
			return null;
		}
		String[] part = text.split(";");
		World world = Bukkit.getWorld(part[0]);
		if (world == null) {
			return null;
		}
		return new Location(world, Double.parseDouble(part[1]), Double.parseDouble(part[2]), Double.parseDouble(part[3]), Float.parseFloat(part[4]), Float.parseFloat(part[5]));
	}

	public void setPlayerData(final Player p, final String[] data) {
		Bukkit.getScheduler().runTask(pd, new Runnable() {
			@Override
			public void run() {
				// data[0] is the position and data[1] the bed spawn; data[2], the status, is read
				// in onJoinFunction.
				Location location = fromText(data[0]);
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareLocation") && location != null) {
					p.teleport(location);
				}
				Location bedSpawn = fromText(data[1]);
				if (pd.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn") && bedSpawn != null) {
					p.setBedSpawnLocation(bedSpawn);
				}
				// The player is marked synced even when neither place could be applied.
				playersInSync.add(p);
				Bukkit.getScheduler().runTaskAsynchronously(pd, new Runnable() {
					@Override
					public void run() {
						pd.getLocationStorageHandler().setSyncStatus(p, "false");
					}
				});
			}
		});
	}

	/**
	 * withBedSpawn also stores the bed spawn, when that module is on.
	 */
	public void onDataSaveFunction(Player p, Boolean cleanup, String syncStatus, boolean force, boolean UUIDColumn, boolean withBedSpawn) {
		if (pd.isDungeonsxlEnabled == true) {
			pd.getDungeonsXL_Support().checkPlayer(p);
		}
		if (pd.isSyncPaused(p)) {
			return;
		}
		// Sync state is read before cleanup, so a save with cleanup still writes.
		boolean isSyncComplete = playersInSync.contains(p);
		if (cleanup == true) {
			playersInSync.remove(p);
		}
		if (!isModuleEnabled() || !(isSyncComplete || force)) {
			return;
		}
		if (force == true && UUIDColumn == false && pd.getLocationStorageHandler().hasAccount(p) == true) {
			return;
		}
		// An empty bed spawn is stored when withBedSpawn is false or the module is off; fromText
		// later reads it as no place.
		String bedSpawn = withBedSpawn && pd.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn") ? toText(p.getBedSpawnLocation()) : "";
		pd.getLocationStorageHandler().setData(p, toText(p.getLocation()), bedSpawn, syncStatus);
	}

	public void onJoinFunction(final Player p) {
		if (!isModuleEnabled() || pd.isDisabling || playersInSync.contains(p)) {
			return;
		}
		if (pd.getLocationStorageHandler().hasAccount(p)) {
			String[] data = pd.getLocationStorageHandler().getData(p);
			// A status other than exactly "true" makes the join poll until it is "true" or the
			// wait times out.
			if (data[2].matches("true")) {
				setPlayerData(p, data);
			} else {
				new SyncTask(pd, System.currentTimeMillis(), p) {
					@Override
					protected boolean load(boolean timedOut) {
						String[] stored = pd.getLocationStorageHandler().getData(p);
						if (stored[2].matches("true") || timedOut) {
							setPlayerData(p, stored);
							return true;
						}
						return false;
					}
				}.runTaskTimerAsynchronously(pd, 10L, 10L);
			}
		} else {
			// A new player is marked synced first, so the save below passes its sync check.
			playersInSync.add(p);
			pd.addNewPlayer(p);
			onDataSaveFunction(p, false, "false", false, false, true);
		}
	}
}
