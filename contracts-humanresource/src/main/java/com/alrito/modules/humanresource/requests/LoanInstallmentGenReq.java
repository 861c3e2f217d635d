/*
 * Carries the inputs for generating a loan's installments: the loan amount, currency, installment
 * count, first, last and fixed installment values, rounding settings, a calendar, a paid start
 * date and a period type. It also holds a GUIActionResult field, the only one whose type is
 * neither a plain value nor an entity reference. All fourteen fields are nullable wrappers or
 * references bound by JAXB through their accessors, with no defaults or cross-field checks.
 */
package com.alrito.modules.humanresource.requests;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class LoanInstallmentGenReq implements java.io.Serializable {
	/**
	 * Boxed Boolean, so null is a third state beside true and false, and unboxing it throws
	 * NullPointerException.
	 */
	private java.lang.Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	private com.alrito.common.flatobjects.EntityReferenceData calendar;
	private com.alrito.common.flatobjects.EntityReferenceData currency;
	private java.lang.String entityType;
	/**
	 * The first, last and fixed installment values and the loan amount are independent
	 * BigDecimals. Nothing here checks that they agree: a loanAmount of 1000 with
	 * installmentsCount 4 and a fixed value of 250 is consistent, yet a fixed value of 300 is
	 * accepted just as readily.
	 */
	private java.math.BigDecimal firstInstallment;
	private java.util.Date instPaidStartDate;
	private java.math.BigDecimal installmentFixedValue;
	/**
	 * Integer wrapper, so null is possible, and unboxing a null count for arithmetic throws
	 * NullPointerException. Zero or negative counts are not rejected here.
	 */
	private java.lang.Integer installmentsCount;
	private java.math.BigDecimal lastInstallment;
	private java.math.BigDecimal loanAmount;
	/**
	 * A plain String; nothing here ties it to any enum, so any text passes through.
	 */
	private java.lang.String loanPeriodType;
	/**
	 * Also a plain String, stored beside roundingValue, and neither is checked here.
	 */
	private java.lang.String priceRoundingType;
	/**
	 * Stored and returned as the same reference the setter received.
	 */
	private com.alrito.contracts.common.dtos.GUIActionResult result;
	/**
	 * BigDecimal keeps its scale as set, so 0.5 and 0.50 are not equal under equals() even though
	 * compareTo treats them as equal.
	 */
	private java.math.BigDecimal roundingValue;

	public java.lang.Boolean getCalcInstallmentsFromPaymentStartDateNotPeriodStartDate() {
		return calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}

	public void setCalcInstallmentsFromPaymentStartDateNotPeriodStartDate(java.lang.Boolean calcInstallmentsFromPaymentStartDateNotPeriodStartDate) {
		this.calcInstallmentsFromPaymentStartDateNotPeriodStartDate = calcInstallmentsFromPaymentStartDateNotPeriodStartDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCalendar() {
		return calendar;
	}

	public void setCalendar(com.alrito.common.flatobjects.EntityReferenceData calendar) {
		this.calendar = calendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCurrency() {
		return currency;
	}

	public void setCurrency(com.alrito.common.flatobjects.EntityReferenceData currency) {
		this.currency = currency;
	}

	public java.lang.String getEntityType() {
		return entityType;
	}

	public void setEntityType(java.lang.String entityType) {
		this.entityType = entityType;
	}

	public java.math.BigDecimal getFirstInstallment() {
		return firstInstallment;
	}

	public void setFirstInstallment(java.math.BigDecimal firstInstallment) {
		this.firstInstallment = firstInstallment;
	}

	public java.util.Date getInstPaidStartDate() {
		return instPaidStartDate;
	}

	public void setInstPaidStartDate(java.util.Date instPaidStartDate) {
		this.instPaidStartDate = instPaidStartDate;
	}

	public java.math.BigDecimal getInstallmentFixedValue() {
		return installmentFixedValue;
	}

	public void setInstallmentFixedValue(java.math.BigDecimal installmentFixedValue) {
		this.installmentFixedValue = installmentFixedValue;
	}

	public java.lang.Integer getInstallmentsCount() {
		return installmentsCount;
	}

	public void setInstallmentsCount(java.lang.Integer installmentsCount) {
		this.installmentsCount = installmentsCount;
	}

	public java.math.BigDecimal getLastInstallment() {
		return lastInstallment;
	}

	public void setLastInstallment(java.math.BigDecimal lastInstallment) {
		this.lastInstallment = lastInstallment;
	}

	public java.math.BigDecimal getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(java.math.BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}

	public java.lang.String getLoanPeriodType() {
		return loanPeriodType;
	}

	public void setLoanPeriodType(java.lang.String loanPeriodType) {
		this.loanPeriodType = loanPeriodType;
	}

	public java.lang.String getPriceRoundingType() {
		return priceRoundingType;
	}

	public void setPriceRoundingType(java.lang.String priceRoundingType) {
		this.priceRoundingType = priceRoundingType;
	}

	public com.alrito.contracts.common.dtos.GUIActionResult getResult() {
		return result;
	}

	public void setResult(com.alrito.contracts.common.dtos.GUIActionResult result) {
		this.result = result;
	}

	public java.math.BigDecimal getRoundingValue() {
		return roundingValue;
	}

	public void setRoundingValue(java.math.BigDecimal roundingValue) {
		this.roundingValue = roundingValue;
	}
}
