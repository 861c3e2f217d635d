package org.branovio.core._1;

/**
 * One group of an index of the game cache: the ids of the files it holds.
 */
public class ArchiveGroup {
    private final int id;
    private final int[] fileIds;

    public ArchiveGroup(int id, int[] fileIds) {
        this.id = id;
        this.fileIds = fileIds;
    }

    public int getId() {
        return id;
    }

    public int[] getFileIds() {
        return fileIds;
    }
}
