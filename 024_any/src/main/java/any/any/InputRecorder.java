/*
 * Collects raw input bytes in a 1024-byte buffer and writes them as one text block at debug level
 * whenever the buffer fills or flush is called.
 */
package any.any;

class InputRecorder {
    private byte[] buffer = new byte[1024];
    private int length;

    public final void write(final byte b) {
        if (this.length >= 1024) {
            this.flushToLog();
        }
        this.buffer[this.length++] = b;
    }

    private void flushToLog() {
        if (this.length > 0) {
            InputFixableStreamReader.getLogger().debug("Input stream \n---\n" + new String(this.buffer, 0, this.length) + "\n---");
            this.length = 0;
        }
    }

    public final void flush() {
        this.flushToLog();
    }
}
