// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {
    private static final long serialVersionUID = 1L;
    /**
     * Keys keep their insertion order, so getKeys and toString follow it, unlike Minecraft's
     * compound, which holds them in a hash map.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public Set<String> getKeys() {
        return map.keySet();
    }

    public void set(String key, NBTBase value) {
        map.put(key, value);
    }

    public NBTBase get(String key) {
        return map.get(key);
    }

    public void setString(String key, String value) {
        map.put(key, new NBTTagString(value));
    }

    public void setInt(String key, int value) {
        map.put(key, new NBTTagInt(value));
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public void remove(String key) {
        map.remove(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /** The string under the key, or "" when there is none. */
    public String getString(String key) {
        return map.get(key) instanceof NBTTagString tag ? tag.data() : "";
    }

    public int getInt(String key) {
        return map.get(key) instanceof NBTTagInt tag ? tag.data() : 0;
    }

    public NBTTagCompound getCompound(String key) {
        return map.get(key) instanceof NBTTagCompound tag ? tag : new NBTTagCompound();
    }

    /**
     * Takes no element type, unlike Minecraft's getList(key, type).
     */
    public NBTTagList getList(String key) {
        return map.get(key) instanceof NBTTagList tag ? tag : new NBTTagList();
    }

    @Override
    NBTBase copy() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((key, value) -> copy.set(key, value.copy()));
        return copy;
    }

    @Override
    public String toString() {
        return map.entrySet().stream().map(entry -> quote(entry.getKey()) + ":" + entry.getValue())
            .collect(Collectors.joining(",", "{", "}"));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && ((NBTTagCompound) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
