package org.branovio.core._3._1._0;

import java.io.IOException;

/**
 * Checked IOException subclass pairing a message with the underlying cause of a failure.
 */
public class StreamException extends IOException {

    public static boolean enabled = false;

    public StreamException(String message, Exception cause) {
        super(message, cause);
    }
}
