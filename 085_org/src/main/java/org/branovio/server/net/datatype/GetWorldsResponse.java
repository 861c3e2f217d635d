package org.branovio.server.net.datatype;

import org.branovio.api.methods.world.World;

/** The game's world list. */
public class GetWorldsResponse {
    public World[] worlds;
}
