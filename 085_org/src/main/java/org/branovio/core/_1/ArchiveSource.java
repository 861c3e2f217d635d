package org.branovio.core._1;

import java.io.IOException;

import org.branovio.core._1._2._0._2.ArchiveReader;

/**
 * The files of one index of the game cache by group and file id, over the plain stand-ins for the cache's store and
 * tables (the game's data formats are not rebuilt here), so no file is found.
 */
public class ArchiveSource {
    private final CacheIndexFile reference;
    private final CacheIndexFile store;
    private ArchiveIndex index;

    public ArchiveSource(CacheIndexFile reference, CacheIndexFile store) {
        this.reference = reference;
        this.store = store;
    }

    /** The index's table, read when first asked for; null when it cannot be read. */
    public ArchiveIndex getIndex() {
        if (index == null) {
            try {
                index = ArchiveIndex.decode(ArchiveReader.open(reference.read(store.getId())).read());
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return index;
    }

    /** The file of that group: always null, as the stand-in tables hold no group. */
    public byte[] getFile(int groupId, int fileId) {
        return null;
    }
}
