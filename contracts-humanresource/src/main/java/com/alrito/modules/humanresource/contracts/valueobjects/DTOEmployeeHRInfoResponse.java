/*
 * Wraps a single DTOEmployeeInfoVO so it can be sent as its own root element.
 */
package com.alrito.modules.humanresource.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEmployeeHRInfoResponse implements java.io.Serializable {
	/**
	 * Starts null, so a response built without calling setEmployeeInfo carries no details. The
	 * getter returns the stored object itself, not a copy.
	 */
	private com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeInfoVO employeeInfo;

	public com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeInfoVO getEmployeeInfo() {
		return employeeInfo;
	}

	public void setEmployeeInfo(com.alrito.modules.humanresource.contracts.valueobjects.DTOEmployeeInfoVO employeeInfo) {
		this.employeeInfo = employeeInfo;
	}
}
