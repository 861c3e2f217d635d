package org.branovio.core._1._3._0;

import org.branovio.core._1._2._0._3.ClientArchive;

/**
 * Where the game's textures are read from: the cache reader registered last. The texture reader itself is not in the
 * fragment.
 */
public final class TextureArchive {
    private static volatile ClientArchive archive;

    private TextureArchive() {
    }

    public static void register(ClientArchive archive) {
        TextureArchive.archive = archive;
    }
}
