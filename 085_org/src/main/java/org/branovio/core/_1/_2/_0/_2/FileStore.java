package org.branovio.core._1._2._0._2;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.branovio.core._1._2._0._3.ChannelReader;

/**
 * The game's cache on disk: one data file cut into sectors, and per index a file of entries that point into it.
 * An index entry is 6 bytes (the file's length and first sector, 3 bytes each); a sector is 520 bytes: a header (the
 * file id, 2 bytes or 4 past 65535, the sector's number within the file, 2 bytes, the next sector, 3 bytes, and the
 * index, 1 byte) and the file's next bytes.
 */
public class FileStore {
    private static final int ENTRY_SIZE = 6;
    private static final int SECTOR_SIZE = 520;

    private final FileChannel data;
    private final FileChannel[] indices;

    public FileStore(FileChannel data, FileChannel[] indices) {
        this.data = data;
        this.indices = indices;
    }

    /**
     * Opens the cache in that folder. The names of the cache's files are among the client's lost strings (CacheFiles
     * builds them from its string table), so no store can be found by name: this always throws.
     */
    public static FileStore open(String directory) throws IOException {
        throw new FileNotFoundException("the cache's file names are lost: " + directory);
    }

    /** The stored (still packed) file of that id in that index. */
    public ByteBuffer getEntry(int type, int id) throws IOException {
        if (type < 0 || type >= indices.length || indices[type] == null) {
            throw new FileNotFoundException("no index " + type);
        }
        return read(data, indices[type], type, id);
    }

    /** Reads file id of index type: its entry, then its sectors one after the other. */
    public static ByteBuffer read(FileChannel data, FileChannel index, int type, int id) throws IOException {
        long entryPosition = (long) id * ENTRY_SIZE;
        if (id < 0 || entryPosition + ENTRY_SIZE > index.size()) {
            throw new FileNotFoundException("no file " + id + " in index " + type);
        }
        ByteBuffer entry = ByteBuffer.allocate(ENTRY_SIZE);
        ChannelReader.readFully(index, entry, entryPosition);
        entry.flip();
        int length = medium(entry);
        int sector = medium(entry);

        boolean wideId = id > 0xFFFF;
        int headerSize = wideId ? 10 : 8;
        ByteBuffer file = ByteBuffer.allocate(length);
        for (int part = 0; file.hasRemaining(); part++) {
            if (sector <= 0 || (long) sector * SECTOR_SIZE >= data.size()) {
                throw new EOFException("file " + id + " of index " + type + " ends early");
            }
            int chunk = Math.min(file.remaining(), SECTOR_SIZE - headerSize);
            ByteBuffer block = ByteBuffer.allocate(headerSize + chunk);
            ChannelReader.readFully(data, block, (long) sector * SECTOR_SIZE);
            block.flip();
            int blockId = wideId ? block.getInt() : block.getShort() & 0xFFFF;
            int blockPart = block.getShort() & 0xFFFF;
            int next = medium(block);
            int blockType = block.get() & 0xFF;
            if (blockId != id || blockPart != part || blockType != type) {
                throw new IOException("sector " + sector + " does not belong to file " + id + " of index " + type);
            }
            file.put(block);
            sector = next;
        }
        file.flip();
        return file;
    }

    private static int medium(ByteBuffer buffer) {
        return (buffer.get() & 0xFF) << 16 | (buffer.get() & 0xFF) << 8 | buffer.get() & 0xFF;
    }
}
