/*
 * Adds one nullable Boolean flag to what MasterFileDTO supplies.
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
public class DTOHRSalaryIssuance extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Has three states: null, TRUE and FALSE. Unboxing it while null throws NullPointerException,
	 * so a null check or Boolean.TRUE.equals is needed before treating it as a boolean.
	 */
	private java.lang.Boolean doNotCollectEmpNotHasIssueComponent;

	public java.lang.Boolean getDoNotCollectEmpNotHasIssueComponent() {
		return doNotCollectEmpNotHasIssueComponent;
	}

	public void setDoNotCollectEmpNotHasIssueComponent(java.lang.Boolean doNotCollectEmpNotHasIssueComponent) {
		this.doNotCollectEmpNotHasIssueComponent = doNotCollectEmpNotHasIssueComponent;
	}
}
