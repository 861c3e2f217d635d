/*
 * Holds one agio return line for a financial paper. To the fields of DTOAbstractFinancialPaperLine
 * it adds three amounts and percentages (after-charges value, agio value and percentage, a second
 * percentage) and reference slots for three deductions, extra expenses and a status entry. It
 * holds data only: no code here links the percentages to the amounts, so any rule between
 * agioPercentage, agioValue and afterChargesValue must be kept by whoever fills the line. Its
 * fields match DTOFinancialPaperAgioLine one for one, but the two share no parent below
 * DTOAbstractFinancialPaperLine, so a field added to one does not appear in the other.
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
public class DTOFPAgioReturnLine extends com.alrito.modules.accounting.contracts.details.DTOAbstractFinancialPaperLine implements java.io.Serializable {
	/**
	 * Every field starts null and no setter checks its argument, so readers of these amounts must
	 * handle null.
	 */
	private java.math.BigDecimal afterChargesValue;
	/**
	 * agioPercentage and percentage are two separate stored values; neither is derived from the
	 * other here.
	 */
	private java.math.BigDecimal agioPercentage;
	private java.math.BigDecimal agioValue;
	/**
	 * deduction1 to deduction3 are independent slots, and the class enforces no fill order and no
	 * uniqueness among them.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData deduction1;
	private com.alrito.common.flatobjects.EntityReferenceData deduction2;
	private com.alrito.common.flatobjects.EntityReferenceData deduction3;
	private com.alrito.common.flatobjects.EntityReferenceData extraExpenses;
	private java.math.BigDecimal percentage;
	/**
	 * Setting statusEntry changes no amount field; it is stored as given.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData statusEntry;

	public java.math.BigDecimal getAfterChargesValue() {
		return afterChargesValue;
	}

	public void setAfterChargesValue(java.math.BigDecimal afterChargesValue) {
		this.afterChargesValue = afterChargesValue;
	}

	public java.math.BigDecimal getAgioPercentage() {
		return agioPercentage;
	}

	public void setAgioPercentage(java.math.BigDecimal agioPercentage) {
		this.agioPercentage = agioPercentage;
	}

	public java.math.BigDecimal getAgioValue() {
		return agioValue;
	}

	public void setAgioValue(java.math.BigDecimal agioValue) {
		this.agioValue = agioValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeduction1() {
		return deduction1;
	}

	public void setDeduction1(com.alrito.common.flatobjects.EntityReferenceData deduction1) {
		this.deduction1 = deduction1;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeduction2() {
		return deduction2;
	}

	public void setDeduction2(com.alrito.common.flatobjects.EntityReferenceData deduction2) {
		this.deduction2 = deduction2;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getDeduction3() {
		return deduction3;
	}

	public void setDeduction3(com.alrito.common.flatobjects.EntityReferenceData deduction3) {
		this.deduction3 = deduction3;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getExtraExpenses() {
		return extraExpenses;
	}

	public void setExtraExpenses(com.alrito.common.flatobjects.EntityReferenceData extraExpenses) {
		this.extraExpenses = extraExpenses;
	}

	public java.math.BigDecimal getPercentage() {
		return percentage;
	}

	public void setPercentage(java.math.BigDecimal percentage) {
		this.percentage = percentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getStatusEntry() {
		return statusEntry;
	}

	public void setStatusEntry(com.alrito.common.flatobjects.EntityReferenceData statusEntry) {
		this.statusEntry = statusEntry;
	}
}
