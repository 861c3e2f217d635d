/*
 * Carries one treasury bill line of an aggregated proof document for XML binding and Java
 * serialization. The line holds the bill reference, the bank account as plain text, the purchase
 * and due dates, the current value, and the roiRate and roiValueBeforeTax figures. Each accessor
 * stores or returns its field, and nothing is derived.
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
public class DTOAggTreasuryBillProofDocLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * The bank account is a String rather than an entity reference like treasuryBill, so it is
	 * passed through exactly as given.
	 */
	private java.lang.String bankAccount;
	private java.math.BigDecimal currentValue;
	private java.util.Date dueDate;
	private java.util.Date purchaseDate;
	private java.math.BigDecimal roiRate;
	/**
	 * roiValueBeforeTax is stored as given; no code here derives it from roiRate or currentValue.
	 */
	private java.math.BigDecimal roiValueBeforeTax;
	private com.alrito.common.flatobjects.EntityReferenceData treasuryBill;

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

	/**
	 * Returns the stored Date itself, so changes made through the returned object alter this line.
	 */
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

	public java.math.BigDecimal getRoiValueBeforeTax() {
		return roiValueBeforeTax;
	}

	public void setRoiValueBeforeTax(java.math.BigDecimal roiValueBeforeTax) {
		this.roiValueBeforeTax = roiValueBeforeTax;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTreasuryBill() {
		return treasuryBill;
	}

	public void setTreasuryBill(com.alrito.common.flatobjects.EntityReferenceData treasuryBill) {
		this.treasuryBill = treasuryBill;
	}
}
