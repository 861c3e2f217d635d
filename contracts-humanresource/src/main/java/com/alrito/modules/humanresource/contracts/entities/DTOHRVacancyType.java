/*
 * Links a vacancy type to a department and to an organization position, each held as an
 * EntityReferenceData that is null until its setter runs.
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
public class DTOHRVacancyType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * The two references are independent: setting one never touches the other. The class does not
	 * check that the position belongs to the department.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData employeeDepartment;
	private com.alrito.common.flatobjects.EntityReferenceData organizationPosition;

	public com.alrito.common.flatobjects.EntityReferenceData getEmployeeDepartment() {
		return employeeDepartment;
	}

	public void setEmployeeDepartment(com.alrito.common.flatobjects.EntityReferenceData employeeDepartment) {
		this.employeeDepartment = employeeDepartment;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getOrganizationPosition() {
		return organizationPosition;
	}

	public void setOrganizationPosition(com.alrito.common.flatobjects.EntityReferenceData organizationPosition) {
		this.organizationPosition = organizationPosition;
	}
}
