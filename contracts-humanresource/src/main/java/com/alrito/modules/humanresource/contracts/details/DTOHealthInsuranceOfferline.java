/*
 * Holds the terms of one detail line: coverage amounts, an age band, a date range, a day count,
 * gender and category text, and references to an employee, an insured party and a nationality. All
 * thirteen properties are independent holders with no checks between them, so pairs such as
 * fromAge and toAge or fromDate and toDate may arrive in any order or only half filled. JAXB reads
 * and writes them through the accessor pairs.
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
public class DTOHealthInsuranceOfferline extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private java.math.BigDecimal coverageMaxValue;
	private java.math.BigDecimal coveragePercentage;
	/**
	 * Employee and insured are two separate references, and setting one leaves the other
	 * unchanged.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Boxed like toAge, so an open bound reads as null; nothing here requires fromAge to be at
	 * most toAge.
	 */
	private java.lang.Integer fromAge;
	/**
	 * The stored Date is the caller's own instance, and getFromDate hands out that same instance,
	 * so mutating it also changes this line.
	 */
	private java.util.Date fromDate;
	/**
	 * Plain text, with no fixed set of values checked here.
	 */
	private java.lang.String gender;
	private java.lang.String insuranceCategory;
	private com.alrito.common.flatobjects.EntityReferenceData insured;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;
	/**
	 * A BigInteger, unlike the Integer ages, so it has no upper bound; nothing here ties it to the
	 * span between fromDate and toDate.
	 */
	private java.math.BigInteger numberOfDays;
	private java.lang.Integer toAge;
	private java.util.Date toDate;
	private java.math.BigDecimal value;

	public java.math.BigDecimal getCoverageMaxValue() {
		return coverageMaxValue;
	}

	public void setCoverageMaxValue(java.math.BigDecimal coverageMaxValue) {
		this.coverageMaxValue = coverageMaxValue;
	}

	public java.math.BigDecimal getCoveragePercentage() {
		return coveragePercentage;
	}

	public void setCoveragePercentage(java.math.BigDecimal coveragePercentage) {
		this.coveragePercentage = coveragePercentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.Integer getFromAge() {
		return fromAge;
	}

	public void setFromAge(java.lang.Integer fromAge) {
		this.fromAge = fromAge;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public java.lang.String getInsuranceCategory() {
		return insuranceCategory;
	}

	public void setInsuranceCategory(java.lang.String insuranceCategory) {
		this.insuranceCategory = insuranceCategory;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getInsured() {
		return insured;
	}

	public void setInsured(com.alrito.common.flatobjects.EntityReferenceData insured) {
		this.insured = insured;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public java.math.BigInteger getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(java.math.BigInteger numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public java.lang.Integer getToAge() {
		return toAge;
	}

	public void setToAge(java.lang.Integer toAge) {
		this.toAge = toAge;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
}
