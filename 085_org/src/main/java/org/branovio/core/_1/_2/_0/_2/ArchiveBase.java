package org.branovio.core._1._2._0._2;

/**
 * A reader of the game cache over its store.
 */
public class ArchiveBase {
    private final FileStore store;

    public ArchiveBase(FileStore store) {
        this.store = store;
    }

    public FileStore getStore() {
        return store;
    }
}
