/*
 * Carries an error log sent from the mobile app, with a free-text description and an untyped
 * entity-type value, all stored as given.
 */
package com.alrito.contracts.common.dtos.requests;

public class MobileAppErrorLogReq extends ServiceRequest {
    private String log;
    private String description;
    /**
     * Typed as Object, so any value is accepted and a reader must cast it.
     */
    private Object mobileEntityType;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getMobileEntityType() {
        return mobileEntityType;
    }

    public void setMobileEntityType(Object mobileEntityType) {
        this.mobileEntityType = mobileEntityType;
    }
}
