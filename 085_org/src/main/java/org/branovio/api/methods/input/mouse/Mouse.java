package org.branovio.api.methods.input.mouse;

import java.awt.Point;
import java.util.Collections;
import java.util.List;

import org.branovio.api.Client;
import org.branovio.api.input.mouse.destination.AbstractMouseDestination;
import org.branovio.api.wrappers.interactive.Entity;

/**
 * The game client's mouse as scripts see it.
 * Stand-in: the game applet's mouse hooks are not rebuilt, so the mouse reads as off the canvas
 * and over nothing.
 */
public class Mouse {
    private final Client client;
    private final MouseSettings mouseSettings = new MouseSettings();

    public Mouse(Client client) {
        this.client = client;
    }

    /** The entities whose models lie under the mouse: none, as no model is read. */
    public List<Entity> getEntitiesOnCursor() {
        return Collections.emptyList();
    }

    public MouseSettings getMouseSettings() {
        return mouseSettings;
    }

    public Point getPosition() {
        return new Point(client.getMouseX(), client.getMouseY());
    }

    /** Moves the mouse to the destination; no canvas takes the move, so it never arrives. */
    public boolean move(AbstractMouseDestination<?> destination) {
        return false;
    }
}
