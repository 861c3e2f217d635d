package com.alrito.contracts.common.dtos.requests;

public class MobileChartFetcherRequest {
    private String entityType;
    private String loginId;
    private boolean passwordHash;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public boolean getPasswordHash() {
        return passwordHash;
    }

    public void setPasswordHash(boolean passwordHash) {
        this.passwordHash = passwordHash;
    }
}
