package com.lannefen.imageuploader.errorhandling;

/** The connection was reset by the server while sending. */
public class ConnectionResetException extends Exception {
    static final long serialVersionUID = 1L;

    public ConnectionResetException(String message) {
        super(message);
    }
}
