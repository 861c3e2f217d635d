/*
 * Request holding approval values as plain text: decision, employee id, approved lines, the
 * record's id, type and code, a secret, a step sequence, a comment and an approval reason id or
 * code. Every field is a String, including stepSeq, unlike the Long step sequence in
 * ApproveRequest. Nothing here checks or converts any field, so readers must parse and check them
 * themselves.
 */
package com.alrito.contracts.common.dtos.requests;

public class DTOApproveFromURL extends ServiceRequest {
    private String decision;
    private String employeeId;
    private String lines;
    private String recordId;
    private String recordType;
    private String recordCode;
    /**
     * Kept as plain text with a getter and setter; nothing in this class compares or checks it.
     */
    private String secret;
    /**
     * Text, not a number: a reader turning "3" into 3L with Long.parseLong gets
     * NumberFormatException for null, empty or non-numeric values.
     */
    private String stepSeq;
    private String comment;
    private String approvalReasonIdOrCode;

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getLines() {
        return lines;
    }

    public void setLines(String lines) {
        this.lines = lines;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordCode() {
        return recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getStepSeq() {
        return stepSeq;
    }

    public void setStepSeq(String stepSeq) {
        this.stepSeq = stepSeq;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getApprovalReasonIdOrCode() {
        return approvalReasonIdOrCode;
    }

    public void setApprovalReasonIdOrCode(String approvalReasonIdOrCode) {
        this.approvalReasonIdOrCode = approvalReasonIdOrCode;
    }
}
