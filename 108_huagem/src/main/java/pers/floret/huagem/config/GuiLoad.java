/*
 * Reads the absorb and remove GUI layouts from gui/absorb.yml and gui/remove.yml and stores each
 * one as a GuiSetting on the Config instance. Constructing the object does all the work: the
 * constructor loads absorb and then remove. Both follow the same steps, and each writes the
 * bundled default only if its file is missing.
 */
package pers.floret.huagem.config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.runtime.inventory.SlotSetting;
import pers.floret.huagem.util.ItemUtil;

/**
 * 加载界面信息
 */
public class GuiLoad {

    public GuiLoad() {
        this.loadAbsorb();
        this.loadRemove();
    }

    private void loadAbsorb() {
        File file = new File(HuaGem.get().getDataFolder(), "gui/absorb.yml");
        if (!file.exists()) {
            HuaGem.get().saveResource("gui/absorb.yml", false);
        }
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // Everything lives under the Setting section: Title, Layout and SlotSetting.
        ConfigurationSection section = yaml.getConfigurationSection("Setting");

        Map<Character, SlotSetting> slots = new HashMap<>();
        ConfigurationSection slotSetting = section.getConfigurationSection("SlotSetting");
        // Each SlotSetting key ties a layout character to a slot type and item. Only the key's
        // first character is used, so keys "ab" and "ax" both land on 'a', and the one read later
        // replaces the earlier one.
        for (String key : slotSetting.getKeys(false)) {
            ConfigurationSection node = slotSetting.getConfigurationSection(key);
            String type = node.getString("Type");
            // Slots without an Item section get an air item.
            ItemStack item = new ItemStack(Material.AIR);
            if (node.getConfigurationSection("Item") != null) {
                item = ItemUtil.newItem(node.getConfigurationSection("Item"));
            }
            SlotSetting ss = new SlotSetting(type, item);
            char c = key.charAt(0);
            slots.put(c, ss);
        }

        String title = section.getString("Title");
        // Line breaks are removed so the rows of a multi-line Layout join into one string. For
        // example, "#########\n#a#b#" becomes "##########a#b#".
        String layout = section.getString("Layout").replaceAll("\\r?\\n", "");

        Config.get().setAbsorbSetting(new GuiSetting(title, layout, slots));
    }

    private void loadRemove() {
        File file = new File(HuaGem.get().getDataFolder(), "gui/remove.yml");
        if (!file.exists()) {
            HuaGem.get().saveResource("gui/remove.yml", false);
        }
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        ConfigurationSection section = yaml.getConfigurationSection("Setting");

        // Same steps as loadAbsorb, but against gui/remove.yml; the result is stored as the remove
        // setting.
        Map<Character, SlotSetting> slots = new HashMap<>();
        ConfigurationSection slotSetting = section.getConfigurationSection("SlotSetting");
        for (String key : slotSetting.getKeys(false)) {
            ConfigurationSection node = slotSetting.getConfigurationSection(key);
            String type = node.getString("Type");
            ItemStack item = new ItemStack(Material.AIR);
            if (node.getConfigurationSection("Item") != null) {
                item = ItemUtil.newItem(node.getConfigurationSection("Item"));
            }
            SlotSetting ss = new SlotSetting(type, item);
            char c = key.charAt(0);
            slots.put(c, ss);
        }

        String title = section.getString("Title");
        String layout = section.getString("Layout").replaceAll("\\r?\\n", "");

        Config.get().setRemoveSetting(new GuiSetting(title, layout, slots));
    }
}
