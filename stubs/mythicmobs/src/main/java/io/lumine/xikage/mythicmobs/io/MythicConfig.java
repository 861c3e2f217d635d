// Stand-in for the MythicMobs 4 plug-in's API (not served): only the members this project calls.
package io.lumine.xikage.mythicmobs.io;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/** A mob's settings section. */
public class MythicConfig {
    private final ConfigurationSection section;

    public MythicConfig(ConfigurationSection section) {
        this.section = section;
    }

    public String getString(String path) {
        return section.getString(path);
    }

    public List<String> getStringList(String path) {
        return section.getStringList(path);
    }
}
