package org.branovio.api.methods.graphics;

import org.branovio.core._1._2._0._3.ClientArchive;

/**
 * Where the game's animation sequences are read from: the cache reader set last. The sequence reader itself is not in
 * the fragment.
 */
public final class AnimationSequence {
    private static volatile ClientArchive archive;

    private AnimationSequence() {
    }

    public static void createArchiveContainer(ClientArchive archive) {
        AnimationSequence.archive = archive;
    }
}
