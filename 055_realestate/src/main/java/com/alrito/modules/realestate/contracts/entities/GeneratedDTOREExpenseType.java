/*
 * Describes an expense type master record built on MasterFileDTO. It holds a type, a payment
 * period, a year range, a value type with a percentage, a fixed value and a percent basis, tax
 * settings for two taxes, expense debit and credit references, and three behaviour flags. Each
 * field is reached only through a plain getter and setter. XmlAccessType.PROPERTY makes JAXB read
 * and write those pairs, and no value is checked or derived here.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREExpenseType extends MasterFileDTO implements Serializable{

	private String type;
	/**
	 * The capital P has no effect on the XML name, because JAXB takes the property name paidEvery
	 * from getPaidEvery and setPaidEvery, not from the field.
	 */
	private String PaidEvery;
	/**
	 * Like the other Boolean flags here, it is null until set, and code that unboxes it must
	 * handle that case.
	 */
	private Boolean noInstallmentIfFromPrev;
	/**
	 * fromYearNumber and toYearNumber are independent Integers; nothing here requires both to be
	 * set or fromYearNumber to be no greater than toYearNumber.
	 */
	private Integer fromYearNumber;
	private Integer toYearNumber;
	/**
	 * Stored as a String beside both expensePercentage and expenseValue; this class does not
	 * decide which of the two applies, so both can be set at once.
	 */
	private String expenseValueType;
	private BigDecimal expensePercentage;
	private BigDecimal expenseValue;
	/**
	 * Plain text stored alongside expensePercentage; nothing here links the two or checks the
	 * value.
	 */
	private String percentBasis;
	private Boolean notTaxable;
	private EntityReferenceData taxPlan;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData expenseDebit;
	private EntityReferenceData expenseCredit;
	/**
	 * doNotCopyWithExtension and doNotMultiplyValueInPeriod are stored only; any behaviour they
	 * switch lies in the code that reads them.
	 */
	private Boolean doNotCopyWithExtension;
	private Boolean doNotMultiplyValueInPeriod;
	public BigDecimal getExpensePercentage() {
		return expensePercentage;
	}
	public BigDecimal getExpenseValue() {
		return expenseValue;
	}
	public Boolean getDoNotCopyWithExtension() {
		return doNotCopyWithExtension;
	}
	public Boolean getDoNotMultiplyValueInPeriod() {
		return doNotMultiplyValueInPeriod;
	}
	public Boolean getNoInstallmentIfFromPrev() {
		return noInstallmentIfFromPrev;
	}
	public Boolean getNotTaxable() {
		return notTaxable;
	}
	public EntityReferenceData getExpenseCredit() {
		return expenseCredit;
	}
	public EntityReferenceData getExpenseDebit() {
		return expenseDebit;
	}
	public EntityReferenceData getTax1Credit() {
		return tax1Credit;
	}
	public EntityReferenceData getTax1Debit() {
		return tax1Debit;
	}
	public EntityReferenceData getTax2Credit() {
		return tax2Credit;
	}
	public EntityReferenceData getTax2Debit() {
		return tax2Debit;
	}
	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}
	public Integer getFromYearNumber() {
		return fromYearNumber;
	}
	public Integer getToYearNumber() {
		return toYearNumber;
	}
	public String getExpenseValueType() {
		return expenseValueType;
	}
	/**
	 * Returns the field PaidEvery; the getter and setter are what JAXB binds under property
	 * access.
	 */
	public String getPaidEvery() {
		return PaidEvery;
	}
	public String getPercentBasis() {
		return percentBasis;
	}
	public String getType() {
		return type;
	}
	public void setDoNotCopyWithExtension(Boolean doNotCopyWithExtension) {
		this.doNotCopyWithExtension = doNotCopyWithExtension;
	}
	public void setDoNotMultiplyValueInPeriod(Boolean doNotMultiplyValueInPeriod) {
		this.doNotMultiplyValueInPeriod = doNotMultiplyValueInPeriod;
	}
	public void setExpenseCredit(EntityReferenceData expenseCredit) {
		this.expenseCredit = expenseCredit;
	}
	public void setExpenseDebit(EntityReferenceData expenseDebit) {
		this.expenseDebit = expenseDebit;
	}
	public void setExpensePercentage(BigDecimal expensePercentage) {
		this.expensePercentage = expensePercentage;
	}
	public void setExpenseValue(BigDecimal expenseValue) {
		this.expenseValue = expenseValue;
	}
	public void setExpenseValueType(String expenseValueType) {
		this.expenseValueType = expenseValueType;
	}
	public void setFromYearNumber(Integer fromYearNumber) {
		this.fromYearNumber = fromYearNumber;
	}
	public void setNoInstallmentIfFromPrev(Boolean noInstallmentIfFromPrev) {
		this.noInstallmentIfFromPrev = noInstallmentIfFromPrev;
	}
	public void setNotTaxable(Boolean notTaxable) {
		this.notTaxable = notTaxable;
	}
	/**
	 * Assigns without this. because the parameter paidEvery differs from the field PaidEvery only
	 * in case, so the names do not clash.
	 */
	public void setPaidEvery(String paidEvery) {
		PaidEvery = paidEvery;
	}
	public void setPercentBasis(String percentBasis) {
		this.percentBasis = percentBasis;
	}
	public void setTax1Credit(EntityReferenceData tax1Credit) {
		this.tax1Credit = tax1Credit;
	}
	public void setTax1Debit(EntityReferenceData tax1Debit) {
		this.tax1Debit = tax1Debit;
	}
	public void setTax2Credit(EntityReferenceData tax2Credit) {
		this.tax2Credit = tax2Credit;
	}
	public void setTax2Debit(EntityReferenceData tax2Debit) {
		this.tax2Debit = tax2Debit;
	}
	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
	public void setToYearNumber(Integer toYearNumber) {
		this.toYearNumber = toYearNumber;
	}
	public void setType(String type) {
		this.type = type;
	}
}
