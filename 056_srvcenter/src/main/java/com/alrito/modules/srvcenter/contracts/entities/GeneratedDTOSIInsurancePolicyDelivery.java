/*
 * Carries a policy delivery on top of DTOAbsSIInsurancePolicyDelivery: five separate attachment
 * slots, the date the policy was received, and three line lists for delivery details, payment
 * lines and external payment lines. Values pass in and out only through the plain getters and
 * setters, which JAXB also uses because access is by property. No method checks or converts a
 * value, and each setter stores exactly the reference it is given.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOSIInsurancePolicyDelivery extends DTOAbsSIInsurancePolicyDelivery implements Serializable{

	/**
	 * The five attachment fields are independent of one another. Nothing here orders them or
	 * requires a lower slot to be filled before a higher one, and each may stay null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;
	/**
	 * java.util.Date is mutable and the getter returns the stored object itself, so changing the
	 * returned Date changes this DTO too.
	 */
	private java.util.Date policyReceiptDate;
	/**
	 * All three lists start empty rather than null, so a caller can add lines through the getter
	 * without first calling a setter.
	 */
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryExtPayLine> externalPaymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryExtPayLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryLine> details = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryLine>();
	private java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryPaymentLine> paymentLines = new java.util.ArrayList<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryPaymentLine>();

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

	/**
	 * Returns the live list, not a copy, so lines added or removed through it become part of this
	 * object's state.
	 */
	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryExtPayLine> getExternalPaymentLines() {
		return externalPaymentLines;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryLine> getDetails() {
		return details;
	}

	public java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryPaymentLine> getPaymentLines() {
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

	public void setDetails(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryLine> details) {
		this.details = details;
	}

	/**
	 * Replaces the list with the caller's own instance, so later changes the caller makes to that
	 * list show up here. Passing null leaves the getter returning null.
	 */
	public void setExternalPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryExtPayLine> externalPaymentLines) {
		this.externalPaymentLines = externalPaymentLines;
	}

	public void setPaymentLines(java.util.List<com.alrito.modules.srvcenter.contracts.details.DTOSIInsurancePolicyDeliveryPaymentLine> paymentLines) {
		this.paymentLines = paymentLines;
	}

	public void setPolicyReceiptDate(java.util.Date policyReceiptDate) {
		this.policyReceiptDate = policyReceiptDate;
	}
}
