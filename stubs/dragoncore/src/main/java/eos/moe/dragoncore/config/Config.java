// Stand-in for the DragonCore plug-in's API (not served): only the members this project calls.
package eos.moe.dragoncore.config;

import org.bukkit.configuration.file.YamlConfiguration;

/** DragonCore's slot settings: a section per extra slot. */
public final class Config {
    private static final YamlConfiguration SLOT_CONFIG = new YamlConfiguration();

    private Config() {
    }

    public static YamlConfiguration getSlotConfig() {
        return SLOT_CONFIG;
    }
}
