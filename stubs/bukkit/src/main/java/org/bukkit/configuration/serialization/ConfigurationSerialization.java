// Stand-in for the Bukkit server API (not served): only the members this project calls.
package org.bukkit.configuration.serialization;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Turns serializable objects into maps keyed "==" by class name, and such maps back into objects. */
public final class ConfigurationSerialization {
    public static final String SERIALIZED_TYPE_KEY = "==";

    private ConfigurationSerialization() {
    }

    /** The value as plain maps and lists, objects included. */
    public static Object toPlain(Object value) {
        if (value instanceof ConfigurationSerializable serializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            // The full class name is written; Bukkit writes the alias registered for the class or
            // named in its SerializableAs annotation.
            map.put(SERIALIZED_TYPE_KEY, value.getClass().getName());
            for (Map.Entry<String, Object> entry : serializable.serialize().entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) {
                out.add(toPlain(item));
            }
            return out;
        }
        return value;
    }

    /** Maps marked "==" become their objects again, also inside lists. */
    public static Object fromPlain(Object value) {
        if (value instanceof Map<?, ?> map && map.containsKey(SERIALIZED_TYPE_KEY)) {
            Map<String, Object> args = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                args.put(String.valueOf(entry.getKey()), fromPlain(entry.getValue()));
            }
            return deserializeObject(args);
        }
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) {
                out.add(fromPlain(item));
            }
            return out;
        }
        return value;
    }

    /**
     * Only a static deserialize(Map) is tried, and failures throw; Bukkit also tries valueOf and a
     * constructor taking a Map.
     */
    public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
        try {
            Class<?> type = Class.forName(String.valueOf(args.get(SERIALIZED_TYPE_KEY)));
            return (ConfigurationSerializable) type.getMethod("deserialize", Map.class).invoke(null, args);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot deserialize " + args.get(SERIALIZED_TYPE_KEY), e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Cannot deserialize " + args.get(SERIALIZED_TYPE_KEY), e.getCause());
        }
    }
}
