// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Settings kept as YAML, read and written through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setIndent(2);
        return new Yaml(options);
    }

    @Override
    public String saveToString() {
        Map<String, Object> values = toMap();
        if (options().copyDefaults() && defaults != null) {
            for (Map.Entry<String, Object> entry : defaults.getValues(true).entrySet()) {
                if (!(entry.getValue() instanceof MemorySection) && get(entry.getKey(), null) == null) {
                    set(entry.getKey(), entry.getValue());
                }
            }
            values = toMap();
        }
        return values.isEmpty() ? "" : yaml().dump(values);
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
        map.clear();
        if (loaded instanceof Map<?, ?> values) {
            for (Map.Entry<?, ?> entry : values.entrySet()) {
                set(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (loaded != null) {
            throw new InvalidConfigurationException("Top level is not a map", null);
        }
    }

    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException e) {
            // a new file starts empty
        } catch (IOException | InvalidConfigurationException e) {
            // Bukkit logs this failure at severe level through its logger; this stub sends it to
            // the console only when a server is set, and otherwise drops it.
            if (Bukkit.getServer() != null) {
                Bukkit.getConsoleSender().sendMessage("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(reader);
        } catch (IOException | InvalidConfigurationException e) {
            if (Bukkit.getServer() != null) {
                Bukkit.getConsoleSender().sendMessage("Cannot load configuration: " + e);
            }
        }
        return config;
    }
}
