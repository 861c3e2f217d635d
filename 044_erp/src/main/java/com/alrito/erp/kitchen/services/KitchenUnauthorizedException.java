/*
 * Marks requests that lack a signed-in customer; they are answered with HTTP 401 instead of 406.
 */
package com.alrito.erp.kitchen.services;

public class KitchenUnauthorizedException extends KitchenAppException {

    public KitchenUnauthorizedException(String enMessage, String arMessage) {
        super(enMessage, arMessage);
    }
}
