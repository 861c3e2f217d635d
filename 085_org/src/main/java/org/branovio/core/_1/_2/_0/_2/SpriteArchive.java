package org.branovio.core._1._2._0._2;

import java.nio.ByteBuffer;

import org.branovio.core._1.ArchiveIndex;

/**
 * The game cache's sprites, known by the table of their index.
 */
public class SpriteArchive {
    private final ArchiveIndex table;

    private SpriteArchive(ArchiveIndex table) {
        this.table = table;
    }

    /** Reads the sprite index's table (its unpacked entry in the reference index). */
    public static SpriteArchive load(ByteBuffer table) {
        return new SpriteArchive(ArchiveIndex.decode(table));
    }
}
