package com.lannefen.imageuploader.errorhandling;

/** The server answered with a status that asks for credentials (or a server error). */
public class HttpStatusException extends UploadException {
    static final long serialVersionUID = 1L;

    public HttpStatusException(int statusCode, String statusText, String responseBody, int stage, int errorCode) {
        super(statusCode, statusText, responseBody, stage, errorCode);
    }
}
