/*
 * Pairs an entity type with its allowed decisions and approval reasons; every field is read-only
 * here.
 */
package com.alrito.infra.contractsbase.common.approval;

import java.util.List;

public class DTOEntityTypeApprovalOptions {
    private Object allowedDecisions;
    private String entityType;
    private List<DTOApprovalReason> approvalReasons;

    public Object getAllowedDecisions() {
        return allowedDecisions;
    }

    public String getEntityType() {
        return entityType;
    }

    public List<DTOApprovalReason> getApprovalReasons() {
        return approvalReasons;
    }
}
