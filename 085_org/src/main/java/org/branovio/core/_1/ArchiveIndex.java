package org.branovio.core._1;

import java.nio.ByteBuffer;

/**
 * Plain stand-in for the table of one index of the game cache: the game's data formats are not rebuilt here, so no
 * table is decoded.
 */
public class ArchiveIndex {
    public int[] groupIds;

    /** Always throws: the game's cache format is not rebuilt. */
    public static ArchiveIndex decode(ByteBuffer table) {
        throw new UnsupportedOperationException("the game's cache format is not rebuilt");
    }

    /** The group of that id: always null, as no table is decoded. */
    public ArchiveGroup getGroup(int id) {
        return null;
    }
}
