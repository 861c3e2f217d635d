// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NBTTagList extends NBTBase {
    private static final long serialVersionUID = 1L;
    private final List<NBTBase> list = new ArrayList<>();

    public void add(NBTBase tag) {
        list.add(tag);
    }

    public NBTBase get(int index) {
        return list.get(index);
    }

    /** The string at the index, or "" when it holds no string. */
    public String getString(int index) {
        return list.get(index) instanceof NBTTagString tag ? tag.data() : "";
    }

    public int size() {
        return list.size();
    }

    @Override
    NBTBase copy() {
        NBTTagList copy = new NBTTagList();
        list.forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    @Override
    public String toString() {
        return list.stream().map(NBTBase::toString).collect(Collectors.joining(",", "[", "]"));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagList && ((NBTTagList) other).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
