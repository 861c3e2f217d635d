/*
 * Asks for one customized GUI action to run on a list of target records, with a flag about marking
 * a bulk message as sent.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.edit.CustomizedGUIActionInfo;
import java.util.List;

public class PerformActionReq extends ServiceRequest {
    private CustomizedGUIActionInfo actionInfo;
    /**
     * The list is stored by reference, not copied. Null and empty lists pass through unchecked.
     */
    private List<EntityReferenceData> targetRecords;
    /**
     * Primitive, so it reads false unless the setter is called with true.
     */
    private boolean markBulkMessageAsSent;

    public CustomizedGUIActionInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(CustomizedGUIActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public List<EntityReferenceData> getTargetRecords() {
        return targetRecords;
    }

    public void setTargetRecords(List<EntityReferenceData> targetRecords) {
        this.targetRecords = targetRecords;
    }

    public boolean getMarkBulkMessageAsSent() {
        return markBulkMessageAsSent;
    }

    public void setMarkBulkMessageAsSent(boolean markBulkMessageAsSent) {
        this.markBulkMessageAsSent = markBulkMessageAsSent;
    }
}
