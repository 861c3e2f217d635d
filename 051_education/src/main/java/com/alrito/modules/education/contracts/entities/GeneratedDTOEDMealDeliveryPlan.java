/*
 * Carries a meal delivery plan document: a from side and a to side, each named by employee,
 * department and position references, plus a date range and a list of DTOEDMealDeliveryLine
 * details. Every accessor passes its value straight through. The details list starts empty, so a
 * fresh object never returns null from getDetails.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDMealDeliveryLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDMealDeliveryPlan extends DocumentFileDTO implements Serializable {

	/**
	 * The from and to sides are six separate references. Nothing here requires an employee to
	 * match its department or position, or requires either side to be filled.
	 */
	private EntityReferenceData fromEmpDepartment;
	private EntityReferenceData fromEmployee;
	private EntityReferenceData fromPostion;
	private EntityReferenceData toEmpDepartment;
	private EntityReferenceData toEmployee;
	private EntityReferenceData toPostion;
	/**
	 * The getter returns the live list, so callers can add lines to it. setDetails swaps in the
	 * given list itself.
	 */
	private List<DTOEDMealDeliveryLine> details = new java.util.ArrayList<>();
	/**
	 * Nothing checks that fromDate comes before toDate, and either may be null.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public EntityReferenceData getFromEmpDepartment() {
		return fromEmpDepartment;
	}

	public EntityReferenceData getFromEmployee() {
		return fromEmployee;
	}

	public EntityReferenceData getFromPostion() {
		return fromPostion;
	}

	public EntityReferenceData getToEmpDepartment() {
		return toEmpDepartment;
	}

	public EntityReferenceData getToEmployee() {
		return toEmployee;
	}

	public EntityReferenceData getToPostion() {
		return toPostion;
	}

	public List<DTOEDMealDeliveryLine> getDetails() {
		return details;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setDetails(List<DTOEDMealDeliveryLine> details) {
		this.details = details;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromEmpDepartment(EntityReferenceData fromEmpDepartment) {
		this.fromEmpDepartment = fromEmpDepartment;
	}

	public void setFromEmployee(EntityReferenceData fromEmployee) {
		this.fromEmployee = fromEmployee;
	}

	public void setFromPostion(EntityReferenceData fromPostion) {
		this.fromPostion = fromPostion;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public void setToEmpDepartment(EntityReferenceData toEmpDepartment) {
		this.toEmpDepartment = toEmpDepartment;
	}

	public void setToEmployee(EntityReferenceData toEmployee) {
		this.toEmployee = toEmployee;
	}

	public void setToPostion(EntityReferenceData toPostion) {
		this.toPostion = toPostion;
	}
}
