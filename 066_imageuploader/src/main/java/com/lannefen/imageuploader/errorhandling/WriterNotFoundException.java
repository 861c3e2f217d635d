package com.lannefen.imageuploader.errorhandling;

/** No image writer exists for the requested format. */
public class WriterNotFoundException extends Exception {
    static final long serialVersionUID = 1L;
}
