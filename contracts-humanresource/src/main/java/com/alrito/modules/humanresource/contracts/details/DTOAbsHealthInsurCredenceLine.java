/*
 * Holds one insured person's row: identity fields, demographic data, coverage limits, cost rates,
 * a date range and a value, all stored exactly as set. Nothing here derives one field from
 * another, so age is not computed from birthDate, numberOfDays is not computed from startDate and
 * endDate, and neither cost rate follows from the other. DTOAbsHealthInsuranceLine extends this
 * class with a hiring date, so changes to these accessors also reach that subclass.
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
public class DTOAbsHealthInsurCredenceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * age and numberOfDays are Integer wrappers, so they may be null; unboxing them to int without
	 * a check throws NullPointerException.
	 */
	private java.lang.Integer age;
	private java.util.Date birthDate;
	/**
	 * coverageMaxValue and coveragePercentage are independent; no code here caps value at either
	 * of them.
	 */
	private java.math.BigDecimal coverageMaxValue;
	private java.math.BigDecimal coveragePercentage;
	/**
	 * employee is an entity reference, while name, laborID and residencyId are separate strings;
	 * setting the reference does not fill them.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date endDate;
	/**
	 * gender, insuranceCategory, newCategory and relationType are free text with no allowed set
	 * enforced in this class.
	 */
	private java.lang.String gender;
	private java.lang.String insuranceCardNumber;
	private java.lang.String insuranceCategory;
	/**
	 * Daily and monthly cost rates are separate fields, so setting one leaves the other unchanged.
	 */
	private java.math.BigDecimal insuranceCostPerDay;
	private java.math.BigDecimal insuranceCostPerMonth;
	private java.lang.String laborID;
	private java.lang.String name;
	/**
	 * nationality is held as an entity reference rather than as text.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData nationality;
	private java.lang.String newCategory;
	private java.lang.Integer numberOfDays;
	private java.lang.String relationType;
	private java.lang.String residencyId;
	/**
	 * startDate and endDate are mutable Date objects stored by reference, and no check here keeps
	 * endDate on or after startDate.
	 */
	private java.util.Date startDate;
	private java.math.BigDecimal value;

	public java.lang.Integer getAge() {
		return age;
	}

	public void setAge(java.lang.Integer age) {
		this.age = age;
	}

	public java.util.Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(java.util.Date birthDate) {
		this.birthDate = birthDate;
	}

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

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public java.lang.String getGender() {
		return gender;
	}

	public void setGender(java.lang.String gender) {
		this.gender = gender;
	}

	public java.lang.String getInsuranceCardNumber() {
		return insuranceCardNumber;
	}

	public void setInsuranceCardNumber(java.lang.String insuranceCardNumber) {
		this.insuranceCardNumber = insuranceCardNumber;
	}

	public java.lang.String getInsuranceCategory() {
		return insuranceCategory;
	}

	public void setInsuranceCategory(java.lang.String insuranceCategory) {
		this.insuranceCategory = insuranceCategory;
	}

	public java.math.BigDecimal getInsuranceCostPerDay() {
		return insuranceCostPerDay;
	}

	public void setInsuranceCostPerDay(java.math.BigDecimal insuranceCostPerDay) {
		this.insuranceCostPerDay = insuranceCostPerDay;
	}

	public java.math.BigDecimal getInsuranceCostPerMonth() {
		return insuranceCostPerMonth;
	}

	public void setInsuranceCostPerMonth(java.math.BigDecimal insuranceCostPerMonth) {
		this.insuranceCostPerMonth = insuranceCostPerMonth;
	}

	public java.lang.String getLaborID() {
		return laborID;
	}

	public void setLaborID(java.lang.String laborID) {
		this.laborID = laborID;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public java.lang.String getNewCategory() {
		return newCategory;
	}

	public void setNewCategory(java.lang.String newCategory) {
		this.newCategory = newCategory;
	}

	public java.lang.Integer getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(java.lang.Integer numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public java.lang.String getRelationType() {
		return relationType;
	}

	public void setRelationType(java.lang.String relationType) {
		this.relationType = relationType;
	}

	public java.lang.String getResidencyId() {
		return residencyId;
	}

	public void setResidencyId(java.lang.String residencyId) {
		this.residencyId = residencyId;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.math.BigDecimal getValue() {
		return value;
	}

	/**
	 * Stores the amount as given; it is not derived from the cost rates or coverage fields.
	 */
	public void setValue(java.math.BigDecimal value) {
		this.value = value;
	}
}
