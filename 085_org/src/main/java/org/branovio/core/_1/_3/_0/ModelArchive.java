package org.branovio.core._1._3._0;

import org.branovio.core._1._2._0._3.ClientArchive;

/**
 * Where the game's models are read from: the cache reader registered last. The model reader itself is not in the
 * fragment.
 */
public final class ModelArchive {
    private static volatile ClientArchive archive;

    private ModelArchive() {
    }

    public static void register(ClientArchive archive) {
        ModelArchive.archive = archive;
    }
}
