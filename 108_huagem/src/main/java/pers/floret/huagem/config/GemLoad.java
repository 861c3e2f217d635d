/*
 * Reads the plugin's gem, upgrade and action YAML folders into setting objects and installs each
 * resulting map into its manager singleton. loadGem is the entry point: it builds the gem map,
 * hands it to GemManager, then calls loadUpgrade and loadAction in that order. All three loaders
 * share one folder scan: they write a bundled example file when the folder is absent, then read
 * .yml files at the top level and one directory below. Each per-file helper turns the file's
 * top-level YAML keys into map entries and logs each key as it loads.
 */
package pers.floret.huagem.config;

import eos.moe.dragoncore.api.CoreAPI;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.runtime.setting.ActionManager;
import pers.floret.huagem.runtime.setting.ActionSetting;
import pers.floret.huagem.runtime.setting.GemManager;
import pers.floret.huagem.runtime.setting.GemSetting;
import pers.floret.huagem.runtime.setting.UpgradeManager;
import pers.floret.huagem.runtime.setting.UpgradeSetting;
import pers.floret.huagem.util.ItemUtil;
import pers.floret.huagem.util.LoggerUtil;
import pers.floret.huagem.util.Strings;
import pers.floret.huagem.util.hooks.CoreHelper;

/**
 * 加载宝石信息
 */
public class GemLoad {
    /**
     * 加载gem目录下的所有yml文件
     */
    public void loadGem() {
        LoggerUtil.logger("§d[§6花之宝石§d]§6HuaGem - 开始载入宝石数据");
        LoggerUtil.logger("\u00a7d\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u00a7a\u5f00\u59cb\u8f7d\u5165Yaml\u6587\u4ef6 \u00a7d\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        // This is the data folder plus gem/; a missing folder is first filled with the bundled
        // example, so listFiles below can return entries on a first start.
        File gemFolder = new File(HuaGem.get().getDataFolder(), "/gem/");
        if (!gemFolder.exists()) {
            HuaGem.get().saveResource("gem/example.yml", false);
        }
        File[] gemFiles = gemFolder.listFiles();
        // listFiles yields null when the path is not a readable directory; returning here installs
        // no gem map and also skips upgrade and action loading.
        if (gemFiles == null) {
            return;
        }

        // 载入所有加载到内存中的宝石配置
        HashMap<String, GemSetting> gemMap = new HashMap<>();
        // Scanning goes only one level deep: files inside a nested sub-subdirectory are never
        // read, and files without the .yml suffix are ignored.
        for (File mainFile : gemFiles) {
            if (mainFile.isFile() && mainFile.getName().endsWith(".yml")) {
                // putAll lets a later file replace a gem with the same key; listFiles gives no
                // order guarantee, so which duplicate wins is not fixed.
                gemMap.putAll(loadGemMap(mainFile));
            } else if (mainFile.isDirectory()) {
                File[] subFiles = mainFile.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (subFile.isFile() && subFile.getName().endsWith(".yml")) {
                            gemMap.putAll(loadGemMap(subFile));
                        }
                    }
                }
            }
        }
        // The whole gem map is built before it is handed over, so GemManager receives it in one
        // call rather than entry by entry.
        GemManager.get().setGemMap(gemMap);

        /* 加载升级数据 */
        loadUpgrade();
        /* 加载其它数据 */
        loadAction();

