/*
 * Carries a mobile user's decision on one approval case: the target element's entity, id, code and
 * names, the decision, comment, reason and a one-time password. toApprovalRequest turns these into
 * an ApproveRequest for a given employee id. createMobileDocFromDTO returns null, so this form is
 * never built from a DTO through that hook.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.basic;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;

public class MobileApprovalRequest extends MobileMasterFile {

	private String approvedElementId;
	private String approvedElementEntity;
	private String approvedElementCode;
	private String approvedElementName1;
	private String approvedElementName2;
	private String initiator;
	private String state;
	private String decision;
	private String summary;
	private String summaryText;
	private String comment;
	/**
	 * Passed as the last argument of the ApproveRequest built in toApprovalRequest.
	 */
	private String otp;
	private String approvalReasonIdOrCode;
	private String approvalReason;

	/**
	 * Must be set before toApprovalRequest is called, because it is unboxed there.
	 */
	private Integer nextStepSequence;

	/**
	 * Always returns null.
	 */
	@Override
	public MobileBaseEntity createMobileDocFromDTO(BaseEntityDTO dto) {
		return null;
	}

	public MobileApprovalRequest() {
		super("ApprovalCase");
	}

	public String getApprovedElementId() {
		return approvedElementId;
	}

	public void setApprovedElementId(String approvedElementId) {
		this.approvedElementId = approvedElementId;
	}

	public String getApprovedElementEntity() {
		return approvedElementEntity;
	}

	public void setApprovedElementEntity(String approvedElementEntity) {
		this.approvedElementEntity = approvedElementEntity;
	}

	public String getApprovedElementCode() {
		return approvedElementCode;
	}

	public void setApprovedElementCode(String approvedElementCode) {
		this.approvedElementCode = approvedElementCode;
	}

	public String getApprovedElementName1() {
		return approvedElementName1;
	}

	public void setApprovedElementName1(String approvedElementName1) {
		this.approvedElementName1 = approvedElementName1;
	}

	public String getApprovedElementName2() {
		return approvedElementName2;
	}

	public void setApprovedElementName2(String approvedElementName2) {
		this.approvedElementName2 = approvedElementName2;
	}

	public String getInitiator() {
		return initiator;
	}

	public void setInitiator(String initiator) {
		this.initiator = initiator;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDecision() {
		return decision;
	}

	public void setDecision(String decision) {
		this.decision = decision;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummaryText() {
		return summaryText;
	}

	public void setSummaryText(String summaryText) {
		this.summaryText = summaryText;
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

    public String getApprovalReason() {
        return approvalReason;
    }

    public void setApprovalReason(String approvalReason) {
        this.approvalReason = approvalReason;
    }

    public Integer getNextStepSequence() {
		return nextStepSequence;
	}

	public void setNextStepSequence(Integer nextStepSequence) {
		this.nextStepSequence = nextStepSequence;
	}
	
	/**
	 * Arguments are positional. The entity, id, decision, comment, reason id or code and otp come
	 * from this object, while an empty string and two nulls are fixed. Summary, state, initiator,
	 * element code, names and approval reason text are not passed. The cast unboxes
	 * nextStepSequence, so 3 becomes 3L, and a null value throws NullPointerException.
	 */
	public ApproveRequest toApprovalRequest (String employeeId) {
		return new ApproveRequest(approvedElementEntity, approvedElementId, employeeId, decision, 
				 comment, (long) ((int) nextStepSequence), "", 
				 approvalReasonIdOrCode, null, null, otp);
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

}
