/*
 * Carries an integrator id, URL credentials, an authentication flag and a list of untyped
 * parameters for a ServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.ArrayList;
import java.util.List;

public class IntegratorRequest extends ServiceRequest {
    /**
     * Primitive boolean, false unless setAuthenticateRequest(true) is called.
     */
    private boolean authenticateRequest;
    private String integratorId;
    private String urlUser;
    private String urlPassword;
    /**
     * Starts as an empty list and has no setter; callers fill it through the list that
     * getParameters returns.
     */
    private List<Object> parameters = new ArrayList<>();

    public boolean getAuthenticateRequest() {
        return authenticateRequest;
    }

    public void setAuthenticateRequest(boolean authenticateRequest) {
        this.authenticateRequest = authenticateRequest;
    }

    public String getIntegratorId() {
        return integratorId;
    }

    public void setIntegratorId(String integratorId) {
        this.integratorId = integratorId;
    }

    public String getUrlUser() {
        return urlUser;
    }

    public void setUrlUser(String urlUser) {
        this.urlUser = urlUser;
    }

    public String getUrlPassword() {
        return urlPassword;
    }

    public void setUrlPassword(String urlPassword) {
        this.urlPassword = urlPassword;
    }

    /**
     * Returns the field itself, so additions made through it change this request.
     */
    public List<Object> getParameters() {
        return parameters;
    }
}
