package org.branovio.api.methods.walking.web.node.impl.dynamic;

/**
 * The kinds of teleport a dynamic teleport node offers, by name.
 * Its constants name the game's teleports, which are game content that the fragment does not hold: none are given
 * here, so no name parses.
 */
public enum DynamicTeleport$TeleportType {
    ;

    /** The type with the given name, or null when none has it. */
    public static DynamicTeleport$TeleportType parseString(String name) {
        for (DynamicTeleport$TeleportType type : values()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }
        return null;
    }
}
