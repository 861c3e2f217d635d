package org.branovio.core._1._3._0;

import org.branovio.core._1._2._0._3.ClientArchive;

/**
 * Where the game's skeletons are read from: the cache reader registered last. The skeleton reader itself is not in the
 * fragment.
 */
public final class SkeletonArchive {
    private static volatile ClientArchive archive;

    private SkeletonArchive() {
    }

    public static void register(ClientArchive archive) {
        SkeletonArchive.archive = archive;
    }
}
