/*
 * Holds three decimal amounts for one detail line: an invoice amount, a repaid percentage and a
 * repaid value. Each is stored exactly as set, and nothing here derives the repaid value from the
 * other two, so callers that need them consistent must set all three.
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
public class DTOHealthInsuranceClaimDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.math.BigDecimal invoiceAmount;
	/**
	 * No scale or range is enforced, so whether 50 or 0.5 stands for half is left to the code that
	 * fills it.
	 */
	private java.math.BigDecimal repaidPercentage;
	private java.math.BigDecimal repaidValue;

	public java.math.BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(java.math.BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public java.math.BigDecimal getRepaidPercentage() {
		return repaidPercentage;
	}

	public void setRepaidPercentage(java.math.BigDecimal repaidPercentage) {
		this.repaidPercentage = repaidPercentage;
	}

	public java.math.BigDecimal getRepaidValue() {
		return repaidValue;
	}

	public void setRepaidValue(java.math.BigDecimal repaidValue) {
		this.repaidValue = repaidValue;
	}
}
