/*
 * Carries one approval item between the kitchen API and the approval workflow. It holds the
 * approved element's id, entity, code and two names, arEntityType and enEntityType, the initiator,
 * state, summaries and the employee's decision. toApprovalRequest is the one place these fields
 * become an ApproveRequest. It uses only the element entity and id, employee id, decision,
 * comment, next step sequence, reason id-or-code and otp. The other fields move to or from clients
 * without reaching that request.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.requests.ApproveRequest;

public class KitchenApprovalRequest extends KitchenMasterFile {

   private String approvedElementId;
   private String approvedElementEntity;
   private String approvedElementCode;
   private String approvedElementName1;
   private String approvedElementName2;
   private String arEntityType;
   private String enEntityType;
   private String initiator;
   private String state;
   private String decision;
   private String summary;
   private String summaryText;
   private String comment;
   private String otp;
   /**
    * Only this field, not approvalReason, is forwarded by toApprovalRequest.
    */
   private String approvalReasonIdOrCode;
   private String approvalReason;
   /**
    * A boxed Long, so it may be null, and it is handed to ApproveRequest unchanged.
    */
   private Long nextStepSequence;
   /**
    * Forwarded as the third ApproveRequest argument. Nothing in this class assigns it except its
    * setter.
    */
   private String employeeId;

   /**
    * The arguments are positional, so their order must match the ApproveRequest constructor. The
    * order is element entity before element id, then employee id, decision, comment and
    * nextStepSequence, an empty string, the reason id-or-code, two nulls and finally otp. Null
    * fields are passed through as null.
    */
   public ApproveRequest toApprovalRequest() {
      return new ApproveRequest(approvedElementEntity, approvedElementId, employeeId, decision, comment, nextStepSequence, "", approvalReasonIdOrCode, null, null, otp);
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

   public String getArEntityType() {
      return arEntityType;
   }

   public void setArEntityType(String arEntityType) {
      this.arEntityType = arEntityType;
   }

   public String getEnEntityType() {
      return enEntityType;
   }

   public void setEnEntityType(String enEntityType) {
      this.enEntityType = enEntityType;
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

   public String getOtp() {
      return otp;
   }

   public void setOtp(String otp) {
      this.otp = otp;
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

   public Long getNextStepSequence() {
      return nextStepSequence;
   }

   public void setNextStepSequence(Long nextStepSequence) {
      this.nextStepSequence = nextStepSequence;
   }

   /**
    * Returns null for any dto, so converting a DTO through this override yields no object.
    */
   @Override
   public KitchenBaseEntity createKitchenDocFromDTO(BaseEntityDTO dto) {
      return null;
   }

   public String getEmployeeId() {
      return employeeId;
   }

   public void setEmployeeId(String employeeId) {
      this.employeeId = employeeId;
   }
}
