package com.lannefen.imageuploader.errorhandling;

/** The host is not trusted and the trial has ended, or a listener refused the upload. */
public class AccessDeniedException extends Exception {
    static final long serialVersionUID = 1L;

    public AccessDeniedException() {
        super("Access denied");
    }
}
