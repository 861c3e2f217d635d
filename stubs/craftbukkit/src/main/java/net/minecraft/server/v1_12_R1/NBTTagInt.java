// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

public class NBTTagInt extends NBTBase {
    private static final long serialVersionUID = 1L;
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    int data() {
        return data;
    }

    @Override
    NBTBase copy() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagInt && ((NBTTagInt) other).data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }
}
