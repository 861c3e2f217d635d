package org.branovio.core._1;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.branovio.core._1._2._0._2.ArchiveReader;

/**
 * The files of one index of the game cache by group and file id. The index's table is its entry in the reference
 * index; a group of several files holds them one after the other in chunks, and ends with the chunk count (1 byte)
 * after a table of each chunk's file lengths (4 bytes each, as differences to the file before).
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
                    return fileIds.length == 1 ? toArray(data) : split(data, fileIds.length)[i];
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[][] split(ByteBuffer data, int fileCount) {
        int end = data.limit();
        int chunks = data.get(end - 1) & 0xFF;
        int table = end - 1 - chunks * fileCount * 4;

        int[] lengths = new int[fileCount];
        data.position(table);
        for (int chunk = 0; chunk < chunks; chunk++) {
            int length = 0;
            for (int file = 0; file < fileCount; file++) {
                length += data.getInt();
                lengths[file] += length;
            }
        }
        byte[][] files = new byte[fileCount][];
        int[] filled = new int[fileCount];
        for (int file = 0; file < fileCount; file++) {
            files[file] = new byte[lengths[file]];
        }
        data.position(table);
        int offset = 0;
        for (int chunk = 0; chunk < chunks; chunk++) {
            int length = 0;
            for (int file = 0; file < fileCount; file++) {
                length += data.getInt();
                data.get(offset, files[file], filled[file], length);
                filled[file] += length;
                offset += length;
            }
        }
        return files;
    }

    private static byte[] toArray(ByteBuffer data) {
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return bytes;
    }
}
