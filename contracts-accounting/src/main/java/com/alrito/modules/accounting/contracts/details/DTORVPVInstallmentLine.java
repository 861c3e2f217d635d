/*
 * Carries one installment: its due date, code, description, financial paper and source document,
 * plus netValue, paidAmount, paidValue and remaining. Every accessor reads or writes one field
 * unchanged. DTORVInstallmentLines builds its fetch methods and fullyPaid on these getters.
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
public class DTORVPVInstallmentLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.util.Date dueDate;
	private com.alrito.common.flatobjects.EntityReferenceData financialPaper;
	/**
	 * installmentCode is distinct from the code field the subclass adds.
	 */
	private java.lang.String installmentCode;
	private java.lang.String installmentDescription;
	private com.alrito.common.flatobjects.EntityReferenceData installmentDoc;
	private java.math.BigDecimal netValue;
	/**
	 * paidAmount and paidValue are two separate fields; DTORVInstallmentLines reads paidAmount
	 * through fetchPaidAmount and never reads paidValue.
	 */
	private java.math.BigDecimal paidAmount;
	private java.math.BigDecimal paidValue;
	/**
	 * remaining is stored, not computed: with netValue 100 and paidAmount 30 it stays at whatever
	 * was last set, not 70, until setRemaining or the subclass's updateRemaining writes it.
	 * fullyPaid in DTORVInstallmentLines depends on it being kept current.
	 */
	private java.math.BigDecimal remaining;

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFinancialPaper() {
		return financialPaper;
	}

	public void setFinancialPaper(com.alrito.common.flatobjects.EntityReferenceData financialPaper) {
		this.financialPaper = financialPaper;
	}

	public java.lang.String getInstallmentCode() {
		return installmentCode;
	}

	public void setInstallmentCode(java.lang.String installmentCode) {
		this.installmentCode = installmentCode;
	}

	public java.lang.String getInstallmentDescription() {
		return installmentDescription;
	}

	public void setInstallmentDescription(java.lang.String installmentDescription) {
		this.installmentDescription = installmentDescription;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInstallmentDoc() {
		return installmentDoc;
	}

	public void setInstallmentDoc(com.alrito.common.flatobjects.EntityReferenceData installmentDoc) {
		this.installmentDoc = installmentDoc;
	}

	public java.math.BigDecimal getNetValue() {
		return netValue;
	}

	public void setNetValue(java.math.BigDecimal netValue) {
		this.netValue = netValue;
	}

	public java.math.BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(java.math.BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public java.math.BigDecimal getPaidValue() {
		return paidValue;
	}

	public void setPaidValue(java.math.BigDecimal paidValue) {
		this.paidValue = paidValue;
	}

	public java.math.BigDecimal getRemaining() {
		return remaining;
	}

	public void setRemaining(java.math.BigDecimal remaining) {
		this.remaining = remaining;
	}
}
