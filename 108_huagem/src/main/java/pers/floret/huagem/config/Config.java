/*
 * Holds the plugin's main settings in a single shared instance, filled from config.yml by load()
 * and read elsewhere through the getters. load() then reloads messages, then gem, upgrade and
 * action data, then GUI layouts, in that order. The GUI loader writes the absorb and remove
 * settings back into this instance through the setters. Until load() has run, the fields hold
 * their Java defaults (null, false or 0).
 */
package pers.floret.huagem.config;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;

import pers.floret.huagem.HuaGem;
import pers.floret.huagem.runtime.inventory.GuiSetting;
import pers.floret.huagem.util.Strings;

/**
 * 配置文件
 */
public class Config {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final Config instance = new Config();
    /* 基本设置 */
    private boolean debug;
    private String prefix;
    private List<String> guiList;
    private String formatLocked;
    private String formatEmpty;
    private String formatAbsorb;
    private List<String> holeList;
    private int stageLevel;
    private List<String> dragonCoreSlot;
    private String probAddItem;
    private String gemUpgradeItem;
    /**
     * Filled by GuiLoad through the setters rather than read in load() itself.
     */
    private GuiSetting absorbSetting;
    private GuiSetting removeSetting;

    private Config() {

    }

    public static Config get() {
        return instance;
    }

    /**
     * Fills the %hole% placeholder and then applies Strings.colors. For example, a format "%hole%:
     * none" with hole "Red" becomes "Red: none" before colouring.
     */
    public String getFormatEmpty(@NotNull String hole) {
        return Strings.colors(this.formatEmpty.replace("%hole%", hole));
    }

    /**
     * %hole% is replaced first, so a hole name that itself contains %gem_name% also receives the
     * gem name in the second replace.
     */
    public String getFormatAbsorb(@NotNull String hole, String displayName) {
        return Strings.colors(this.formatAbsorb.replace("%hole%", hole).replace("%gem_name%", displayName));
    }

    public String getFormatLocked(@NotNull String hole) {
        return Strings.colors(this.formatLocked.replace("%hole%", hole));
    }


    public void load() {
        File file = new File(HuaGem.get().getDataFolder(), "config.yml");
        // The bundled default is copied only when no file exists, so edits on disk survive a
        // reload.
        if (!file.exists()) {
            HuaGem.get().saveResource("config.yml", false);
        }
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // Missing keys fall back to Bukkit's defaults: false, 0, empty lists or null strings. The
        // prefix is the exception and has its own default.
        this.debug = yaml.getBoolean("Debug");                                                  // 是否开启Debug
        this.prefix = yaml.getString("MessagePrefix", "&d[&fHuaGem&d]");                             // 消息前缀
        this.guiList = yaml.getStringList("GuiList");                                                 // 界面列表
        this.formatLocked = yaml.getString("Format.Locked");                                          // 格式：未解锁
        this.formatEmpty = yaml.getString("Format.Empty");                                            // 格式：为空
        this.formatAbsorb = yaml.getString("Format.Absorb");                                          // 格式：宝石类型
        this.holeList = yaml.getStringList("HoleList");                                               // 孔位列表
        this.stageLevel = yaml.getInt("StageLevel");                                                  // 阶位等级
        this.dragonCoreSlot = yaml.getStringList("DragonCoreSlot");                                   // 龙核宝石槽位
        this.probAddItem = yaml.getString("ProbAddItem");                                             // 概率增加道具
        this.gemUpgradeItem = yaml.getString("GemUpgradeItem");                                       // 宝石升级道具
        /* 加载其它Yaml配置 */
        Message.get().load();
        new GemLoad().loadGem();
        new GuiLoad();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPrefix() {
        return prefix;
    }

    public List<String> getGuiList() {
        return guiList;
    }

    public String getFormatLocked() {
        return formatLocked;
    }

    public String getFormatEmpty() {
        return formatEmpty;
    }

    public String getFormatAbsorb() {
        return formatAbsorb;
    }

    public List<String> getHoleList() {
        return holeList;
    }

    public int getStageLevel() {
        return stageLevel;
    }

    public List<String> getDragonCoreSlot() {
        return dragonCoreSlot;
    }

    public String getProbAddItem() {
        return probAddItem;
    }

    public String getGemUpgradeItem() {
        return gemUpgradeItem;
    }

    public GuiSetting getAbsorbSetting() {
        return absorbSetting;
    }

    public GuiSetting getRemoveSetting() {
        return removeSetting;
    }

    public void setAbsorbSetting(GuiSetting absorbSetting) {
        this.absorbSetting = absorbSetting;
    }

    public void setRemoveSetting(GuiSetting removeSetting) {
        this.removeSetting = removeSetting;
    }
}
