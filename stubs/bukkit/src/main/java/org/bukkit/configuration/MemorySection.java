// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.serialization.ConfigurationSerialization;

/** A section of settings: keys in insertion order, paths split at dots, defaults looked up last. */
public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final MemorySection parent;
    private final String name;
    protected MemorySection defaults;

    protected MemorySection() {
        this(null, "");
    }

    protected MemorySection(MemorySection parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        // Default values are merged in on every call here, while Bukkit adds them only when the
        // root's options have copyDefaults on.
        return getValues(deep).keySet();
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<>();
        MemorySection fallback = defaultSection();
        if (fallback != null) {
            values.putAll(fallback.getValues(deep));
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
            if (deep && entry.getValue() instanceof MemorySection) {
                for (Map.Entry<String, Object> inner : ((MemorySection) entry.getValue()).getValues(true).entrySet()) {
                    values.put(entry.getKey() + "." + inner.getKey(), inner.getValue());
                }
            }
        }
        return values;
    }

    private MemorySection defaultSection() {
        MemorySection root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.defaults == null) {
            return null;
        }
        String path = getCurrentPath();
        if (path.isEmpty()) {
            return root.defaults;
        }
        Object section = root.defaults.get(path);
        return section instanceof MemorySection ? (MemorySection) section : null;
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public boolean isSet(String path) {
        return get(path, null) != null;
    }

    @Override
    public String getCurrentPath() {
        if (parent == null) {
            return "";
        }
        String above = parent.getCurrentPath();
        return above.isEmpty() ? name : above + "." + name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object get(String path) {
        Object value = get(path, null);
        if (value == null) {
            MemorySection fallback = defaultSection();
            if (fallback != null) {
                return fallback.get(path);
            }
        }
        return value;
    }

    @Override
    public Object get(String path, Object def) {
        if (path.isEmpty()) {
            return this;
        }
        int dot = path.indexOf('.');
        if (dot < 0) {
            Object value = map.get(path);
            return value == null ? def : value;
        }
        Object section = map.get(path.substring(0, dot));
        return section instanceof MemorySection ? ((MemorySection) section).get(path.substring(dot + 1), def) : def;
    }

    /**
     * Bukkit's set stores the value as given; here a map becomes a section, or an object when it
     * has a "==" key, and such maps inside lists are rebuilt. Paths always split at dots, with no
     * configurable separator as in Bukkit.
     */
    @Override
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                map.remove(path);
            } else if (value instanceof Map<?, ?> values && values.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)) {
                map.put(path, ConfigurationSerialization.fromPlain(values));
            } else if (value instanceof Map<?, ?> values) {
                MemorySection section = (MemorySection) createSection(path);
                for (Map.Entry<?, ?> entry : values.entrySet()) {
                    section.set(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else {
                map.put(path, value instanceof List ? ConfigurationSerialization.fromPlain(value) : value);
            }
            return;
        }
        String head = path.substring(0, dot);
        Object section = map.get(head);
        if (!(section instanceof MemorySection)) {
            if (value == null) {
                return;
            }
            section = createSection(head);
        }
        ((MemorySection) section).set(path.substring(dot + 1), value);
    }

    @Override
    public ConfigurationSection createSection(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            MemorySection section = new MemorySection(this, path);
            map.put(path, section);
            return section;
        }
        Object head = map.get(path.substring(0, dot));
        MemorySection section = head instanceof MemorySection ? (MemorySection) head : (MemorySection) createSection(path.substring(0, dot));
        return section.createSection(path.substring(dot + 1));
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    /**
     * A section value gives the default here, where Bukkit returns the section's toString.
     */
    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value == null || value instanceof MemorySection ? def : String.valueOf(value);
    }

    @Override
    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    @Override
    public int getInt(String path) {
        return getInt(path, 0);
    }

    /**
     * A numeric string such as "7" is parsed here, giving 7; Bukkit's getInt, getLong and
     * getDouble return the default for any value that is not a Number.
     */
    @Override
    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : parse(value) == null ? def : parse(value).intValue();
    }

    @Override
    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    @Override
    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    @Override
    public double getDouble(String path) {
        return getDouble(path, 0);
    }

    @Override
    public double getDouble(String path, double def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : parse(value) == null ? def : parse(value);
    }

    @Override
    public long getLong(String path) {
        return getLong(path, 0);
    }

    @Override
    public long getLong(String path, long def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : parse(value) == null ? def : parse(value).longValue();
    }

    private static Double parse(Object value) {
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    @Override
    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    /**
     * Every non-null item becomes text here, maps and lists included; Bukkit keeps only strings
     * and primitive wrappers.
     */
    @Override
    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                if (item != null) {
                    strings.add(String.valueOf(item));
                }
            }
        }
        return strings;
    }

    @Override
    public List<Integer> getIntegerList(String path) {
        List<Integer> ints = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                if (item instanceof Number) {
                    ints.add(((Number) item).intValue());
                } else if (parse(item) != null) {
                    ints.add(parse(item).intValue());
                }
            }
        }
        return ints;
    }

    /**
     * A section found only in the defaults is returned itself, so writes reach the defaults;
     * Bukkit creates a new section instead.
     */
    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    @Override
    public void addDefault(String path, Object value) {
        MemorySection root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.defaults == null) {
            root.defaults = new MemorySection();
        }
        String here = getCurrentPath();
        root.defaults.set(here.isEmpty() ? path : here + "." + path, value);
    }

    /** The values as plain maps and lists, for writing out. */
    protected Map<String, Object> toMap() {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            out.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).toMap() : ConfigurationSerialization.toPlain(value));
        }
        return out;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + getCurrentPath() + "']";
    }
}
