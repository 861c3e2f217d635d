/*
 * Reads typed values from config.yml and logs which sync modules are switched on. Construction
 * runs loadConfig right away. loadConfig creates the folder and the default file if either is
 * missing, then loads the file into the configuration object returned by pd.getConfig(). Every
 * getter afterwards reads from that same object. Each getter first checks contains(path); on a
 * missing key it logs a severe message naming the key and returns a fallback instead of throwing.
 * logEnabledModules reads the module flags through getBoolean and writes one status line per
 * module.
 */
package net.ralmeza.data.bridge;

import java.io.File;
import java.util.List;

public class ConfigHandler {

    /**
     * Supplies the configuration object, logger and default-config saving used by every method
     * here.
     */
    private PD pd;

    /**
     * The file is loaded during construction, so PD.instance must already be set, because
     * loadConfig uses its description name to build the folder path.
     */
    public ConfigHandler(PD pd) {
        this.pd = pd;
        this.loadConfig();
    }

    /**
     * A missing key yields 0.0 rather than null, so a caller cannot tell a missing key from a
     * stored zero except by the severe log line.
     */
    public Double getDouble(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            return 0.0D;
        } else {
            return this.pd.getConfig().getDouble(path);
        }
    }

    public String getString(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            // The fallback embeds the key, so the gap shows wherever the text is displayed; for
            // example, a missing General.prefix returns
            // errorCouldNotLocateInConfigYml:General.prefix.
            return "errorCouldNotLocateInConfigYml:" + path;
        } else {
            return this.pd.getConfig().getString(path);
        }
    }

    public String getStringWithColor(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            return "errorCouldNotLocateInConfigYml:" + path;
        } else {
            // Turns ampersand colour codes into the section-sign form that Minecraft text
            // formatting reads, e.g. &aHi becomes §aHi; & has no special meaning as a regex, so
            // replaceAll matches it literally.
            return this.pd.getConfig().getString(path).replaceAll("&", "§");
        }
    }

    public List<String> getStringList(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            // Unlike getDouble and the string getters, the list, integer and boolean getters
            // return null for a missing key.
            return null;
        } else {
            return this.pd.getConfig().getStringList(path);
        }
    }

    public Integer getInteger(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            return null;
        } else {
            return this.pd.getConfig().getInt(path);
        }
    }

    public Boolean getBoolean(String path) {
        if (!this.pd.getConfig().contains(path)) {
            this.pd.getLogger().severe("Could not locate " + path + " in the config.yml inside of the " + PD.instance.getDescription().getName() + " folder! (Try generating a new one by deleting the current)");
            // A missing flag gives null, not false.
            return null;
        } else {
            return this.pd.getConfig().getBoolean(path);
        }
    }

    /**
     * Builds plugins/<name>/config.yml relative to the working directory, using the platform file
     * separator. It writes the bundled default only when that file is absent, so edits in an
     * existing file are kept, and then loads it.
     */
    public void loadConfig() {
        File file = new File("plugins" + System.getProperty("file.separator") + PD.instance.getDescription().getName());
        if (!file.exists()) {
            // mkdir creates only this one directory level, not any missing parent.
            file.mkdir();
        }

        File configFile = new File("plugins" + System.getProperty("file.separator") + PD.instance.getDescription().getName() + System.getProperty("file.separator") + "config.yml");
        if (!configFile.exists()) {
            PD.log.info("No config file found! Creating new one...");
            this.pd.saveDefaultConfig();
        }

        try {
            PD.log.info("Loading the config file...");
            this.pd.getConfig().load(configFile);
        } catch (Exception e) {
            PD.log.severe("Could not load the config file! You need to regenerate the config! Error: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Inventory, armor and enderchest count as enabled only when their flag is set and
     * PD.mcCompatible is true; every other module depends on its flag alone.
     */
    public void logEnabledModules() {
        if (this.getBoolean("General.enableModules.shareInventory") && PD.mcCompatible) {
            PD.log.info("Sync inventory is enabled.");
        } else {
            PD.log.info("Sync inventory is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareGamemode")) {
            PD.log.info("Sync gamemode is enabled.");
        } else {
            PD.log.info("Sync gamemode is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareArmor") && PD.mcCompatible) {
            PD.log.info("Sync armor is enabled.");
        } else {
            PD.log.info("Sync armor is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareEnderchest") && PD.mcCompatible) {
            PD.log.info("Sync enderchest is enabled.");
        } else {
            PD.log.info("Sync enderchest is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareExperience")) {
            PD.log.info("Sync experience is enabled.");
        } else {
            PD.log.info("Sync experience is disabled.");
        }

        if (this.getBoolean("General.enableModules.sharePotionEffects")) {
            PD.log.info("Sync active potion effects is enabled.");
        } else {
            PD.log.info("Sync active potion effects is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareHealth")) {
            PD.log.info("Sync players health is enabled.");
        } else {
            PD.log.info("Sync players health  is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareFood")) {
            PD.log.info("Sync players food is enabled.");
        } else {
            PD.log.info("Sync players food is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareAir")) {
            PD.log.info("Sync players air is enabled.");
        } else {
            PD.log.info("Sync players air is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareLocation")) {
            PD.log.info("Sync players location is enabled.");
            // The bed-spawn line is logged only inside the location branch; with location on and
            // bed spawn off, no bed-spawn line appears at all.
            if (this.pd.getConfigHandler().getBoolean("General.enableModules.shareBedSpawn")) {
                PD.log.info("Sync players bed location is enabled.");
            }
        } else {
            PD.log.info("Sync players location is disabled.");
            PD.log.info("Sync players bed location is disabled.");
        }

        if (this.getBoolean("General.enableModules.shareEconomy")) {
            PD.log.info("Sync economy is enabled.");
        } else {
            PD.log.info("Sync economy is disabled.");
        }

    }
}
