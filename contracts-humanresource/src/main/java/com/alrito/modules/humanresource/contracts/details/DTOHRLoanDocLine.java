/*
 * Represents one installment row of an HR loan on the DTODetailLine base: a code, an installment
 * state reference, originalPD and paymentDate dates, originalValue and paymentValue amounts, a
 * remainingValue and two Boolean flags. No value is derived from another; remainingValue, for
 * instance, is stored exactly as set. Accessor pairs drive JAXB binding, so renaming one changes
 * the XML element name.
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
public class DTOHRLoanDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.lang.String code;
	private com.alrito.common.flatobjects.EntityReferenceData installmentState;
	/**
	 * Independent of paymentDate; no order between the two is checked.
	 */
	private java.util.Date originalPD;
	private java.math.BigDecimal originalValue;
	private java.util.Date paymentDate;
	private java.math.BigDecimal paymentValue;
	/**
	 * Not computed from the other amounts: originalValue 500 with paymentValue 200 and
	 * remainingValue 0 is kept as set.
	 */
	private java.math.BigDecimal remainingValue;
	/**
	 * Boolean wrapper with three states; unboxing it when null, as in if (getRescheduled()),
	 * throws NullPointerException.
	 */
	private java.lang.Boolean rescheduled;
	/**
	 * Also three-state; null differs from false and is returned as is.
	 */
	private java.lang.Boolean selectedLine;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentState() {
		return installmentState;
	}

	public void setInstallmentState(com.alrito.common.flatobjects.EntityReferenceData installmentState) {
		this.installmentState = installmentState;
	}

	public java.util.Date getOriginalPD() {
		return originalPD;
	}

	public void setOriginalPD(java.util.Date originalPD) {
		this.originalPD = originalPD;
	}

	public java.math.BigDecimal getOriginalValue() {
		return originalValue;
	}

	public void setOriginalValue(java.math.BigDecimal originalValue) {
		this.originalValue = originalValue;
	}

	public java.util.Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(java.util.Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public java.math.BigDecimal getPaymentValue() {
		return paymentValue;
	}

	public void setPaymentValue(java.math.BigDecimal paymentValue) {
		this.paymentValue = paymentValue;
	}

	public java.math.BigDecimal getRemainingValue() {
		return remainingValue;
	}

	public void setRemainingValue(java.math.BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	public java.lang.Boolean getRescheduled() {
		return rescheduled;
	}

	public void setRescheduled(java.lang.Boolean rescheduled) {
		this.rescheduled = rescheduled;
	}

	public java.lang.Boolean getSelectedLine() {
		return selectedLine;
	}

	public void setSelectedLine(java.lang.Boolean selectedLine) {
		this.selectedLine = selectedLine;
	}
}
