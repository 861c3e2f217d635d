// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

public class NBTTagString extends NBTBase {
    private static final long serialVersionUID = 1L;
    private final String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    String data() {
        return data;
    }

    @Override
    NBTBase copy() {
        return this;
    }

    @Override
    public String toString() {
        return quote(data);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagString && ((NBTTagString) other).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
