package org.branovio.api.methods.input.keyboard;

import org.branovio.api.Client;
import org.branovio.api.methods.event.KeyboardEvent;
import org.branovio.api.utilities.impl.Condition;
import org.branovio.core.Instance;

/**
 * The game client's keyboard as scripts see it: typed text goes as key events to the tab's key listeners.
 * Stand-in for holding shift: the game canvas is not rebuilt, so shift is never held; only the held-shift mark that
 * scripts set is kept.
 */
public class Keyboard {
    private final Client client;
    private volatile boolean holdingShift;
    /** False while a typed text's events are being sent. */
    private volatile boolean typeEventOpen = true;

    public Keyboard(Client client) {
        this.client = client;
    }

    public boolean isHoldingShift() {
        return holdingShift;
    }

    public void setHoldingShift(boolean holdingShift) {
        this.holdingShift = holdingShift;
    }

    public void setTypeEventOpen(boolean typeEventOpen) {
        this.typeEventOpen = typeEventOpen;
    }

    /** Would press shift until the condition holds or the time (ms) runs out; no canvas takes the key. */
    public void holdShift(Condition until, int timeout) {
    }

    /**
     * Types the text, then enter if asked.
     *
     * @return false when another text is being typed or the tab has no game canvas for the keys to come from
     */
    public boolean type(Object text, boolean pressEnterAfter, boolean makeMistakes) {
        Instance instance = client.getInstance();
        if (!typeEventOpen || instance == null || instance.getCanvas() == null) {
            return false;
        }
        new KeyboardEvent(instance, String.valueOf(text), pressEnterAfter, makeMistakes).generateEvent();
        return true;
    }
}
