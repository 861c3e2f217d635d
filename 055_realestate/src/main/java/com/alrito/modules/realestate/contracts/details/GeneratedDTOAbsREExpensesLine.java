/*
 * Carries one expense line. It holds an expense type reference, an amount given as a value and as
 * a percentage, a year range, two Boolean flags and four strings, all as nullable properties that
 * JAXB binds through their getters and setters. The accessors only store and return values.
 * Nothing here chooses between the value and the percentage, checks the year range or interprets
 * the strings, so those rules belong to the code that reads the line.
 */
package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access makes JAXB bind each getter and setter pair rather than the fields. The class is
 * abstract, so it is always used through a subclass.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsREExpensesLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The percentage and the value are independent fields. For example, setting 10 as the
	 * percentage leaves expenseValue at whatever it held before, which is null if it was never
	 * set.
	 */
	private BigDecimal expensePercentage;
	private BigDecimal expenseValue;
	/**
	 * Boolean wrappers have three states, with null meaning never set. A caller that tests one
	 * directly, as in if (getCopiedFromPrevContract()), throws NullPointerException on unboxing
	 * when the value is null.
	 */
	private Boolean copiedFromPrevContract;
	private Boolean doNotMultiplyValueInPeriod;

	private EntityReferenceData expenseType;
	/**
	 * There is no check that fromYearNumber is not above toYearNumber. Setting 5 and then 3 stores
	 * both unchanged.
	 */
	private Integer fromYearNumber;
	private Integer toYearNumber;
	/**
	 * These strings are free text, and no allowed values are enforced for them here.
	 */
	private String expenseValueType;
	private String paidEvery;
	private String percentBasis;
	private String type;

	public BigDecimal getExpensePercentage() {
		return this.expensePercentage;
	}

	public BigDecimal getExpenseValue() {
		return this.expenseValue;
	}

	public Boolean getCopiedFromPrevContract() {
		return this.copiedFromPrevContract;
	}

	public Boolean getDoNotMultiplyValueInPeriod() {
		return this.doNotMultiplyValueInPeriod;
	}

	public EntityReferenceData getExpenseType() {
		return this.expenseType;
	}

	public Integer getFromYearNumber() {
		return this.fromYearNumber;
	}

	public Integer getToYearNumber() {
		return this.toYearNumber;
	}

	public String getExpenseValueType() {
		return this.expenseValueType;
	}

	public String getPaidEvery() {
		return this.paidEvery;
	}

	public String getPercentBasis() {
		return this.percentBasis;
	}

	public String getType() {
		return this.type;
	}

	public void setCopiedFromPrevContract(Boolean copiedFromPrevContract) {
		this.copiedFromPrevContract = copiedFromPrevContract;
	}

	public void setDoNotMultiplyValueInPeriod(Boolean doNotMultiplyValueInPeriod) {
		this.doNotMultiplyValueInPeriod = doNotMultiplyValueInPeriod;
	}

	public void setExpensePercentage(BigDecimal expensePercentage) {
		this.expensePercentage = expensePercentage;
	}

	public void setExpenseType(EntityReferenceData expenseType) {
		this.expenseType = expenseType;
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

	public void setPaidEvery(String paidEvery) {
		this.paidEvery = paidEvery;
	}

	public void setPercentBasis(String percentBasis) {
		this.percentBasis = percentBasis;
	}

	public void setToYearNumber(Integer toYearNumber) {
		this.toYearNumber = toYearNumber;
	}

	public void setType(String type) {
		this.type = type;
	}
}
