/*
 * Extends a plan line with a department reference, an employee reference and a type string, each
 * an unvalidated getter/setter pair bound through JAXB.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTargetPlanLine extends DTOCRMPlanLine implements Serializable {

	public GeneratedDTOCRMTargetPlanLine() {
		super();
	}

	private EntityReferenceData department;
	private EntityReferenceData employee;
	/**
	 * Type is free text; nothing here restricts its values or checks that department and employee
	 * agree with it, and any of the three may be null.
	 */
	private String type;

	public EntityReferenceData getDepartment() {
		return department;
	}
	public EntityReferenceData getEmployee() {
		return employee;
	}
	public String getType() {
		return type;
	}
	public void setDepartment(EntityReferenceData department) {
		this.department = department;
	}
	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}
	public void setType(String type) {
		this.type = type;
	}


}
