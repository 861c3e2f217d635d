package org.branovio.core._1._2._0._2;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Plain stand-in for the unpacking of one stored cache file: the game's data formats are not rebuilt here.
 */
public class ArchiveReader {
    private ArchiveReader() {
    }

    /** Always throws: the game's cache format is not rebuilt. */
    public static ArchiveReader open(ByteBuffer stored) throws IOException {
        throw new IOException("the game's cache format is not rebuilt");
    }

    /** The unpacked data; no reader is ever opened. */
    public ByteBuffer read() {
        throw new UnsupportedOperationException("the game's cache format is not rebuilt");
    }
}
