package org.branovio.api.wrappers.interactive;

import org.branovio.api.Client;

/**
 * A scene object that is an interactive object.
 */
public class SceneObject extends GameObject {
    public SceneObject(Client client, Object reference) {
        super(client, reference);
    }
}
