package com.alrito.infra.contractsbase.common.approval;

import java.util.List;

public class DTOEntityTypeApprovalOptions {
    private Object allowedDecisions;
    private Object entityType;
    private List<DTOApprovalReason> approvalReasons;

    public Object getAllowedDecisions() {
        return allowedDecisions;
    }

    public Object getEntityType() {
        return entityType;
    }

    public List<DTOApprovalReason> getApprovalReasons() {
        return approvalReasons;
    }
}
