package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class ApproveRequest extends EntityServiceRequest {
    private String entityId;
    private String decision;
    private String otp;
    private EntityReferenceData escalateTo;
    private Long stepSequence;
    private Object approvalReasonIdOrCode;
    private String comment;
    private String approvedLines;
    private com.alrito.contracts.common.dtos.DTOLargeData attachment;

    public ApproveRequest() {
    }

    public ApproveRequest(String approvedElementEntity, String approvedElementId, String employeeId, String decision, String comment, Long nextStepSequence, String arg6, String approvalReasonIdOrCode, Object arg8, Object arg9, String otp) {
        setEntityType(approvedElementEntity);
        this.entityId = approvedElementId;
        this.decision = decision;
        this.comment = comment;
        this.approvalReasonIdOrCode = approvalReasonIdOrCode;
        this.otp = otp;
    }

    public ApproveRequest(String approvedElementEntity, String approvedElementId, String employeeId, String decision, String comment, long nextStepSequence, String arg6, String approvalReasonIdOrCode, Object arg8, Object arg9, String otp) {
        this.decision = decision;
    }

    public ApproveRequest(String entityType, String entityId, String approver, String decision, String comment, Long nextStepSeq, String arg6, String approvalReasonIdOrCode, Object arg8, Object arg9, Object arg10) {
        this.entityId = entityId;
        this.decision = decision;
        this.comment = comment;
        this.approvalReasonIdOrCode = approvalReasonIdOrCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public EntityReferenceData getEscalateTo() {
        return escalateTo;
    }

    public void setEscalateTo(EntityReferenceData escalateTo) {
        this.escalateTo = escalateTo;
    }

    public Long getStepSequence() {
        return stepSequence;
    }

    public void setStepSequence(Long stepSequence) {
        this.stepSequence = stepSequence;
    }

    public Object getApprovalReasonIdOrCode() {
        return approvalReasonIdOrCode;
    }

    public void setApprovalReasonIdOrCode(Object approvalReasonIdOrCode) {
        this.approvalReasonIdOrCode = approvalReasonIdOrCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getApprovedLines() {
        return approvedLines;
    }

    public void setApprovedLines(String approvedLines) {
        this.approvedLines = approvedLines;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
        return attachment;
    }
}
