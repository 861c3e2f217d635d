package com.alrito.erp.apps.common;

/** Thrown when a customer-app request carries no valid customer token. */
public class AppUnauthorizedException extends AppException {

    public AppUnauthorizedException(String enMessage, String arMessage) {
        super(enMessage, arMessage);
    }
}
