/*
 * Stores each player's absorb GUI and remove GUI in data/<uuid>.yml under the data folder, and
 * rebuilds them into a PlayerData entry in DataManager's map. If no file exists, load builds both
 * GUIs fresh from the configured GuiSetting. Otherwise it recreates them and swaps in the
 * inventories stored under AbsorbGui and RemoveGui. save writes each inventory's contents and size
 * back under those same sections, as the Items and Size keys that loadInv reads. The info lists
 * come from getAnInfo, and save expects load to have stored the player's PlayerData.
 */
package pers.floret.huagem.database;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.config.Config;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.inventory.InitGui;
import pers.floret.huagem.runtime.storage.DataManager;
import pers.floret.huagem.runtime.storage.PlayerData;
import pers.floret.huagem.util.ItemUtil;

public class YamlData implements IDataBase {
    @Override
    public void load(@NotNull Player player) {
        File file = new File(HuaGem.get().getDataFolder() + "/data/", player.getUniqueId() + ".yml");
        GuiSetting absorbSetting = Config.get().getAbsorbSetting();
        GuiSetting removeSetting = Config.get().getRemoveSetting();
        // With no saved file, each GUI keeps the inventory its InitGui holds from construction,
        // and its info lore is taken from that inventory.
        if (!file.exists()) {
            InitGui absorbGui = new InitGui(player, absorbSetting.getTitle(), absorbSetting.getLayout(), absorbSetting.getSlots());
            InitGui removeGui = new InitGui(player, removeSetting.getTitle(), removeSetting.getLayout(), removeSetting.getSlots());
            List<String> absorbInfo = getAnInfo(absorbSetting, absorbGui);
            List<String> removeInfo = getAnInfo(removeSetting, removeGui);
            DataManager.get().getDataMap().put(player.getUniqueId(), new PlayerData(-1, new HashMap<>(), absorbGui, absorbInfo, removeGui, removeInfo));
            return;
        }
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        Inventory absorbInv = loadInv(yaml, "AbsorbGui", player, absorbSetting.getTitle());
        InitGui absorbGui = new InitGui(player, absorbSetting.getTitle(), absorbSetting.getLayout(), absorbSetting.getSlots());
        // getAnInfo runs before setInventory, so the info lore comes from the inventory InitGui
        // built, not from the one read from the file.
        List<String> absorbInfo = getAnInfo(absorbSetting, absorbGui);
        absorbGui.setInventory(absorbInv);
        Inventory removeInv = loadInv(yaml, "RemoveGui", player, removeSetting.getTitle());
        InitGui removeGui = new InitGui(player, removeSetting.getTitle(), removeSetting.getLayout(), removeSetting.getSlots());
        List<String> removeInfo = getAnInfo(removeSetting, removeGui);
        removeGui.setInventory(removeInv);
        DataManager.get().getDataMap().put(player.getUniqueId(), new PlayerData(-1, new HashMap<>(), absorbGui, absorbInfo, removeGui, removeInfo));
    }

    private Inventory loadInv(@NotNull FileConfiguration yaml, String sectionName, Player player, String title) {
        ConfigurationSection section = yaml.getConfigurationSection(sectionName);
        // Both sections and their Items lists must exist. Items are placed by list position, and
        // empty slots are saved as null entries, which setItem leaves empty.
        List<?> itemStacks = section.getList("Items");
        List<ItemStack> items = itemStacks.stream().map(obj -> (ItemStack) obj).collect(Collectors.toList());
        // Size goes straight to Bukkit.createInventory, which requires a multiple of 9. An Items
        // list longer than Size would index past the new inventory.
        int size = section.getInt("Size");
        Inventory inventory = Bukkit.createInventory(player, size, title);
        for (int i = 0; i < items.size(); i++) {
            inventory.setItem(i, items.get(i));
        }
        return inventory;
    }

    private List<String> getAnInfo(@NotNull GuiSetting guiSetting, InitGui initGui) {
        // Layout position i is taken as inventory slot i. For example, layout "AAB" with B typed
        // "an" returns the lore of slot 2. Every layout character needs an entry in getSlots(),
        // and an empty list comes back when no slot has type "an".
        for (int i = 0; i < guiSetting.getLayout().length(); i++) {
            char key = guiSetting.getLayout().charAt(i);
            String type = guiSetting.getSlots().get(key).getType();
            if (type.equals("an")) {
                return ItemUtil.getLore(initGui.getInventory().getItem(i));
            }
        }
        return new ArrayList<>();
    }

    @Override
    public void save(@NotNull Player player) {
        File file = new File(HuaGem.get().getDataFolder() + "/data/", player.getUniqueId() + ".yml");
        // A fresh configuration is written on every save, so the file holds only these two
        // sections and none of its earlier content.
        FileConfiguration yaml = new YamlConfiguration();
        // Requires the PlayerData that load put into the map; the inventories are saved as they
        // stand at this call.
        PlayerData playerData = DataManager.get().getDataMap().get(player.getUniqueId());
        Inventory absorbInv = playerData.getAbsorbGui().getInventory();
        List<ItemStack> absorbItems = new ArrayList<>(Arrays.asList(absorbInv.getContents()));
        ConfigurationSection absorbGui = yaml.createSection("AbsorbGui");
        absorbGui.set("Items", absorbItems);
        absorbGui.set("Size", absorbInv.getSize());
        Inventory removeInv = playerData.getRemoveGui().getInventory();
        List<ItemStack> removeItems = new ArrayList<>(Arrays.asList(removeInv.getContents()));
        ConfigurationSection removeGui = yaml.createSection("RemoveGui");
        removeGui.set("Items", removeItems);
        removeGui.set("Size", removeInv.getSize());
        try {
            // A failed write is only printed, and the caller is not told about it.
            yaml.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
