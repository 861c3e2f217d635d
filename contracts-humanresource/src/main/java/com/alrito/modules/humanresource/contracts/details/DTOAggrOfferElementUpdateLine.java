/*
 * Holds one update line carrying the eight component properties of DTOAbstractSalaryComponentLine,
 * plus an employee reference and oldCompValue beside compValue. There are no methods beyond
 * getters and setters, so nothing here compares or applies the old and new values. Each field
 * keeps whatever was last set, starting at null.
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
public class DTOAggrOfferElementUpdateLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * These fields repeat DTOAbstractSalaryComponentLine instead of inheriting from it. A property
	 * added there does not appear here, and the two types cannot be used in place of each other.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData compCalculationFormula;
	/**
	 * compValue and oldCompValue are separate BigDecimal fields, and the old value is not kept
	 * automatically. Changing compValue from 100 to 120 leaves oldCompValue null unless
	 * setOldCompValue(100) is also called.
	 */
	private java.math.BigDecimal compValue;
	private com.alrito.common.flatobjects.EntityReferenceData componentType;
	private com.alrito.common.flatobjects.EntityReferenceData criteriaDefinition;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * The Date fields are stored and returned by reference, so a caller that later mutates the
	 * Date it passed also changes this line. No check keeps fromDate before toDate.
	 */
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData hrCalendar;
	private com.alrito.common.flatobjects.EntityReferenceData issuance;
	private java.math.BigDecimal oldCompValue;
	private java.util.Date toDate;

	public com.alrito.common.flatobjects.EntityReferenceData getCompCalculationFormula() {
		return compCalculationFormula;
	}

	public void setCompCalculationFormula(com.alrito.common.flatobjects.EntityReferenceData compCalculationFormula) {
		this.compCalculationFormula = compCalculationFormula;
	}

	public java.math.BigDecimal getCompValue() {
		return compValue;
	}

	public void setCompValue(java.math.BigDecimal compValue) {
		this.compValue = compValue;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getComponentType() {
		return componentType;
	}

	public void setComponentType(com.alrito.common.flatobjects.EntityReferenceData componentType) {
		this.componentType = componentType;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getCriteriaDefinition() {
		return criteriaDefinition;
	}

	public void setCriteriaDefinition(com.alrito.common.flatobjects.EntityReferenceData criteriaDefinition) {
		this.criteriaDefinition = criteriaDefinition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrCalendar() {
		return hrCalendar;
	}

	public void setHrCalendar(com.alrito.common.flatobjects.EntityReferenceData hrCalendar) {
		this.hrCalendar = hrCalendar;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIssuance() {
		return issuance;
	}

	public void setIssuance(com.alrito.common.flatobjects.EntityReferenceData issuance) {
		this.issuance = issuance;
	}

	public java.math.BigDecimal getOldCompValue() {
		return oldCompValue;
	}

	public void setOldCompValue(java.math.BigDecimal oldCompValue) {
		this.oldCompValue = oldCompValue;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
