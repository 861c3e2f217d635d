package org.branovio.api.wrappers.interactive;

import org.branovio.api.Client;

/**
 * A scene object that is a decoration on the floor.
 */
public class FloorDecoration extends GameObject {
    public FloorDecoration(Client client, Object reference) {
        super(client, reference);
    }
}
