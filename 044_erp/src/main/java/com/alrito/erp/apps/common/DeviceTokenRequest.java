package com.alrito.erp.apps.common;

/**
 * Request body for registering or unregistering a customer's device token; {@code remove} tells
 * whether to unregister or register it.
 */
public class DeviceTokenRequest {

    private String userToken;
    private String customerToken;
    private String customerId;
    private Boolean remove;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public Boolean getRemove() {
        return remove;
    }

    public void setRemove(Boolean remove) {
        this.remove = remove;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
