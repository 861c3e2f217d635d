package org.branovio.core._1;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.branovio.core._1._2._0._2.ArchiveReader;

/**
 * The files of one index of the game cache by group and file id, over the plain stand-ins for the cache's store and
 * tables (the game's data formats are not rebuilt here), so no file is found.
 */
public class ArchiveSource {
    private final _7 reference;
    private final _7 store;
    private ArchiveIndex index;

    public ArchiveSource(_7 reference, _7 store) {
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

    /** The file of that group, or null when there is none or it cannot be read. */
    public byte[] getFile(int groupId, int fileId) {
        ArchiveIndex table = getIndex();
        ArchiveGroup group = table == null ? null : table.getGroup(groupId);
        if (group == null) {
            return null;
        }
        try {
            ByteBuffer data = ArchiveReader.open(store.read(groupId)).read();
            int[] fileIds = group.getFileIds();
            for (int i = 0; i < fileIds.length; i++) {
                if (fileIds[i] == fileId) {
                    return fileIds.length == 1 ? toArray(data) : null;
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] toArray(ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return bytes;
    }
}
