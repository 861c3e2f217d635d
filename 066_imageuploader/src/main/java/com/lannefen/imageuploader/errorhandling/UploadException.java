package com.lannefen.imageuploader.errorhandling;

public class UploadException extends Exception {
    static final long serialVersionUID = 1L;
}