        LoggerUtil.logger("\u00a7d\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 \u00a7aYaml\u6587\u4ef6\u8f7d\u5165\u5b8c\u6210 \u00a7d\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }

    /**
     * 加载宝石对象，返回宝石对象HashMap
     *
     * @param file 文件
     * @return 宝石配置
     */
    @NotNull
    private static Map<String, GemSetting> loadGemMap(File file) {
        HashMap<String, GemSetting> gemMap = new HashMap<>();
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // Each top-level key names one gem and must hold a section with the fields read below.
        for (String gemKey : yaml.getKeys(false)) {
            ConfigurationSection gemKeySection = yaml.getConfigurationSection(gemKey);
            List<String> mobs = gemKeySection.getStringList("Mobs");
            String hole = gemKeySection.getString("Hole");
            int maxLevel = gemKeySection.getInt("MaxLevel");
            String absorbChance = gemKeySection.getString("AbsorbProb");
            String dropChance = gemKeySection.getString("DropProb");
            String removeMoney = gemKeySection.getString("RemoveMoney");
            String rarity = gemKeySection.getString("Rarity");
            // Line breaks are removed before splitting on semicolons, so a multi-line value such
            // as "a;\nb" becomes "a;b" and yields ["a", "b"].
            String[] data = gemKeySection.getString("VarData", "").replaceAll("\\r?\\n", "").split(";");
            List<String> absorbCondition = gemKeySection.getStringList("AbsorbCondition");
            List<String> absorbActions = gemKeySection.getStringList("AbsorbActions");
            List<String> attributes = gemKeySection.getStringList("Attributes");
            ConfigurationSection gemItemSection = gemKeySection.getConfigurationSection("Item");
            // The Item subsection is passed to ItemUtil.newItem to build the gem's item template.
            ItemStack itemStack = ItemUtil.newItem(gemItemSection);
            List<String> items = gemKeySection.getStringList("NeedItems");
            GemSetting gemSetting = new GemSetting(mobs, hole, maxLevel, absorbChance, dropChance, removeMoney, rarity, data, attributes, itemStack, items, absorbCondition, absorbActions);
            // Within one file YAML keys are unique, so duplicate gem names only arise across
            // files, where the caller's putAll resolves them.
            gemMap.put(gemKey, gemSetting);
            LoggerUtil.logger("§d║ §6载入到§d宝石数据: §f" + gemKey);
        }
        return gemMap;
    }

    /**
     * Applies the same folder scan as loadGem to upgrade/ and installs the resulting two-level map
     * into UpgradeManager.
     */
    private void loadUpgrade() {
        File upgradeFolder = new File(HuaGem.get().getDataFolder(), "/upgrade/");
        if (!upgradeFolder.exists()) {
            HuaGem.get().saveResource("upgrade/example.yml", false);
        }
        File[] upgradeFiles = upgradeFolder.listFiles();
        if (upgradeFiles == null) {
            return;
        }

        HashMap<String, Map<String, UpgradeSetting>> upgradeMap = new HashMap<>();
        for (File mainFile : upgradeFiles) {
            if (mainFile.isFile() && mainFile.getName().endsWith(".yml")) {
                upgradeMap.putAll(loadUpgradeMap(mainFile));
            } else if (mainFile.isDirectory()) {
                File[] subFiles = mainFile.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (subFile.isFile() && subFile.getName().endsWith(".yml")) {
                            upgradeMap.putAll(loadUpgradeMap(subFile));
                        }
                    }
                }
            }
        }
        UpgradeManager.get().setUpgradeMap(upgradeMap);

    }

    /**
     * Maps each top-level upgrade key to its own map of child keys. Each child gives the needed
     * items and a money cost, which reads as 0.0 when Money is absent.
     */
    @NotNull
    private static HashMap<String, Map<String, UpgradeSetting>> loadUpgradeMap(File file) {
        HashMap<String, Map<String, UpgradeSetting>> upgradeMap = new HashMap<>();
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        for(String upgradeKey : yaml.getKeys(false)) {
            LoggerUtil.logger("§d║ §6载入到§b升级数据: §f" + upgradeKey);
            ConfigurationSection upgradeKeySection = yaml.getConfigurationSection(upgradeKey);
            Map<String, UpgradeSetting> map = new HashMap<>();
            for (String key : upgradeKeySection.getKeys(false)) {
                ConfigurationSection keySection = upgradeKeySection.getConfigurationSection(key);
                double money = keySection.getDouble("Money");
                List<String> needItems = keySection.getStringList("NeedItems");
                UpgradeSetting us = new UpgradeSetting(needItems, money);
                map.put(key, us);
                // The outer entry is written inside the child loop, so an upgrade section with no
                // child keys adds no entry. Because putAll across files replaces the whole inner
                // map, child keys of the same upgrade spread over two files are not merged.
                upgradeMap.put(upgradeKey, map);
            }
        }
        return upgradeMap;
    }

    /**
     * 加载action目录下的所有yml文件
     */
    private void loadAction() {
        // Applies the same folder scan again to action/, ending in ActionManager.
        File actionFolder = new File(HuaGem.get().getDataFolder(), "/action/");
        if (!actionFolder.exists()) {
            HuaGem.get().saveResource("action/example.yml", false);
        }
        File[] actionFiles = actionFolder.listFiles();
        if (actionFiles == null) {
            return;
        }

        // 载入所有加载到内存中的动作配置
        HashMap<String, ActionSetting> actionMap = new HashMap<>();
        for (File mainFile : actionFiles) {
            if (mainFile.isFile() && mainFile.getName().endsWith(".yml")) {
                actionMap.putAll(loadActionMap(mainFile));
            } else if (mainFile.isDirectory()) {
                File[] subFiles = mainFile.listFiles();
                if (subFiles != null) {
                    for (File subFile : subFiles) {
                        if (subFile.isFile() && subFile.getName().endsWith(".yml")) {
                            actionMap.putAll(loadActionMap(subFile));
                        }
                    }
                }
            }
        }
        ActionManager.get().setActionMap(actionMap);
    }

    /**
     * 加载动作对象，返回动作对象HashMap
     *
     * @param file 文件
     * @return 动作配置
     */
    @NotNull
    private static HashMap<String, ActionSetting> loadActionMap(File file) {
        HashMap<String, ActionSetting> actionMap = new HashMap<>();
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        for (String actionKey : yaml.getKeys(false)) {
            LoggerUtil.logger("§d║ §6载入到§6动作数据: §f" + actionKey);
            ConfigurationSection actionKeySection = yaml.getConfigurationSection(actionKey);
            String type = actionKeySection.getString("Type");
            // Type is split on underscores; for example "KEY_F" gives ["KEY", "F"], and the second
            // part is registered with CoreAPI, but only while CoreHelper reports it running.
            String[] parts = type.split("_");
            // The prefix test ignores case, so "key_F" registers the same way; types with any
            // other prefix register nothing.
            if (parts[0].equalsIgnoreCase("KEY")) {
                if (CoreHelper.isRun()) {
                    CoreAPI.registerKey(parts[1]);
                }
            }
            String match = actionKeySection.getString("Match");
            // Cooldown and Many fall back to 0 and false when absent, per Bukkit's getLong and
            // getBoolean defaults.
            long cooldown = actionKeySection.getLong("Cooldown");
            boolean many = actionKeySection.getBoolean("Many");
            List<String> actions = actionKeySection.getStringList("Actions");
            // Match is passed through Strings.colors before storage, while type and actions are
            // stored as read.
            ActionSetting actionSetting = new ActionSetting(type, Strings.colors(match), cooldown, many, actions);
            actionMap.put(actionKey, actionSetting);
        }
        return actionMap;
    }
}
