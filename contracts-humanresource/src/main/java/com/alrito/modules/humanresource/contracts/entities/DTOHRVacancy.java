package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRVacancy extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private java.lang.String testsIds;

	public java.lang.String getTestsIds() {
		return testsIds;
	}

	public void setTestsIds(java.lang.String testsIds) {
		this.testsIds = testsIds;
	}
}
