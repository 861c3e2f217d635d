package com.alrito.erp.apps.common;

/** JSON error body of the customer apps: the HTTP status code and the Arabic and English messages. */
public class AppErrorResponse {

    private int code;
    private String arMessage;
    private String enMessage;

    public AppErrorResponse(int code, String arMessage, String enMessage) {
        this.code = code;
        this.arMessage = arMessage;
        this.enMessage = enMessage;
    }

    public int getCode() {
        return code;
    }

    public String getArMessage() {
        return arMessage;
    }

    public String getEnMessage() {
        return enMessage;
    }
}
