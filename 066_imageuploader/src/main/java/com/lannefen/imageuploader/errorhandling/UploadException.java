package com.lannefen.imageuploader.errorhandling;

/**
 * An upload failed. It keeps the HTTP status and its text, the server's response body, the stage
 * (1 preparing, 2 uploading) and the uploader's error code.
 */
public class UploadException extends Exception {
    static final long serialVersionUID = 1L;

    private final int statusCode;
    private final String statusText;
    private final String responseBody;
    private final int stage;
    private final int errorCode;

    public UploadException(int statusCode, String statusText, String responseBody, int stage, int errorCode) {
        super(statusCode + " " + statusText);
        this.statusCode = statusCode;
        this.statusText = statusText;
        this.responseBody = responseBody;
        this.stage = stage;
        this.errorCode = errorCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusText() {
        return statusText;
    }

    public final String getResponseBody() {
        return responseBody;
    }

    public final int getStage() {
        return stage;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
