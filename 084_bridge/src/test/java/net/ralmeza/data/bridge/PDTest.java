package net.ralmeza.data.bridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Comparator;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.Acrobot.ChestShop.Database.Account;
import com.Acrobot.ChestShop.Events.TransactionEvent;
import java.math.BigDecimal;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plug-in as the server loads it, on the MariaDB of .ci/mariadb (database part084). */
class PDTest {

    private static final String URL = "jdbc:mariadb://127.0.0.1:3306/";
    private static Server server;
    private static World world;
    private static Plugin plugin;
    private static HostPlugins.Bank bank;

    @BeforeAll
    static void start() throws Exception {
        try (Connection con = DriverManager.getConnection(URL, "test", "test"); Statement st = con.createStatement()) {
            st.execute("DROP DATABASE IF EXISTS part084");
            st.execute("CREATE DATABASE part084");
        }
        Path plugins = Path.of("plugins");
        if (Files.exists(plugins)) {
            try (var files = Files.walk(plugins)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("classes/config.yml"));
        config.set("database.mysql.host", "127.0.0.1");
        config.set("database.mysql.databaseName", "part084");
        config.set("database.mysql.user", "test");
        config.set("database.mysql.password", "test");
        config.set("General.enableModules.shareEconomy", true);
        config.save(new File("plugins/MysqlPlayerDataBridge/config.yml"));

        server = new Server("git-Spigot (MC: 1.12.2)", plugins.toFile());
        world = server.createWorld("world");
        bank = (HostPlugins.Bank) HostPlugins.enable(server, "Vault", HostPlugins.Bank.class);
        HostPlugins.enable(server, "ChestShop", HostPlugins.ChestShop.class);
        plugin = server.getPluginManager().loadPlugin(new File("classes"));
        server.getPluginManager().enablePlugin(plugin);
    }

    @AfterAll
    static void stop() {
        server.shutdown();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            server.tick();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String status(UUID id) throws Exception {
        try (Connection con = DriverManager.getConnection(URL + "part084", "test", "test");
             PreparedStatement st = con.prepareStatement("SELECT sync_complete FROM mpdb_experience WHERE player_uuid = ?")) {
            st.setString(1, id.toString());
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    private static void waitForSavedOnQuit(UUID id) throws InterruptedException {
        waitFor(() -> {
            try {
                return "true".equals(status(id));
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static void setStatus(UUID id, String status) throws Exception {
        try (Connection con = DriverManager.getConnection(URL + "part084", "test", "test");
             PreparedStatement st = con.prepareStatement("UPDATE mpdb_experience SET sync_complete = ? WHERE player_uuid = ?")) {
            st.setString(1, status);
            st.setString(2, id.toString());
            st.executeUpdate();
        }
    }

    private static Player newPlayer(UUID id, String name) {
        return new Player(new Location(world, 0, 64, 0), id, name);
    }

    @Test
    void experienceAndInventorySavedOnQuitAreLoadedOnTheNextJoin() throws Exception {
        UUID id = UUID.randomUUID();
        Player first = newPlayer(id, "Steve");
        server.join(first);
        PD pd = (PD) plugin;
        waitFor(() -> pd.getAPI().isSyncComplete(first));
        assertTrue(pd.getAPI().isNewPlayer(first));
        first.setLevel(7);
        first.setExp(0.5F);
        first.setTotalExperience(120);
        first.getInventory().setItem(3, new ItemStack(Material.DIAMOND, 12));
        server.quit(first);
        waitForSavedOnQuit(id);
        assertFalse(pd.getAPI().isPlayerOnline(id));

        Player again = newPlayer(id, "Steve");
        server.join(again);
        waitFor(() -> pd.getAPI().isSyncComplete(again));
        assertEquals(7, again.getLevel());
        assertEquals(0.5F, again.getExp());
        assertEquals(120, again.getTotalExperience());
        assertEquals(new ItemStack(Material.DIAMOND, 12), again.getInventory().getItem(3));
        waitFor(() -> pd.getAPI().isPlayerOnline(id));
        server.quit(again);
    }

    @Test
    void aJoinWaitsUntilTheOtherServerHasSavedTheData() throws Exception {
        UUID id = UUID.randomUUID();
        Player first = newPlayer(id, "Alex");
        server.join(first);
        PD pd = (PD) plugin;
        waitFor(() -> pd.getAPI().isSyncComplete(first));
        first.setLevel(3);
        pd.saveAll(first, "false", false);
        server.quit(first);
        waitForSavedOnQuit(id);
        // another server holds the player now
        setStatus(id, "false");

        Player here = newPlayer(id, "Alex");
        server.join(here);
        for (int i = 0; i < 50; i++) {
            server.tick();
            Thread.sleep(20);
        }
        assertFalse(pd.getAPI().isExperienceSyncComplete(here));
        assertEquals(0, here.getLevel());
        server.dispatchCommand(here, "mpdb help");
        assertTrue(here.getMessages().get(here.getMessages().size() - 1).contains("still being loaded"));

        setStatus(id, "true");
        waitFor(() -> pd.getAPI().isExperienceSyncComplete(here));
        assertEquals(3, here.getLevel());
        server.quit(here);
    }

    @Test
    void aStoredMaxHealthOfZeroKeepsTheHealthOnTheNextJoin() throws Exception {
        UUID id = UUID.randomUUID();
        Player first = newPlayer(id, "Medic");
        server.join(first);
        PD pd = (PD) plugin;
        waitFor(() -> pd.getAPI().isSyncComplete(first));
        first.setHealth(14);
        server.quit(first);
        // once saved on quit, the stored max health is 0
        waitFor(() -> {
            try (Connection con = DriverManager.getConnection(URL + "part084", "test", "test");
                 PreparedStatement st = con.prepareStatement("UPDATE mpdb_health SET max_health = ? WHERE player_uuid = ? AND sync_complete = ?")) {
                st.setDouble(1, 0);
                st.setString(2, id.toString());
                st.setString(3, "true");
                return st.executeUpdate() == 1;
            } catch (Exception e) {
                return false;
            }
        });

        Player again = newPlayer(id, "Medic");
        server.join(again);
        waitFor(() -> pd.getAPI().isSyncComplete(again));
        assertEquals(14, again.getHealth());
        server.quit(again);
    }

    @Test
    void aShopSaleWhileOfflineIsPaidOnTheNextJoin() throws Exception {
        UUID id = UUID.randomUUID();
        Player seller = newPlayer(id, "Trader");
        bank.balances.put("Trader", 50.0);
        server.join(seller);
        PD pd = (PD) plugin;
        waitFor(() -> pd.getAPI().isEconomySyncComplete(seller));
        server.quit(seller);
        waitForSavedOnQuit(id);
        assertEquals(50.0, pd.getAPI().getDatabaseMoney(id));
        bank.balances.put("Trader", 0.0);

        // two sales in the same tick both count
        server.getPluginManager().callEvent(new TransactionEvent(TransactionEvent.TransactionType.BUY, new Account("Trader", id), new BigDecimal("12.5")));
        server.getPluginManager().callEvent(new TransactionEvent(TransactionEvent.TransactionType.BUY, new Account("Trader", id), new BigDecimal("3")));
        waitFor(() -> pd.getAPI().getDatabaseOfflineMoney(id) == 15.5);

        Player back = newPlayer(id, "Trader");
        server.join(back);
        waitFor(() -> bank.getBalance(back) == 65.5);
        assertEquals(0.0, pd.getAPI().getDatabaseOfflineMoney(id));
        server.quit(back);
    }

    @Test
    void anOfflineInventoryEditedThroughMpdbInvIsSavedWhenItsCopyIsClosed() throws Exception {
        UUID id = UUID.randomUUID();
        Player owner = newPlayer(id, "Miner");
        server.join(owner);
        PD pd = (PD) plugin;
        waitFor(() -> pd.getAPI().isSyncComplete(owner));
        server.quit(owner);
        waitForSavedOnQuit(id);

        Player mod = newPlayer(UUID.randomUUID(), "Warden");
        mod.addPermission("MPDB.moderator");
        mod.addPermission("MPDB.moderator.inventory");
        server.join(mod);
        waitFor(() -> pd.getAPI().isSyncComplete(mod));
        server.dispatchCommand(mod, "mpdb inv Miner");
        waitFor(() -> mod.getOpenInventory().getTitle().equals("Inventory: Miner"));
        mod.getOpenInventory().getTopInventory().setItem(0, new ItemStack(Material.EMERALD, 5));
        mod.closeInventory();

        Player back = newPlayer(id, "Miner");
        waitFor(() -> {
            try {
                return pd.getItemStackSerializer().fromBase64(pd.getInventoryStorageHandler().getInventory("Miner"))[0] != null;
            } catch (Exception e) {
                return false;
            }
        });
        server.join(back);
        waitFor(() -> pd.getAPI().isSyncComplete(back));
        assertEquals(new ItemStack(Material.EMERALD, 5), back.getInventory().getItem(0));
        server.quit(back);
        server.quit(mod);
    }
}
