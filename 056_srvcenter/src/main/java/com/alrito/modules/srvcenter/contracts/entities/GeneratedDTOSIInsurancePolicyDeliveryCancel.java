/*
 * Carries the cancellation of a policy delivery on top of DTOAbsSIInsurancePolicyDelivery, with
 * the same shape as the delivery DTO: five attachment slots, a policy receipt date, and lists of
 * cancel lines, cancel payment lines and cancel external payment lines. The three list element
 * types are cancel-specific, so the compiler rejects the delivery line types in these lists. The
 * class is abstract, and all state moves through getters and setters, which JAXB uses under
 * PROPERTY access.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyDeliveryCancel extends DTOAbsSIInsurancePolicyDelivery implements Serializable{

	/**
	 * Each attachment slot is optional and independent of the others, and the getter for any slot
	 * that was never set returns null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * Stored and returned as the same mutable Date object, so a caller that edits the returned
	 * value edits this DTO.
	 */
	private java.util.Date policyReceiptDate;
	/**
	 * Initialised to an empty ArrayList, as are details and paymentLines, so the getters never
	 * return null unless a setter was handed null.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelExtPayLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelExtPayLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelPaymentLine> paymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelPaymentLine>();

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	public java.util.Date getPolicyReceiptDate() {
		return policyReceiptDate;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelExtPayLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	/**
	 * Hands out the stored list itself, which lets a caller append lines without calling a setter.
	 */
	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelLine> getDetails() {
		return details;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelPaymentLine> getPaymentLines() {
		return paymentLines;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelLine> details) {
		this.details = details;
	}

	/**
	 * Keeps the passed list by reference with no copy and no null check, so the DTO and the caller
	 * then share one list.
	 */
	public void setExternalPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryCancelPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPolicyReceiptDate(java.util.Date policyReceiptDate) {
		this.policyReceiptDate = policyReceiptDate;
	}
}
