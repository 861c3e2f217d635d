package com.alrito.erp.apps.common;

/** A business error of a customer app, carrying its message in English and Arabic. */
public class AppException extends RuntimeException {

    private final String enMessage;
    private final String arMessage;

    public AppException(String enMessage, String arMessage) {
        super(enMessage);
        this.enMessage = enMessage;
        this.arMessage = arMessage;
    }

    public String getEnMessage() {
        return enMessage;
    }

    public String getArMessage() {
        return arMessage;
    }
}
