package org.branovio.core._1._2._0._2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Plain stand-in for the game's cache on disk: the game and its data formats are not rebuilt here, and the names of
 * the cache's files are among the client's lost strings, so no store is opened and nothing is read.
 */
public class FileStore {
    private final FileChannel data;
    private final FileChannel[] indices;

    public FileStore(FileChannel data, FileChannel[] indices) {
        this.data = data;
        this.indices = indices;
    }

    /** Always throws: the cache's file names are lost. */
    public static FileStore open(String directory) throws IOException {
        throw new FileNotFoundException("the cache's file names are lost: " + directory);
    }

    /** The stored (still packed) file of that id in that index. */
    public ByteBuffer getEntry(int type, int id) throws IOException {
        return read(data, indices[type], type, id);
    }

    /** Always throws: the game's cache format is not rebuilt. */
    public static ByteBuffer read(FileChannel data, FileChannel index, int type, int id) throws IOException {
        throw new IOException("the game's cache format is not rebuilt: file " + id + " of index " + type);
    }
}
