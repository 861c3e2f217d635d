/*
 * Reads big-endian numbers and zero-terminated strings from a byte array, moving one shared cursor
 * forward on each call, so calls must follow the layout of the data. Strings drop zero bytes and
 * map bytes 128 to 159 through a replacement table.
 */
package org.branovio.core._8;

public class ByteReader {
    byte[] data;
    int position;
    /**
     * Indexed by byte value minus 128. A zero entry has no mapping and becomes '?' (63) when
     * decoding.
     */
    static char[] extendedChars = new char[]{'\u20AC', 0, '\u201A', '\u0192', '\u201E', '\u2026', '\u2020', '\u2021', '\u02C6', '\u2030',
            '\u0160', '\u2039', '\u0152', 0, '\u017D', 0, 0, '\u2018', '\u2019', '\u201C', '\u201D', '\u2022', '\u2013', '\u2014', '\u02DC',
            '\u2122', '\u0161', '\u203A', '\u0153', 0, '\u017E', '\u0178'};

    public ByteReader(byte[] buffer) {
        this.data = buffer;
    }

    public int readUnsignedShort() {
        this.position += 2;
        // The cursor moves first, so the two bytes just passed are read high byte first; bytes
        // 0x01 0x02 give 258.
        return (this.data[this.position - 1] & 0xFF) + ((this.data[this.position - 2] & 0xFF) << 8);
    }

    public int readInt() {
        this.position += 4;
        return ((this.data[this.position - 4] & 0xFF) << 24) + ((this.data[this.position - 3] & 0xFF) << 16) + ((this.data[this.position - 2] & 0xFF) << 8) + (this.data[this.position - 1] & 0xFF);
    }

    public int readUnsignedByte() {
        ++this.position;
        return this.data[this.position - 1] & 0xFF;
    }

    public int readShort() {
        this.position += 2;
        int i = (this.data[this.position - 1] & 0xFF) + ((this.data[this.position - 2] & 0xFF) << 8);
        // Values above 32767 wrap to negative, so bytes 0xFF 0xFE give 65534 - 65536 = -2.
        if (i > 32767) {
            i -= 65536;
        }
        return i;
    }

    public static String decodeString(byte[] src, int index, int len, byte type) {
        char[] characters = new char[len];
        int index2 = 0;
        int i = 0;
        // Zero bytes are skipped rather than ending the string, so the result can be shorter than
        // len.
        while (i < len) {
            int j = src[i + index] & 255;
            if (j != 0) {
                if (j >= 128 && j < 160) {
                    j = extendedChars[j - 128];
                    if (j == 0) {
                        j = 63;
                    }
                }
                characters[index2++] = (char)j;
            }
            i++;
        }
        return new String(characters, 0, index2);
    }

    public String readString() {
        int i = this.position;
        // Skip to the byte after the terminating zero
        while (this.data[this.position++] != 0) {
        }
        // The terminator is left out of the length. The cursor already points past it, so an empty
        // string still uses one byte.
        int len = this.position - i - 1;
        if (len == 0) {
            return "";
        }
        return ByteReader.decodeString(this.data, i, len, (byte)0);
    }
}
