package org.branovio.core._1;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.branovio.core._1._2._0._2.FileStore;

/**
 * One index of the game cache on disk: the cache's data file and the index's file of entries (read through the plain
 * stand-in FileStore).
 */
public class CacheIndexFile {
    private final RandomAccessFile data;
    private final RandomAccessFile index;
    private final int id;

    public CacheIndexFile(RandomAccessFile data, RandomAccessFile index, int id) {
        this.data = data;
        this.index = index;
        this.id = id;
    }

    /** The index's number. */
    public int getId() {
        return id;
    }

    /** The number of entries the index holds; always throws, as the game's cache format is not rebuilt. */
    public int getEntryCount() throws IOException {
        throw new IOException("the game's cache format is not rebuilt");
    }

    /** The stored (still packed) file of that id. */
    public ByteBuffer read(int file) throws IOException {
        return FileStore.read(data.getChannel(), index.getChannel(), id, file);
    }
}
