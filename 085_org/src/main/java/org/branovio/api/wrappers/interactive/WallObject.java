package org.branovio.api.wrappers.interactive;

import org.branovio.api.Client;

/**
 * A scene object that is a wall decoration.
 */
public class WallObject extends GameObject {
    public WallObject(Client client, Object reference) {
        super(client, reference);
    }
}
