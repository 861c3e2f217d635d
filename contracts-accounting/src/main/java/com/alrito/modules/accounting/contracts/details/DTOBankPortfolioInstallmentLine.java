package com.alrito.modules.accounting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOBankPortfolioInstallmentLine extends com.alrito.modules.accounting.contracts.details.DTORVPVInstallmentLine implements java.io.Serializable, com.alrito.common.flatobjects.IDTOInstallmentLine {
	private java.lang.String code;
	private java.math.BigDecimal valueToPay;

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String code) {
		this.code = code;
	}

	public java.math.BigDecimal getValueToPay() {
		return valueToPay;
	}

	public void setValueToPay(java.math.BigDecimal valueToPay) {
		this.valueToPay = valueToPay;
	}

	public java.lang.String fetchCode() {
		return getCode();
	}

	public java.util.Date fetchDueDate() {
		return getDueDate();
	}

	public com.alrito.common.flatobjects.EntityReferenceData fetchFinancialPaper() {
		return getFinancialPaper();
	}

	public java.lang.String fetchInstallmentDescription() {
		return getInstallmentDescription();
	}

	public java.math.BigDecimal fetchNetValue() {
		return getNetValue();
	}

	public java.math.BigDecimal fetchPaidAmount() {
		return getPaidAmount();
	}

	public java.math.BigDecimal fetchRemaining() {
		return getRemaining();
	}

	public java.math.BigDecimal fetchValueToPay() {
		return getValueToPay();
	}

	public java.lang.Boolean fullyPaid() {
		java.math.BigDecimal remaining = fetchRemaining();
		return remaining != null && remaining.signum() <= 0;
	}

	public void updateRemaining(java.math.BigDecimal remaining) {
		setRemaining(remaining);
	}
}
