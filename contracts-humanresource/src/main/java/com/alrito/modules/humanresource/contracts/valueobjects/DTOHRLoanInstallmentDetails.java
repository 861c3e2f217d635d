/*
 * Holds two figures for a loan: a BigDecimal amount still owed and an Integer count of
 * installments left. No logic links the two.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/** Where a loan's installments stand: what remains to pay and in how many installments. */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRLoanInstallmentDetails implements java.io.Serializable {
	/**
	 * Both fields are boxed, so an unset value reads as null rather than zero. The count is not
	 * checked against the amount.
	 */
	private java.math.BigDecimal totalRemaining;
	private java.lang.Integer remainInstallmentsCount;

	public java.math.BigDecimal getTotalRemaining() {
		return totalRemaining;
	}

	public void setTotalRemaining(java.math.BigDecimal totalRemaining) {
		this.totalRemaining = totalRemaining;
	}

	public java.lang.Integer getRemainInstallmentsCount() {
		return remainInstallmentsCount;
	}

	public void setRemainInstallmentsCount(java.lang.Integer remainInstallmentsCount) {
		this.remainInstallmentsCount = remainInstallmentsCount;
	}
}
