package wtf.onien.hcfeffects.utilities;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML settings file of the plug-in: the file of that name in the folder, first copied from the
 * jar when the jar holds one and the file is missing.
 */
public class Config extends YamlConfiguration {

    private final File file;

    public Config(JavaPlugin plugin, String name, String folder) {
        this.file = new File(folder, name);
        if (!file.exists() && plugin.getResource(name) != null) {
            plugin.saveResource(name, false);
        }
        try {
            if (file.exists()) {
                load(file);
            }
        } catch (IOException | InvalidConfigurationException e) {
            plugin.getLogger().severe("Could not load " + file + ": " + e.getMessage());
        }
    }

    public void save() throws IOException {
        save(file);
    }
}
