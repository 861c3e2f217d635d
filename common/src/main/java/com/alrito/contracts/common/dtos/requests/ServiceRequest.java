package com.alrito.contracts.common.dtos.requests;

public class ServiceRequest {
    private boolean doNotRememberLoginDimensions;
    private Object dimensionsIds;
    private Boolean fromVue;
    private boolean userId;
    private Object lang;
    private boolean loginId;
    private Object apiKey;

    public boolean getDoNotRememberLoginDimensions() {
        return doNotRememberLoginDimensions;
    }

    public void setDoNotRememberLoginDimensions(boolean doNotRememberLoginDimensions) {
        this.doNotRememberLoginDimensions = doNotRememberLoginDimensions;
    }

    public Object getDimensionsIds() {
        return dimensionsIds;
    }

    public Boolean getFromVue() {
        return fromVue;
    }

    public boolean getUserId() {
        return userId;
    }

    public Object getLang() {
        return lang;
    }

    public boolean getLoginId() {
        return loginId;
    }

    public Object getApiKey() {
        return apiKey;
    }
}
