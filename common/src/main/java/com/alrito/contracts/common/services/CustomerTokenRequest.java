/*
 * Offers a no-argument and a three-argument constructor, both with empty bodies; the class
 * declares no fields.
 */
package com.alrito.contracts.common.services;

public class CustomerTokenRequest {

    public CustomerTokenRequest() {
    }

    public CustomerTokenRequest(String arg0, String arg1, Boolean arg2) {
    }
}
