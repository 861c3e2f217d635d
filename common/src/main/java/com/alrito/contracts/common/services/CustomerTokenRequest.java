package com.alrito.contracts.common.services;

/** A customer's device token for push notifications, to be kept or, with remove, dropped. */
public class CustomerTokenRequest {
    private String token;
    private String customerId;
    private Boolean remove;

    public CustomerTokenRequest() {
    }

    public CustomerTokenRequest(String token, String customerId, Boolean remove) {
        this.token = token;
        this.customerId = customerId;
        this.remove = remove;
    }

    public String getToken() {
        return token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Boolean getRemove() {
        return remove;
    }
}
