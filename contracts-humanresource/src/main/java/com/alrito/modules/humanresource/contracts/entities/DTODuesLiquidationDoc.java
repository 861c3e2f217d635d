/*
 * Carries a document on top of DocumentFileDTO with an employee reference, a Boolean flag, three
 * java.util.Date values and a DTOTerminationLiquDaysInfo value object. The class checks nothing,
 * so the ordering between the dates and any link between the flag and the days info are left to
 * callers.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODuesLiquidationDoc extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * A Boolean wrapper that may be null. Unboxing it in a condition before it is set throws
	 * NullPointerException.
	 */
	private java.lang.Boolean calcTerminationLiquidation;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * java.util.Date is mutable, and the getters for all three dates return the stored instance.
	 * Calling setTime on a returned date therefore changes this DTO.
	 */
	private java.util.Date lastLiquidationDate;
	private java.util.Date lastWorkDay;
	private java.util.Date liquidateToDate;
	/**
	 * Null until set. Nothing here fills it from calcTerminationLiquidation or from the dates.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOTerminationLiquDaysInfo terminationLiquidDaysInfo;

	public java.lang.Boolean getCalcTerminationLiquidation() {
		return calcTerminationLiquidation;
	}

	public void setCalcTerminationLiquidation(java.lang.Boolean calcTerminationLiquidation) {
		this.calcTerminationLiquidation = calcTerminationLiquidation;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getLastLiquidationDate() {
		return lastLiquidationDate;
	}

	public void setLastLiquidationDate(java.util.Date lastLiquidationDate) {
		this.lastLiquidationDate = lastLiquidationDate;
	}

	public java.util.Date getLastWorkDay() {
		return lastWorkDay;
	}

	public void setLastWorkDay(java.util.Date lastWorkDay) {
		this.lastWorkDay = lastWorkDay;
	}

	public java.util.Date getLiquidateToDate() {
		return liquidateToDate;
	}

	public void setLiquidateToDate(java.util.Date liquidateToDate) {
		this.liquidateToDate = liquidateToDate;
	}

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOTerminationLiquDaysInfo getTerminationLiquidDaysInfo() {
		return terminationLiquidDaysInfo;
	}

	public void setTerminationLiquidDaysInfo(com.alrito.modules.humanresource.contracts.valueobjects.DTOTerminationLiquDaysInfo terminationLiquidDaysInfo) {
		this.terminationLiquidDaysInfo = terminationLiquidDaysInfo;
	}
}
