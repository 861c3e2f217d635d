/*
 * Carries the inputs for a tooltip request: a line number, named GenericValue parameters,
 * requester names, a target entity type, a list of FieldTooltipInfo entries and two untyped
 * values. Most fields have getter/setter pairs; fieldsToFetch and recordId have getters only.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.FieldTooltipInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GUIRunTooltipReq extends ServiceRequest {
    private int lineNumber;
    /**
     * Declared as HashMap, not Map, so setParameters accepts only HashMap instances or subclasses.
     */
    private HashMap<String,GenericValue> parameters;
    private String requester;
    private String requesterParentDetail;
    private String targetEntityType;
    /**
     * Stored as the caller's list; null until setTooltipInfo is called.
     */
    private List<FieldTooltipInfo> tooltipInfo;
    /**
     * Typed as Object, so readers must check and cast whatever value they get.
     */
    private Object fieldsToFetch;
    private Object recordId;

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public HashMap<String,GenericValue> getParameters() {
        return parameters;
    }

    public void setParameters(HashMap<String,GenericValue> parameters) {
        this.parameters = parameters;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getRequesterParentDetail() {
        return requesterParentDetail;
    }

    public void setRequesterParentDetail(String requesterParentDetail) {
        this.requesterParentDetail = requesterParentDetail;
    }

    public String getTargetEntityType() {
        return targetEntityType;
    }

    public void setTargetEntityType(String targetEntityType) {
        this.targetEntityType = targetEntityType;
    }

    public List<FieldTooltipInfo> getTooltipInfo() {
        return tooltipInfo;
    }

    public void setTooltipInfo(List<FieldTooltipInfo> tooltipInfo) {
        this.tooltipInfo = tooltipInfo;
    }

    public Object getFieldsToFetch() {
        return fieldsToFetch;
    }

    public Object getRecordId() {
        return recordId;
    }
}
