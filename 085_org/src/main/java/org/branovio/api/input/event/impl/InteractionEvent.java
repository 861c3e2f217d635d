package org.branovio.api.input.event.impl;

import org.branovio.api.input.mouse.destination.AbstractMouseDestination;

/**
 * Moves the mouse to a destination on the game canvas and clicks it, or picks an action from its menu.
 * Stand-in: the game canvas that the mouse events go to is not rebuilt, so no interaction lands and each returns false.
 */
public class InteractionEvent {

    public InteractionEvent(AbstractMouseDestination<?> destination) {
    }

    public boolean interact() {
        return interact(null);
    }

    public boolean interact(String action) {
        return false;
    }

    /** Left-clicks the destination whatever its menu's first action is. */
    public boolean interactForceLeft(String action) {
        return interact(action);
    }
}
