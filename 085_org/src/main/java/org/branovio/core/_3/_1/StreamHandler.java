package org.branovio.core._3._1;

import java.io.InputStream;

/**
 * Callback that consumes the response body stream from a fetch.
 */
public interface StreamHandler {

    void handle(InputStream stream);
}
