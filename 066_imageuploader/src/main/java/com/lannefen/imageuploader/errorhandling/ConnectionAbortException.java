package com.lannefen.imageuploader.errorhandling;

public class ConnectionAbortException extends Exception {
    static final long serialVersionUID = 1L;
}
