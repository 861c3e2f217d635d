// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public void save(File file) throws IOException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }

    public void save(String file) throws IOException {
        save(new File(file));
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
    }

    public void load(String file) throws IOException, InvalidConfigurationException {
        load(new File(file));
    }

    public void load(Reader reader) throws IOException, InvalidConfigurationException {
        StringBuilder text = new StringBuilder();
        try (Reader in = reader) {
            char[] buffer = new char[4096];
            for (int n; (n = in.read(buffer)) > 0;) {
                text.append(buffer, 0, n);
            }
        }
        loadFromString(text.toString());
    }

    public void setDefaults(MemorySection defaults) {
        this.defaults = defaults;
    }

    public MemorySection getDefaults() {
        return defaults;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public static class FileConfigurationOptions {
        private boolean copyDefaults;
        private String header;

        public FileConfigurationOptions copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        public boolean copyDefaults() {
            return copyDefaults;
        }

        /**
         * The header is only stored: this stub's YamlConfiguration never writes it, while Bukkit's
         * puts it as comment lines at the top of the saved text.
         */
        public FileConfigurationOptions header(String value) {
            header = value;
            return this;
        }

        public String header() {
            return header;
        }
    }
}
