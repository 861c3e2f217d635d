/*
 * A JAXB-bound master record holding a bank reference, an account string, a supplier reference, a
 * facility value, fee and interest figures, and a start and end date. Every field is a plain
 * stored value with no derivation, so feesValue and expectedInterestValue are not computed from
 * the percentages, and startDate is not checked to precede endDate.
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
public class DTOCreditFacility extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * A raw String, unlike bank, which is an entity reference; no format is checked.
	 */
	private java.lang.String bankAccount;
	private java.math.BigDecimal creditFacilityValue;
	/**
	 * A mutable Date returned by reference from getEndDate, so altering the returned object alters
	 * this record; startDate behaves the same.
	 */
	private java.util.Date endDate;
	private java.math.BigDecimal expectedInterestValue;
	/**
	 * The percentage is a separate BigDecimal beside feesValue; the two are independent, so
	 * setting one leaves the other as it was.
	 */
	private java.math.BigDecimal feesPercentage;
	private java.math.BigDecimal feesValue;
	/**
	 * These BigDecimal figures compare correctly with compareTo: under equals, 1.5 and 1.50 are
	 * unequal because their scales differ.
	 */
	private java.math.BigDecimal interestPercentage;
	private java.util.Date startDate;
	private com.alrito.common.flatobjects.EntityReferenceData supplier;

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

	public java.math.BigDecimal getCreditFacilityValue() {
		return creditFacilityValue;
	}

	public void setCreditFacilityValue(java.math.BigDecimal creditFacilityValue) {
		this.creditFacilityValue = creditFacilityValue;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public java.math.BigDecimal getExpectedInterestValue() {
		return expectedInterestValue;
	}

	public void setExpectedInterestValue(java.math.BigDecimal expectedInterestValue) {
		this.expectedInterestValue = expectedInterestValue;
	}

	public java.math.BigDecimal getFeesPercentage() {
		return feesPercentage;
	}

	public void setFeesPercentage(java.math.BigDecimal feesPercentage) {
		this.feesPercentage = feesPercentage;
	}

	public java.math.BigDecimal getFeesValue() {
		return feesValue;
	}

	public void setFeesValue(java.math.BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public java.math.BigDecimal getInterestPercentage() {
		return interestPercentage;
	}

	public void setInterestPercentage(java.math.BigDecimal interestPercentage) {
		this.interestPercentage = interestPercentage;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSupplier() {
		return supplier;
	}

	public void setSupplier(com.alrito.common.flatobjects.EntityReferenceData supplier) {
		this.supplier = supplier;
	}
}
