package de.galsatia.signs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the plug-in as the server loads it: from its plugin.yml, in a server folder under target/. */
class ServerSignTest {

    private static Server server;
    private static World lobby;
    private static World game;

    @BeforeAll
    static void startServer() throws IOException {
        File plugins = new File("plugins");
        if (plugins.exists()) {
            try (var files = Files.walk(plugins.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        server = new Server("git-Spigot-1.12.2 (MC: 1.12.2)", plugins);
        lobby = server.createWorld("lobby");
        game = server.createWorld("game");
        Plugin plugin = server.getPluginManager().loadPlugin(new File("classes"));
        server.getPluginManager().enablePlugin(plugin);
    }

    private static Player join(String name, World world) {
        Player player = new Player(new Location(world, 5, 64, 5), UUID.randomUUID(), name);
        player.addPermission("sign.setsigncmd");
        player.addPermission("sign.signcmd");
        player.addPermission("sign.leavecmd");
        server.join(player);
        return player;
    }

    @Test
    void setsignMakesASignThatTheTicksAndSetstateRefreshAndAClickJoins() {
        assertTrue(new File("plugins/ServerSigns/settings.yml").exists());
        Player admin = join("Admin", lobby);
        Block block = lobby.getBlockAt(10, 64, 10);
        block.setType(Material.WALL_SIGN);

        server.dispatchCommand(admin, "setsign Bedwars 4v4 Game1 8");
        BlockBreakEvent hit = new BlockBreakEvent(block, admin);
        server.getPluginManager().callEvent(hit);
        assertTrue(hit.isCancelled());
        admin.teleport(new Location(game, 1, 70, 2));
        server.dispatchCommand(admin, "setsign");

        assertTrue(admin.getMessages().contains(ServerSign.prefix + "§aThe sign is set up."), admin.getMessages()::toString);
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/ServerSigns/Signs.yml"));
        int id = ServerSign.getSign("Bedwars").signId;
        assertEquals("Game1", saved.getString(id + ".info.name"));
        assertEquals("game", saved.getString(id + ".location.world"));
        assertEquals(10, saved.getInt(id + ".sign.x"));

        server.tick();
        org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
        assertEquals("- §b4v4 §0-", sign.getLine(0));
        assertEquals("§6Loading...", sign.getLine(1));

        server.dispatchCommand(admin, "sign setstate Bedwars Online");
        server.tick();
        sign = (org.bukkit.block.Sign) block.getState();
        assertArrayEquals(new String[] {"- §b4v4 §0-", "§aOnline", "Game1", "§a§61§f/§68"}, sign.getLines());

        Player guest = join("Guest", lobby);
        server.getPluginManager().callEvent(new PlayerInteractEvent(guest, Action.RIGHT_CLICK_BLOCK, null, block));
        assertEquals(game, guest.getWorld());
        assertTrue(admin.getMessages().contains(ServerSign.prefix + "§a-> §eGuest §7joined the game."), admin.getMessages()::toString);

        server.dispatchCommand(guest, "leave");
        assertEquals(block.getLocation(), guest.getLocation());

        server.dispatchCommand(admin, "sign tp Nope");
        assertTrue(admin.getMessages().stream().anyMatch(m -> m.endsWith(" Nope was not found.") || m.endsWith(" Nope wurde nicht gefunden.")),
                admin.getMessages()::toString);
    }

    @Test
    void aFullSignRefusesWithTheSettingsMessageAndAnUnknownStateListsTheStates() {
        Player admin = join("Owner", lobby);
        Block block = lobby.getBlockAt(20, 64, 20);
        block.setType(Material.SIGN_POST);
        server.dispatchCommand(admin, "setsign Skywars solo Game2 1");
        server.getPluginManager().callEvent(new BlockBreakEvent(block, admin));
        World arena = server.createWorld("arena");
        admin.teleport(new Location(arena, 0, 64, 0));
        server.dispatchCommand(admin, "setsign");
        server.dispatchCommand(admin, "sign setstate Skywars Online");

        // one player in the sign's world equals the size: the tick marks the sign Full
        server.tick();
        Player guest = join("Late", lobby);
        server.getPluginManager().callEvent(new PlayerInteractEvent(guest, Action.RIGHT_CLICK_BLOCK, null, block));
        assertEquals(lobby, guest.getWorld());
        assertTrue(guest.getMessages().get(0).endsWith("§cDer Server ist voll!"), guest.getMessages()::toString);

        // once the player leaves, the sign is Online again and lets the guest in (no join cooldown)
        ServerSign.settingsConfig.set("JoinDelay", 0);
        admin.teleport(new Location(lobby, 5, 64, 5));
        for (int i = 0; i < 11; i++) {
            server.tick();
        }
        server.getPluginManager().callEvent(new PlayerInteractEvent(guest, Action.RIGHT_CLICK_BLOCK, null, block));
        assertEquals(arena, guest.getWorld());

        int before = admin.getMessages().size();
        server.dispatchCommand(admin, "sign setstate Skywars Sleeping");
        // the six states and the usage line
        assertEquals(7, admin.getMessages().size() - before);
    }

    @Test
    void loadedSignsKeepTheirOwnEntries() {
        Player admin = join("Keeper", lobby);
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            Block block = lobby.getBlockAt(40 + i, 64, 40);
            block.setType(Material.WALL_SIGN);
            server.dispatchCommand(admin, "setsign Keep" + i + " solo Game4 8");
            server.getPluginManager().callEvent(new BlockBreakEvent(block, admin));
            server.dispatchCommand(admin, "setsign");
            ids[i] = ServerSign.getSign("Keep" + i).signId;
        }
        // a restart: the plug-in loads its signs from Signs.yml
        Plugin plugin = server.getPluginManager().getPlugin("ServerSigns");
        server.getPluginManager().disablePlugin(plugin);
        ServerSign.signs.clear();
        server.getPluginManager().enablePlugin(plugin);

        server.dispatchCommand(admin, "sign setalwaystate Keep1 Online");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/ServerSigns/Signs.yml"));
        assertEquals("Keep0", saved.getString(ids[0] + ".info.signname"));
        assertEquals("Online", saved.getString(ids[1] + ".info.alwaysstate"));
    }

    @Test
    void signUpdateDownloadsTheNewerBuildFromTheUpdateHost() throws IOException {
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/serversigns/version", exchange -> {
            byte[] body = "1.5".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.createContext("/serversigns/ServerSigns.jar", exchange -> {
            byte[] body = {'P', 'K', 3, 4};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();
        try {
            ServerSign.settingsConfig.set("UpdateHost", "http://127.0.0.1:" + host.getAddress().getPort() + "/serversigns");
            Player admin = join("Updater", lobby);
            admin.addPermission("sign.update");

            server.dispatchCommand(admin, "sign update");

            assertArrayEquals(new byte[] {'P', 'K', 3, 4}, Files.readAllBytes(new File("plugins/ServerSigns.jar").toPath()));
            assertTrue(admin.getMessages().contains(ServerSign.prefix + "§aRestart the server to use it."), admin.getMessages()::toString);
        } finally {
            host.stop(0);
        }
    }

    @Test
    void aBannedPlayerIsRefusedAndTheLanguageCommandSwitchesTheMessages() {
        Player admin = join("Judge", lobby);
        Block block = lobby.getBlockAt(30, 64, 30);
        block.setType(Material.WALL_SIGN);
        server.dispatchCommand(admin, "setsign Duel 1v1 Game3 8");
        server.getPluginManager().callEvent(new BlockBreakEvent(block, admin));
        admin.teleport(new Location(server.createWorld("duel"), 0, 64, 0));
        server.dispatchCommand(admin, "setsign");
        server.dispatchCommand(admin, "sign setstate Duel Online");

        server.dispatchCommand(admin, "sign setBanned add Duel Cheater 60");
        Player cheater = join("Cheater", lobby);
        server.getPluginManager().callEvent(new PlayerInteractEvent(cheater, Action.RIGHT_CLICK_BLOCK, null, block));
        assertEquals(lobby, cheater.getWorld());
        assertTrue(cheater.getMessages().get(0).endsWith("§cDu bist auf diesem Server ausgeschlossen!"), cheater.getMessages()::toString);
        assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/ServerSigns/BannedPlayers.yml")).getLong("Duel.Cheater") > System.currentTimeMillis());

        try {
            server.dispatchCommand(admin, "sign language German");
            assertTrue(admin.getMessages().contains(ServerSign.prefix + "§aDie Sprache ist jetzt Deutsch."), admin.getMessages()::toString);
            assertEquals("German", YamlConfiguration.loadConfiguration(new File("plugins/ServerSigns/settings.yml")).getString("Language"));
            server.dispatchCommand(admin, "sign language Klingon");
            assertTrue(admin.getMessages().contains(ServerSign.prefix + "§7Bitte nutze: /sign language <English/German>"), admin.getMessages()::toString);
        } finally {
            server.dispatchCommand(admin, "sign language EN");
        }
    }
}
