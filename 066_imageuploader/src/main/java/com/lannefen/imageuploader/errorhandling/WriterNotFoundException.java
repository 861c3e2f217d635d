package com.lannefen.imageuploader.errorhandling;

public class WriterNotFoundException extends Exception {
    static final long serialVersionUID = 1L;
}
