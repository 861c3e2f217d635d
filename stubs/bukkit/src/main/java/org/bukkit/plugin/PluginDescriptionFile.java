// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says: name, main class, version, depends and commands. */
public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> authors = new ArrayList<>();
    private final List<String> depend = new ArrayList<>();
    private final List<String> softDepend = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = new Yaml().load(stream);
        // A missing name, main or version becomes the text null here, whereas Bukkit rejects the
        // file with InvalidDescriptionException.
        name = String.valueOf(map.get("name"));
        main = String.valueOf(map.get("main"));
        version = String.valueOf(map.get("version"));
        if (map.get("author") != null) {
            authors.add(String.valueOf(map.get("author")));
        }
        if (map.get("authors") instanceof List) {
            authors.addAll((List<String>) map.get("authors"));
        }
        if (map.get("depend") instanceof List) {
            depend.addAll((List<String>) map.get("depend"));
        }
        if (map.get("softdepend") instanceof List) {
            softDepend.addAll((List<String>) map.get("softdepend"));
        }
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) map.get("commands")).entrySet()) {
                Map<String, Object> body = entry.getValue() instanceof Map ? (Map<String, Object>) entry.getValue() : new LinkedHashMap<>();
                commands.put(entry.getKey(), body);
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public List<String> getAuthors() {
        return Collections.unmodifiableList(authors);
    }

    public List<String> getDepend() {
        return Collections.unmodifiableList(depend);
    }

    public List<String> getSoftDepend() {
        return Collections.unmodifiableList(softDepend);
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
