package org.branovio.core._8;

public class ByteReader {
    byte[] data;
    int position;
    static char[] extendedChars = new char[]{};

    public ByteReader(byte[] buffer) {
        this.data = buffer;
    }

    public int readUnsignedShort() {
        this.position += 2;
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
        if (i > 32767) {
            i -= 65536;
        }
        return i;
    }

    public static String decodeString(byte[] src, int index, int len, byte type) {
        char[] characters = new char[len];
        int index2 = 0;
        int i = 0;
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
        int len = this.position - i - 1;
        if (len == 0) {
            return "";
        }
        return ByteReader.decodeString(this.data, i, len, (byte)0);
    }
}
