package org.branovio.api.methods.skills;

/**
 * The local player's skill levels.
 * Stand-in: the game applet's skill hooks are not rebuilt, so every level reads as 0.
 */
public class Skills {
    public int getRealLevel(Skill skill) {
        return 0;
    }

    public int getBoostedLevels(Skill skill) {
        return 0;
    }
}
