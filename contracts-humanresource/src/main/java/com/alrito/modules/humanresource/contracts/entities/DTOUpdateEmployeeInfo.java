/*
 * Adds a single HR period reference on top of MasterFileDTO.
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
public class DTOUpdateEmployeeInfo extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Starts null, and the setter stores it as given, with no lookup or check of the referenced
	 * period.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData hrPeriod;

	public com.alrito.common.flatobjects.EntityReferenceData getHrPeriod() {
		return hrPeriod;
	}

	public void setHrPeriod(com.alrito.common.flatobjects.EntityReferenceData hrPeriod) {
		this.hrPeriod = hrPeriod;
	}
}
