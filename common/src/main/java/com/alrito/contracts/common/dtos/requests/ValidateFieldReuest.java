/*
 * Carries one field to be checked, on top of EntityServiceRequest: its id, its value as text, a
 * list of context values and an optional object index, each a plain property.
 */
package com.alrito.contracts.common.dtos.requests;

import java.util.List;

public class ValidateFieldReuest extends EntityServiceRequest {
    private String fieldId;
    private String fieldValue;
    private List<String> contextValues;
    /**
     * Integer rather than int, so a missing index is null and stays distinct from index 0.
     */
    private Integer objectIndex;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public List<String> getContextValues() {
        return contextValues;
    }

    public void setContextValues(List<String> contextValues) {
        this.contextValues = contextValues;
    }

    public Integer getObjectIndex() {
        return objectIndex;
    }

    public void setObjectIndex(Integer objectIndex) {
        this.objectIndex = objectIndex;
    }
}
