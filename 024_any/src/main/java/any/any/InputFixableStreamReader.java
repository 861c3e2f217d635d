/*
 * Decodes characters from a byte stream and, when decoding throws CharConversionException, returns
 * a replacement character and restarts decoding one byte past where the failed character began.
 * Bytes pass from the wrapped stream through a 32-byte PushbackInputStream into a
 * TrackingInputStream, which hands the InputStreamReader one byte per call and appends each byte
 * it reads to the pending buffer. Each successful read clears that buffer, so it holds only the
 * bytes consumed since the last decoded character. On failure, recreateReader drops the first
 * pending byte, pushes the rest back into the pushback stream, and builds a new decoder over the
 * same stream.
 */
package any.any;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class InputFixableStreamReader extends Reader {
    private InputStreamReader reader;
    /**
     * Its pushback capacity of 32 equals the pending buffer's capacity, so all pending bytes can
     * be unread at once.
     */
    private PushbackInputStream pushbackStream;
    private char replacementChar;

    private String encoding;
    /**
     * Bytes read from the source since the last successfully decoded character;
     * TrackingInputStream reaches it through getPushbackBuffer.
     */
    private PendingByteBuffer pushbackBuffer;

    private static any.any.Logger logger = any.any.Logger.getInstance();

    /**
     * While true, the tracking stream copies every byte it reads into the recorder, and close
     * flushes the recorder.
     */
    private boolean recording;
    private InputRecorder recorder;

    public InputFixableStreamReader(InputStream inputStream, String encoding) throws UnsupportedEncodingException, IOException {
        this(inputStream, encoding, '#');
    }

    /**
     * The encoding stays null, so the decoder uses the platform default charset, and an
     * UnsupportedEncodingException is printed rather than thrown.
     */
    public InputFixableStreamReader(InputStream inputStream, char replacementChar) throws IOException {
        this.pushbackBuffer = new PendingByteBuffer();
        this.recording = false;
        this.recorder = new InputRecorder();
        this.replacementChar = replacementChar;
        this.pushbackStream = new PushbackInputStream(inputStream, 32);
        try {
            this.recreateReader();
        }
        catch (UnsupportedEncodingException ex) {
            System.out.println("Unexpected exception: ");
            ex.printStackTrace();
        }
    }

    public InputFixableStreamReader(InputStream inputStream) throws IOException {
        this(inputStream, '#');
    }

    public InputFixableStreamReader(InputStream inputStream, String encoding, char replacementChar) throws UnsupportedEncodingException, IOException {
        this.pushbackBuffer = new PendingByteBuffer();
        this.recording = false;
        this.recorder = new InputRecorder();
        this.replacementChar = replacementChar;
        this.pushbackStream = new PushbackInputStream(inputStream, 32);
        this.encoding = encoding;
        this.recreateReader();
    }

    private void recreateReader() throws UnsupportedEncodingException, IOException {
        final PushbackInputStream pushbackStream = this.pushbackStream;
        logger.debug("recreateReader: " + this.pushbackBuffer);
        // The buffer is empty on construction. After an error holding bytes A, B, C, byte A is
        // dropped and B, C are unread, so the new decoder starts at B.
        if (!this.pushbackBuffer.isEmpty()) {
            // Skip the first pending byte and push the remaining ones back into the stream
            this.pushbackBuffer.readByte();
            this.pushbackBuffer.unreadTo(pushbackStream);
        }
        // The old reader is not closed, because closing it would close the shared pushback stream
        // through TrackingInputStream.close.
        final InputStream inputStream = new TrackingInputStream(this, pushbackStream);
        if (this.encoding != null) {
            this.reader = new InputStreamReader(inputStream, this.encoding);
        }
        else {
            this.reader = new InputStreamReader(inputStream);
        }
    }

    @Override
    public int read(final char[] buffer, final int offset, final int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int read = this.read();
        if (read == -1) {
            return -1;
        }
        buffer[offset] = (char)read;
        int count = 1;
        while (count < length) {
            read = this.read();
            if (read == -1) {
                return count;
            }
            buffer[offset + count++] = (char)read;
        }
        return length;
    }

    @Override
    public int read() throws IOException {
        try {
            final int read = this.reader.read();
            // Clearing here, also after end of input, keeps pending bytes limited to the character
            // still being decoded.
            this.pushbackBuffer.clear();
            return read;
        }
        catch (CharConversionException ex) {
            logger.debug("Fixable stream error: " + ex.toString());
            this.recreateReader();
            // Returns the replacement in place of the undecodable character; the next call decodes
            // from the rebuilt reader.
            return this.replacementChar;
        }
    }

    public String getEncoding() {
        return this.reader.getEncoding();
    }

    @Override
    public boolean ready() throws IOException {
        return this.reader.ready();
    }

    @Override
    public void close() throws IOException {
        // This closes the decoder chain down to the pushback stream and the wrapped stream.
        this.reader.close();
        if (this.recording) {
            this.recorder.flush();
        }
    }

    public static any.any.Logger getLogger() {
        return InputFixableStreamReader.logger;
    }

    /**
     * Static accessors give TrackingInputStream access to the owner's private state.
     */
    public static PendingByteBuffer getPushbackBuffer(InputFixableStreamReader reader) {
        return reader.pushbackBuffer;
    }

    public static boolean isRecording(InputFixableStreamReader reader) {
        return reader.recording;
    }

    public static InputRecorder getRecorder(InputFixableStreamReader reader) {
        return reader.recorder;
    }

}
