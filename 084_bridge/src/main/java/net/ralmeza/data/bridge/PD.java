/*
 * Bukkit plugin entry point. On enable it reads the server version into static flags, opens the
 * database and stops there if no connection comes; otherwise it builds a storage handler and a
 * data handler for each of seven modules, registers listeners and the mpdb command and starts the
 * save task. saveAll and loadAll fan one player's save or load out to all seven data handlers. Two
 * sets track players marked new and players whose sync is paused. On disable it cancels the save
 * task, saves every online player with status true and closes the connection.
 */
package net.ralmeza.data.bridge;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import net.ralmeza.data.bridge.api.API;
import net.ralmeza.data.bridge.commands.CommandHandler;
import net.ralmeza.data.bridge.commands.handlers.SaveAndKickCmd;
import net.ralmeza.data.bridge.database.EconomyStorageHandler;
import net.ralmeza.data.bridge.database.EnderchestStorageHandler;
import net.ralmeza.data.bridge.database.ExperienceStorageHandler;
import net.ralmeza.data.bridge.database.HealthStorageHandler;
import net.ralmeza.data.bridge.database.InventoryStorageHandler;
import net.ralmeza.data.bridge.database.LocationStorageHandler;
import net.ralmeza.data.bridge.database.MysqlSetup;
import net.ralmeza.data.bridge.database.PotionEffectStorageHandler;
import net.ralmeza.data.bridge.events.AuctionHouseSupport;
import net.ralmeza.data.bridge.events.AuctionHouseSupportOld;
import net.ralmeza.data.bridge.events.CMI_Support;
import net.ralmeza.data.bridge.events.ChestShopSupport;
import net.ralmeza.data.bridge.events.ChestShopSupportOld;
import net.ralmeza.data.bridge.events.CommandPreprocess;
import net.ralmeza.data.bridge.events.PlayerJoinQuit;
import net.ralmeza.data.bridge.commands.handlers.EconomyCmdHandler;
import net.ralmeza.data.bridge.events.handlers.EconomyDataHandler;
import net.ralmeza.data.bridge.events.handlers.EnderchestDataHandler;
import net.ralmeza.data.bridge.events.handlers.ExperienceDataHandler;
import net.ralmeza.data.bridge.events.handlers.HealthDataHandler;
import net.ralmeza.data.bridge.events.handlers.InventoryDataHandler;
import net.ralmeza.data.bridge.events.handlers.LocationDataHandler;
import net.ralmeza.data.bridge.events.handlers.PotionEffectsDataHandler;
import net.ralmeza.data.bridge.runnables.DataSaveTask;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class. Shares player data between servers through one MySQL/MariaDB database: each
 * module saves on quit with sync status "true", and a joining server loads the data once the
 * status says the other server has let go of it.
 */
public class PD extends JavaPlugin {

	/**
	 * Set at the very start of onEnable, so code without a reference to the plugin can still reach
	 * it.
	 */
	public static PD instance;
	public static Logger log;
	/** The server can serialize items (1.8 and later), so inventories and enderchests can be shared. */
	public static boolean mcCompatible;
	/**
	 * All five version flags come from the minor version in readServerVersion; isPre18Server and
	 * mcCompatible are always opposites.
	 */
	public static boolean isPre18Server;
	public static boolean is19Server;
	public static boolean is110Server;
	public static boolean is13API;
	/** True while the plugin shuts down or kicks everyone: joins load nothing then. */
	public static boolean isDisabling;
	/**
	 * Set on every registerListeners call, whatever the economy setting.
	 */
	public boolean isDungeonsxlEnabled;

	/**
	 * Each field from here down is null until onEnable reaches its line. If enable stops at the
	 * database check, only configHandler, soundHandler, utils, itemStackSerializer and mysqlSetup
	 * are set.
	 */
	private ConfigHandler configHandler;
	private SoundHandler soundHandler;
	private Utils utils;
	private ItemStackSerializer itemStackSerializer;
	private MysqlSetup mysqlSetup;
	private DataSaveTask dataSaveTask;
	private DungeonsXL_Support dungeonsXL_Support;
	private SaveAndKickCmd saveAndKickCmd;
	private EconomyCmdHandler economyCmdHandler;
	private API api;

