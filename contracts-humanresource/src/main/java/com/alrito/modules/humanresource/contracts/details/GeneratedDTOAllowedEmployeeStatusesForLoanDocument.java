/*
 * Concrete detail line holding one employee state as a String; unlike several sibling Generated
 * classes it is not abstract, so it can be created directly.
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
public class GeneratedDTOAllowedEmployeeStatusesForLoanDocument extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Free text; no list of valid states is enforced here.
	 */
	private java.lang.String employeeState;

	public java.lang.String getEmployeeState() {
		return employeeState;
	}

	public void setEmployeeState(java.lang.String employeeState) {
		this.employeeState = employeeState;
	}
}
