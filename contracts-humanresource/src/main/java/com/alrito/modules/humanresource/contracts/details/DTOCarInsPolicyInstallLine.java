/*
 * Repeats the code and date fields of DTOCarInsOfferInstallLine and adds two BigDecimal amounts
 * and three references: the origin document, approved payments and payments from the offer. The
 * amounts are stored separately. Nothing here derives valueAfterModifying from addedValue, so the
 * caller must keep them consistent.
 */
package com.alrito.modules.humanresource.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCarInsPolicyInstallLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Amount stored as passed; it is not added to any other field here.
	 */
	private java.math.BigDecimal addedValue;
	private java.lang.String installmentCode;
	private java.util.Date installmentDate;
	/**
	 * Reference to the document the installment came from, stored without checks.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData originDoc;
	private com.alrito.common.flatobjects.EntityReferenceData paymentsApproved;
	private com.alrito.common.flatobjects.EntityReferenceData paymentsFromOffer;
	/**
	 * Set independently of addedValue; for example, setting addedValue to 10 leaves this value
	 * unchanged.
	 */
	private java.math.BigDecimal valueAfterModifying;

	public java.math.BigDecimal getAddedValue() {
		return addedValue;
	}

	public void setAddedValue(java.math.BigDecimal addedValue) {
		this.addedValue = addedValue;
	}

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public java.util.Date getInstallmentDate() {
		return installmentDate;
	}

	public void setInstallmentDate(java.util.Date installmentDate) {
		this.installmentDate = installmentDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentsApproved() {
		return paymentsApproved;
	}

	/**
	 * Replaces the approved payments reference; null clears it.
	 */
	public void setPaymentsApproved(com.alrito.common.flatobjects.EntityReferenceData paymentsApproved) {
		this.paymentsApproved = paymentsApproved;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getPaymentsFromOffer() {
		return paymentsFromOffer;
	}

	public void setPaymentsFromOffer(com.alrito.common.flatobjects.EntityReferenceData paymentsFromOffer) {
		this.paymentsFromOffer = paymentsFromOffer;
	}

	public java.math.BigDecimal getValueAfterModifying() {
		return valueAfterModifying;
	}

	/**
	 * Plain assignment with no rounding, so the scale passed in is the scale returned.
	 */
	public void setValueAfterModifying(java.math.BigDecimal valueAfterModifying) {
		this.valueAfterModifying = valueAfterModifying;
	}
}
