package pers.floret.huagem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import pers.floret.huagem.config.Config;
import pers.floret.huagem.runtime.setting.VarSetting;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.util.JexlUtil;
import pers.floret.huagem.util.NBTUtil;
import pers.floret.huagem.util.hooks.DefaultAttributeHelper;

/** The plug-in as the server loads it, with its bundled settings, in a server folder under target/. */
class HuaGemTest {

    private static final String HOLE = "§c红宝石孔";
    private static Server server;

    @BeforeAll
    static void start() throws Exception {
        server = start("plugins");
    }

    /**
     * A server keeping its plug-ins' files in the given folder, emptied first, that loads and enables
     * the host plug-ins (those whose API classes are given) and then HuaGem.
     */
    static Server start(String pluginsFolder, Class<?>... hostPlugins) throws Exception {
        Path plugins = Path.of(pluginsFolder);
        if (Files.exists(plugins)) {
            try (var files = Files.walk(plugins)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Server server = new Server("git-Spigot (MC: 1.12.2)", plugins.toFile());
        server.createWorld("world");
        for (Class<?> api : hostPlugins) {
            enable(server, new File(api.getProtectionDomain().getCodeSource().getLocation().toURI()));
        }
        enable(server, new File("classes"));
        return server;
    }

    private static void enable(Server server, File jar) throws Exception {
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(jar));
    }

    static Player join(Server server, String name) {
        Player player = new Player(new Location(server.getWorld("world"), 0, 64, 0), UUID.randomUUID(), name);
        player.addPermission("HuaGem.give");
        player.addPermission("HuaGem.open");
        server.join(player);
        return player;
    }

    static void waitFor(Server server, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            server.tick();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(Server server, Player player, int rawSlot) {
        server.getPluginManager().callEvent(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, rawSlot, false));
    }

    /**
     * The player absorbs a ruby of grade 0 into a sword in the absorb GUI, then takes the sword in
     * hand, which the plug-ins are told of; the sword is returned.
     */
    static ItemStack holdSocketedRuby(Server server, Player player) {
        player.setLevel(10);
        server.dispatchCommand(player, "huagem give ruby 1 data:grade=0");
        ItemStack gem = player.getInventory().getItem(0);
        player.getInventory().clear();
        ItemStack sword = sword();

        server.dispatchCommand(player, "huagem open absorb");
        InventoryView absorb = player.getOpenInventory();
        absorb.setItem(10, sword);
        absorb.setItem(12, gem);
        click(server, player, 16);
        assertEquals(0, gem.getAmount());

        player.closeInventory();
        player.getInventory().setItemInMainHand(sword);
        server.getPluginManager().callEvent(new PlayerItemHeldEvent(player, 1, 0));
        return sword;
    }

    private static ItemStack sword() {
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = sword.getItemMeta();
        meta.setLore(List.of(Config.get().getFormatEmpty(HOLE)));
        sword.setItemMeta(meta);
        return sword;
    }

    @Test
    void giveBuildsTheGemFromItsVariables() {
        Player player = join(server, "Giver");

        server.dispatchCommand(player, "huagem give ruby 2 data:grade=4");

        ItemStack gem = player.getInventory().getItem(0);
        assertEquals(Material.EMERALD, gem.getType());
        assertEquals(2, gem.getAmount());
        assertEquals("§c红宝石 §7[Lv.4]", gem.getItemMeta().getDisplayName());
        assertEquals(List.of("§7品质: §e★§e★§e★§e★§7☆", "§c攻击力: +8"), gem.getItemMeta().getLore());
        assertEquals("ruby", NBTUtil.getNBT(gem, "gem_key"));
        assertEquals("60.0", NBTUtil.getNBT(gem, "absorb_prob"));
        assertEquals(HOLE, NBTUtil.getNBT(gem, "hole_name"));
    }

    @Test
    void aGemAbsorbedInTheGuiGivesItsAttributesAndComesBackOutThroughTheRemoveGui() throws Exception {
        Player player = join(server, "Smith");
        ItemStack sword = holdSocketedRuby(server, player);

        assertEquals(List.of("§7[ " + HOLE + " §7: §c红宝石 §7[Lv.0] §7]"), sword.getItemMeta().getLore());
        assertEquals("1", NBTUtil.getNBT(sword, "gem_amount"));
        DefaultAttributeHelper attributes = (DefaultAttributeHelper) HuaGem.get().getAttributeHelper();
        waitFor(server, () -> attributes.getAttributes(player.getUniqueId()).equals(List.of("§c攻击力: +0")));

        player.getInventory().setItemInMainHand(null);
        server.dispatchCommand(player, "huagem open remove");
        InventoryView remove = player.getOpenInventory();
        remove.setItem(10, sword);
        click(server, player, 10);
        waitFor(server, () -> remove.getItem(12) != null);
        click(server, player, 12);
        click(server, player, 16);

        assertEquals(List.of(Config.get().getFormatEmpty(HOLE)), sword.getItemMeta().getLore());
        assertEquals("0", NBTUtil.getNBT(sword, "gem_amount"));
        assertNull(NBTUtil.getNBT(sword, "0_item_data"));
        ItemStack back = player.getInventory().getItem(0);
        assertEquals("ruby", NBTUtil.getNBT(back, "gem_key"));
        assertEquals(1, back.getAmount());
    }

    @Test
    void theGuiContentsAreSavedOnQuitAndLoadedOnJoin() {
        Player player = join(server, "Keeper");
        server.dispatchCommand(player, "huagem give ruby 3 data:grade=2");
        ItemStack gem = player.getInventory().getItem(0);
        DataManager.get().getDataMap().get(player.getUniqueId()).getAbsorbGui().getInventory().setItem(12, gem);
        server.quit(player);
        assertTrue(new File("plugins/HuaGem/data/" + player.getUniqueId() + ".yml").exists());

        DataManager.get().getDataMap().clear();
        server.join(player);

        ItemStack kept = DataManager.get().getDataMap().get(player.getUniqueId()).getAbsorbGui().getInventory().getItem(12);
        assertNotNull(kept);
        assertEquals(gem, kept);
        assertEquals("ruby", NBTUtil.getNBT(kept, "gem_key"));
    }

    @Test
    void aMatchingItemRunsItsActionOnceInItsCooldownAndCommandsNeedTheirPermission() {
        Player player = join(server, "Fighter");
        player.getInventory().setItemInMainHand(sword());

        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null, null));
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null, null));
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null, null));

        assertEquals(List.of("§c红宝石之力!", "§d[§fHuaGem§d] §c冷却中, 还需 5 秒."), player.getMessages());
        server.dispatchCommand(player, "huagem reload");
        assertEquals("§d[§fHuaGem§d] §c你没有权限 HuaGem.reload.", player.getMessages().get(2));
    }

    @Test
    void reloadReadsAGemFileAddedOnDisk() throws Exception {
        Player player = join(server, "Admin");
        player.addPermission("HuaGem.reload");
        Files.writeString(Path.of("plugins/HuaGem/gem/sapphire.yml"), String.join("\n",
            "sapphire:",
            "  Hole: '&9蓝宝石孔'",
            "  MaxLevel: 1",
            "  AbsorbProb: '50'",
            "  DropProb: '10'",
            "  RemoveMoney: '0'",
            "  VarData: 'none = 0;'",
            "  Item:",
            "    Type: DIAMOND",
            "    Name: '&9蓝宝石'",
            "    Lore: []"));

        server.dispatchCommand(player, "huagem reload");
        server.dispatchCommand(player, "huagem give sapphire 1 null");

        assertEquals("§d[§fHuaGem§d] §a插件已重载.", player.getMessages().get(0));
        assertEquals("§9蓝宝石", player.getInventory().getItem(0).getItemMeta().getDisplayName());
        assertEquals("sapphire", NBTUtil.getNBT(player.getInventory().getItem(0), "gem_key"));
    }

    @Test
    void reloadReadsAGemThatHasNoVariables() throws Exception {
        Player player = join(server, "Jeweller");
        player.addPermission("HuaGem.reload");
        Files.writeString(Path.of("plugins/HuaGem/gem/topaz.yml"), String.join("\n",
            "topaz:",
            "  Hole: '&e黄宝石孔'",
            "  MaxLevel: 1",
            "  AbsorbProb: '50'",
            "  DropProb: '10'",
            "  RemoveMoney: '0'",
            "  Item:",
            "    Type: DIAMOND",
            "    Name: '&e黄宝石'",
            "    Lore: []"));

        server.dispatchCommand(player, "huagem reload");
        server.dispatchCommand(player, "huagem give topaz 1 null");

        assertEquals("§e黄宝石", player.getInventory().getItem(0).getItemMeta().getDisplayName());
    }

    @Test
    void aVariableWhoseNameBeginsAnothersLeavesThatOneWhole() {
        Map<String, VarSetting> vars = new LinkedHashMap<>();
        vars.put("lv", new VarSetting(1, true));
        vars.put("lvmax", new VarSetting(5, true));

        assertEquals(4, JexlUtil.get().calculate("&lvmax - &lv", vars).intValue());
    }
}
