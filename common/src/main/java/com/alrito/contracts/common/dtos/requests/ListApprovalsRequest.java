package com.alrito.contracts.common.dtos.requests;

public class ListApprovalsRequest {
    private boolean doNotRememberLoginDimensions;
    private String employeeId;
    private String userId;
    private String entityType;

    public boolean getDoNotRememberLoginDimensions() {
        return doNotRememberLoginDimensions;
    }

    public void setDoNotRememberLoginDimensions(boolean doNotRememberLoginDimensions) {
        this.doNotRememberLoginDimensions = doNotRememberLoginDimensions;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
