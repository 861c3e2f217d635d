package com.lannefen.imageuploader.errorhandling;

public class ConnectionResetException extends Exception {
    static final long serialVersionUID = 1L;
}
