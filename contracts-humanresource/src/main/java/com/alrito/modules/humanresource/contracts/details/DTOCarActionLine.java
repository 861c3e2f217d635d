/*
 * Records one action as a String action type, a DTOCarActionCost value, a problem reference,
 * remarks and a date range. DTOCarActionRequestLine declares the same six fields and accessors.
 * Neither class extends the other, so moving data between them means copying field by field.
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
public class DTOCarActionLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Free String rather than an enum, so any text, including null or empty, is accepted.
	 */
	private java.lang.String actionType;
	/**
	 * Cost is a separate value object held by reference; edits made to it after setCost show
	 * through getCost.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOCarActionCost cost;
	private java.util.Date fromDate;
	private com.alrito.common.flatobjects.EntityReferenceData problem;
	private java.lang.String remarks;
	/**
	 * No check keeps toDate at or after fromDate.
	 */
	private java.util.Date toDate;

	public java.lang.String getActionType() {
		return actionType;
	}

	public void setActionType(java.lang.String actionType) {
		this.actionType = actionType;
	}

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOCarActionCost getCost() {
		return cost;
	}

	public void setCost(com.alrito.modules.humanresource.contracts.valueobjects.DTOCarActionCost cost) {
		this.cost = cost;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getProblem() {
		return problem;
	}

	public void setProblem(com.alrito.common.flatobjects.EntityReferenceData problem) {
		this.problem = problem;
	}

	public java.lang.String getRemarks() {
		return remarks;
	}

	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}
