package org.branovio.api.wrappers.graphics;

import org.branovio.api.Client;

/**
 * The model a player is drawn with, as the hooks read it (stand-in: the game's hook layer is not rebuilt).
 */
public class DefaultPlayerModel extends ModelWrapper {
    public DefaultPlayerModel(Client client, Object reference) {
        super(client, reference);
    }
}
