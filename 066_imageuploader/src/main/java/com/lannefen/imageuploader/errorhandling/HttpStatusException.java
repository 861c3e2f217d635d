package com.lannefen.imageuploader.errorhandling;

public class HttpStatusException extends UploadException {
    static final long serialVersionUID = 1L;
}
