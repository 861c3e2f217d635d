package org.branovio.api.methods;

/**
 * The game's player settings (its numbered config values).
 * Stand-in: the game applet's settings hooks are not rebuilt, so every value reads as 0.
 */
public class PlayerSettings {
    public int getConfig(int id) {
        return 0;
    }
}
