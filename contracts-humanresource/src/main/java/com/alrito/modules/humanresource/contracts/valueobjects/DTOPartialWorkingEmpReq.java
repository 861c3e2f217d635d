package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPartialWorkingEmpReq implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;

	public DTOPartialWorkingEmpReq() {
	}

	public DTOPartialWorkingEmpReq(com.alrito.common.flatobjects.EntityReferenceData employee, com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.employee = employee;
		this.hrPeriod = hrPeriod;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}
}
