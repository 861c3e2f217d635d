// Stand-in for the Minecraft 1.12 server internals (CraftBukkit and NMS v1_12_R1, not served): only the members this project calls.
package net.minecraft.server.v1_12_R1;

public class MojangsonParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public MojangsonParseException(String message) {
        super(message);
    }
}
