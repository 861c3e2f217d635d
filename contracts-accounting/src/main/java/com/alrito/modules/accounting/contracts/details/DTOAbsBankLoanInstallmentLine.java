/*
 * Extends the inherited loan installment line with code, paid amount, payment date and remaining,
 * and adds update and fetch helpers that route through the accessors.
 */
package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbsBankLoanInstallmentLine extends com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLoanInstallmentLine implements com.alrito.common.flatobjects.IDTOBankLoanLine, java.io.Serializable {
	private java.lang.String code;
	private java.math.BigDecimal paidAmount;
	private java.util.Date paymentDate;
	private java.math.BigDecimal remaining;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Hands back the stored Date itself, and java.util.Date is mutable, so changing it changes
	 * this line.
	 */
	public java.util.Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(java.util.Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}

	/**
	 * Calls setCode instead of writing the field, so an overriding setter still applies.
	 */
	public void updateCode(java.lang.String code) {
		setCode(code);
	}

	/**
	 * Value here is the inherited installment value, not paidAmount or remaining; fetchValue reads
	 * the same property.
	 */
	public void updateValue(java.math.BigDecimal value) {
		setInstallmentValue(value);
	}

	public java.math.BigDecimal fetchValue() {
		return getInstallmentValue();
	}
}
