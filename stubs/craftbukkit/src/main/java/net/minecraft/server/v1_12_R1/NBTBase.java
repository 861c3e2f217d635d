// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

import java.io.Serializable;

/** A tag; toString gives its text (Mojangson) form. */
public abstract class NBTBase implements Serializable {
    private static final long serialVersionUID = 1L;

    abstract NBTBase copy();

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
