package com.lannefen.imageuploader.errorhandling;

/** The connection was aborted by this side while sending. */
public class ConnectionAbortException extends Exception {
    static final long serialVersionUID = 1L;

    public ConnectionAbortException(String message) {
        super(message);
    }
}
