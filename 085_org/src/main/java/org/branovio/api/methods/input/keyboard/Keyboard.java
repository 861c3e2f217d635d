package org.branovio.api.methods.input.keyboard;

import org.branovio.api.utilities.impl.Condition;

/**
 * The game client's keyboard as scripts see it.
 * Stand-in: the game canvas that key events go to is not rebuilt, so no key reaches the game and shift is never
 * pressed; only the held-shift mark that scripts set is kept.
 */
public class Keyboard {
    private volatile boolean holdingShift;

    public boolean isHoldingShift() {
        return holdingShift;
    }

    public void setHoldingShift(boolean holdingShift) {
        this.holdingShift = holdingShift;
    }

    /** Would press shift until the condition holds or the time (ms) runs out; no canvas takes the key. */
    public void holdShift(Condition until, int timeout) {
    }

    /** Types the text, then enter if asked; no canvas takes the keys, so nothing is typed. */
    public boolean type(Object text, boolean pressEnterAfter, boolean makeMistakes) {
        return false;
    }
}
