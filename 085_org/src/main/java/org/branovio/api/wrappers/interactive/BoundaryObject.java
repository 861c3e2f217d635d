package org.branovio.api.wrappers.interactive;

import org.branovio.api.Client;

/**
 * A scene object that is a boundary such as a fence.
 */
public class BoundaryObject extends GameObject {
    public BoundaryObject(Client client, Object reference) {
        super(client, reference);
    }
}
