/*
 * Carries an action class name, an entity type list reference, a parameter list, the current
 * parameter value and a parameter index; as an EntityServiceRequest it also holds an entity type.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import java.util.List;

public class DTOEntityFlowSuggestValuesActionClassRequest extends EntityServiceRequest {
    private String actionClassName;
    private EntityReferenceData entityTypeList;
    /**
     * Stored as the caller's list, not a copy; it starts null until setParameters is called.
     */
    private List<String> parameters;
    private String currentParameterValue;
    /**
     * Primitive int, so an unset request reads as 0 rather than null; nothing here checks it
     * against the size of parameters.
     */
    private int parameterIndex;

    public String getActionClassName() {
        return actionClassName;
    }

    public void setActionClassName(String actionClassName) {
        this.actionClassName = actionClassName;
    }

    public EntityReferenceData getEntityTypeList() {
        return entityTypeList;
    }

    public void setEntityTypeList(EntityReferenceData entityTypeList) {
        this.entityTypeList = entityTypeList;
    }

    public List<String> getParameters() {
        return parameters;
    }

    public void setParameters(List<String> parameters) {
        this.parameters = parameters;
    }

    public String getCurrentParameterValue() {
        return currentParameterValue;
    }

    public void setCurrentParameterValue(String currentParameterValue) {
        this.currentParameterValue = currentParameterValue;
    }

    public int getParameterIndex() {
        return parameterIndex;
    }

    public void setParameterIndex(int parameterIndex) {
        this.parameterIndex = parameterIndex;
    }
}
