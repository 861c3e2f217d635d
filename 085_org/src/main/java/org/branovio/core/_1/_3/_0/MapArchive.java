package org.branovio.core._1._3._0;

import org.branovio.core._1._2._0._3.ClientArchive;

/**
 * Where the game's maps are read from: the cache reader registered last. The map reader itself is not in the
 * fragment.
 */
public final class MapArchive {
    private static volatile ClientArchive archive;

    private MapArchive() {
    }

    public static void register(ClientArchive archive) {
        MapArchive.archive = archive;
    }
}
