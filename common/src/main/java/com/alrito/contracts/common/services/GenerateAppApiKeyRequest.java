/*
 * Offers a no-argument and a three-argument constructor, both with empty bodies; the class
 * declares no fields.
 */
package com.alrito.contracts.common.services;

public class GenerateAppApiKeyRequest {

    public GenerateAppApiKeyRequest() {
    }

    public GenerateAppApiKeyRequest(String arg0, String arg1, String arg2) {
    }
}
