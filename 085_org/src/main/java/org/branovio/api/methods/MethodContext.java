package org.branovio.api.methods;

import java.util.Collections;

import org.branovio.api.Client;
import org.branovio.api.methods.widget.Widgets;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.interactive.NPC;
import org.branovio.api.wrappers.items.GroundItem;

/**
 * The script API bound to one tab's game client.
 * Stand-in for the scene reads: the game applet and its hooks are not rebuilt, so the scene holds no entities.
 */
public class MethodContext extends MethodProvider {
    private final Widgets widgets = new Widgets();

    public void registerContext(Client client) {
        this.client = client;
    }

    public Widgets getWidgets() {
        return widgets;
    }

    public Entities<GameObject> getGameObjects() {
        return new Entities<>(Collections.emptyList());
    }

    public Entities<NPC> getNpcs() {
        return new Entities<>(Collections.emptyList());
    }

    public Entities<GroundItem> getGroundItems() {
        return new Entities<>(Collections.emptyList());
    }
}
