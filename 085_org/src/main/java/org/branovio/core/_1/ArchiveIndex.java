package org.branovio.core._1;

import java.nio.ByteBuffer;

/**
 * The table of one index of the game cache, as the reference index stores it: a format byte (5 to 7), from format 6
 * a revision, a flags byte (1: names are given), the group count and the group ids as differences to the id before
 * (2 bytes each, from format 7 2 or 4), the groups' name hashes if named, their checksums and versions, then per group
 * its file count and file ids (as differences again), and the files' name hashes if named.
 */
public class ArchiveIndex {
    public int[] groupIds;
    private ArchiveGroup[] groups;

    public static ArchiveIndex decode(ByteBuffer table) {
        int format = table.get() & 0xFF;
        if (format >= 6) {
            table.getInt();
        }
        boolean named = (table.get() & 1) != 0;
        int count = readCount(table, format);

        ArchiveIndex index = new ArchiveIndex();
        index.groupIds = new int[count];
        for (int i = 0, id = 0; i < count; i++) {
            id += readCount(table, format);
            index.groupIds[i] = id;
        }
        skipInts(table, (named ? count : 0) + count + count);

        int[] fileCounts = new int[count];
        for (int i = 0; i < count; i++) {
            fileCounts[i] = readCount(table, format);
        }
        index.groups = new ArchiveGroup[count];
        int files = 0;
        for (int i = 0; i < count; i++) {
            int[] fileIds = new int[fileCounts[i]];
            for (int j = 0, id = 0; j < fileIds.length; j++) {
                id += readCount(table, format);
                fileIds[j] = id;
            }
            index.groups[i] = new ArchiveGroup(index.groupIds[i], fileIds);
            files += fileIds.length;
        }
        skipInts(table, named ? files : 0);
        return index;
    }

    /** The group of that id, or null. */
    public ArchiveGroup getGroup(int id) {
        for (ArchiveGroup group : groups) {
            if (group.getId() == id) {
                return group;
            }
        }
        return null;
    }

    private static int readCount(ByteBuffer table, int format) {
        if (format >= 7 && table.get(table.position()) < 0) {
            return table.getInt() & 0x7FFFFFFF;
        }
        return table.getShort() & 0xFFFF;
    }

    private static void skipInts(ByteBuffer table, int count) {
        table.position(table.position() + count * 4);
    }
}
