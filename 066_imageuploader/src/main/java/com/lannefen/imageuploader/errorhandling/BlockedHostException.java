/*
 * Carries the blocked host both as the exception message and through getHost, so handlers can read
 * it either way.
 */
package com.lannefen.imageuploader.errorhandling;

/** Uploads to the host are blocked. */
public class BlockedHostException extends Exception {
    static final long serialVersionUID = 1L;

    private final String host;

    public BlockedHostException(String host) {
        super(host);
        this.host = host;
    }

    public final String getHost() {
        return host;
    }
}
