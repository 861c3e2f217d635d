/*
 * Carries one master record as plain data: a bank reference and account string, two dates, and a
 * set of decimal amounts and rates. Each accessor only reads or replaces its field, and no amount
 * is computed from another. A rate and its matching value, or the totals, stay consistent only if
 * the code that fills them keeps them so.
 */
package com.alrito.modules.accounting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTreasuryBill extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private java.lang.String bankAccount;
	private java.math.BigDecimal currentValue;
	/**
	 * Date objects are mutable and the setters keep the passed reference, so changing that Date
	 * later also changes this record. Nothing checks that purchaseDate comes before dueDate.
	 */
	private java.util.Date dueDate;
	private java.math.BigDecimal nameValue;
	private java.util.Date purchaseDate;
	/**
	 * No scale or rounding is applied to the BigDecimal fields. A rate is never multiplied into
	 * roiValue here; both arrive exactly as set.
	 */
	private java.math.BigDecimal roiRate;
	private java.math.BigDecimal roiValue;
	/**
	 * These totals are stored, not summed here, so they may be null or stale until a caller sets
	 * them.
	 */
	private java.math.BigDecimal totalRoiValuesInProofDocs;
	private java.math.BigDecimal totalTaxesInProofDocs;

	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}

	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}

	public java.lang.String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(java.lang.String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public java.math.BigDecimal getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(java.math.BigDecimal currentValue) {
		this.currentValue = currentValue;
	}

	public java.util.Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(java.util.Date dueDate) {
		this.dueDate = dueDate;
	}

	public java.math.BigDecimal getNameValue() {
		return nameValue;
	}

	public void setNameValue(java.math.BigDecimal nameValue) {
		this.nameValue = nameValue;
	}

	public java.util.Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(java.util.Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public java.math.BigDecimal getRoiRate() {
		return roiRate;
	}

	public void setRoiRate(java.math.BigDecimal roiRate) {
		this.roiRate = roiRate;
	}

	public java.math.BigDecimal getRoiValue() {
		return roiValue;
	}

	public void setRoiValue(java.math.BigDecimal roiValue) {
		this.roiValue = roiValue;
	}

	public java.math.BigDecimal getTotalRoiValuesInProofDocs() {
		return totalRoiValuesInProofDocs;
	}

	public void setTotalRoiValuesInProofDocs(java.math.BigDecimal totalRoiValuesInProofDocs) {
		this.totalRoiValuesInProofDocs = totalRoiValuesInProofDocs;
	}

	public java.math.BigDecimal getTotalTaxesInProofDocs() {
		return totalTaxesInProofDocs;
	}

	public void setTotalTaxesInProofDocs(java.math.BigDecimal totalTaxesInProofDocs) {
		this.totalTaxesInProofDocs = totalTaxesInProofDocs;
	}
}
