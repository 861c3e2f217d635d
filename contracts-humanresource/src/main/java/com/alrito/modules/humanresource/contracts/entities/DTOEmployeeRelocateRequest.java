/*
 * Carries a relocation request for one employee as a document DTO. It adds references to the
 * employee, the organization position, the relocate reason and newEmpDimensions, plus a
 * DTOGenericDimensions value, to the DocumentFileDTO base. Every property is a plain field with no
 * validation, so any of them stays null until a caller fills it.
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
public class DTOEmployeeRelocateRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * This is the only property typed DTOGenericDimensions. The other four, newEmpDimensions
	 * included, are EntityReferenceData, so the current and new dimensions travel here in
	 * different shapes.
	 */
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions employeeDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData newEmpDimensions;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;
	private com.alrito.common.flatobjects.EntityReferenceData relocateReason;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions getEmployeeDimensions() {
		return employeeDimensions;
	}

	/**
	 * The setter keeps the given instance without copying it, so later changes a caller makes to
	 * that same object show up through this DTO too.
	 */
	public void setEmployeeDimensions(com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions employeeDimensions) {
		this.employeeDimensions = employeeDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNewEmpDimensions() {
		return newEmpDimensions;
	}

	public void setNewEmpDimensions(com.alrito.common.flatobjects.EntityReferenceData newEmpDimensions) {
		this.newEmpDimensions = newEmpDimensions;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getRelocateReason() {
		return relocateReason;
	}

	public void setRelocateReason(com.alrito.common.flatobjects.EntityReferenceData relocateReason) {
		this.relocateReason = relocateReason;
	}
}
