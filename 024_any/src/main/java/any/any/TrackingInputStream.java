/*
 * Reads from the owner's pushback stream one byte at a time and logs each byte into the owner's
 * pending buffer, and into its recorder while recording is on. This lets the owner push consumed
 * bytes back after a decoding error.
 */
package any.any;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class TrackingInputStream extends InputStream {
    public final InputFixableStreamReader owner;
    private final PushbackInputStream source;

    public TrackingInputStream(InputFixableStreamReader owner, PushbackInputStream source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final int read(final byte[] buffer, final int offset, final int length) throws IOException {
        if (length > 0) {
            final int read = this.read();
            if (read == -1) {
                return -1;
            }
            buffer[offset] = (byte)read;
            return 1;
        }
        return 0;
    }

    @Override
    public final int read() throws IOException {
        final int read = this.source.read();
        // Keep track of consumed bytes so they can be pushed back after a decoding error
        InputFixableStreamReader.getPushbackBuffer(this.owner).append(read);
        // The end-of-stream value -1 is not recorded.
        if (InputFixableStreamReader.isRecording(this.owner) && read >= 0) {
            InputFixableStreamReader.getRecorder(this.owner).write((byte)read);
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        // Closing this also closes the shared pushback stream and the stream it wraps.
        super.close();
        this.source.close();
    }
}
