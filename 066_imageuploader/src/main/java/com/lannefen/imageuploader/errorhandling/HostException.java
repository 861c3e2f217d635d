package com.lannefen.imageuploader.errorhandling;

/** The upload host could not be reached. */
public class HostException extends Exception {
    static final long serialVersionUID = 1L;

    private final String host;

    public HostException(String host) {
        super(host);
        this.host = host;
    }

    public final String getHost() {
        return host;
    }
}
