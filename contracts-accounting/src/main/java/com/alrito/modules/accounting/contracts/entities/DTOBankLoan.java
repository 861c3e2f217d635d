/*
 * Carries a bank loan document on top of DocumentFileDTO. It holds the loan amounts, fee, interest
 * and late fine settings, a date range, installment settings and two schedule lists, installments
 * and interests. Every accessor simply reads or writes its own field, so no value is computed from
 * another. The loan values, counts and lists are whatever was set, and consistency between them is
 * not enforced here. Both schedule lists start empty, and every other field starts null.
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
public class DTOBankLoan extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * adjustLastInterest is a BigDecimal amount stored independently of the interests list;
	 * setting it changes no line in that list.
	 */
	private java.math.BigDecimal adjustLastInterest;
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	/**
	 * bankAccount is a String, while bank and bankLoanType are references. A value read from a DTO
	 * that holds the account as EntityReferenceData must be converted before it can be set here.
	 */
	private java.lang.String bankAccount;
	private com.alrito.common.flatobjects.EntityReferenceData bankLoanRequest;
	private com.alrito.common.flatobjects.EntityReferenceData bankLoanType;
	/**
	 * calcInterestsOnceAtEnd is a boxed Boolean, so null is possible beside true and false. Null
	 * must be handled before unboxing, or a NullPointerException follows.
	 */
	private java.lang.Boolean calcInterestsOnceAtEnd;
	/**
	 * calculatedPer is a DTOTimePeriod, whereas interestsCalculatedPer and interestsPaymentPer
	 * below are BigDecimals. These are separate fields, so changing one does not update the
	 * others.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod calculatedPer;
	/**
	 * loanValue, currentLoanValue and finalLoanValue are three independent stored amounts. For
	 * example, setting loanValue to 1000 and feesValue to 50 leaves finalLoanValue unchanged,
	 * since no setter derives it.
	 */
	private java.math.BigDecimal currentLoanValue;
	private java.math.BigDecimal feesValue;
	private java.math.BigDecimal finalLoanValue;
	private java.util.Date fromDate;
	private java.math.BigDecimal installmentValue;
	/**
	 * installments starts as an empty ArrayList. setInstallments keeps the caller's list itself,
	 * so later changes to that list show through getInstallments.
	 */
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInstallmentLine> installments = new java.util.ArrayList<>();
	/**
	 * installmentsCount is a boxed Integer held apart from installments. A count of 12 with 10
	 * lines in the list is stored as it is, and so is a null count with a non-empty list.
	 */
	private java.lang.Integer installmentsCount;
	private java.util.Date installmentsStartIn;
	/**
	 * interestStartSameAsFromDate is typed Date and stored independently of fromDate; setting
	 * fromDate does not change it.
	 */
	private java.util.Date interestStartSameAsFromDate;
	/**
	 * interestType is a BigDecimal, so its setter accepts any numeric value; nothing here maps it
	 * to named kinds.
	 */
	private java.math.BigDecimal interestType;
	private java.math.BigDecimal interestValue;
	private java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine> interests = new java.util.ArrayList<>();
	private java.math.BigDecimal interestsCalculatedPer;
	private java.math.BigDecimal interestsPaymentPer;
	private java.math.BigDecimal interestsPercent;
	private java.math.BigDecimal interestsStartIn;
	/**
	 * lateDays is held as an EntityReferenceData, not as a number. lateFinePercent beside it is
	 * stored without any range check, so a value of 150 or a negative value is kept as given.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData lateDays;
	private java.math.BigDecimal lateFinePercent;
	private java.math.BigDecimal loanValue;
	private java.lang.String status;
	/**
	 * subsidiaryAccounts uses the same DTOSubsidiaryOwner type as DTOBankAccount, but this class
	 * does not declare DTOHasSubsidiaryAccounts, so code typed to that interface cannot accept a
	 * DTOBankLoan.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
	/**
	 * toDate is stored apart from fromDate, and nothing checks that it falls after fromDate. Date
	 * objects are kept by reference, so mutating the passed Date later changes the stored value.
	 */
	private java.util.Date toDate;

	public java.math.BigDecimal getAdjustLastInterest() {
		return adjustLastInterest;
	}

	public void setAdjustLastInterest(java.math.BigDecimal adjustLastInterest) {
		this.adjustLastInterest = adjustLastInterest;
	}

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

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoanRequest() {
		return bankLoanRequest;
	}

	public void setBankLoanRequest(com.alrito.common.flatobjects.EntityReferenceData bankLoanRequest) {
		this.bankLoanRequest = bankLoanRequest;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getBankLoanType() {
		return bankLoanType;
	}

	public void setBankLoanType(com.alrito.common.flatobjects.EntityReferenceData bankLoanType) {
		this.bankLoanType = bankLoanType;
	}

	public java.lang.Boolean getCalcInterestsOnceAtEnd() {
		return calcInterestsOnceAtEnd;
	}

	public void setCalcInterestsOnceAtEnd(java.lang.Boolean calcInterestsOnceAtEnd) {
		this.calcInterestsOnceAtEnd = calcInterestsOnceAtEnd;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getCalculatedPer() {
		return calculatedPer;
	}

	public void setCalculatedPer(com.alrito.contracts.common.dtos.DTOTimePeriod calculatedPer) {
		this.calculatedPer = calculatedPer;
	}

	public java.math.BigDecimal getCurrentLoanValue() {
		return currentLoanValue;
	}

	public void setCurrentLoanValue(java.math.BigDecimal currentLoanValue) {
		this.currentLoanValue = currentLoanValue;
	}

	public java.math.BigDecimal getFeesValue() {
		return feesValue;
	}

	public void setFeesValue(java.math.BigDecimal feesValue) {
		this.feesValue = feesValue;
	}

	public java.math.BigDecimal getFinalLoanValue() {
		return finalLoanValue;
	}

	public void setFinalLoanValue(java.math.BigDecimal finalLoanValue) {
		this.finalLoanValue = finalLoanValue;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.math.BigDecimal getInstallmentValue() {
		return installmentValue;
	}

	public void setInstallmentValue(java.math.BigDecimal installmentValue) {
		this.installmentValue = installmentValue;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInstallmentLine> getInstallments() {
		return installments;
	}

	public void setInstallments(java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInstallmentLine> installments) {
		this.installments = installments;
	}

	public java.lang.Integer getInstallmentsCount() {
		return installmentsCount;
	}

	public void setInstallmentsCount(java.lang.Integer installmentsCount) {
		this.installmentsCount = installmentsCount;
	}

	public java.util.Date getInstallmentsStartIn() {
		return installmentsStartIn;
	}

	public void setInstallmentsStartIn(java.util.Date installmentsStartIn) {
		this.installmentsStartIn = installmentsStartIn;
	}

	public java.util.Date getInterestStartSameAsFromDate() {
		return interestStartSameAsFromDate;
	}

	public void setInterestStartSameAsFromDate(java.util.Date interestStartSameAsFromDate) {
		this.interestStartSameAsFromDate = interestStartSameAsFromDate;
	}

	public java.math.BigDecimal getInterestType() {
		return interestType;
	}

	public void setInterestType(java.math.BigDecimal interestType) {
		this.interestType = interestType;
	}

	public java.math.BigDecimal getInterestValue() {
		return interestValue;
	}

	public void setInterestValue(java.math.BigDecimal interestValue) {
		this.interestValue = interestValue;
	}

	public java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine> getInterests() {
		return interests;
	}

	public void setInterests(java.util.List<com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine> interests) {
		this.interests = interests;
	}

	public java.math.BigDecimal getInterestsCalculatedPer() {
		return interestsCalculatedPer;
	}

	public void setInterestsCalculatedPer(java.math.BigDecimal interestsCalculatedPer) {
		this.interestsCalculatedPer = interestsCalculatedPer;
	}

	public java.math.BigDecimal getInterestsPaymentPer() {
		return interestsPaymentPer;
	}

	public void setInterestsPaymentPer(java.math.BigDecimal interestsPaymentPer) {
		this.interestsPaymentPer = interestsPaymentPer;
	}

	public java.math.BigDecimal getInterestsPercent() {
		return interestsPercent;
	}

	public void setInterestsPercent(java.math.BigDecimal interestsPercent) {
		this.interestsPercent = interestsPercent;
	}

	public java.math.BigDecimal getInterestsStartIn() {
		return interestsStartIn;
	}

	public void setInterestsStartIn(java.math.BigDecimal interestsStartIn) {
		this.interestsStartIn = interestsStartIn;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getLateDays() {
		return lateDays;
	}

	public void setLateDays(com.alrito.common.flatobjects.EntityReferenceData lateDays) {
		this.lateDays = lateDays;
	}

	public java.math.BigDecimal getLateFinePercent() {
		return lateFinePercent;
	}

	public void setLateFinePercent(java.math.BigDecimal lateFinePercent) {
		this.lateFinePercent = lateFinePercent;
	}

	public java.math.BigDecimal getLoanValue() {
		return loanValue;
	}

	public void setLoanValue(java.math.BigDecimal loanValue) {
		this.loanValue = loanValue;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
