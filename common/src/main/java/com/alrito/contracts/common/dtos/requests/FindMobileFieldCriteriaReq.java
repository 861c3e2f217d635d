/*
 * Carries a field id, a screen name and a FlatObject as plain getter/setter state on a
 * ServiceRequest.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.FlatObject;

public class FindMobileFieldCriteriaReq extends ServiceRequest {
    private String fieldId;
    private String screenName;
    /**
     * The setter keeps the caller's FlatObject, so later changes to it show through getObject.
     */
    private FlatObject object;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public FlatObject getObject() {
        return object;
    }

    public void setObject(FlatObject object) {
        this.object = object;
    }
}