	private InventoryStorageHandler inventoryStorageHandler;
	private EnderchestStorageHandler enderchestStorageHandler;
	private ExperienceStorageHandler experienceStorageHandler;
	private HealthStorageHandler healthStorageHandler;
	private PotionEffectStorageHandler potionEffectStorageHandler;
	private LocationStorageHandler locationStorageHandler;
	private EconomyStorageHandler economyStorageHandler;

	private InventoryDataHandler inventoryDataHandler;
	private EnderchestDataHandler enderchestDataHandler;
	private ExperienceDataHandler experienceDataHandler;
	private HealthDataHandler healthDataHandler;
	private PotionEffectsDataHandler potionEffectsDataHandler;
	private LocationDataHandler locationDataHandler;
	private EconomyDataHandler economyDataHandler;

	/**
	 * HashSets keyed by the Player object: adding a player twice or removing one that is absent
	 * changes nothing. Neither set is synchronized.
	 */
	private Set<Player> newPlayers = new HashSet<Player>();
	/**
	 * Filled through setSyncPaused; DungeonsXL_Support adds players who are in DXL_ worlds.
	 */
	private Set<Player> pausedPlayers = new HashSet<Player>();

	@Override
	public void onEnable() {
		// instance and log come first, so every object built below can use them.
		instance = this;
		log = getLogger();
		// onDisable leaves this true, so it is reset on every enable.
		isDisabling = false;
		// The version flags are filled before any handler is built.
		readServerVersion();

		configHandler = new ConfigHandler(this);
		soundHandler = new SoundHandler(this);
		utils = new Utils(this);
		itemStackSerializer = new ItemStackSerializer();
		mysqlSetup = new MysqlSetup(this);
		// With no connection the plugin disables itself, which runs onDisable. dataSaveTask and
		// economyDataHandler are still null at that point, so no player is saved and only
		// closeConnection runs.
		if (mysqlSetup.getConnection() == null) {
			log.severe("No database connection! Disabling the plugin.");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		// Tables are created before updateTables changes them.
		mysqlSetup.setupTables();
		mysqlSetup.updateTables();

		// The storage handlers are all built before any data handler, and their getters return
		// null until then.
		inventoryStorageHandler = new InventoryStorageHandler(this);
		enderchestStorageHandler = new EnderchestStorageHandler(this);
		experienceStorageHandler = new ExperienceStorageHandler(this);
		healthStorageHandler = new HealthStorageHandler(this);
		potionEffectStorageHandler = new PotionEffectStorageHandler(this);
		locationStorageHandler = new LocationStorageHandler(this);
		economyStorageHandler = new EconomyStorageHandler(this);

		inventoryDataHandler = new InventoryDataHandler(this);
		enderchestDataHandler = new EnderchestDataHandler(this);
		experienceDataHandler = new ExperienceDataHandler(this);
		healthDataHandler = new HealthDataHandler(this);
		potionEffectsDataHandler = new PotionEffectsDataHandler(this);
		locationDataHandler = new LocationDataHandler(this);
		// economyDataHandler is the last data handler built, so onDisable can take a non-null
		// value as proof that all seven exist.
		economyDataHandler = new EconomyDataHandler(this);

		saveAndKickCmd = new SaveAndKickCmd(this);
		economyCmdHandler = new EconomyCmdHandler(this);
		dungeonsXL_Support = new DungeonsXL_Support(this);
		api = new API(this);

		configHandler.logEnabledModules();
		// Listeners and the command are wired only once every handler exists.
		registerListeners();
		getCommand("mpdb").setExecutor(new CommandHandler(this));
		dataSaveTask = new DataSaveTask(this);
		// The save task stays null until this line, and onDisable checks for that before
		// cancelling it.
		dataSaveTask.reloadTask();
		log.info(getDescription().getFullName() + " enabled!");
	}

	@Override
	public void onDisable() {
		// Set first so everything below sees it: saveAll then hands over each player's ender
		// chest, and joins during shutdown load nothing. The save task is cancelled before the
		// final saves.
		isDisabling = true;
		if (dataSaveTask != null) {
			dataSaveTask.cancel();
		}
		if (economyDataHandler != null) {
			// The final save runs right here, since no task can run once the plugin is disabled.
			for (Player p : Bukkit.getOnlinePlayers()) {
				// Each online player is saved with status true and cleanup on. Because isDisabling
				// is set, the ender chest goes to its handler directly.
				saveAll(p, "true", true);
			}
		}
		if (mysqlSetup != null) {
			// The connection is closed only after the saves, which need it.
			mysqlSetup.closeConnection();
		}
	}

	/**
	 * Saves every module of a player, as the quit and the save task do.
	 */
	public void saveAll(Player p, String syncStatus, boolean cleanup) {
		// The modules are saved in a fixed order: inventory, ender chest, experience, potion
		// effects, health, location, economy. syncStatus and cleanup pass through to each handler
		// unchanged.
		inventoryDataHandler.onDataSaveFunction(p, cleanup, syncStatus, null, null, false, false);
		enderchestDataHandler.onDataSaveFunction(p, cleanup, syncStatus, isDisabling ? p.getEnderChest() : null, false, false);
		experienceDataHandler.onDataSaveFunction(p, cleanup, syncStatus, false, false);
		potionEffectsDataHandler.onDataSaveFunction(p, cleanup, syncStatus, null, false, false);
		healthDataHandler.onDataSaveFunction(p, cleanup, syncStatus, false, false);
		locationDataHandler.onDataSaveFunction(p, cleanup, syncStatus, false, false, true);
		economyDataHandler.onDataSaveFunction(p, cleanup, syncStatus, null, "Save", false, false, true);
	}

	/**
	 * Loads every module of a joining player.
	 */
	public void loadAll(Player p) {
		// Same module order as saveAll.
		inventoryDataHandler.onJoinFunction(p);
		enderchestDataHandler.onJoinFunction(p);
		experienceDataHandler.onJoinFunction(p);
		potionEffectsDataHandler.onJoinFunction(p);
		healthDataHandler.onJoinFunction(p);
		locationDataHandler.onJoinFunction(p);
		economyDataHandler.onJoinFunction(p);
	}

	private void readServerVersion() {
		// A version such as 1.20.4-R0.1-SNAPSHOT is cut at the first dash to 1.20.4 and split on
		// dots, giving minor 20, so every flag but isPre18Server is true. For 1.7.10 the minor is
		// 7, so only isPre18Server is true.
		String[] version = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
		// With no dot the minor counts as 0, which sets isPre18Server; a minor that is not a
		// number throws NumberFormatException out of onEnable.
		int minor = version.length > 1 ? Integer.parseInt(version[1]) : 0;
		isPre18Server = minor < 8;
		mcCompatible = minor >= 8;
		is19Server = minor >= 9;
		is110Server = minor >= 10;
		is13API = minor >= 13;
	}

	/**
	 * The shop and auction plugins come in two makes or versions each; the one installed decides
	 * which listener of each pair is registered.
	 */
	private void registerListeners() {
		Bukkit.getPluginManager().registerEvents(new PlayerJoinQuit(this), this);
		Bukkit.getPluginManager().registerEvents(new CommandPreprocess(this), this);
		// Economy listeners are registered only when shareEconomy is enabled in the config.
		if (configHandler.getBoolean("General.enableModules.shareEconomy")) {
			if (Bukkit.getPluginManager().isPluginEnabled("ChestShop")) {
				// Newer ChestShop versions name the shop owner's account in the sale event; older
				// ones only report the money moved.
				if (hasMethod("com.Acrobot.ChestShop.Events.TransactionEvent", "getOwnerAccount")) {
					Bukkit.getPluginManager().registerEvents(new ChestShopSupport(this), this);
				} else {
					Bukkit.getPluginManager().registerEvents(new ChestShopSupportOld(this), this);
				}
			}
			// getPlugin returns null when AuctionHouse is not installed; isEnabled then rules out
			// one that is installed but disabled.
			Plugin auctionHouse = Bukkit.getPluginManager().getPlugin("AuctionHouse");
			if (auctionHouse != null && auctionHouse.isEnabled()) {
				// Two makers publish an AuctionHouse; each has its own sale event.
				if (hasMethod("com.spawnchunk.auctionhouse.events.AuctionItemEvent", "getSeller_UUID")) {
					Bukkit.getPluginManager().registerEvents(new AuctionHouseSupport(this), this);
				} else {
					Bukkit.getPluginManager().registerEvents(new AuctionHouseSupportOld(this), this);
				}
			}
			if (Bukkit.getPluginManager().isPluginEnabled("CMI")) {
				Bukkit.getPluginManager().registerEvents(new CMI_Support(this), this);
			}
		}
		isDungeonsxlEnabled = Bukkit.getPluginManager().isPluginEnabled("DungeonsXL");
	}

	/**
	 * Looks up a public method with no parameters by name. A missing class or method gives false,
	 * while other errors, such as linkage failures while loading the class, propagate.
	 */
	private static boolean hasMethod(String className, String method) {
		try {
			Class.forName(className).getMethod(method);
			return true;
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			return false;
		}
	}

	/**
	 * Adding a player who is already present changes nothing.
	 */
	public void addNewPlayer(Player p) {
		newPlayers.add(p);
	}

	public boolean isNewPlayer(Player p) {
		return newPlayers.contains(p);
	}

	public void removeNewPlayer(Player p) {
		newPlayers.remove(p);
	}

	public boolean isSyncPaused(Player p) {
		return pausedPlayers.contains(p);
	}

	/**
	 * true adds and false removes, and both can repeat without effect, so repeated checks of the
	 * same player leave the same state.
	 */
	public void setSyncPaused(Player p, boolean paused) {
		if (paused) {
			pausedPlayers.add(p);
		} else {
			pausedPlayers.remove(p);
		}
	}

	/**
	 * Each getter returns its field as it stands: null before onEnable has built it, or after
	 * enable stopped at the database check.
	 */
	public API getAPI() {
		return api;
	}

	public ConfigHandler getConfigHandler() {
		return configHandler;
	}

	public SoundHandler getSoundHandler() {
		return soundHandler;
	}

	public Utils getUtils() {
		return utils;
	}

	public ItemStackSerializer getItemStackSerializer() {
		return itemStackSerializer;
	}

	public MysqlSetup getMysqlSetup() {
		return mysqlSetup;
	}

	public DataSaveTask getDataSaveTask() {
		return dataSaveTask;
	}

	public DungeonsXL_Support getDungeonsXL_Support() {
		return dungeonsXL_Support;
	}

	public SaveAndKickCmd getSaveAndKickCmd() {
		return saveAndKickCmd;
	}

	public EconomyCmdHandler getEconomyCmdHandler() {
		return economyCmdHandler;
	}

	public InventoryStorageHandler getInventoryStorageHandler() {
		return inventoryStorageHandler;
	}

	public EnderchestStorageHandler getEnderchestStorageHandler() {
		return enderchestStorageHandler;
	}

	public ExperienceStorageHandler getExperienceStorageHandler() {
		return experienceStorageHandler;
	}

	public HealthStorageHandler getHealthStorageHandler() {
		return healthStorageHandler;
	}

	public PotionEffectStorageHandler getPotionEffectStorageHandler() {
		return potionEffectStorageHandler;
	}

	public LocationStorageHandler getLocationStorageHandler() {
		return locationStorageHandler;
	}

	public EconomyStorageHandler getEconomyStorageHandler() {
		return economyStorageHandler;
	}

	public InventoryDataHandler getInventoryDataHandler() {
		return inventoryDataHandler;
	}

	public EnderchestDataHandler getEnderchestDataHandler() {
		return enderchestDataHandler;
	}

	public ExperienceDataHandler getExperienceDataHandler() {
		return experienceDataHandler;
	}

	public HealthDataHandler getHealthDataHandler() {
		return healthDataHandler;
	}

	public PotionEffectsDataHandler getPotionEffectsDataHandler() {
		return potionEffectsDataHandler;
	}

	public LocationDataHandler getLocationDataHandler() {
		return locationDataHandler;
	}

	public EconomyDataHandler getEconomyDataHandler() {
		return economyDataHandler;
	}
}
