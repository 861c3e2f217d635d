// Stand-in for Minecraft and the Forge mod loader (not served): only the members this project calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries by their registry name; a name is taken once. */
public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<String, V> entries = new LinkedHashMap<>();

    public void register(V value) {
        if (value.getRegistryName() == null) {
            throw new IllegalStateException("Can't use a null-name for the registry, object " + value);
        }
        if (entries.putIfAbsent(value.getRegistryName(), value) != null) {
            throw new IllegalArgumentException("The name " + value.getRegistryName() + " has been registered twice");
        }
    }

    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    public V getValue(String name) {
        return entries.get(name);
    }

    public Map<String, V> getEntries() {
        return entries;
    }
}
