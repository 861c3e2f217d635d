package org.branovio.api.randoms;

/**
 * Solves the game's random events for a script; scripts sleep while it is solving.
 */
public class RandomManager {
    private volatile boolean solving;

    public boolean isSolving() {
        return solving;
    }
}
