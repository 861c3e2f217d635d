package org.branovio.core._1._2._0._2;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.branovio.core._1._2._0._3.Decompressor;

/**
 * Unpacks one stored cache file: a type byte (0 plain, 1 bzip2, 2 gzip), the stored length (4 bytes), for packed data
 * the unpacked length (4 bytes), then the data.
 */
public class ArchiveReader {
    private final byte[] data;

    private ArchiveReader(byte[] data) {
        this.data = data;
    }

    public static ArchiveReader open(ByteBuffer stored) throws IOException {
        int type = stored.get() & 0xFF;
        int length = stored.getInt();
        if (type == 0) {
            byte[] plain = new byte[length];
            stored.get(plain);
            return new ArchiveReader(plain);
        }
        int unpackedLength = stored.getInt();
        byte[] packed = new byte[length];
        stored.get(packed);
        byte[] unpacked;
        if (type == 1) {
            unpacked = Decompressor.decompressBzip2(packed);
        } else if (type == 2) {
            unpacked = Decompressor.decompressGzip(packed);
        } else {
            throw new IOException("unknown packing " + type);
        }
        if (unpacked.length != unpackedLength) {
            throw new IOException("unpacked " + unpacked.length + " bytes, " + unpackedLength + " expected");
        }
        return new ArchiveReader(unpacked);
    }

    /** The unpacked data. */
    public ByteBuffer read() {
        return ByteBuffer.wrap(data);
    }
}
