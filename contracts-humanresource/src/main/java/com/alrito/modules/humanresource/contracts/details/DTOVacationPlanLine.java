/*
 * Detail line holding an employee reference, a name, a relation type, a vacation type reference,
 * an integer balance and the id of a source row; every field starts null and is only stored and
 * returned, with no value derived from another.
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
public class DTOVacationPlanLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.lang.String name;
	private java.lang.String relationType;
	/**
	 * Kept as a String id rather than a reference object, so it points to its source row only by
	 * value; nothing here checks that such a row exists.
	 */
	private java.lang.String sourceRowId;
	/**
	 * Boxed Integer: null means no balance was supplied, which differs from a balance of 0, and
	 * only whole units fit, so a fractional balance cannot be held.
	 */
	private java.lang.Integer vacationBalanceFromContract;
	private com.alrito.common.flatobjects.EntityReferenceData vacationType;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String name) {
		this.name = name;
	}

	public java.lang.String getRelationType() {
		return relationType;
	}

	public void setRelationType(java.lang.String relationType) {
		this.relationType = relationType;
	}

	public java.lang.String getSourceRowId() {
		return sourceRowId;
	}

	public void setSourceRowId(java.lang.String sourceRowId) {
		this.sourceRowId = sourceRowId;
	}

	public java.lang.Integer getVacationBalanceFromContract() {
		return vacationBalanceFromContract;
	}

	public void setVacationBalanceFromContract(java.lang.Integer vacationBalanceFromContract) {
		this.vacationBalanceFromContract = vacationBalanceFromContract;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVacationType() {
		return vacationType;
	}

	public void setVacationType(com.alrito.common.flatobjects.EntityReferenceData vacationType) {
		this.vacationType = vacationType;
	}
}
