/*
 * Holds up to 32 bytes as a queue between start and end. append adds at end, readByte takes from
 * start, and unreadTo hands all remaining bytes to a pushback stream, then empties the queue.
 */
package any.any;

import java.io.IOException;
import java.io.PushbackInputStream;

class PendingByteBuffer {
    private int capacity = 32;
    private byte[] buffer = new byte[capacity];
    private int end = 0;
    private int start = 0;

    public final void unreadTo(final PushbackInputStream pushbackInputStream) throws IOException {
        if (!this.isEmpty()) {
            pushbackInputStream.unread(this.buffer, this.start, this.end - this.start);
            InputFixableStreamReader.getLogger().debug("UNREAD " + (this.end - this.start) + " bytes");
            this.clear();
        }
    }

    public final void append(final int value) {
        // When end reaches capacity, already-read bytes at the front are compacted away. For
        // example, start=3, end=32 moves 29 bytes down, giving start=0, end=29. A full buffer with
        // start at 0 throws.
        if (this.end >= this.capacity) {
            if (this.start != 0) {
                System.arraycopy(this.buffer, this.start, this.buffer, 0, this.end - this.start);
                this.end -= this.start;
                this.start = 0;
            }
            else {
                throw new RuntimeException("Exceed buffer length");
            }
        }
        this.buffer[this.end++] = (byte)value;
    }

    public final int readByte() {
        if (this.isEmpty()) {
            throw new RuntimeException("Empty buffer");
        }
        final byte b = this.buffer[this.start++];
        // Resetting both indexes once drained lets later appends start again at index 0.
        if (this.isEmpty()) {
            this.end = 0;
            this.start = 0;
        }
        return b;
    }

    public final void clear() {
        this.end = 0;
        this.start = 0;
    }

    public final boolean isEmpty() {
        return this.start >= this.end;
    }

    public final String toString() {
        return "start=" + this.start + "  end=" + this.end;
    }
}
